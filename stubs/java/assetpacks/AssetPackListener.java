// Stand-in for Play asset delivery's state-update listener (assetpacks.AssetPackListener): only what app.dispatch calls.
package assetpacks;

import com.google.android.play.core.assetpacks.AssetPackState;

public interface AssetPackListener {
  void onStateUpdate(AssetPackState state);
}
