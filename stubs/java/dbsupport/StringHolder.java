// Stand-in for a Firebase Realtime Database internal (dbsupport.StringHolder): only the field app.dispatch reads.
package dbsupport;

public class StringHolder {
  public String value;
}
