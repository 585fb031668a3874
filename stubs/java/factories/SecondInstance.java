// Stand-in for a library-internal value that SecondInstanceSupplier creates (factories.SecondInstance): only the constructor.
package factories;

public final class SecondInstance {
}
