/*
 * Copies a PlayerInfo from the football API into a flat person record with a nested Birth that
 * Firebase can store. FireCoach reuses it for a coach's personal data by passing a coach entry as
 * the PlayerInfo.
 */
package com.miravex.sat28tech.footballalmanac.FIREBASE;

import androidx.annotation.Keep;

import api.football.PlayerInfo;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class FirePerson {
    public Integer id;
    public String name;
    public String firstname;
    public String lastname;
    public Integer age;
    public String nationality;
    public String height;
    public String weight;
    public String photo;
    public Birth birth;

    /**
     * playerId is stored as id, and height and weight stay the API's strings. A Birth is always
     * built, so the source must carry a birth object.
     */
    public FirePerson(PlayerInfo playerInfo) {
        this.id = playerInfo.playerId;
        this.name = playerInfo.name;
        this.firstname = playerInfo.firstName;
        this.lastname = playerInfo.lastName;
        this.age = playerInfo.age;
        this.nationality = playerInfo.nationality;
        this.height = playerInfo.height;
        this.weight = playerInfo.weight;
        this.photo = playerInfo.photo;
        this.birth = new Birth(playerInfo.birth);
    }

    /**
     * Needed by Firebase to create the object before it sets the fields.
     */
    public FirePerson(){

    }

    @IgnoreExtraProperties
    @Keep
    public static class Birth{
        public String date;
        public String place;
        public String country;
        public Birth(PlayerInfo.Birth birth) {
            this.date = birth.date;
            this.place = birth.place;
            this.country = birth.country;
        }
        public Birth() {

        }
    }

}
