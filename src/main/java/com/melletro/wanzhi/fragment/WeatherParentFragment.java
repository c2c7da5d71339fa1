package com.melletro.wanzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calsalix.weatherlib.R;
import com.calsalix.weatherlib.yl.SVWeatherFragmentYlTwoWhite;

import app.ad.NativeAdHelper;

public class WeatherParentFragment extends Fragment {

	public FrameLayout containerLayout;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// With attachToRoot false, the root gets its layout params from the parent, and the
		// fragment manager attaches the view itself.
		View inflaterView = inflater.inflate(R.layout.parent_fragment_weather, container, false);
		containerLayout = inflaterView.findViewById(R.id.container);
		// The child fragment manager ties the weather fragment's lifecycle to this one. commit()
		// is asynchronous, so the child is added after this method returns; a view made again
		// (back stack, rotation) keeps the child that is already there.
		if (getChildFragmentManager().findFragmentById(R.id.fragmentContainer) == null)
			getChildFragmentManager().
					beginTransaction().
					add(R.id.fragmentContainer, new SVWeatherFragmentYlTwoWhite()).
					commit();
		new NativeAdHelper(requireActivity()).show(containerLayout);
		return inflaterView;
	}
}
