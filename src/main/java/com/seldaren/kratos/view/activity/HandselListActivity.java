/*
 * Hosts HandselListFragment for a user id passed in the intent, and picks its screen transition
 * from a static flag. newIntent stores slideBoolean in the static slideUpDown field, so
 * getOverridePendingType reports the value from the most recent newIntent call rather than from
 * the intent that started this instance.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.HandselListFragment;

public class HandselListActivity extends BaseActivity {
    private static final String EXTRA_KEY_USER_ID = "extra_key_user_id";
    /**
     * Shared by all instances, and kept in neither the intent nor the saved instance state.
     */
    private static boolean slideUpDown;
    public static Intent newIntent(Context context,int userId,boolean slideBoolean) {
        slideUpDown=slideBoolean;
        Intent intent = new Intent(context, HandselListActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_KEY_USER_ID, userId);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        Bundle extras = getIntent().getExtras();
        // With no extras, the fragment gets user id 0.
        int userId = extras == null ? 0 : extras.getInt(EXTRA_KEY_USER_ID);
        HandselListFragment fragment = HandselListFragment.newInstance(userId);
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    public OverridePendingType getOverridePendingType() {
        // true gives SLIDE_UP_DOWN; false gives SLIDE.
        return slideUpDown ? OverridePendingType.SLIDE_UP_DOWN : OverridePendingType.SLIDE;
    }
}
