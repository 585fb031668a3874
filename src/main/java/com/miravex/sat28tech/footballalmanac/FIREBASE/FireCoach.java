/*
 * Converts a CoachResponse.CoachEntry into a tree of objects Firebase can store. The coach's
 * personal data goes into a FirePerson, and each career entry becomes a Career holding a Team and
 * its start and end strings. The no-arg constructors let the database rebuild the same tree on
 * read, and unknown keys are ignored.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import api.football.CoachResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FireCoach {
    public FirePerson person;
    public List<Career> careers;

    public FireCoach() {

    }

    /**
     * Keeps careers in the same order as coach.career. An empty source list yields an empty
     * careers list, not null.
     */
    public FireCoach(CoachResponse.CoachEntry coach) {
        this.person = new FirePerson(coach);
        this.careers = new ArrayList<>();
        for(CoachResponse.CoachCareer career: coach.career){
            this.careers.add(new Career(career));
        }
    }

    @IgnoreExtraProperties
    @Keep
    public static class Team{
        public Integer id;
        public String name;
        public String logo;
        /**
         * Copies teamId, teamName and teamLogo from the API team info, one field to one field.
         */
        public Team(CoachResponse.TeamInfo teamInfo) {
            this.id = teamInfo.teamId;
            this.name = teamInfo.teamName;
            this.logo = teamInfo.teamLogo;
        }
        public Team() {

        }
    }

    @IgnoreExtraProperties
    @Keep
    public static class Career{
        public Team team;
        public String start;
        public String end;
        /**
         * start and end are the API date strings, copied unparsed.
         */
        public Career(CoachResponse.CoachCareer career) {
            this.team = new Team(career.team);
            this.start = career.startDate;
            this.end = career.endDate;
        }
        public Career() {

        }
    }

}
