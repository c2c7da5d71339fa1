/*
 * Runs when the agreement dialog on SelectActivity reports agreement. It opens
 * AirConditionalActivity when deviceType is 空调, with that text as the title extra, and
 * TelevisionActivity for every other type, with the type itself as the title.
 */
package app.listener;

import android.content.Intent;

import com.melletro.wanzhi.activity.AirConditionalActivity;
import com.melletro.wanzhi.activity.SelectActivity;
import com.melletro.wanzhi.activity.TelevisionActivity;

import app.ui.dialog.AgreementDialog;

public class SelectItemClickListener implements AgreementDialog.AgreementCallback {
    public final SelectActivity activity;

    public SelectItemClickListener(SelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAgree() {
        // deviceType must not be null, or the equals call throws.
        if (activity.deviceType.equals("空调")) {
            activity.startActivity(new Intent(activity, AirConditionalActivity.class).putExtra("title", "空调"));
        } else {
            activity.startActivity(new Intent(activity, TelevisionActivity.class).putExtra("title", activity.deviceType));
        }
    }
}
