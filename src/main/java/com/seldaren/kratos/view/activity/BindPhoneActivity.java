/*
 * Opens the phone-binding screen. createIntent records whether the screen is for logging in, and
 * onCreate passes that flag to a new BindPhoneFragment in the container.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.BindPhoneFragment;

/**
 * Hosts BindPhoneFragment, either to log in by phone (isLogin true) or to bind a phone number to
 * the signed-in account.
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Read with a default of false, so an intent without this extra opens the bind flow.
     */
    private static final String EXTRA_IS_LOGIN = "extra_is_login";

    public static Intent createIntent(Context context, boolean isLogin) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_IS_LOGIN, isLogin);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Added only on first creation; on recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second one.
        if (savedInstanceState == null) {
            BindPhoneFragment fragment = BindPhoneFragment.newInstance(getIntent().getBooleanExtra(EXTRA_IS_LOGIN, false));
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
