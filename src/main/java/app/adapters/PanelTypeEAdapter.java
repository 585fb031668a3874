/*
 * Shows a list of label-and-value cards, some of which act as section headers. The constructor
 * used to build each PanelItem sets its showSubtitle flag. At bind time that flag gives either the
 * header color with the icon removed, or the row color with the icon shown. items is a public
 * field that the caller assigns directly, and the adapter reads it on every count and bind.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

import util.ViewInflater;

import java.util.List;

public class PanelTypeEAdapter extends RecyclerView.Adapter {

    /**
     * These are color ints passed to setBackgroundColor, not resource ids.
     */
    public final int rowColor,headerColor;
    /**
     * Null counts as an empty list, since getItemCount returns 0, so the adapter can be attached
     * before data arrives.
     */
    public List<PanelItem> items = null;


    public PanelTypeEAdapter(MainActivity m, int p1, int p2) {
        rowColor=p1;
        headerColor=p2;
    }

    @Override
    public int getItemCount() {
        if (this.items == null)
            return 0;
        else
            return this.items.size();
    }

    @Override
    public void  onBindViewHolder(RecyclerView.ViewHolder mv, int c) {

        // Visibility and color are set in both branches because a recycled holder may last have
        // shown the other kind of item.
        final PanelViewHolder myViewHolder = (PanelViewHolder) mv;
        myViewHolder.nameView.setText(items.get(c).title);
        myViewHolder.valueView.setText(items.get(c).subtitle);
        if(items.get(c).showSubtitle==0){
            // GONE removes the icon from the layout, so a header reserves no space for it; the
            // subtitle is still set, and is empty for headers.
            myViewHolder.iconView.setVisibility(View.GONE);
            myViewHolder.cardView.setBackgroundColor(headerColor);
        }
        else {
            myViewHolder.iconView.setVisibility(View.VISIBLE);
            myViewHolder.cardView.setBackgroundColor(rowColor);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup hg, int j) {
        final View view = ViewInflater.inflate(hg, R.layout.forinclusion_panel_type_e_card, hg, false);
        return (new PanelViewHolder(view));
    }

    //----------------------------------------------------------------------------------------------

    public class PanelViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView valueView;
        public ImageView iconView;
        public MaterialCardView cardView;

        public PanelViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (MaterialCardView) itemView.findViewById(R.id.cardView_panelTypeE_card);
            nameView = (TextView) itemView.findViewById(R.id.textView_panelTypeEcard_name);
            valueView = (TextView) itemView.findViewById(R.id.textView_panelTypeEcard_value);
            iconView = (ImageView) itemView.findViewById(R.id.imageView_panelTypeEcard_icon);
        }
    }

    //----------------------------------------------------------------------------------------------


    public static class PanelItem {
        /**
         * Holds 1 for value rows and 0 for headers; only the two constructors set it.
         */
        public int showSubtitle;
        public String title;
        public String subtitle;

        public PanelItem(String title, String s2) {
            this.title=title;
            this.subtitle=s2;
            this.showSubtitle=1;
        }
        /**
         * Header form: the subtitle is empty and showSubtitle is 0.
         */
        public PanelItem(String title) {
            this.title=title;
            this.subtitle="";
            this.showSubtitle=0;
        }
    }

    //----------------------------------------------------------------------------------------------


}
