package com.melletro.wanzhi.activity;

import app.callback.Marker;

/**
 * The noise meter's listener: SoundLevelMeter shows each level on the screen it belongs to.
 */
public abstract class RecordCallbackImpl implements Marker {
    public final TestNoiceActivity activity;

    public RecordCallbackImpl(TestNoiceActivity activity) {
        this.activity = activity;
    }

    public TestNoiceActivity getActivity() {
        return activity;
    }
}
