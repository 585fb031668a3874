/*
 * Base for objects that pass broadcast intents matching one filter on to a set of state listeners.
 * Subclasses implement onReceive, and updateRegistration registers a StateReceiver built on this
 * object while active is true or any listener is held. It unregisters that receiver once both
 * conditions lapse.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.play.core.listener.StateUpdatedListener;

import dispatch.Dispatcher;

import receivers.StateReceiver;

import java.util.HashSet;
import java.util.Set;

public abstract class StateBroadcaster<StateT> {

    public final IntentFilter filter;
    public final Dispatcher host;
    public final Context context;
    /**
     * A HashSet, so adding the same listener twice keeps only one entry.
     */
    public final Set<StateUpdatedListener<StateT>> listeners = new HashSet<>();

    public StateReceiver receiver = null;
    public volatile boolean active = false;

    public StateBroadcaster(Dispatcher host, IntentFilter filter, Context context) {
        this.host = host;
        this.filter = filter;
        // Use the application context when there is one, the given context otherwise
        Context outboundContext = context.getApplicationContext();
        this.context = outboundContext != null ? outboundContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    // Keeps the receiver registered only while active or while anyone listens
    public final void updateRegistration() {
        if(active || !listeners.isEmpty()) {
            // The null check keeps repeated calls from registering a second receiver.
            if(receiver == null) {
                receiver = new StateReceiver(this);
                context.registerReceiver(receiver, filter);
            }
        }

        if(!active && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field lets a later call register a new receiver.
            receiver = null;
        }
    }

    public final synchronized void notifyListeners(StateT state) {
        // Iterating over a copy lets a listener add or remove listeners inside onStateUpdate
        // without a ConcurrentModificationException.
        new HashSet<>(listeners).forEach(listener -> listener.onStateUpdate(state));
    }
}
