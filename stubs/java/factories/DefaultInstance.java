// Stand-in for a library-internal value that DefaultInstanceSupplier creates (factories.DefaultInstance): only the constructor.
package factories;

public final class DefaultInstance {
}
