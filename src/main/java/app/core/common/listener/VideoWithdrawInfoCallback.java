/*
 * Rebuilds the activity's notice list and its ViewFlipper from a JSONArray. Both are cleared
 * first. Each element is then parsed into a ReserveBean, kept in rewardItems and shown as a
 * vertically centred TextView.
 */
package app.core.common.listener;

import android.view.Gravity;
import android.widget.TextView;

import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.model.ReserveBean;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;

/**
 * Fills the notice bar: one line per notice, flipping through them when there are several.
 */
public class VideoWithdrawInfoCallback implements ApiCallback {
    public final VideoWithdrawActivity activity;

    public VideoWithdrawInfoCallback(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        activity.rewardItems.clear();
        activity.viewFlipper.removeAllViews();
        JSONArray jsonArray = (JSONArray) data;
        // The null check is part of the loop condition, so a null array leaves both the list and
        // the flipper empty.
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            // An element that is not a JSON object is logged and skipped, and the loop goes on.
            // Only elements parsed without error are counted.
            try {
                ReserveBean bean = AppUtilKt.fromJson(jsonArray.getJSONObject(i).toString(), ReserveBean.class);
                activity.rewardItems.add(bean);
                TextView line = new TextView(activity);
                line.setText(bean.content);
                line.setGravity(Gravity.CENTER_VERTICAL);
                activity.viewFlipper.addView(line);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Flipping starts only with two or more notices; a single notice just stays in view.
        if (activity.rewardItems.size() > 1) {
            activity.viewFlipper.startFlipping();
        }
    }

    /**
     * A failure leaves the bar as it was.
     */
    @Override
    public void onFailure(String code, String desc, String data) {
    }
}
