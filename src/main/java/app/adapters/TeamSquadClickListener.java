/*
 * Opens the player screen for a tapped squad row, passing the player's id, a fixed seasonId of
 * 2020 and an empty tab as navigation arguments.
 */
package app.adapters;

import android.view.View;

import androidx.navigation.Navigation;

import com.miravex.sat28tech.footballalmanac.UI.Team.ManagerTeamFragmentDirections;
import com.miravex.sat28tech.footballalmanac.UI.Team.tabs.TeamSquadFragment.TeamSquadFragmentListener;

public class TeamSquadClickListener implements View.OnClickListener {
    public final TeamSquadAdapter.TeamSquadViewHolder holder;
    public final int position;

    public TeamSquadClickListener(TeamSquadAdapter.TeamSquadViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TeamSquadAdapter.TeamSquadViewHolder holder = this.holder;
        if (null != holder.adapter.listener) {
            int playerId = holder.adapter.squad.get(position).id;
            // The cast throws ClassCastException unless the listener is a
            // TeamSquadFragmentListener; a null listener skips navigation entirely.
            TeamSquadFragmentListener fragmentListener = (TeamSquadFragmentListener) holder.adapter.listener;
            ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerPlayerFragment action = new ManagerTeamFragmentDirections.ActionManagerTeamFragmentToManagerPlayerFragment();
            action.args.put("PlayerId", playerId);
            action.args.put("seasonId", 2020);
            action.args.put("tab", "");
            // The NavController is found from the view of the parent fragment of the listener's
            // this$0 fragment, so that parent and its view must exist when the tap happens.
            Navigation.findNavController(fragmentListener.this$0.getParentFragment().getView()).navigate(action);
        }
    }
}
