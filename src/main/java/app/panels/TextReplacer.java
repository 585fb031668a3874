package app.panels;

import android.widget.TextView;

public final class TextReplacer {

    // A null text becomes "null" here, so replacing "null" also covers missing values.
    public static void setReplacedText(String text, String from, String to, TextView target) {
        // Every occurrence of from is replaced, not only a whole-text match.
        target.setText(String.valueOf(text).replace(from, to));
    }
}
