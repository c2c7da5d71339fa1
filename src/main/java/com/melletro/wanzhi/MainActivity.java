package com.melletro.wanzhi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * Hosts the app's top-level tabs; each tab's fragment is added once and switched by hide/show.
 */
public class MainActivity extends AppCompatActivity {
    public TabLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
    }

    /**
     * Handed to PostEventListener by the screens that report back to this activity.
     */
    public interface Callback {
    }
}
