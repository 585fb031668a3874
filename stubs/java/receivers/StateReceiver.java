// Stand-in for Play Core's internal state-update receiver (receivers.StateReceiver): hands each broadcast to its
// StateBroadcaster.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import app.broadcast.StateBroadcaster;

public class StateReceiver extends BroadcastReceiver {
  public final StateBroadcaster<?> broadcaster;

  public StateReceiver(StateBroadcaster<?> broadcaster) {
    this.broadcaster = broadcaster;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    broadcaster.onReceive(context, intent);
  }
}
