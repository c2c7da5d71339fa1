/*
 * Click handler on SecretSettingActivity that opens WebViewActivity with the value 4; the clicked
 * view is ignored, so every view it is attached to opens the same page.
 */
package app.listener;

import android.view.View;

import com.melletro.wanzhi.activity.SecretSettingActivity;
import com.melletro.wanzhi.activity.WebViewActivity;

public final class SecretSettingSecondLinkListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public SecretSettingSecondLinkListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        WebViewActivity.start(activity, 4);
    }
}
