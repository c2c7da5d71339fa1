/*
 * Shows the layout zqewcm12 as this activity's content when it is created, with no other setup.
 */
package com.melletro.wanzhi.sccnra0;

import android.app.Activity;
import android.os.Bundle;

public class Zqewcm12Activity extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zqewcm12);
	
	
		
	}
	
}
