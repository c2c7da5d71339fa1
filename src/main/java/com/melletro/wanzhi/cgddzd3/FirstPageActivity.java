/*
 * Shows a static screen: when created, the activity only sets the first_page layout as its
 * content.
 */
package com.melletro.wanzhi.cgddzd3;

import android.app.Activity;
import android.os.Bundle;

import com.melletro.wanzhi.R;

public class FirstPageActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_page);
    }
}
