// Stand-in for a Play asset delivery internal (packdelivery.SplitTaskProvider): the method app.dispatch implements (renamed zza_4).
package packdelivery;

public interface SplitTaskProvider {
  Object zza_4();
}
