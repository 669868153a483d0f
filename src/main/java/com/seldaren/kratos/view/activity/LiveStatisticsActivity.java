/*
 * Hosts LiveStatisticsFragment in the shared main container layout under the filled main status
 * bar. createIntent gives callers a launch intent with no extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveStatisticsFragment;

public class LiveStatisticsActivity extends BaseActivity{

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveStatisticsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBarType(StatusBarType.FILL_MAIN);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, LiveStatisticsFragment.newInstance()).commit();
        }

    }

}
