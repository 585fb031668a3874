/*
 * Turns a finished Remote Config fetch into entries on the shared LeagueData target by reading a
 * fixed set of keys. On success it builds rule sets and play counters for teams T1 and T2, then
 * message entries for match ids M1 and M2 in six languages (EN, IT, ES, PT, FR, HR). It starts a
 * BitmapLoadTask for entries that carry an image. Nothing in target is cleared first, so every
 * successful completion appends to the lists already there. A failed task only logs and leaves
 * target as it was.
 */
package app.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Every value is read from config when the task completes, not from the task result.
 */
public class ConfigFetchListener implements OnCompleteListener<Boolean> {
    /**
     * Receives all parsed data; this class only appends to its teams, playCounters and matches
     * lists and never reads them back.
     */
    public final LeagueData target;
    public final FirebaseRemoteConfig config;

    public ConfigFetchListener(LeagueData target, FirebaseRemoteConfig config){
        this.target = target;
        this.config = config;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            // Each team has seven keys with suffix _T1 or _T2. getLong returns a long, and the int
            // cast keeps only its low 32 bits, so a stored 4294967298 would arrive as 2.
            boolean updated = task.getResult();
            // regole
            int TEAM1Smin= (int)(long) config.getLong("appMinSessions_T1");
            int TEAM1Smax= (int)(long) config.getLong("appMaxSessions_T1");
            int TEAM1Ptri= (int)(long) config.getLong("eventMinTriggers_T1");
            String TEAM1Ptc= config.getString("eventMinTriggersCondition_T1");
            int TEAM1Fq= (int)(long) config.getLong("eventTriggerFrequency_T1");
            int TEAM1Ptot= (int)(long) config.getLong("eventMaxTriggers_T1");
            String team1N= config.getString("eventMessage_T1");
            // The condition string alone decides whether the rule set is added; the other six
            // values may be zero or empty and the set is still created.
            if(!TEAM1Ptc.isEmpty()) { //almeno 1 trigger
                // Arguments follow the key order above (min sessions, max sessions, min triggers,
                // condition, frequency, max triggers) and end with the match id the rule set
                // points to.
                target.teams.add(new LeagueData.RuleSet("T1", TEAM1Smin, TEAM1Smax, TEAM1Ptri, TEAM1Ptc, TEAM1Fq, TEAM1Ptot, "M1"));
            }
            // This sits outside the condition, so a successful fetch always adds one counter per
            // team, even when teams receives no rule set, and a second fetch adds a second T1
            // counter.
            target.playCounters.add(new LeagueData.PlayCounter("T1"));

            // Same seven keys with suffix _T2 and the same inclusion rule; this rule set is also
            // linked to match id M1.
            int TEAM2Smin= (int)(long) config.getLong("appMinSessions_T2");;
            int TEAM2Smax= (int)(long) config.getLong("appMaxSessions_T2");
            int TEAM2Ptri= (int)(long) config.getLong("eventMinTriggers_T2");
            String TEAM2Ptc= config.getString("eventMinTriggersCondition_T2");
            int TEAM2Fq= (int)(long) config.getLong("eventTriggerFrequency_T2");
            int TEAM2Ptot= (int)(long) config.getLong("eventMaxTriggers_T2");
            String team2N= config.getString("eventMessage_T2");
            if(!TEAM2Ptc.isEmpty()) { //almeno 1 trigger
                target.teams.add(new LeagueData.RuleSet("T2", TEAM2Smin, TEAM2Smax, TEAM2Ptri, TEAM2Ptc, TEAM2Fq, TEAM2Ptot, "M1"));
            }
            target.playCounters.add(new LeagueData.PlayCounter("T2"));
            // 1emo
            String M_EN_1_T=config.getString("title_EN_1");
            // Message entries use keys named field_LANG_N for title, image, message and store; N
            // of 1 maps to match id M1 and N of 2 to M2.
            String M_EN_1_I=config.getString("image_EN_1");
            String M_EN_1_M=config.getString("message_EN_1");
            String M_EN_1_S=config.getString("store_EN_1");
            // A non-empty title is the only gate for adding an entry; image, message and store are
            // stored as read, empty or not.
            if(!M_EN_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "EN", M_EN_1_T, M_EN_1_I, M_EN_1_M, M_EN_1_S));
                // The bitmap task is an inner instance of target keyed by match id and language,
                // and it receives the image value as its argument. For EN it starts whenever the
                // title is present.
                target.new BitmapLoadTask("M1","EN").execute(M_EN_1_I);
            }
            String M_IT_1_T=config.getString("title_IT_1");
            String M_IT_1_I=config.getString("image_IT_1");
            String M_IT_1_M=config.getString("message_IT_1");
            String M_IT_1_S=config.getString("store_IT_1");
            if(!M_IT_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "IT", M_IT_1_T, M_IT_1_I, M_IT_1_M, M_IT_1_S));
                // For the other languages the load starts only when the image value has at least
                // two characters, so a title with an empty or one-character image adds the entry
                // without any load.
                if(M_IT_1_I.length()>1) target.new BitmapLoadTask("M1","IT").execute(M_IT_1_I);
            }
            String M_ES_1_T=config.getString("title_ES_1");
            String M_ES_1_I=config.getString("image_ES_1");
            String M_ES_1_M=config.getString("message_ES_1");
            String M_ES_1_S=config.getString("store_ES_1");
            if(!M_ES_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "ES", M_ES_1_T, M_ES_1_I, M_ES_1_M, M_ES_1_S));
                if(M_ES_1_I.length()>1) target.new BitmapLoadTask("M1","ES").execute(M_ES_1_I);
            }
            String M_PT_1_T=config.getString("title_PT_1");
            String M_PT_1_I=config.getString("image_PT_1");
            String M_PT_1_M=config.getString("message_PT_1");
            String M_PT_1_S=config.getString("store_PT_1");
            if(!M_PT_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "PT", M_PT_1_T, M_PT_1_I, M_PT_1_M, M_PT_1_S));
                if(M_PT_1_I.length()>1) target.new BitmapLoadTask("M1","PT").execute(M_PT_1_I);
            }
            String M_FR_1_T=config.getString("title_FR_1");
            String M_FR_1_I=config.getString("image_FR_1");
            String M_FR_1_M=config.getString("message_FR_1");
            String M_FR_1_S=config.getString("store_FR_1");
            if(!M_FR_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "FR", M_FR_1_T, M_FR_1_I, M_FR_1_M, M_FR_1_S));
                if(M_FR_1_I.length()>1) target.new BitmapLoadTask("M1","FR").execute(M_FR_1_I);
            }
            String M_HR_1_T=config.getString("title_HR_1");
            String M_HR_1_I=config.getString("image_HR_1");
            String M_HR_1_M=config.getString("message_HR_1");
            String M_HR_1_S=config.getString("store_HR_1");

            if(!M_HR_1_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M1", "HR", M_HR_1_T, M_HR_1_I, M_HR_1_M, M_HR_1_S));
                if(M_HR_1_I.length()>1) target.new BitmapLoadTask("M1","HR").execute(M_HR_1_I);
            }
            // 2endo
            String M_EN_2_T=config.getString("title_EN_2");
            String M_EN_2_I=config.getString("image_EN_2");
            String M_EN_2_M=config.getString("message_EN_2");
            String M_EN_2_S=config.getString("store_EN_2");
            // The second block repeats the first with suffix _2 and match id M2, with the same EN
            // versus other-language difference in when the image load starts.
            if(!M_EN_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "EN", M_EN_2_T, M_EN_2_I, M_EN_2_M, M_EN_2_S));
                target.new BitmapLoadTask("M2","EN").execute(M_EN_2_I);
            }
            String M_IT_2_T=config.getString("title_IT_2");
            String M_IT_2_I=config.getString("image_IT_2");
            String M_IT_2_M=config.getString("message_IT_2");
            String M_IT_2_S=config.getString("store_IT_2");
            if(!M_IT_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "IT", M_IT_2_T, M_IT_2_I, M_IT_2_M, M_IT_2_S));
                if(M_IT_2_I.length()>1) target.new BitmapLoadTask("M2","IT").execute(M_IT_2_I);
            }
            String M_ES_2_T=config.getString("title_ES_2");
            String M_ES_2_I=config.getString("image_ES_2");
            String M_ES_2_M=config.getString("message_ES_2");
            String M_ES_2_S=config.getString("store_ES_2");
            if(!M_ES_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "ES", M_ES_2_T, M_ES_2_I, M_ES_2_M, M_ES_2_S));
                if(M_ES_2_I.length()>1) target.new BitmapLoadTask("M2","ES").execute(M_ES_2_I);
            }
            String M_PT_2_T=config.getString("title_PT_2");
            String M_PT_2_I=config.getString("image_PT_2");
            String M_PT_2_M=config.getString("message_PT_2");
            String M_PT_2_S=config.getString("store_PT_2");
            if(!M_PT_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "PT", M_PT_2_T, M_PT_2_I, M_PT_2_M, M_PT_2_S));
                if(M_PT_2_I.length()>1) target.new BitmapLoadTask("M2","PT").execute(M_PT_2_I);
            }
            String M_FR_2_T=config.getString("title_FR_2");
            String M_FR_2_I=config.getString("image_FR_2");
            String M_FR_2_M=config.getString("message_FR_2");
            String M_FR_2_S=config.getString("store_FR_2");
            if(!M_FR_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "FR", M_FR_2_T, M_FR_2_I, M_FR_2_M, M_FR_2_S));
                if(M_FR_2_I.length()>1) target.new BitmapLoadTask("M2","FR").execute(M_FR_2_I);
            }
            String M_HR_2_T=config.getString("title_HR_2");
            String M_HR_2_I=config.getString("image_HR_2");
            String M_HR_2_M=config.getString("message_HR_2");
            String M_HR_2_S=config.getString("store_HR_2");
            if(!M_HR_2_T.isEmpty()) { //Title non vuoto
                target.matches.add(new LeagueData.MatchEntry("M2", "HR", M_HR_2_T, M_HR_2_I, M_HR_2_M, M_HR_2_S));
                if(M_HR_2_I.length()>1) target.new BitmapLoadTask("M2","HR").execute(M_HR_2_I);
            }
        } else {
            // On failure no rule set, counter or entry is added, so target keeps only what earlier
            // completions appended.
            Log.e("footballSMART", "FCM config fetch in errore");
        }
    }
}
