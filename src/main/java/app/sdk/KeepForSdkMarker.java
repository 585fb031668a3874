/*
 * Marker interface with no members, annotated with @KeepForSdk.
 */
package app.sdk;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface KeepForSdkMarker {

}
