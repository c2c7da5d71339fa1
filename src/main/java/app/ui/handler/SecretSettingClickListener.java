/*
 * Click handler that opens SecretSettingActivity from the old mine fragment.
 */
package app.ui.handler;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melletro.wanzhi.activity.SecretSettingActivity;
import com.melletro.wanzhi.fragment.MineFragmentOld;

import java.util.Objects;

public final class SecretSettingClickListener implements View.OnClickListener {
    public final MineFragmentOld fragment;

    @Override
    public final void onClick(View view) {
        Fragment mineFragment = this.fragment;
        // Throws NullPointerException at once if built with a null fragment; requireContext also
        // throws if the fragment is detached.
        Objects.requireNonNull(mineFragment);
        mineFragment.startActivity(new Intent(mineFragment.requireContext(), SecretSettingActivity.class));
    }

    public SecretSettingClickListener(MineFragmentOld fragment) {
        this.fragment = fragment;
    }
}
