/*
 * Appends a LiveData's current value, written as "null" when unset, and then a suffix to the
 * builder.
 */
package app.sync;

public final class LiveDataText {
    public static void appendValue(androidx.lifecycle.MutableLiveData liveData, StringBuilder builder, String suffix) {
        builder.append(liveData.getValue());
        builder.append(suffix);
    }
}
