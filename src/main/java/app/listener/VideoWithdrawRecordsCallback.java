package app.listener;

import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import app.adapter.SignInAdapter;
import app.model.WidgetBean;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoWithdrawRecordsCallback implements ApiCallback {

    public final VideoWithdrawActivity activity;

    public VideoWithdrawRecordsCallback(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    /**
     * The list is cleared before parsing. On an empty or null array the label is left untouched
     * and the adapter is told its list was cleared.
     */
    @Override
    public void onSuccess(Object data) {
        activity.dayItems.clear();
        JSONArray jsonArray = (JSONArray) data;
        if (jsonArray != null && jsonArray.length() > 0) {
            int n = 0;
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject != null) {
                        WidgetBean rewardBean = AppUtilKt.fromJson(jsonObject.toString(), WidgetBean.class);
                        if (rewardBean != null) {
                            activity.dayItems.add(rewardBean);
                            // n counts the signed days, so the days left equal the total minus
                            // the signed ones. For example, 7 entries with 3 signed gives 4.
                            if (rewardBean.status == 1) {
                                n += 1;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            activity.tv_subDay.setText(jsonArray.length() - n + "天后现金失效");

            SignInAdapter adapter = activity.dayAdapter;
            // The adapter is given the activity's own list, so later changes to that list show up
            // in the adapter.
            adapter.dataList = activity.dayItems;
            adapter.notifyDataSetChanged();
        } else {
            activity.dayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String code, String desc, String data) {
    }
}
