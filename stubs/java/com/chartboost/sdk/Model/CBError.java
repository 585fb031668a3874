// Stand-in for a Chartboost SDK internal (Model.CBError, an SDK error): no members are used by app.dispatch.
package com.chartboost.sdk.Model;

public class CBError {
}
