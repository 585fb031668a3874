package tasks;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Multi-purpose class whose behaviour depends on {@code kind}: 0 queues and dispatches task
 * completion callbacks, 1 looks up the Unity version resource, 2 describes an HTTP(S) address and
 * 3 logs Firebase Analytics events.
 */
public class AnalyticsTracker<ResultT> {
    /**
     * Set by the constructor used: no-arg 0, Context 1, host/value/secure 2, Context plus boolean
     * 3.
     */
    public final int kind;
    /**
     * This holds the listener queue for kind 0, the cached version for 1, the extra string for 2
     * and FirebaseAnalytics for 3.
     */
    public Object value;

    /**
     * This is the queue lock for kind 0, the Context for kinds 1 and 3, and the host for kind 2.
     */
    public final Object context;
    /**
     * This means a dispatch is running (0), the lookup is done (1), https (2), or personalized ads
     * were last applied as allowed (3).
     */
    public boolean flag;

    public AnalyticsTracker() {
        this.kind = 0;
        this.context = new Object();
    }

    /**
     * Retrieves the Unity version string from the application context. This method caches the
     * retrieved version string to avoid repeated resource lookups.
     *
     * @return The Unity version string, or null if not found.
     */
    public String getUnityVersion() {
        // A null result is cached too, so a missing resource is looked up only once.
        if (!flag) {
            Context appContext = (Context) context;
            int unityVersionId = CommonUtils.getResourcesIdentifier(appContext, "com.google.firebase.crashlytics.unity_version", "string");
            // An identifier of 0 means the resource was not found.
            value = unityVersionId != 0 ? appContext.getResources().getString(unityVersionId) : null;
            flag = true;
        }
        return (String) value;
    }

    /**
     * Logs a call event with the specified call name.
     *
     * @param name The name of the call event.
     */
    public void logCall(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("callname", name);

        ((FirebaseAnalytics) this.value).logEvent("call", bundle);
    }

    /**
     * Logs an involvement event with the specified area and identifier.
     *
     * @param area       The area of involvement.
     * @param identifier The identifier of the involvement.
     */
    public void logInvolvement(String area, String identifier) {
        Bundle bundle = new Bundle();
        bundle.putString("Area", area);
        bundle.putString("Identificatore", identifier);
        ((FirebaseAnalytics) this.value).logEvent("Involvement", bundle);
    }

    /**
     * Logs a summary event with the specified area and context.
     *
     * @param area    The area of the summary.
     * @param context The context of the summary.
     */
    public void logSummary(String area, String context) {
        Bundle bundle = new Bundle();
        bundle.putString("Area", area);
        bundle.putString("Contesto", context);
        ((FirebaseAnalytics) this.value).logEvent("Summary", bundle);
    }

    /**
     * Logs a screen view event with the specified screen name.
     *
     * @param name The name of the screen view.
     */
    public void logScreenView(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", name);
        ((FirebaseAnalytics) this.value).logEvent("screen_view", bundle);
    }

    /**
     * Applies the personalized-ads consent to Firebase Analytics, only when it changes.
     *
     * @param allowed Whether personalized ads are allowed.
     */
    public void setAllowPersonalizedAds(boolean allowed) {
        // Only changes are applied; repeating the same value does nothing.
        if (allowed) {
            if (!flag) {
                ((FirebaseAnalytics) this.value).setUserProperty("allow_personalized_ads", "true");
                ((FirebaseAnalytics) this.value).setAnalyticsCollectionEnabled(true);
                flag = true;
            }
        } else if (flag) {
            ((FirebaseAnalytics) this.value).setAnalyticsCollectionEnabled(false);
            flag = false;
        }
    }

    /**
     * Adds a completion callback listener.
     *
     * @param resultT The completion callback to add.
     */
    public void addListener(CompletionCallback<ResultT> resultT) {
        // The lock is context, which is a private Object only in kind 0.
        synchronized (context) {
            if (value == null) {
                // The queue is created on the first listener; until then, dispatch does nothing.
                value = new ArrayDeque<>();
            }
            ((Queue) value).add(resultT);
        }
    }

    /**
     * Dispatches a task's completion result to all registered listeners.
     *
     * @param task The task whose completion result is to be dispatched.
     */
    public void dispatch(Task task) {
        synchronized (context) {
            // Only one dispatch loop runs at a time; a concurrent or nested call returns and the
            // running loop picks up its listeners.
            if (value != null && !flag) {
                flag = true;
            } else {
                return;
            }
        }
        while (true) {
            CompletionCallback listener;
            synchronized (context) {
                // Polling removes the listener, so each one is called at most once.
                listener = (CompletionCallback) ((Queue) value).poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the empty check, so a listener
                    // added afterwards is left to the adder's own dispatch.
                    flag = false;
                    return;
                }
            }
            // This is called outside the lock, so a listener may add listeners or trigger dispatch
            // without blocking.
            listener.onComplete(task);
        }
    }

    /**
     * Returns a string representation of this object.
     *
     * @return A string representing the object.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return "http" + (flag ? "s" : "") + "://" + ((String) context);
            default:
                return super.toString();
        }
    }

    /**
     * Constructor of AnalyticsTracker for the Unity version lookup.
     *
     * @param context Context used to read the resources.
     */
    public AnalyticsTracker(Context context) {
        kind = 1;
        this.flag = false;
        this.context = context;
    }

    /**
     * Constructor of AnalyticsTracker for an HTTP(S) address.
     *
     * @param host   Host part of the address.
     * @param value  Additional value kept with the address.
     * @param secure Whether the address uses https.
     */
    public AnalyticsTracker(String host, String value, boolean secure) {
        kind = 2;
        this.context = host;
        this.value = value;
        this.flag = secure;
    }

    /**
     * Constructor of AnalyticsTracker for Firebase Analytics logging.
     *
     * @param context              Context used to obtain Firebase Analytics.
     * @param allowPersonalizedAds Whether personalized ads are allowed.
     */
    public AnalyticsTracker(Context context, boolean allowPersonalizedAds) {
        kind = 3;
        this.flag = false;
        this.context = context;
        this.value = FirebaseAnalytics.getInstance(context);
        // With flag starting false, passing false here does nothing.
        this.setAllowPersonalizedAds(allowPersonalizedAds);
    }
}
