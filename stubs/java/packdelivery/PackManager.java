// Stand-in for a Play asset delivery internal (packdelivery.PackManager): no members are used.
package packdelivery;

public class PackManager {
}
