// Stand-in for Play asset delivery's AssetPackState: no members are used.
package com.google.android.play.core.assetpacks;

public class AssetPackState {
}
