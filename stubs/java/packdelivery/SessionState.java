// Stand-in for a Play asset delivery internal (packdelivery.SessionState): a session and its pack state.
package packdelivery;

public class SessionState {
  public final PackStateData packState;

  public SessionState(int sessionId, int appVersionCode, PackStateData packState) {
    this.packState = packState;
  }
}
