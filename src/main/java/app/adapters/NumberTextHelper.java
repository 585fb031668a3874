/*
 * Shows an Integer as text after a substring replacement; a null Integer becomes "null" via
 * String.valueOf, so replacing "null" with "" blanks it.
 */
package app.adapters;

import android.widget.TextView;

// Helper utility
public final class NumberTextHelper {
    public static void setTextReplaced(Integer num, String pattern, String replacement, TextView tv) {
        String tx = (String.valueOf(num)).replace(pattern, replacement);
        tv.setText(tx);
    }
}
