/*
 * Closes the team popup and navigates to the team screen for the clicked item, passing its id as
 * teamId.
 */
package popup;

import android.view.View;

import androidx.navigation.Navigation;

import app.api.model.TeamInfo;
import app.rounds.ManagerRoundsFragmentDirections;

public final class OpenRoundClickListener implements View.OnClickListener {
    public final TeamPopup popup;
    public final TeamInfo item;

    public OpenRoundClickListener(TeamPopup popup, TeamInfo item) {
        this.popup = popup;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        popup.dialog.dismiss();
        ManagerRoundsFragmentDirections.ActionToManagerTeamFragment2 action = ManagerRoundsFragmentDirections.actionToManagerTeamFragment2();
        action.setTeamId(item.id);
        // The nav controller is looked up from the popup's root view, so that view must sit in a
        // tree hosted by a navigation controller.
        Navigation.findNavController(popup.root).navigate(action);
    }
}
