/*
 * Bridges a ResultCallback to EventBus: both onError and success post a new ShowEvent on the
 * default bus, so subscribers react the same way whatever the outcome was.
 */
package app.event;

import com.melletro.wanzhi.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.callback.ResultCallback;
import life.restart.core.ShowEvent;

public class PostEventListener implements ResultCallback {
    public PostEventListener(MainActivity.Callback callback) {}

    @Override
    public void onError() {
        EventBus.getDefault().post(new ShowEvent());
    }

    @Override
    public void success() {
        EventBus.getDefault().post(new ShowEvent());

    }
}
