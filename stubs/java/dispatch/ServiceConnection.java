// Stand-in for Play Billing's connection to the billing service (dispatch.ServiceConnection):
// stateListener gets the setup answer unless disconnected is set first, both under lock.
package dispatch;

import android.content.ComponentName;
import android.os.IBinder;

public class ServiceConnection implements android.content.ServiceConnection {
  public final Object lock = new Object();
  public ConnectionStateListener stateListener;
  public boolean disconnected = false;

  public ServiceConnection(ConnectionStateListener listener) {
    stateListener = listener;
  }

  /**
   * This does nothing, whereas Play Billing's connection stores the service and answers the setup
   * listener.
   */
  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
