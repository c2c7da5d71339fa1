/*
 * Fills VideoWithdrawActivity's record list from a JSON array of UnitBean entries. It shows the
 * no-record tip when the array is empty and hides it otherwise, then refreshes RewardAdapter. A
 * failed request changes nothing.
 */
package app.listener;

import android.view.View;

import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import app.adapter.RewardAdapter;
import app.model.UnitBean;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoWithdrawListCallback implements ApiCallback {

    public final VideoWithdrawActivity activity;

    public VideoWithdrawListCallback(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty or null result shows the no-record tip, and the adapter is told its list was
     * cleared.
     */
    @Override
    public void onSuccess(Object data) {
        // Cleared first, so rows from an earlier load never remain, even when the new array is
        // empty.
        activity.recordItems.clear();
        // data must be a JSONArray or null; any other type throws ClassCastException.
        JSONArray jsonArray = (JSONArray) data;
        if (jsonArray == null || jsonArray.length() <= 0) {
            activity.tv_noRecordTip.setVisibility(View.VISIBLE);
            activity.recordAdapter.notifyDataSetChanged();
            return;
        }

        // Entries are parsed one by one; a JSONException or a null bean drops only that entry.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null) {
                    UnitBean bean = AppUtilKt.fromJson(jsonObject.toString(), UnitBean.class);
                    if (bean != null) {
                        activity.recordItems.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The tip is hidden whenever the array had entries, even if none of them parsed.
        activity.tv_noRecordTip.setVisibility(View.GONE);
        RewardAdapter adapter = activity.recordAdapter;
        // The adapter receives the activity's own list object, so later changes to recordItems
        // appear after the next notify.
        adapter.dataList = activity.recordItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String code, String desc, String data) {
    }
}
