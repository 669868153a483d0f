/*
 * Hosts LiveAlertFragment for one live alert id. The id is copied from the launching intent into
 * the fragment's arguments under the same key.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveAlertFragment;

public class LiveAlertActivity extends BaseActivity {
    public static final String EXTRA_LIVE_ALERT_ID = "extra_live_alert_id";

    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, LiveAlertActivity.class);
        intent.putExtra(EXTRA_LIVE_ALERT_ID, id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);

        // Skipped on recreation, because the fragment manager restores the existing fragment
        // together with its arguments.
        if (savedInstanceState == null) {
            LiveAlertFragment fragment = LiveAlertFragment.newInstance();
            Bundle bundle = new Bundle();
            // A missing extra gives id 0.
            bundle.putInt(EXTRA_LIVE_ALERT_ID, getIntent().getIntExtra(EXTRA_LIVE_ALERT_ID, 0));
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
