/*
 * Hosts LiveDetailListFragment for either the current user or another user. newIntent attaches the
 * User only when isCurrentUser is false, and onCreate mirrors that. It reads the flag, reads the
 * User only in the other-user case, and hands both to the fragment on first creation.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.fragment.LiveDetailListFragment;

public class LiveDetailListActivity extends BaseActivity {
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_IS_CURRENT_USER = "extra_key_is_current_user";

    public static Intent newIntent(Context context, boolean isCurrentUser, User user) {
        Intent intent = new Intent(context, LiveDetailListActivity.class);
        if (!isCurrentUser) {
            // The User is read back in onCreate with getSerializableExtra and a cast, so it has to
            // travel as a Serializable.
            intent.putExtra(EXTRA_KEY_USER, user);
        }
        intent.putExtra(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_detail_list_container_activity);
        setStatusBarType(StatusBarType.MAIN);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            // A missing flag defaults to true, so an intent without extras is treated as the
            // current user and the fragment gets a null User.
            boolean isCurrentUser = getIntent().getBooleanExtra(EXTRA_KEY_IS_CURRENT_USER, true);
            User user = isCurrentUser ? null : (User) getIntent().getSerializableExtra(EXTRA_KEY_USER);
            LiveDetailListFragment fragment = LiveDetailListFragment.newInstance(isCurrentUser, user);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
