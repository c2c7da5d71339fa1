/*
 * Shows the fragment_diy layout with ButterKnife bindings; the Unbinder saved in onCreateView is
 * what onDestroy uses to release them.
 */
package com.melletro.wanzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melletro.wanzhi.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class DiyFragment extends Fragment {


    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diy, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy rather than onDestroyView, so the bindings outlive the view until
        // the fragment itself is destroyed.
        unbinder.unbind();
    }
}
