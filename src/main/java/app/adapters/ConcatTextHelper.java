/*
 * Sets a TextView to three strings joined in order; String.concat throws if any piece is null.
 */
package app.adapters;

import android.widget.TextView;

// Helper utility
public final class ConcatTextHelper {
    public static void setConcatenatedText(String text1, String text2, String text3, TextView tv) {
        String tx = text1.concat(text2).concat(text3);
        tv.setText(tx);
    }
}
