/*
 * Reports a tapped survey option, together with the adapter's survey, to the adapter's listener,
 * and does nothing when the listener is null.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;

public class SurveyClickListener implements View.OnClickListener {
    public final SurveyOptionAdapter.SurveyViewHolder holder;
    public final int position;

    public SurveyClickListener(SurveyOptionAdapter.SurveyViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SurveyOptionAdapter.SurveyViewHolder holder = this.holder;

        if (holder.adapter.listener != null) {
            // If handleAdLaunch(2) returns true, the callback is posted 500 ms later on the
            // current thread's Looper, and the option is looked up in options only when the
            // Runnable runs, so a list changed in the meantime supplies its later content.
            if (holder.adapter.activity.handleAdLaunch(2)) {
                // Defer the selection by half a second
                final Handler handler = new Handler();
                int pos = position;
                final Runnable r = () -> holder.adapter.listener.onOptionClick(holder.adapter.options.get(pos), holder.adapter.survey);
                handler.postDelayed(r, 500);
            } else {
                holder.adapter.listener.onOptionClick(holder.adapter.options.get(position), holder.adapter.survey);
            }
        }
    }
}
