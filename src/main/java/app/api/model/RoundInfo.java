package app.api.model;

@com.google.firebase.database.IgnoreExtraProperties
public class RoundInfo {
    public int leagueId;
    public int seasonYear;
    public String roundName;
    public long dateStart;
    public long dateEnd;
    public int natOrder;

    /**
     * Leaves the ids, dates and natOrder at 0 and roundName null.
     */
    public RoundInfo() {
    }

    /**
     * Constructor to round info
     * @param leagueId : id of league
     * @param seasonYear : Year of season
     * @param roundName : Round name
     */
    public RoundInfo(int leagueId, int seasonYear, String roundName, long dateStart, long dateEnd, int natOrder) {
        // All six values are stored as given, and none is checked.
        this.leagueId = leagueId;
        this.seasonYear = seasonYear;
        this.roundName = roundName;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.natOrder = natOrder;
    }
}
