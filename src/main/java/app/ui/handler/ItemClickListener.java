/*
 * Handles agreement in the agreement dialog by opening SelectActivity for one list item. It takes
 * the activity of the adapter's fragment and the key of the entry at the stored position, and
 * passes that key as the type extra.
 */
package app.ui.handler;

import android.app.Activity;
import android.content.Intent;

import com.melletro.wanzhi.activity.SelectActivity;
import com.melletro.wanzhi.adapter.DeviceListAdapter;

import app.ui.dialog.AgreementDialog;

public class ItemClickListener implements AgreementDialog.AgreementCallback {
    public final DeviceListAdapter owner;
    public final int position;

    @Override
    public void onAgree() {
        Activity activity = owner.fragment.getActivity();
        String type = owner.fragment.dataList.get(position).key;
        int startIndex = com.melletro.wanzhi.activity.SelectActivity.START_INDEX;
        activity.startActivity(new Intent(activity, SelectActivity.class).putExtra("type", type));
    }

    public ItemClickListener(DeviceListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }
}
