/*
 * Builds the hosted fragment by reflection from the class name in the "module_name" intent extra.
 */
package com.calsalix.lib_restart.base;

import android.util.Log;

public class RestartModuleActivityRestart extends RestartBaseFragmentActivity {

    public String moduleName;

    @Override
    public RestartBaseFragment createFragment() {
        if (fragment==null){
            try {
                moduleName = getIntent().getStringExtra("module_name");
                // The class needs a public no-argument constructor; a missing extra, an unknown
                // class or a wrong type is caught and leaves fragment null, so nothing is shown.
                fragment = (RestartBaseFragment) Class.forName(moduleName).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.d("ModuleActivity::","newInsFragment: "+moduleName);
        return fragment;
    }

}
