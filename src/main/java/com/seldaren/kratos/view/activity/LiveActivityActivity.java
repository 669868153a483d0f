/*
 * Hosts LiveActivityFragment in the shared container layout, passing it the id and title strings
 * that newIntent put into the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveActivityFragment;

/**
 * 直播活动页面
 *
 */

public class LiveActivityActivity extends BaseActivity {
    private static final String EXTRA_KEY_ID = "extra_key_id";
    private static final String EXTRA_KEY_TITLE = "extra_key_title";


    /**
     * Either string may be null; each is stored as given.
     */
    public static Intent newIntent(Context context, String id, String title) {
        Intent intent = new Intent(context, LiveActivityActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        intent.putExtra(EXTRA_KEY_TITLE, title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // A missing extra reaches the fragment as null from getStringExtra. Empty strings are used
        // only when there is no intent at all.
        LiveActivityFragment fragment = LiveActivityFragment.newInstance(getIntent() != null ? getIntent().getStringExtra(EXTRA_KEY_ID) : "", getIntent() != null ? getIntent().getStringExtra(EXTRA_KEY_TITLE) : "");
        getFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment)
                .commit();
    }
}
