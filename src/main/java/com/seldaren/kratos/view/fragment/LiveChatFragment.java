/*
 * Shows a one-row card for the live user's private chat session and hosts a SessionListFragment
 * beneath it. The root view is cached on the fragment. The first onCreateView inflates it, reads
 * the arguments and adds the child list; later calls detach the cached view from its old parent
 * and bind it again. Every onCreateView then registers a back-press listener, injects the
 * presenter and asks it to load the session, and requests the private-message permission, which
 * decides whether the card and contact link appear. onDestroyView undoes the binding, the
 * presenter attachment and the listener registration.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.component.ChatComponentBuilder;
import com.seldaren.kratos.di.module.ChatModule;
import com.seldaren.kratos.event.MoveToChatDetailEvent;
import com.seldaren.kratos.event.MoveToFollowsEvent;
import com.seldaren.kratos.event.RemoveChatEvent;
import com.seldaren.kratos.presenter.LiveChatPresenter;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.SessionView;
import com.seldaren.kratos.view.customview.LevelIcon;

import javax.inject.Inject;

public class LiveChatFragment extends BaseFragment implements SessionView {
    @Inject
    LiveChatPresenter presenter;
    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.last_message_time)
    TextView lastMessageTimeTextView;
    @BindView(R.id.start_chat_textview)
    TextView startChatTextView;
    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarView;
    /**
     * Survives onDestroyView, so a recreated view reuses the same inflated hierarchy and child
     * container.
     */
    private View rootView;
    private Unbinder unbinder;
    private User user;
    private String description;
    /**
     * Created once per fragment instance; later onCreateView calls reuse the cached view that
     * already holds it.
     */
    private SessionListFragment sessionListFragment;
    @BindView(R.id.contact_textview)
    TextView contackTextView;
    @BindView(R.id.ignore_unread_textview)
    TextView ignoreTextView;
    @BindView(R.id.owner_layout)
    RelativeLayout ownerLayout;
    @BindView(R.id.last_message)
    TextView lastMessage;
    /**
     * A single stored instance, so removeBackPressListener gets the same reference that
     * addBackPressListener registered.
     */
    private final BackPressListener activityListener = this::removeChat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // First creation only: inflate, read arguments and add the child list once, so the child
        // fragment is never added twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_chat_new, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // "liveUser" must hold a serialized User; loadUser reads it again on every
            // onCreateView.
            user = (User) getArguments().getSerializable("liveUser");
            description = getArguments().getString("description");
            if (sessionListFragment == null) {
                sessionListFragment = new SessionListFragment();
                Bundle args = new Bundle();
                // The child list receives the same user and a "from" marker set to "liveFragment".
                args.putString("from", "liveFragment");
                args.putSerializable("liveUser", user);
                sessionListFragment.setArguments(args);
            }
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state, at the cost of losing the transaction if that state is restored.
            getChildFragmentManager().beginTransaction().add(R.id.live_fragment_container,
                    sessionListFragment).commitAllowingStateLoss();
        } else {
            // reuse the cached view, detaching it from its old parent first
            if (rootView.getParent() != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                parent.removeView(rootView);
            }
            // Binding again is needed because onDestroyView's unbind cleared the view fields.
            unbinder = ButterKnife.bind(this, rootView);
        }
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        // loadUser injects the presenter before bindListeners and the permission request run.
        loadUser();
        bindListeners();
        return rootView;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Called on every onDestroyView; a new presenter is injected by the next loadUser.
        presenter.detachView();
        ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
    }


    /**
     * With permission, the contact link and owner card are shown and the flag is saved to
     * AppSettings. Without it, the link stays INVISIBLE (it keeps its space), the card is GONE,
     * and the saved flag is left unchanged.
     */
    void updatePermission(PrivatePermissionResponse response) {
        if (response.isHasPermission()) {
            contackTextView.setVisibility(View.VISIBLE);
            ownerLayout.setVisibility(View.VISIBLE);
            AppSettings.getInstance(getContext()).setPrivateMessage(response.isHasPermission());
        } else {
            contackTextView.setVisibility(View.INVISIBLE);
            ownerLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        // The permission request is sent on each onCreateView; errors are handed to
        // onCodeCallback.
        DataClient.getPrivatePermission(this::updatePermission, LiveChatFragment::onCodeCallback);
        contackTextView.setOnClickListener(LiveChatFragment::onFollowsClick);
        ignoreTextView.setOnClickListener(this::onStartChatClick);
        ownerLayout.setOnClickListener(this::onChatDetailClick);
    }

    @Override
    public void showSession(RealmSessionDetail session) {
        // The avatar is requested square at mid_avatar_size; the trailing -1 is passed through to
        // DataClient.getImageUrl.
        avatarView.setImageURI(DataClient.getImageUrl(user.getAvatar(),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        nameTextView.setText(user.getNickName());
        // Grade and vip come from the session's user, while name and avatar come from the
        // "liveUser" argument.
        levelIcon.showLevel(userVip, session.getUser().getGrade(), session.getUser().getVip());
        // The unread dot appears only when the count is above 0.
        if (session.getUnreadCount() > 0) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
        lastMessageTimeTextView.setText(TimeFormatter.formatSessionTime(session.getCreateTime()));
        // Once a session exists, the start-chat prompt is hidden and the last message and its time
        // are shown.
        startChatTextView.setVisibility(View.GONE);
        showLastMessage(session);
        this.lastMessage.setVisibility(View.VISIBLE);
        lastMessageTimeTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The no-session layout shows the start-chat prompt and hides the time. The last message
        // shows LiveFragmentPresenter.cachedText when it is non-empty, otherwise the current text
        // is kept.
        avatarView.setImageURI(DataClient.getImageUrl(user.getAvatar(),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size),
                getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));
        nameTextView.setText(user.getNickName());
        lastMessage.setVisibility(View.VISIBLE);
        lastMessageTimeTextView.setVisibility(View.GONE);
        startChatTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(LiveFragmentPresenter.cachedText)) {
            this.lastMessage.setText(LiveFragmentPresenter.cachedText);
        }
    }

    @Override
    public void showEmpty() {
        // With no session, the whole owner card is hidden.
        ownerLayout.setVisibility(View.GONE);
    }

    /**
     * A new chat component is built on each call, so the presenter field is replaced every
     * onCreateView.
     */
    private void loadUser() {
        user = (User) getArguments().getSerializable("liveUser");
        ChatComponentBuilder.builder().chatModule(new ChatModule(this)).build()
                .inject(this);
        presenter.loadSession(user);
    }

    static void onCodeCallback(DataClient.Code code, String content, PrivatePermissionResponse data) {
    }

    /**
     * Back press removes this fragment and announces it with RemoveChatEvent; it always returns
     * true.
     */
    final boolean removeChat() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        org.greenrobot.eventbus.EventBus.getDefault().post(new RemoveChatEvent());
        return true;
    }

    /**
     * Static because it needs no fragment state; it only posts MoveToFollowsEvent(false).
     */
    static void onFollowsClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToFollowsEvent(false));
    }

    /**
     * The ignore-unread link delegates to the presenter.
     */
    final void onStartChatClick(View view) {
        presenter.ignoreUnread();
    }

    /**
     * Opens the chat detail for the live user by posting MoveToChatDetailEvent with false.
     */
    void onChatDetailClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new MoveToChatDetailEvent(user, false));
    }

    /**
     * Photo, audio and gift messages show fixed string resources; every other type shows the raw
     * content. A null session leaves the text as it was.
     */
    private void showLastMessage(RealmSessionDetail sessionDetail) {
        if (sessionDetail != null) {
            int type = sessionDetail.getType();
            switch (ChatType.valueOfFromCode(type)) {
                case TEXT:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case PHOTO:
                    lastMessage.setText(getResources().getString(R.string.session_photo_message));
                    break;
                case AUDIO:
                    lastMessage.setText(getResources().getString(R.string.session_audio_message));
                    break;
                case EMOJI:
                case NONE:
                case KICK_GIFT:
                case CUSTOM_EMOJI:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case GIFT:
                    lastMessage.setText(getResources().getString(R.string.session_gift_message));
                    break;
                default:
                    lastMessage.setText(sessionDetail.getContent());
            }
        }
    }
}
