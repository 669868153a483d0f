/*
 * Hosts LiveStatisticsListFragment in the main container under the filled main status bar.
 * createIntent launches it without extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveStatisticsListFragment;

public class LiveStatisticsListActivity extends BaseActivity{

    /**
     * Assigned only when this activity adds the fragment itself. After recreation from saved state
     * nothing assigns it, so it stays null.
     */
    private LiveStatisticsListFragment listFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, LiveStatisticsListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBarType(StatusBarType.FILL_MAIN);
        if (savedInstanceState == null) {
            listFragment = LiveStatisticsListFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, listFragment).commit();
        }

    }
}
