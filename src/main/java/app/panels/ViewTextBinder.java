/*
 * Writes an Integer's text into one view, then returns another view found by id under a parent.
 */
package app.panels;

import android.view.View;
import android.widget.TextView;

public final class ViewTextBinder {

    public static View setTextAndFindView(Integer value, TextView target,
                                          View parent, int findId) {
        target.setText(String.valueOf(value));
        return parent.findViewById(findId);
    }
}
