/*
 * Hosts a PrivateLiveSettingFragment in the container layout with the MAIN status bar style;
 * newIntent builds a plain explicit intent with no extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragment;

/**
 * Private Live Setting Page
 */

public class PrivateLiveSettingActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, PrivateLiveSettingActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Skipped on recreation, when the fragment manager already restores the fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, PrivateLiveSettingFragment.newInstance()).commit();
        }
    }
}
