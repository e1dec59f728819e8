/*
 * Displays one fixed layout when the activity is created; it holds no state and handles no input.
 */
package com.misanix.fileguardian;

import android.app.Activity;
import android.os.Bundle;

public class FileGuardianFifthActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fileguardianlyzrbtcuawafdibjfgrfuuqkz);
    }
}
