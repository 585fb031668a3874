// Stand-in for a library-internal factory (registry.RegistryFactory): no members are used.
package registry;

public class RegistryFactory {
}
