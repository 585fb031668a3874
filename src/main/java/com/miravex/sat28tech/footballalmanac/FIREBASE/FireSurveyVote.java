/*
 * Records votes as a list of surveys, each with its surveyId and a list of Vote entries. Each Vote
 * holds only one optionId, and none of the types declares a constructor, so Java supplies the
 * no-arg ones.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class FireSurveyVote {
    public List<Survey> surveys;

    @Keep
    @IgnoreExtraProperties
    public static class Survey {
        public Integer surveyId;
        public List<Vote> votes;
    }

    @Keep
    @IgnoreExtraProperties
    public static class Vote {
        public Integer optionId;
    }
}
