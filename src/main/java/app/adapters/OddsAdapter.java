/*
 * Shows a table of betting odds for a single bet type that has three outcome columns, with one
 * card per bookmaker. updateOdds rebuilds the rows from the bookmaker list: first a header row
 * that labels the columns, then one row per matching bet with its values put into a fixed column
 * order. It then finds the highest and lowest odd in each column and stores them as strings.
 * onBindViewHolder compares each cell's text with those six strings to shade the extremes, and
 * updateOdds recomputes them before calling notifyDataSetChanged.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import app.api.model.Odds;
import util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public class OddsAdapter extends RecyclerView.Adapter {

    /**
     * These are color ints passed straight to setBackgroundColor, so they are ARGB values, not
     * resource ids.
     */
    public final int rowColor,headerColor;
    public List<OddsRow> rows;

    /**
     * The extremes are kept as strings in the same two-decimal form as the odds text, such as
     * "2.50", so a cell matches by String.equals; they stay empty until the first updateOdds.
     */
    public String maxHome="";
    public String minHome="";
    public String maxDraw="";
    public String minDraw="";
    public String maxAway="";
    public String minAway="";

    /**
     * Starts with an empty row list, so the table shows nothing until updateOdds is called.
     */
    public OddsAdapter(MainActivity ps, int p1, int p2, OddsItem k) {
        rows = new ArrayList<>();
        rowColor=p1;
        headerColor=p2;
    }

    @Override
    public int getItemCount() {
        if (rows == null){
            return 0;
        }
        else {
            return rows.size() ;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The holder is reused for other rows, so its text and shading are cleared first;
        // otherwise a cell could keep an old value or highlight when the new row lacks them.
        final OddsViewHolder myViewHolder = (OddsViewHolder) holder;
        myViewHolder.value1.setBackgroundResource(0);
        myViewHolder.value2.setBackgroundResource(0);
        myViewHolder.value3.setBackgroundResource(0);
        myViewHolder.value1.setText("");
        myViewHolder.value2.setText("");
        myViewHolder.value3.setText("");
        myViewHolder.bookName.setText(rows.get(position).label);

        // betType is 0 for the header row built in updateOdds, while bookmaker rows carry the
        // bookmaker id, so a bookmaker whose id is 0 is also drawn as a header. INVISIBLE keeps
        // the name column's width, so the header labels stay above their columns.
        if(rows.get(position).betType==0) {
            myViewHolder.cardView.setBackgroundColor(headerColor);
            myViewHolder.bookName.setVisibility(View.INVISIBLE);
        }
        else {
            myViewHolder.cardView.setBackgroundColor(rowColor);
            myViewHolder.bookName.setVisibility(View.VISIBLE);
        }

        // A null column entry, left when a bookmaker lacks one outcome, throws here and is caught,
        // as does an empty header list for an unhandled bet id. Cells filled before the throw keep
        // their text, and no shading is applied; for example, a row missing the draw value shows
        // only the home odd.
        try {
            myViewHolder.value1.setText(rows.get(position).odds.get(0).odd);
            myViewHolder.value2.setText(rows.get(position).odds.get(1).odd);
            myViewHolder.value3.setText(rows.get(position).odds.get(2).odd);

            // Min is checked after max, so when every bookmaker gives the same home odd, such as
            // "1.80", both match and the lighter amber_200 wins.
            if (rows.get(position).odds.get(0).odd.equals(maxHome)) {
                myViewHolder.value1.setBackgroundResource(R.color.amber_700);
            }
            if (rows.get(position).odds.get(0).odd.equals(minHome)) {
                myViewHolder.value1.setBackgroundResource(R.color.amber_200);
            }
            if (rows.get(position).odds.get(1).odd.equals(maxDraw)) {
                myViewHolder.value2.setBackgroundResource(R.color.amber_700);
            }
            if (rows.get(position).odds.get(1).odd.equals(minDraw)) {
                myViewHolder.value2.setBackgroundResource(R.color.amber_200);
            }
            if (rows.get(position).odds.get(2).odd.equals(maxAway)) {
                myViewHolder.value3.setBackgroundResource(R.color.amber_700);
            }
            if (rows.get(position).odds.get(2).odd.equals(minAway)) {
                myViewHolder.value3.setBackgroundResource(R.color.amber_200);
            }


        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows use one layout; header and bookmaker rows differ only in what onBindViewHolder
        // sets.
        final View view = ViewInflater.inflate(parent, R.layout.card_fixture_oddstype1, parent, false);
        return (new OddsViewHolder(view));
    }

    //----------------------------------------------------------------------------------------------

    public void updateOdds( List<Odds.Bookmaker> bookmakers, int betId)
    {
        // Clearing first makes each call replace the table instead of appending to it.
        this.rows.clear();

        //add header row
        List<Odds.OddValue> oddValues = new ArrayList<Odds.OddValue>();
        // Builds the column labels for the header row: bet id 1 gives 1, X and 2, id 12 gives the
        // double-chance pairs, and ids 14 and 15 share one label set. Any other id leaves the list
        // empty.
        if(betId==1 ) {
            oddValues.add(new Odds.OddValue("","1"));
            oddValues.add(new Odds.OddValue("","X"));
            oddValues.add(new Odds.OddValue("","2"));
        }
        if(betId==12 ) {
            oddValues.add(new Odds.OddValue("","1X"));
            oddValues.add(new Odds.OddValue("","12"));
            oddValues.add(new Odds.OddValue("","x2"));
        }
        if(betId==14 || betId==15 ) {
            oddValues.add(new Odds.OddValue("","1"));
            oddValues.add(new Odds.OddValue("","Nil"));
            oddValues.add(new Odds.OddValue("","2"));
        }

        // Type 0 marks this row as the header, both for binding and for the extremes pass below.
        this.rows.add(new OddsRow(0,"Header",betId,"",oddValues));


        // Every bet whose id equals betId adds its own row, so a bookmaker that lists the same bet
        // twice appears twice.
        for(Odds.Bookmaker bookmaker:bookmakers)
        {

            //find required bet ids
            for(Odds.Bet bet : bookmaker.bets)
            {
                //if bet id matches, then add it
                if(bet.id==betId)
                {
                    // Values are matched by name, ignoring case, rather than by position, so the
                    // columns keep home, middle, away order whatever order the feed uses. A later
                    // value with the same name replaces an earlier one, and an absent one stays
                    // null.
                    Odds.OddValue odd1 = null, odd2 = null, odd3 = null;

                    if(betId==1){
                        for (Odds.OddValue ov : bet.values) {
                            if (ov.value.equalsIgnoreCase("Home")) odd1 = ov;
                            if (ov.value.equalsIgnoreCase("Draw")) odd2 = ov;
                            if (ov.value.equalsIgnoreCase("Away")) odd3 = ov;
                        }
                    }

                    if(betId==12){
                        for (Odds.OddValue ov : bet.values) {
                            if (ov.value.equalsIgnoreCase("Home/Draw")) odd1 = ov;
                            if (ov.value.equalsIgnoreCase("Home/Away")) odd2 = ov;
                            if (ov.value.equalsIgnoreCase("Draw/Away")) odd3 = ov;
                        }
                    }

                    if(betId==14 || betId==15){
                        for (Odds.OddValue ov : bet.values) {
                            if (ov.value.equalsIgnoreCase("Home")) odd1 = ov;
                            // For ids 14 and 15 the middle column accepts either Draw or No goal.
                            if (ov.value.equalsIgnoreCase("Draw") || ov.value.equalsIgnoreCase("No goal")) odd2 = ov;
                            if (ov.value.equalsIgnoreCase("Away")) odd3 = ov;
                        }
                    }


                    // The list always has three entries, some possibly null, which the binding and
                    // extremes passes rely on when they index 0 to 2.
                    List<Odds.OddValue> values = new ArrayList<Odds.OddValue>();
                    values.add(odd1);
                    values.add(odd2);
                    values.add(odd3);

                    this.rows.add(new OddsRow(bookmaker.id, bookmaker.name, bet.id,
                            bet.name, values));
                }
            }
        }


        //find the highest and lowest odds of each column


        maxHome="";
        minHome="";
        maxDraw="";
        minDraw="";
        maxAway="";
        minAway="";

        if(rows!=null) {


            // Max starts at 0 and min at 1000, so the first parsed odd below 1000 replaces each
            // min. With no complete bookmaker rows, the max strings end as "0.00" and the min
            // strings as "1000.0".
            float maxh = 0, minh = 1000, maxd = 0, mind = 1000, maxa = 0, mina = 1000;
            for (OddsRow row : rows) {
                // Header rows and rows with any null column are left out, so one missing outcome
                // drops that bookmaker from the extremes of all three columns. A non-numeric odd
                // string makes Float.parseFloat throw NumberFormatException out of this method.
                if (row.betType > 0 && row.odds.size() > 2) {
                    if (row.odds.get(0) != null && row.odds.get(1) != null && row.odds.get(2) != null) {
                        float home = Float.parseFloat(row.odds.get(0).odd);
                        float draw = Float.parseFloat(row.odds.get(1).odd);
                        float away = Float.parseFloat(row.odds.get(2).odd);
                        if (home > maxh) maxh = home;
                        if (home < minh) minh = home;
                        if (draw > maxd) maxd = draw;
                        if (draw < mind) mind = draw;
                        if (away > maxa) maxa = away;
                        if (away < mina) mina = away;
                    }
                }
            }

            // String.valueOf on a float gives text like "2.5" or "3.0". A three-character result
            // gets a trailing zero, giving "2.50" and "3.00", so it matches odds written with two
            // decimals; longer results such as "12.5" stay as they are.
            maxHome = String.valueOf(maxh);
            if (maxHome.length() == 1) {
                maxHome = maxHome + ".00";
            }
            if (maxHome.length() == 3) {
                maxHome = maxHome + "0";
            }

            minHome = String.valueOf(minh);
            if (minHome.length() == 1) {
                minHome = minHome + ".00";
            }
            if (minHome.length() == 3) {
                minHome = minHome + "0";
            }

            maxDraw = String.valueOf(maxd);
            if (maxDraw.length() == 1) {
                maxDraw = maxDraw + ".00";
            }
            if (maxDraw.length() == 3) {
                maxDraw = maxDraw + "0";
            }

            minDraw = String.valueOf(mind);
            if (minDraw.length() == 1) {
                minDraw = minDraw + ".00";
            }
            if (minDraw.length() == 3) {
                minDraw = minDraw + "0";
            }

            maxAway = String.valueOf(maxa);
            if (maxAway.length() == 1) {
                maxAway = maxAway + ".00";
            }
            if (maxAway.length() == 3) {
                maxAway = maxAway + "0";
            }

            minAway = String.valueOf(mina);
            if (minAway.length() == 1) {
                minAway = minAway + ".00";
            }
            if (minAway.length() == 3) {
                minAway = minAway + "0";
            }

        }

        // Any row may change its shading when an extreme moves, so the whole list is rebound.
        notifyDataSetChanged();

    }

    //----------------------------------------------------------------------------------------------

    //INNER CLASSES
    //----------------------------------------------------------------------------------------------

    public class OddsViewHolder extends RecyclerView.ViewHolder {
        public MaterialCardView cardView;
        public TextView bookName;
        public TextView value1;
        public TextView value2;
        public TextView value3;


        public OddsViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (MaterialCardView) itemView.findViewById(R.id.cardView_odds);
            bookName = (TextView) itemView.findViewById(R.id.textView_cardodds1_bookname);
            value1 = (TextView) itemView.findViewById(R.id.textView_cardodds1_value1);
            value2 = (TextView) itemView.findViewById(R.id.textView_cardodds1_value2);
            value3 = (TextView) itemView.findViewById(R.id.textView_cardodds1_value3);
        }
    }


    //----------------------------------------------------------------------------------------------

    public static class OddsRow {
        /**
         * Holds 0 for the header, otherwise the bookmaker id.
         */
        public Integer betType;
        public String label;
        public List<Odds.OddValue> odds;
        public OddsRow(Integer type, String label, Integer id, String sid, List<Odds.OddValue> rows) {
            this.betType = type;
            this.label = label;
            this.odds = rows;
        }
    }


    //----------------------------------------------------------------------------------------------

    public interface OddsItem {
    }


    //----------------------------------------------------------------------------------------------




}
