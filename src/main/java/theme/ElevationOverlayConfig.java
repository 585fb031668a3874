package theme;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import com.miravex.sat28tech.footballalmanac.R;

/**
 * Represents the configuration for elevation overlay in a themed context.
 */
public class ElevationOverlayConfig {
    public final boolean elevationOverlayEnabled;
    public final int elevationOverlayColor;
    public final int colorSurface;
    public final float density;

    /**
     * Constructs an `ElevationOverlayConfig` from a given context. This constructor reads various
     * theme attributes relevant to elevation overlay such as whether elevation overlay is enabled,
     * its color, the surface color, and the display density of the device.
     *
     * @param context The context from which the configuration is derived.
     */
    public ElevationOverlayConfig(Context context) {
        // false and 0 are the values passed in for an attribute the theme does not supply.
        this.elevationOverlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.elevationOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.colorSurface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // This is the dp-to-pixel scale, e.g. 2.0 means 1 dp draws as 2 px.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
