// Stand-in for a Chartboost SDK internal asset downloader (assets.AssetSource): no members are used.
package assets;

public class AssetSource {
}
