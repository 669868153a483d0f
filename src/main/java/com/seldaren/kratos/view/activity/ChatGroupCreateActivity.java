/*
 * Builds the intents that open the group-creation screen and, on first creation, places a
 * ChatGroupCreateFragment into the container layout. Each factory puts exactly one extra, so a
 * started activity carries either EXTRA_GROUP or EXTRA_USER, never both. Nothing in this class
 * reads either extra.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.fragment.ChatGroupCreateFragment;

/**
 * Hosts ChatGroupCreateFragment: with a group it invites members into it, with a user it creates
 * a new group starting from that user. ChatGroupCreatePresenter reads these extras.
 */
public class ChatGroupCreateActivity extends BaseActivity {
    public static final String EXTRA_GROUP = "extra_group";
    public static final String EXTRA_USER = "extra_user";

    public static Intent newIntentWithGroup(Context context, Group group) {
        Intent intent = new Intent(context, ChatGroupCreateActivity.class);
        // putExtra has overloads only for Parcelable and Serializable objects, so Group must be
        // one of these for this call to compile; the same holds for User below.
        intent.putExtra(EXTRA_GROUP, group);
        return intent;
    }

    public static Intent newIntentWithUser(Context context, User user) {
        Intent intent = new Intent(context, ChatGroupCreateActivity.class);
        intent.putExtra(EXTRA_USER, user);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // On recreation the fragment manager restores the earlier fragment from
        // savedInstanceState, so adding another here would put a second fragment into
        // R.id.container.
        if (savedInstanceState == null) {
            ChatGroupCreateFragment fragment = ChatGroupCreateFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
