/*
 * Hosts a newly constructed LiveTaskCenterFragment in the plain container layout with the main
 * status bar style. createIntent launches it with no extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveTaskCenterFragment;

public class LiveTaskCenterActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveTaskCenterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Skipped on recreation, since the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new LiveTaskCenterFragment()).commit();
        }
    }

}
