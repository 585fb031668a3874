package app.sync;

import android.util.Log;

import java.io.FileNotFoundException;

public final class FileErrorLog {
    /**
     * The builder's existing text becomes the message prefix; the builder is modified in place.
     */
    public static void logWarning(FileNotFoundException e, StringBuilder builder, String tag) {
        builder.append(e.toString());
        Log.w(tag, builder.toString());
    }
}
