// Stand-in for a Play Core internal the state broadcaster keeps (dispatch.Dispatcher): no members are used.
package dispatch;

public class Dispatcher {
}
