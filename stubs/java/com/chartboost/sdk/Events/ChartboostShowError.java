// Stand-in for the Chartboost SDK's ChartboostShowError: why an ad could not be shown.
package com.chartboost.sdk.Events;

public class ChartboostShowError {
}
