/*
 * Holds team screen arguments in an untyped map, so values go in and come out without type checks.
 */
package app.viewmodel;

import java.util.HashMap;

/**
 * Arguments of the team screen (TeamId, tab). ManagerTeamFragment reads them from its bundle
 * itself; this class gives the bundle the app's class loader.
 */
public class ManagerTeamFragmentArgs {
  public final HashMap arguments = new HashMap();
}
