// Stand-in for a measurement internal (zzkp, the upload manager's setup): no members are used.
package com.google.android.gms.measurement.internal;

public class zzkp {
}
