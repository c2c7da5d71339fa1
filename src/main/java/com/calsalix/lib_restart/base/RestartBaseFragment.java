/*
 * Base fragment that inflates the subclass's layout, runs initView and then initData once the view
 * exists, and ties optional EventBus registration to the view lifecycle. The hosting
 * RestartBaseFragmentActivity reads isBackInterceptEnabled and forwards new intents to
 * onNewIntentReceived.
 */
package com.calsalix.lib_restart.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import app.common.base.view.contract.IBaseView;

public abstract class RestartBaseFragment extends Fragment implements IBaseView {
    public View rootView;

    public void finishActivity() {
        // getActivity is null once the fragment is detached, and an activity that is already
        // finishing needs no second finish call.
        if (getActivity()!=null&&!getActivity().isFinishing()){
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    //初始化是否启动EventBus
    public boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered checks keep register and unregister paired, because EventBus throws if
        // the same subscriber registers twice when the view is recreated.
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            // Registration follows initView and initData, so subscribers see a set-up view before
            // any event arrives.
            EventBus.getDefault().register(this);
        }
    }

    //初始化是否拦截back键
    public boolean isBackInterceptEnabled() {
        return false;
    }

    public void onNewIntentReceived() {
    }
}
