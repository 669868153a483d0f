/*
 * Hosts ChatUserSetFragment for a User passed in the launching intent. createIntent stores the
 * user under the literal key "user" and onCreate reads it back with the same key, so both must
 * change together.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.fragment.ChatUserSetFragment;

public class ChatUserSetActivity extends BaseActivity {
    public static Intent createIntent(Context context, User user) {
        Intent intent = new Intent(context, ChatUserSetActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // The fragment is built only on a fresh start; after a restore the FragmentManager
        // re-attaches the earlier one, which keeps its own arguments.
        if (savedInstanceState == null) {
            ChatUserSetFragment fragment = ChatUserSetFragment.newInstance((User) getIntent().getSerializableExtra("user"));
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
