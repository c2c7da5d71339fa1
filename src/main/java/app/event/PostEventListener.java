package app.event;

import com.melletro.wanzhi.MainActivity;

import k0.a.a.c;

import app.callback.ResultCallback;
import app.event.ShowEvent;

/**
 * Ignores the callback passed in; both outcomes post the same ShowEvent, so subscribers cannot
 * tell success from error.
 */
public class PostEventListener implements ResultCallback {
    public PostEventListener(MainActivity.Callback callback) {}

    @Override
    public void onError() {
        c.c().f(new ShowEvent());
    }

    @Override
    public void success() {
        c.c().f(new ShowEvent());

    }
}
