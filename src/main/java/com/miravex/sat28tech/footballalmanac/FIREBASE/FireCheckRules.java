/*
 * Plain holder of two last/step pairs of long values, one pair for update and one for ongoing,
 * that the Firebase Realtime Database fills through the no-arg constructor and the public fields,
 * ignoring unknown keys.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireCheckRules {

    public FireCheckRules() {
    }


    public long updateLast;
    public long updateStep;
    public long ongoingLast;
    public long ongoingStep;

    /**
     * Assigns all four values in parameter order. Because every argument is a long, a swapped pair
     * still compiles and lands in the wrong field.
     */
    public FireCheckRules(long updateLast, long updateStep, long ongoingLast, long ongoingStep) {
        this.updateLast = updateLast;
        this.updateStep = updateStep;
        this.ongoingLast = ongoingLast;
        this.ongoingStep = ongoingStep;
    }
}
