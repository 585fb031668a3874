/*
 * Builds a no-ads offer AlertDialog whose message is formatted with the given price. Both buttons
 * report to the callback, and the user cannot cancel the dialog.
 */
package popup;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.miravex.sat28tech.footballalmanac.MainActivity;
import com.miravex.sat28tech.footballalmanac.R;

/**
 * Offer to remove the ads at the given price: confirm starts the purchase, close goes on.
 */
public class RewardAdListener {

  public final AlertDialog dialog;

  public RewardAdListener(MainActivity activity, String price, final RewardAdCallback callback) {
    dialog = new AlertDialog.Builder(activity)
        .setCancelable(false)
        .setTitle(R.string.popup_noads_title)
        .setMessage(activity.getString(R.string.popup_noads_message, price))
        .setPositiveButton(R.string.popup_noads_buy, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            callback.onConfirm();
          }
        })
        .setNegativeButton(R.string.popup_noads_close, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            callback.close();
          }
        })
        .create();
  }

  public interface RewardAdCallback {
    void onConfirm();

    void close();
  }
}
