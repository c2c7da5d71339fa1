package life.restart.core.listener;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import life.restart.core.ShowEvent;

/**
 * 立即重开: the game's screens close (the summary counts the retry first).
 */
public class RestartNowClickListener implements View.OnClickListener {
    public static final RestartNowClickListener instance = new RestartNowClickListener();

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ShowEvent());
    }
}
