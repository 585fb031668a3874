/*
 * Stateless, so one shared INSTANCE serves every dialog; which is ignored, so it fits any button
 * slot.
 */
package callbacks;

import android.content.DialogInterface;

/**
 * Button listener that only closes the dialog it belongs to.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
  public static final DialogDismissListener INSTANCE = new DialogDismissListener();

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
