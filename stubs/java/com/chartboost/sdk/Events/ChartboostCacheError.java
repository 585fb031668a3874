// Stand-in for the Chartboost SDK's ChartboostCacheError: why an ad could not be cached.
package com.chartboost.sdk.Events;

public class ChartboostCacheError {
}
