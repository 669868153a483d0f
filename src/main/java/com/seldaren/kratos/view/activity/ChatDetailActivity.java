/*
 * Opens a chat screen whose content lives in ChatDetailFragment. Each factory tags the intent with
 * a CallingChatDetailType name plus the matching extra, and the group factories point at
 * ChatGroupDetailActivity instead of this class. After each resume the activity caches the
 * fragment's presenter, and the id getters ask the fragment directly.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;

/**
 * Hosts ChatDetailFragment for a one-to-one or group chat. The intent says how the chat was
 * opened (CallingChatDetailType under "calling_chat_detail_type"); ChatPresenter reads the rest of
 * the extras from it.
 */
public class ChatDetailActivity extends BaseActivity {

    /**
     * How the chat was opened, which decides the extras ChatPresenter reads.
     */
    public enum CallingChatDetailType {
        /**
         * Constants travel in intents by name, so renaming one breaks intents built with the old
         * name.
         */
        CHAT,
        USER,
        USER_ID,
        GROUP,
        GID
    }

    /**
     * Holds the enum's name; toString is not overridden, so it matches name().
     */
    private static final String EXTRA_CALLING_TYPE = "calling_chat_detail_type";

    /**
     * The hosted fragment's presenter, set once the fragment has created its view.
     */
    ChatPresenter detailPresenter;

    public static Intent newIntentBySession(Context context, SessionDetail sessionDetail) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra(EXTRA_CALLING_TYPE, CallingChatDetailType.CHAT.toString());
        // The extra keys are literals, so changing one here requires the same change wherever it
        // is read.
        intent.putExtra("extra_key_session_detail", sessionDetail);
        return intent;
    }

    public static Intent newIntentByUser(Context context, User user) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra(EXTRA_CALLING_TYPE, CallingChatDetailType.USER.toString());
        intent.putExtra("extra_key_user", user);
        return intent;
    }

    public static Intent newIntentWithTheme(Context context, User user, LiveTheme liveTheme) {
        // Adds the theme on top of an ordinary USER intent.
        Intent intent = newIntentByUser(context, user);
        intent.putExtra("extra_live_theme", liveTheme);
        return intent;
    }

    /**
     * fs is the message's fromSystem value of the chat partner.
     */
    public static Intent createIntent(Context context, int userId, int fs) {
        Intent intent = new Intent(context, ChatDetailActivity.class);
        intent.putExtra(EXTRA_CALLING_TYPE, CallingChatDetailType.USER_ID.toString());
        intent.putExtra("extra_key_user_id", userId);
        intent.putExtra("extra_key_fs", fs);
        return intent;
    }

    public static Intent newIntentByGroup(Context context, Group group) {
        // Targets ChatGroupDetailActivity, not this class, but uses the same calling-type key.
        Intent intent = new Intent(context, ChatGroupDetailActivity.class);
        intent.putExtra(EXTRA_CALLING_TYPE, CallingChatDetailType.GROUP.toString());
        intent.putExtra("calling_chat_group", group);
        return intent;
    }

    public static Intent newIntentByGroupId(Context context, int groupId) {
        Intent intent = new Intent(context, ChatGroupDetailActivity.class);
        intent.putExtra(EXTRA_CALLING_TYPE, CallingChatDetailType.GID.toString());
        intent.putExtra("calling_chat_gid", groupId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // Added only on first creation; on recreation the restored fragment is kept and no second
        // one is stacked.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ChatDetailFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatDetailFragment fragment = getChatFragment();
        if (fragment != null) {
            // Refreshed on every resume; null until the first resume finds the fragment.
            detailPresenter = fragment.getPresenter();
        }
    }

    private ChatDetailFragment getChatFragment() {
        // The cast fails if anything other than ChatDetailFragment is placed in the container.
        return (ChatDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The chat partner's id, or -1 while no user is loaded.
     */
    public int getChatUserId() {
        ChatDetailFragment fragment = getChatFragment();
        // Also -1 when the fragment is not attached yet.
        return fragment != null ? fragment.getChatUserId() : -1;
    }

    public int getUserId() {
        // Same value as getChatUserId.
        return getChatUserId();
    }

    /**
     * The group's id, or 0 when this is not a group chat.
     */
    public int getGroupId() {
        ChatDetailFragment fragment = getChatFragment();
        // Also 0 when the fragment is not attached.
        return fragment != null ? fragment.getChatGroupId() : 0;
    }

    /**
     * A one-to-one chat has no member list; ChatGroupDetailActivity answers for groups.
     */
    public int getMemberCount() {
        return 0;
    }
}
