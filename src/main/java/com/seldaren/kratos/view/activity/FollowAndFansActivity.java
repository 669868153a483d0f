/*
 * Hosts FollowAndFansFragment and passes it the launching intent's extras unchanged as its
 * arguments. createIntent adds no extras, so any arguments must be put on the intent by the
 * caller.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.FollowAndFansFragment;

public class FollowAndFansActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, FollowAndFansActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // getExtras returns null when the intent has no extras, and the fragment then gets null
        // arguments.
        Bundle bundle = getIntent().getExtras();
        if (savedInstanceState == null) {
            FollowAndFansFragment fragment = new FollowAndFansFragment();
            fragment.setArguments(bundle);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
