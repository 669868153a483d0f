/*
 * Shows the profile page by placing AvatarFragment.newInstance(true) in the container with the
 * MAIN status bar style. The fragment is added only when there is no saved state, so a restored
 * fragment is not duplicated; newIntent takes no extras.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.AvatarFragment;

/**
 * Profile Page
 */

public class ProfileActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);

        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, AvatarFragment.newInstance(true)).commit();
        }
    }
}
