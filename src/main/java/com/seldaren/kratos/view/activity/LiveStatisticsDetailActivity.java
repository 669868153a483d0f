/*
 * Hosts LiveStatisticsDetailFragment in the main container and builds its launch intent. The
 * caller's today flag and date string travel as extras under IS_TODAY and DATE. The activity only
 * places the fragment and never reads them itself.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveStatisticsDetailFragment;

public class LiveStatisticsDetailActivity extends BaseActivity{

    public static final String IS_TODAY = "is_today";
    public static final String DATE = "date";


    /**
     * Both extras are always written, so a null date is stored as a null extra rather than left
     * out.
     */
    public static Intent createIntent(Context context, boolean isToday, String date) {
        Intent intent = new Intent(context, LiveStatisticsDetailActivity.class);
        intent.putExtra(IS_TODAY, isToday);
        intent.putExtra(DATE, date);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBarType(StatusBarType.FILL_MAIN);
        // The fragment reads the day or month from this activity's intent.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, LiveStatisticsDetailFragment.newInstance()).commit();
        }
    }
}
