// Stand-in for a Chartboost SDK internal 3D rotation (ads.cache.Rotation3dAnimation): only the constructor; it animates nothing.
package ads.cache;

import android.view.animation.Animation;

public class Rotation3dAnimation extends Animation {
  public Rotation3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, boolean rotateY) {}
}
