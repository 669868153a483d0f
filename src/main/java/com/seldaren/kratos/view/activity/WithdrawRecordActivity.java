/*
 * Hosts a WithdrawRecordFragment inside the shared container layout.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.WithdrawRecordFragment;

/**
 * 容器Activity
 */

public class WithdrawRecordActivity extends BaseActivity {

    /**
     * The intent carries no extras, and the fragment is created without arguments.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WithdrawRecordActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // After recreation the fragment manager restores the earlier fragment, so adding only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, WithdrawRecordFragment.newInstance()).commit();
        }
    }
}
