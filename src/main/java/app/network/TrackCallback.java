/*
 * Bridges the tracking library's OnTrackListener to ApiCallback. On success, a UserBean is
 * converted into ConfigValues by a JSON round trip and passed on; on failure, the library's
 * message becomes the onFailure message, with an empty code.
 */
package app.network;

import com.calsalix.lib_trackz.bean.UserBean;
import com.calsalix.lib_trackz.callback.OnTrackListener;

import app.model.ConfigValues;
import app.net.header.ApiCallback;
import app.util.AppUtilKt;

public final class TrackCallback implements OnTrackListener {
    public final ApiCallback listener;

    public TrackCallback(ApiCallback apiCallback) {
        this.listener = apiCallback;
    }

    @Override
    public void onFailure(String str) {
        this.listener.onFailure("","" + str, null);
    }

    @Override
    public void onSuccess(Object obj) {
        // obj must be a UserBean; any other type throws ClassCastException here.
        UserBean userBean = (UserBean) obj;
        System.out.println("" + AppUtilKt.toJson(userBean));
        ConfigValues configModel = AppUtilKt.fromJson(AppUtilKt.toJson(userBean), ConfigValues.class);
        this.listener.onSuccess(configModel);
    }
}
