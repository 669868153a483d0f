/*
 * Hosts ChatGroupSetFragment in a single container layout and supplies a factory intent that
 * carries a Group under GROUP_INFO_EXTRA. Only one fragment instance lives in the container across
 * configuration changes.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.view.fragment.ChatGroupSetFragment;

public class ChatGroupSetActivity extends BaseActivity {
    public static final String GROUP_INFO_EXTRA = "EXTRA_GROUP_INFO";
    private ChatGroupSetFragment fragment;

    public static Intent createIntent(Context context, Group group) {
        Intent intent = new Intent(context, ChatGroupSetActivity.class);
        intent.putExtra(GROUP_INFO_EXTRA, group);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // After a restore the FragmentManager has already re-attached the fragment, so it is
        // looked up by container id instead of being added again.
        if (savedInstanceState != null) {
            fragment = (ChatGroupSetFragment) getFragmentManager().findFragmentById(R.id.container);
        }
        // The field stays null on a fresh start or if the lookup found nothing, and only then is a
        // new fragment created and committed, so the container never holds two copies.
        if (fragment == null) {
            fragment = ChatGroupSetFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
