/*
 * A survey with an id, a type string and a list of options, stored as Firebase nodes. Each option
 * holds an id, a name, a logo, and an initial and a current Integer value.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireSurvey {
    public Integer surveyId;
    public String type;
    public List<SurveyOptions> options;

    /**
     * Keeps the passed list as it is, so the option order is whatever the caller supplies.
     */
    public FireSurvey(Integer surveyId, String type, List<SurveyOptions> options) {
        this.surveyId = surveyId;
        this.type = type;
        this.options = options;
    }

    public FireSurvey() {

    }



    @IgnoreExtraProperties
    @Keep
    public static class SurveyOptions {
        public Integer optionId;
        public String optionName;
        public String optionLogo;
        public Integer initialValue;
        public Integer currentValue;

        /**
         * initialValue and currentValue are set separately, and nothing here ties one to the
         * other.
         */
        public SurveyOptions(Integer optionId, String optionName, String optionLogo, Integer initialValue, Integer currentValue) {
            this.optionId = optionId;
            this.optionName = optionName;
            this.optionLogo = optionLogo;
            this.initialValue = initialValue;
            this.currentValue = currentValue;
        }
        public SurveyOptions() {

        }
    }
}
