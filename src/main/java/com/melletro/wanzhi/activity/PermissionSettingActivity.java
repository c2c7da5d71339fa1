/*
 * Shows four runtime permissions with whether each is currently granted. refreshPermissions
 * rebuilds the list from checkSelfPermission on every onResume and whenever a result returns to
 * settingLauncher, so the screen reflects changes made while it was hidden. The first refresh
 * creates PermissionInfoAdapter and attaches it to the RecyclerView; later refreshes only swap in
 * new data. Each row's check image shows the granted state and hands taps to a
 * PermissionCheckListener.
 */
package com.melletro.wanzhi.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.PermissionCheckListener;
import app.listener.PermissionSettingCloseListener;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

//权限开启
public class PermissionSettingActivity extends AppCompatActivity {


    /**
     * Null until the first refreshPermissions call; being non-null is how later calls know the
     * RecyclerView is already wired.
     */
    public PermissionInfoAdapter permissionAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_permission_setting);
        View titleView = findViewById(R.id.titleView);
        View imgClose = titleView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new PermissionSettingCloseListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, not only in onCreate, picks up grants or revocations made
        // while the user was away from this screen.
        refreshPermissions();
    }


    public final void refreshPermissions() {
        // A fresh list each time, in fixed order: read storage, phone state, write storage, audio.
        List<PermissionInfo> permissionInfos = new ArrayList<>();
        // isOpen is true only when checkSelfPermission returns PERMISSION_GRANTED; any other
        // result shows as off.
        permissionInfos.add(new PermissionInfo(Manifest.permission.READ_EXTERNAL_STORAGE, "读取外部存储", "用于读取外部存储。", checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo(Manifest.permission.READ_PHONE_STATE, "读取手机状态", "用于读取手机状态。", checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入外部存储", "用于写入外部存储。", checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
        permissionInfos.add(new PermissionInfo(Manifest.permission.RECORD_AUDIO, "录音", "用于录音。", checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED));
        for (int i = 0; i < permissionInfos.size(); i++) {
            Log.d("TAG", "permissionInfos: " + permissionInfos.get(i).toString());
        }
        if (permissionAdapter == null) {
            permissionAdapter = new PermissionInfoAdapter(permissionInfos);
            RecyclerView recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setAdapter(permissionAdapter);
            // Without a layout manager the RecyclerView shows no rows; a vertical, non-reversed
            // linear list is used.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        } else {
            permissionAdapter.setNewData(permissionInfos);
        }
    }

    public class PermissionInfoAdapter extends BaseQuickAdapter {

        public PermissionInfoAdapter(List<PermissionInfo> data) {
            super(R.layout.item_permission_setting, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Object o) {
            // The base adapter is raw, so the item arrives as Object and is cast; data of another
            // type would throw ClassCastException here.
            PermissionInfo item = (PermissionInfo) o;
            helper.setText(R.id.tv_describe, item.describe);
            helper.setText(R.id.tv_tips, item.tips);
            helper.getView(R.id.img_permisson_check).setSelected(item.isOpen);
            // Inside the adapter, this is the adapter rather than the activity; a new listener
            // replaces the old one on each bind, since row views are recycled.
            helper.getView(R.id.img_permisson_check).setOnClickListener(new PermissionCheckListener(this));
        }
    }

    public class PermissionInfo {
        public String name;
        public String describe;
        public String tips;
        public boolean isOpen;

        /**
         * name holds the Manifest permission string and is used only by toString here, while
         * describe and tips are the texts shown in the row.
         */
        public PermissionInfo(String name, String describe, String tips, boolean isOpen) {
            this.name = name;
            this.describe = describe;
            this.tips = tips;
            this.isOpen = isOpen;
        }

        @Override
        public String toString() {
            return "PermissionInfo{" +
                    "name='" + name + '\'' +
                    ", describe='" + describe + '\'' +
                    ", tips='" + tips + '\'' +
                    ", isOpen=" + isOpen +
                    '}';
        }
    }

    public static final int REQUEST_CODE_SETTING = 0;

    /**
     * A field initializer runs during construction, before the activity starts, which
     * registerForActivityResult requires; the callback logs the result code and rebuilds the list
     * whatever the outcome.
     */
    public ActivityResultLauncher settingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("TAG", "onActivityResult: " + result.getResultCode());
                    refreshPermissions();

                }
            });

}
