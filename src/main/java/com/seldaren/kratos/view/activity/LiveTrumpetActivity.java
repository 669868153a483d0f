/*
 * Hosts a LiveTrumpetFragment in a container and passes it the trumpet count from the launching
 * intent. While the fragment is paying and not loading, the back key refreshes it instead of
 * leaving.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveTrumpetFragment;

public class LiveTrumpetActivity extends BaseActivity {

    public static final String EXTRA_TRUMPET_NUM = "extra_key_trumpet_num";

    private LiveTrumpetFragment trumpetFragment;

    public static Intent createIntent(Context context, int trumpetNum) {
        Intent intent = new Intent(context, LiveTrumpetActivity.class);
        intent.putExtra(EXTRA_TRUMPET_NUM, trumpetNum);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.live_trumpet_container_activity);
        setStatusBarType(StatusBarType.MAIN);
        ButterKnife.bind(this);

        // The fragment is added only on first creation. After recreation the field stays null, so
        // onBackPressed takes the default path.
        if (savedInstanceState == null) {
            // A missing extra gives a count of 0.
            int trumpetNum = getIntent().getIntExtra(EXTRA_TRUMPET_NUM, 0);
            trumpetFragment = LiveTrumpetFragment.newInstance(trumpetNum);
            getFragmentManager().beginTransaction().add(R.id.container, trumpetFragment)
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back refreshes the fragment only when it is paying and not loading; in every other case,
        // including a null field, the activity handles back as usual.
        if (trumpetFragment != null && trumpetFragment.isPaying() && !trumpetFragment.isLoading()) {
            trumpetFragment.refresh();
        } else {
            super.onBackPressed();
        }
    }
}
