/*
 * Fills a RecyclerView with fixture cards and, depending on the mode, with header cards that group
 * them by league or by local day. updateFixtures sorts the incoming list, inserts header entries
 * and replaces the adapter's list. onBindViewHolder draws any entry whose idFixture is 0 as a
 * header and every other entry as a match card. A FixtureClickListener is attached to each match
 * card and reads the same fixtures list and the activity when tapped. DelayedFixtureClick and
 * FixtureClickListener read the public fields, so the holder, adapter and listener form one chain.
 */
package app.adapters;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sync.AppSettings;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireConfigs;
import com.miravex.sat28tech.footballalmanac.FIREBASE.FireFixture;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import util.ViewInflater;

/**
 * All rows share one view type and one layout; header and match cards differ only in which child
 * views are visible and in the card color.
 */
public class FixtureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnFixtureClickListener {
        /**
         * Receives the league, season year, round name and fixture id of the tapped row.
         */
        void onFixtureClick(int idLeague, int year, String round, int idFixture);
    }

    /**
     * Holds both match entries and synthetic header entries in display order; updateFixtures and
     * removeFixtures change it and then call notifyDataSetChanged.
     */
    public List<FireFixture> fixtures = new ArrayList<>();
    /**
     * May be null, in which case match cards get no click handler.
     */
    public final OnFixtureClickListener listener;
    public final MainActivity activity;
    public final int headerColor;
    public final int normalColor;
    public final int mode;  // 4 groups fixtures by league, 10 also shows league and round

    public FixtureAdapter(MainActivity context, int color, int color2, int mode, OnFixtureClickListener listener) {
        this.activity = context;
        this.normalColor = color;
        this.headerColor = color2;
        final TypedArray window = context.obtainStyledAttributes(new TypedValue().data, new int[]{R.attr.tabIndicatorColor});
        window.getColor(0, 0);
        window.recycle();
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return fixtures == null ? 0 : fixtures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        FixtureViewHolder holderView = ((FixtureViewHolder) holder);

        // Hidden on every bind because recycled views may still show it from an earlier mode 10
        // row; only case 10 shows it again.
        holderView.leagueText.setVisibility(View.GONE);


        // Header rows are recognised by idFixture 0. Every child view hidden here is made visible
        // again in the else branch, which a recycled view needs.
        if (holderView.adapter.fixtures.get(position).idFixture == 0) {
            holderView.homeIcon.setVisibility(View.GONE);
            holderView.visitorIcon.setVisibility(View.GONE);
            holderView.homeName.setVisibility(View.GONE);
            holderView.visitorName.setVisibility(View.GONE);
            holderView.dateText.setVisibility(View.GONE);
            holderView.stadiumText.setVisibility(View.GONE);
            holderView.cardView.setBackgroundColor(holderView.adapter.headerColor);
            // Clears any click handler left from a match card that used this recycled view.
            holderView.cardView.setOnClickListener(null);

            if (holderView.adapter.mode == 4) //by-league mode
            {
                holderView.standingText.setText(holderView.adapter.fixtures.get(position).leagueName);
            } else  //date mode
            {
                // Header date: dateNumb is in seconds and is multiplied by 1000L so the product is
                // computed as a long, matching what Date expects.
                SimpleDateFormat fmt = new SimpleDateFormat("EEEE d (MMM)", Locale.getDefault());
                String date = fmt.format(new Date(holderView.adapter.fixtures.get(position).dateNumb.intValue() * 1000L));
                holderView.standingText.setText(date);
            }
        } else {
            holderView.homeIcon.setVisibility(View.VISIBLE);
            holderView.visitorIcon.setVisibility(View.VISIBLE);
            holderView.homeName.setVisibility(View.VISIBLE);
            holderView.visitorName.setVisibility(View.VISIBLE);
            holderView.dateText.setVisibility(View.VISIBLE);
            holderView.stadiumText.setVisibility(View.VISIBLE);
            holderView.cardView.setBackgroundColor(holderView.adapter.normalColor);

            // Only modes 1, 2, 3, 4 and 10 set dateText; any other mode leaves the text the
            // recycled view already had.
            switch (holderView.adapter.mode)
            {
                case 1:
                {
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy, d MMM", Locale.getDefault());
                    String date = fmt.format(new Date(holderView.adapter.fixtures.get(position).dateNumb.intValue() * 1000L));
                    holderView.dateText.setText(date);
                    break;
                }
                case 2:
                {
                    SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
                    String date = fmt.format(new Date(holderView.adapter.fixtures.get(position).dateNumb.intValue() * 1000L));
                    holderView.dateText.setText(date);
                    break;
                }
                case 3:
                case 4:
                {
                    SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
                    String date = fmt.format(new Date(holderView.adapter.fixtures.get(position).dateNumb.intValue() * 1000L));
                    holderView.dateText.setText(date);
                    break;
                }
                case 10:
                {
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy, d MMM", Locale.getDefault());
                    String date = fmt.format(new Date(holderView.adapter.fixtures.get(position).dateNumb.intValue() * 1000L));
                    holderView.dateText.setText(date);
                    holderView.leagueText.setVisibility(View.VISIBLE);
                    // Builds text of the form league name, space, opening parenthesis, round name,
                    // closing parenthesis and hands it to ConcatTextHelper together with the
                    // target view.
                    ConcatTextHelper.setConcatenatedText(holderView.adapter.fixtures.get(position).leagueName.concat(" ("),holderView.adapter.fixtures.get(position).roundName,")",holderView.leagueText);
                    break;
                }
            }

            holderView.homeName.setText(holderView.adapter.fixtures.get(position).homeName);
            holderView.visitorName.setText(holderView.adapter.fixtures.get(position).awayName);

            // Shown when no final home score exists. With a final score of 1-1 and penalties of
            // 4-3 the penalty branch replaces "1 - 1" with the sums, giving "5 - 4".
            String status = "? - ?";
            if (holderView.adapter.fixtures.get(position).scoreHomeFinal != null) {
                status = String.valueOf(holderView.adapter.fixtures.get(position).scoreHomeFinal).concat(" - ").concat(String.valueOf(holderView.adapter.fixtures.get(position).scoreawayFinal));
                if (holderView.adapter.fixtures.get(position).scoreHomePenalties != null) {
                    status = String.valueOf(holderView.adapter.fixtures.get(position).scoreHomeFinal + holderView.adapter.fixtures.get(position).scoreHomePenalties).concat(" - ").concat(String.valueOf(holderView.adapter.fixtures.get(position).scoreawayFinal + holderView.adapter.fixtures.get(position).scoreawayPenalties));
                }
            }
            holderView.standingText.setText(status);
            holderView.stadiumText.setText(holderView.adapter.fixtures.get(position).statusDesc);
            // The PEN and AET checks run after statusDesc is set, so for those codes the localized
            // string replaces the description; the match is case-insensitive.
            if (holderView.adapter.fixtures.get(position).statusCode.equalsIgnoreCase("PEN"))
                holderView.stadiumText.setText(R.string.MatchFinishedPenalty);
            if (holderView.adapter.fixtures.get(position).statusCode.equalsIgnoreCase("AET"))
                holderView.stadiumText.setText(R.string.MatchFinishedExtratime);

            String homeUrl = holderView.adapter.fixtures.get(position).homeLogo;
            // getInstance is called before the static fireConfigs is read, and a null result
            // throws here. When showLogoTeams is false, no image is loaded into either icon.
            Objects.requireNonNull(AppSettings.getInstance());
            FireConfigs configs = AppSettings.fireConfigs;
            if (configs.showLogoTeams) {
                Picasso.get().load(homeUrl).into(holderView.homeIcon, null);
            }

            String awayUrl = holderView.adapter.fixtures.get(position).awayLogo;
            if (configs.showLogoTeams) {
                Picasso.get().load(awayUrl).into(holderView.visitorIcon, null);
            }


            // The position is fixed when the handler is created, so the tap reads whichever
            // fixture is at that index when it happens.
            if (holderView.adapter.listener != null)
                holderView.cardView.setOnClickListener(new FixtureClickListener(holderView, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.card_round_fixture, parent, false);
        return new FixtureViewHolder(view);
    }

    /**
     * Clears the list first, so each call replaces the previous content rather than appending to
     * it. Collections.sort reorders the caller's newFixtures list in place. A null newFixtures
     * leaves the adapter empty.
     */
    public void updateFixtures(List<FireFixture> newFixtures, String round) {

        fixtures.clear();
        int lastValue = 0;

        // Mode 4 sorts by leagueId, then by idFixture, and emits one header built from the league
        // name and country each time leagueId changes between neighbours.
        if (mode == 4) //by-league mode
        {
            if (newFixtures != null)
                Collections.sort(newFixtures, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        FireFixture f1 = (FireFixture) o1;
                        FireFixture f2 = (FireFixture) o2;
                        int i = (f1.leagueId) - (f2.leagueId);
                        if (i == 0)
                            return (f1.idFixture) - (f2.idFixture);
                        return i;
                    }
                });

            if (newFixtures != null)
                for (FireFixture item : newFixtures) {
                    // lastValue holds the leagueId of the last emitted header; because the list is
                    // sorted, each league gets exactly one header.
                    if (lastValue != item.leagueId) {
                        FireFixture leagueItem = new FireFixture(item.leagueName + " (" + item.country + ")");
                        fixtures.add(leagueItem);
                        lastValue = item.leagueId;
                    }
                    fixtures.add(item);
                }
        } else {
            // The other modes sort by kickoff seconds and break ties by idFixture.
            if (newFixtures != null)
                Collections.sort(newFixtures, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        FireFixture f1 = (FireFixture) o1;
                        FireFixture f2 = (FireFixture) o2;
                        int i = (f1.dateNumb.intValue()) - (f2.dateNumb.intValue());
                        if (i == 0)
                            return (f1.idFixture) - (f2.idFixture);
                        return i;
                    }
                });

            // With a round name, only fixtures of that round are kept, grouped under day headers.
            // With an empty name, every fixture is added with no headers.
            if (!round.isEmpty()) {
                if (newFixtures != null)
                    for (FireFixture item : newFixtures) {
                        if (item.roundName.equals(round)) {
                            // Whole days since the epoch in the device time zone; the header row
                            // is stamped with the first kickoff of that local day.
                            int offset = TimeZone.getDefault().getOffset(item.dateNumb.intValue() * 1000L) / 1000;
                            // Example: with an offset of 3600 s and dateNumb 82800, (82800 + 3600)
                            // / 86400 gives day 1, so the match goes under the next local day even
                            // though it is day 0 in UTC.
                            int thisEventDay = (item.dateNumb.intValue() + offset) / 60 / 60 / 24;
                            // Fixtures are sorted by time, so a new day index starts a new header
                            // group; the header keeps the kickoff seconds of the first match that
                            // falls on that day.
                            if (lastValue != thisEventDay) {
                                FireFixture dayItem = new FireFixture(item.dateNumb.intValue());
                                fixtures.add(dayItem);
                                lastValue = thisEventDay;
                            }
                            fixtures.add(item);
                        }
                    }
            } else if (newFixtures != null)
                fixtures.addAll(newFixtures);
        }
        // A full refresh, because header rows shift every position.
        notifyDataSetChanged();
    }

    /**
     * Removes, for each given fixture, the first entry whose idFixture matches, then refreshes the
     * whole list.
     */
    public void removeFixtures(List<FireFixture> oldFixtures) {
        if (oldFixtures == null || fixtures == null)
            return;

        for (FireFixture item : oldFixtures) {
            for (FireFixture item2 : fixtures) {
                if (item.idFixture == item2.idFixture) {
                    fixtures.remove(item2);
                    // Leaving the inner loop right after the removal avoids continuing the
                    // for-each over a list that has just changed, which would throw
                    // ConcurrentModificationException.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Inner class so that every holder can give click listeners a route to the adapter's list,
     * listener and activity.
     */
    public class FixtureViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, read by the click listeners
        public final FixtureAdapter adapter = FixtureAdapter.this;
        public MaterialCardView cardView;
        public ImageView homeIcon;
        public ImageView visitorIcon;
        public TextView homeName;
        public TextView visitorName;
        public TextView dateText;
        public TextView leagueText;
        public TextView standingText;
        public TextView stadiumText;

        /**
         * Looks up every child view once; onBindViewHolder then only toggles visibility and text
         * on these references.
         */
        public FixtureViewHolder(View itemView) {
            super(itemView);
            cardView = (MaterialCardView) itemView.findViewById(R.id.cardView_fixturecard);
            homeIcon = (ImageView) itemView.findViewById(R.id.imageView_fixturecard_homeIcon);
            visitorIcon = (ImageView) itemView.findViewById(R.id.imageView_fixturecard_visitorIcon);
            homeName = (TextView) itemView.findViewById(R.id.textView_fixturecard_homeName);
            visitorName = (TextView) itemView.findViewById(R.id.textView_fixturecard_visitorName);
            dateText = (TextView) itemView.findViewById(R.id.textView_fixturecard_date);
            leagueText = (TextView) itemView.findViewById(R.id.textView_fixturecard_league);
            standingText = (TextView) itemView.findViewById(R.id.textView_fixturecard_standing);
            stadiumText = (TextView) itemView.findViewById(R.id.textView__fixturecard_stadium);
        }
    }
}
