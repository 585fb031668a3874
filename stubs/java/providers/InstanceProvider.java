// Stand-in for a library-internal provider interface (providers.InstanceProvider): the method its implementers define.
package providers;

public interface InstanceProvider {
  Object get();
}
