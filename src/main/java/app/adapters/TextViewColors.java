/*
 * Resolves a color resource through ResourcesCompat with the given theme and applies it as the
 * TextView's text color.
 */
package app.adapters;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.miravex.sat28tech.footballalmanac.MainActivity;

public final class TextViewColors {
    public static void setTextColor(MainActivity activity, int color, Resources.Theme theme, TextView textView){
        textView.setTextColor(ResourcesCompat.getColor(activity.getResources(), color, theme));
    }
}
