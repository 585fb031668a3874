/*
 * Holds team rules, match entries and per-team play counters, and applyRule decides whether a
 * reward-ad dialog is shown for a team code. applyRule looks up the team's RuleSet, or the default
 * one, and checks the value range. It then counts the play in playCounters, checks the count range
 * and an optional random chance, and combines the checks by the rule's AND/OR logic. A hit marks
 * the counter done and shows a RewardAdListener dialog. The constructor overwrites the static
 * instance, so getInstance returns the last LeagueData built.
 */
package app.sync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.miravex.sat28tech.footballalmanac.MainActivity;

import popup.RewardAdListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LeagueData {
    public static LeagueData instance;
    public final RuleSet defaultTeam;
    public final List<RuleSet> teams;
    public final MatchEntry defaultMatch;
    public final List<MatchEntry> matches;

    /**
     * Counters are read and updated by applyRule but never created there. A team code without a
     * PlayCounter in this list never passes the count check, so applyRule returns false for it.
     */
    public List<PlayCounter> playCounters;


    public LeagueData() {
        defaultTeam = new RuleSet();
        defaultMatch = new MatchEntry();
        teams = new ArrayList<>();
        matches = new ArrayList<>();
        playCounters = new ArrayList<>();
        instance = this;
    }
    public static LeagueData getInstance() {
        if (instance == null) instance = new LeagueData();
        return instance;
    }

    /**
     * Returns true only when the dialog was shown. value must lie in [minValue, maxValue): with
     * the default rule, value 100 fails and, under AND, returns false before any counter changes.
     */
    public boolean applyRule(final MainActivity thisActivity, final String teamName, int value, String teamCode, String language, final RewardAdListener.RewardAdCallback visitTeam) {
        boolean ruleValueFound = false;
        boolean ruleCountFound = false;
        boolean ruleFound = false;

        final RuleSet currentTeam = findTeam(teamCode);
        if (value>=currentTeam.minValue && value<currentTeam.maxValue) ruleValueFound = true;
        final RuleSet teamRule = findTeam(teamCode);
        // Under AND a value miss returns early without counting the play; under OR the count still
        // advances.
        if (!ruleValueFound && teamRule.logic.equalsIgnoreCase("AND")) return ruleFound;

        boolean playsFound = false;
        int playCount = 0;
        boolean playDone = false;
        // Every counter whose name matches is incremented. When there are duplicates, playCount
        // and playDone come from the last match.
        for (PlayCounter playCounter : playCounters) {
            if (playCounter.name.equalsIgnoreCase(teamCode)) {
                playsFound = true;
                playCount = playCounter.count;
                playDone = playCounter.done;

                playCounter.count = playCount + 1;
            }
        }

        if (playsFound) {
            // The count check uses the value from before this play's increment. With chance 0, a
            // counter fires at most once, because done stays true afterwards.
            if ((playCount>=teamRule.minCount && playCount<teamRule.maxCount) && (teamRule.chance != 0 || !playDone)) {
                ruleCountFound = true;
            }
            // With a chance of n above 1, only one draw in n keeps the hit; the default chance of
            // 2 passes about half the time. A chance of 0 or 1 skips the draw.
            if (ruleCountFound && teamRule.chance>1) {
                Random pRandom = new Random();
                if (pRandom.nextInt(teamRule.chance) != 0) {
                    ruleCountFound = false;
                }
            }

            // && binds tighter than ||, so this reads (count and value and AND) or (count and OR);
            // a logic string other than AND or OR never matches.
            if (ruleCountFound && ruleValueFound && teamRule.logic.equalsIgnoreCase("AND") ||
                    ruleCountFound && teamRule.logic.equalsIgnoreCase("OR")) {
                ruleFound = true;
                for (PlayCounter playCounter : playCounters) {
                    if (playCounter.name.equalsIgnoreCase(teamCode)) {
                        playCounter.done = true;
                    }
                }
            }
        }

        if (ruleFound) {
            // the matching entry is looked up but not used further
            for (MatchEntry tryMatch: matches) {
                if (tryMatch.language.equalsIgnoreCase(language) && tryMatch.code.equalsIgnoreCase("M1")) {
                    break;
                }
            }
            new RewardAdListener(thisActivity, teamName, visitTeam).dialog.show();
        }
        return ruleFound;
    }

    /**
     * The name lookup ignores case. An unknown name falls back to the shared defaultTeam, so the
     * result is never null.
     */
    public RuleSet findTeam(String name) {
        for (RuleSet team : teams) {
            if (team.name.equalsIgnoreCase(name)) return team;
        }
        return defaultTeam;
    }

    public static class PlayCounter {
        public String name;
        public int count;
        public boolean done;
        public PlayCounter(String teamName) {
            this.name = teamName;
            this.count = 0;
            this.done = false;
        }
    }

    /**
     * Downloads a bitmap from the first URL given to execute; on failure the error is logged and
     * null is returned. Being an inner class, it needs a LeagueData instance.
     */
    public class BitmapLoadTask extends AsyncTask<String, Void, Bitmap> {
        public String url;
        public String code;

        public BitmapLoadTask(String basePath, String matchName) {
            this.url = basePath;
            this.code = matchName;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            String urlConnection = urls[0];
            Bitmap logo = null;
            try {
                logo = BitmapFactory.decodeStream((new URL(urlConnection)).openStream());
            } catch (Exception e) {
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return logo;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            for (MatchEntry matchEntry: matches) {
                if (matchEntry.code.equalsIgnoreCase(url)) {
                    if (matchEntry.language.equalsIgnoreCase(code)) {
                    }
                }
            }
        }
    }


    public static class MatchEntry {
        public String code;
        public String language;  // language code

        public MatchEntry(String matchName, String matchLanguage, String DOEKey, String INTESKey, String UNIVAPPKey, String URLBase) {
            this.code = matchName;
            this.language = matchLanguage;
        }

        public MatchEntry() {
            this.code = "M0";
            this.language = "EN";
        }
    }

    public static class RuleSet {
        public String name;
        public int minValue;
        public int maxValue;
        public int minCount;
        public String logic; // OR, AND
        public int chance;
        public int maxCount;

        /**
         * The last parameter is ignored. countMax comes seventh, after logic and chanceDiv, not
         * next to countMin.
         */
        public RuleSet(String teamName, int valueMin, int valueMax, int countMin, String logic, int chanceDiv, int countMax, String nothing) {
            this.name = teamName;
            this.minValue = valueMin;
            this.maxValue = valueMax;
            this.minCount = countMin;
            this.logic = logic;
            this.chance = chanceDiv;
            this.maxCount = countMax;
        }
        /**
         * The default rule for unknown teams: value in [0, 100), play count in [0, 20), AND logic,
         * chance 2.
         */
        public RuleSet() {
            this.name = "T0";
            this.minValue = 0;
            this.maxValue = 100;
            this.minCount = 0;
            this.logic = "AND";
            this.chance = 2;
            this.maxCount = 20;
        }
    }
}
