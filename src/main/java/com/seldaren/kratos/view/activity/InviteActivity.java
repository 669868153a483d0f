/*
 * Hosts InviteFragment in the shared container layout with the main status bar style; newIntent
 * attaches no extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.InviteFragment;

public class InviteActivity extends BaseActivity {
    /**
     * Instantiates a new intent for this Activity
     *
     * @param context application context
     * @return intent
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the one already added, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            InviteFragment fragment = InviteFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
