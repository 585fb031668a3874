// Stand-in for a measurement internal (internal.measurement.zzs, an event receiver): no members are used.
package com.google.android.gms.internal.measurement;

public class zzs {
}
