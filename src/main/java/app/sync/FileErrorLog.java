/*
 * Logs an exception's text as a warning, appended to the caller's message prefix under the given
 * tag.
 */
package app.sync;

import android.util.Log;

public final class FileErrorLog {
    public static void logWarning(Exception e, StringBuilder builder, String tag) {
        builder.append(e.toString());
        Log.w(tag, builder.toString());
    }
}
