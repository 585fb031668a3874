// Stand-in for Play Billing's product id entry of a SKU details request (dispatch.SkuIdentifier).
package dispatch;

public class SkuIdentifier {
  public final String sku;

  public SkuIdentifier(String sku) {
    this.sku = sku;
  }
}
