// Stand-in for an AdMob internal (zzfqo, a listening executor service): no own members are used.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;

public interface zzfqo extends ExecutorService {
}
