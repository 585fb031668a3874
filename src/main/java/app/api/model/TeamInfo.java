/*
 * Plain holder for a team's identity, country, founding year and venue.
 */
package app.api.model;

public class TeamInfo {
    public Integer id;
    public String teamLogo;
    public String teamName;
    public String teamCountry;
    public Integer teamFounded;
    public boolean national;
    public Venue venue;
}
