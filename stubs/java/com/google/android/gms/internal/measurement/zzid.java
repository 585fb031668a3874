// Stand-in for a measurement (protobuf) internal exception (zzid): the checked exception decodeString declares.
package com.google.android.gms.internal.measurement;

public class zzid extends Exception {
}
