/*
 * Hosts one RestartBaseFragment from createFragment in the fl_root container and keeps it in a
 * field. The fragment decides back-key handling and is told about new intents.
 */
package com.calsalix.lib_restart.base;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.calsalix.lib_restart.R;

public abstract class RestartBaseFragmentActivity extends RestartBaseActivity {

    public RestartBaseFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.layout_restart_public_activity;
    }

    @Override
    public void initView() {
        // initView runs from RestartBaseActivity.onCreate after setContentView, so fl_root exists;
        // a null from createFragment leaves the container empty.
        fragment = createFragment();
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fl_root, fragment);
            // The commit goes through even after state is saved, at the cost of the transaction
            // not being restored later.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no fragment, or one that does not intercept, every key goes to the default
        // handling.
        if (fragment != null && !fragment.isBackInterceptEnabled()){
            return super.onKeyDown(keyCode, event);
        }
        // a fragment that intercepts back keeps the back key from the activity
        return (fragment != null && keyCode == KeyEvent.KEYCODE_BACK) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (fragment!=null){
            fragment.onNewIntentReceived();
        }
    }

    public abstract RestartBaseFragment createFragment();
}
