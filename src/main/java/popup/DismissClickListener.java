/*
 * Click handler that only closes the dialog of the TeamPopup it was built with.
 */
package popup;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final TeamPopup popup;

    public DismissClickListener(TeamPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dialog.dismiss();
    }
}
