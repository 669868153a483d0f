/*
 * A selectable share-target row showing a user, a chat session, a share-target model or a group,
 * with either one avatar or up to three composite group avatars. Tapping the row posts a
 * SelectShareEvent with the row's key and stores that key in a static field shared by all
 * instances. Every attached instance receives the event and shows the selected style, a border
 * plus a visible send button, only if its own key matches. The send button posts a
 * SendShareLiveEvent for whatever the row is bound to. Setters restore the selected style from the
 * static keys when a row is rebound.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.ShareTargetModel;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.event.SelectShareEvent;
import com.seldaren.kratos.event.SendShareLiveEvent;
import com.seldaren.kratos.event.ShareLiveEvent;
import com.seldaren.kratos.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialAndLaststItemView extends RelativeLayout {

    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.name)
    TextView nameTextView;
    @BindView(R.id.send)
    TextView sendTextView;
    @BindView(R.id.vv_top)
    View topView;
    @BindView(R.id.content_top_spit_line)
    View spitLine;

    //组合头像相关
    @BindView(R.id.group_session_avatar_layout)
    RelativeLayout groupSessionAvatarLayout;
    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;
    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;
    @BindView(R.id.avatars_image_view3)
    SimpleDraweeView avatarsImageView3;

    /**
     * Pixel size read from mid_avatar_size; every avatar URI requests it as both width and height.
     */
    private int avatarSize;
    /**
     * userInfo, sessionDetail and shareTarget: each of their setters clears the other two. group
     * is set only by setGroup and cleared by no setter.
     */
    private User userInfo;
    private RealmSessionDetail sessionDetail;
    private ShareTargetModel shareTarget;
    private Group group;

    /**
     * Static, so the selection outlives any single row. selectedTargetKey holds user, session and
     * share-target keys; selectedGroupKey holds keys from rows that have group set.
     */
    public static String selectedTargetKey = "";
    public static String selectedGroupKey = "";

    public SpecialAndLaststItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.special_and_lastst_item, this, true);
        avatarSize = this.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        // bind must follow inflation, and the listener setup below needs the bound sendTextView.
        ButterKnife.bind(this);

        this.setOnClickListener(this::onItemClick);
        sendTextView.setOnClickListener(this::onSendClick);
    }

    public SpecialAndLaststItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.special_and_lastst_item, this, true);
        avatarSize = this.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        ButterKnife.bind(this);

        this.setOnClickListener(this::onItemClick);
        sendTextView.setOnClickListener(this::onSendClick);
    }

    public SpecialAndLaststItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.special_and_lastst_item, this, true);
        avatarSize = this.getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        ButterKnife.bind(this);

        this.setOnClickListener(this::onItemClick);
        sendTextView.setOnClickListener(this::onSendClick);
    }

    /**
     * Builds this row's key with the same precedence as onEventMainThread: group first, then
     * userInfo, sessionDetail, shareTarget. User id 42 becomes user42 and group 42 becomes 42. A
     * session uses its other user's id even when it is a group session.
     */
    final void onItemClick(View view) {
        String key = "";
        if (group != null) {
            key = String.valueOf(group.getId());
            // Rows with group set record only selectedGroupKey and leave selectedTargetKey as it
            // is.
            selectedGroupKey = key;
        } else {
            if (userInfo != null) {
                key = "user" + userInfo.getUserId();
            } else if (sessionDetail != null) {
                key = String.valueOf(sessionDetail.getOtherUserId());
            } else if (shareTarget != null) {
                if (shareTarget.getType() == 0) {
                    key = "user" + shareTarget.getUserInfo().getUserId();
                } else if (shareTarget.getType() == 1) {
                    key = String.valueOf(shareTarget.getGroup().getId());
                }
            }
            // If nothing is bound, or shareTarget's type is neither 0 nor 1, the key stays empty
            // but is still stored and posted.
            selectedTargetKey = key;
        }

        SelectShareEvent event = new SelectShareEvent(key);
        // The post reaches every attached row, this one included, which is how the clicked row
        // gets its own selected style.
        EventBus.getDefault().post(event);
    }

    final void onSendClick(View view) {
        // The order here is userInfo, sessionDetail, shareTarget and then group, unlike
        // onItemClick. At most one event is posted, and none when shareTarget has another type or
        // nothing is bound.
        if (userInfo != null) {
            ShareLiveEvent shareLiveEvent = new ShareLiveEvent(userInfo, ShareLiveEvent.ShareType.USER, "");
            SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
            EventBus.getDefault().post(event);
        } else if (sessionDetail != null) {
            // A session with a positive gid shares to that group; otherwise it shares to the other
            // user's id.
            if (sessionDetail.getGid() > 0) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(sessionDetail.getGid(), ShareLiveEvent.ShareType.GROUP, "");
                SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
                EventBus.getDefault().post(event);
            } else {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(sessionDetail.getOtherUserId(), ShareLiveEvent.ShareType.USER, "");
                SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
                EventBus.getDefault().post(event);
            }
        } else if (shareTarget != null) {
            if (shareTarget.getType() == 0) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTarget.getUserInfo(), ShareLiveEvent.ShareType.USER, "");
                SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
                EventBus.getDefault().post(event);
            } else if (shareTarget.getType() == 1) {
                ShareLiveEvent shareLiveEvent = new ShareLiveEvent(shareTarget.getGroup().getId(), ShareLiveEvent.ShareType.GROUP, "");
                SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
                EventBus.getDefault().post(event);
            }
        } else if (group != null) {
            ShareLiveEvent shareLiveEvent = new ShareLiveEvent(group.getId(), ShareLiveEvent.ShareType.GROUP, "");
            SendShareLiveEvent event = new SendShareLiveEvent(shareLiveEvent);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach keeps one registration per attached
        // row, so detached rows receive no selection events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recomputes this row's key the way onItemClick does and compares it with the event's id. The
     * user prefix stops a user key from matching a group id with the same digits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectShareEvent selectShareEvent) {
        // A row with group set is matched by group id alone, whatever else is bound.
        if (group != null) {
            if (String.valueOf(group.getId()).equals(selectShareEvent.getId())) {
                setSelectedStyle();
            } else {
                setUnselectedStyle();
            }
        } else {
            String id = selectShareEvent.getId();
            String key = "";
            if (userInfo != null) {
                key = "user" + userInfo.getUserId();
            } else if (sessionDetail != null) {
                key = String.valueOf(sessionDetail.getOtherUserId());
            } else if (shareTarget != null) {
                if (shareTarget.getType() == 0) {
                    key = "user" + shareTarget.getUserInfo().getUserId();
                } else if (shareTarget.getType() == 1) {
                    key = String.valueOf(shareTarget.getGroup().getId());
                }
            }
            if (id.equals(key)) {
                setSelectedStyle();
            } else {
                setUnselectedStyle();
            }
        }
    }

    private void setUnselectedStyle() {
        sendTextView.setVisibility(GONE);
        // Setting the width to 0 hides the border and keeps the other rounding settings. The
        // params must be set back on the hierarchy for the change to apply.
        RoundingParams params = avatarView.getHierarchy().getRoundingParams();
        params.setBorderWidth(0.0F);
        avatarView.getHierarchy().setRoundingParams(params);
    }

    private void setSelectedStyle() {
        // Selected rows show the send button and a border 3 dp wide, converted to pixels by
        // ScreenUtil.
        sendTextView.setVisibility(VISIBLE);
        RoundingParams params = avatarView.getHierarchy().getRoundingParams();
        params.setBorder(Color.parseColor("#e33124"), ScreenUtil.dpToPx(3.0F));
        avatarView.getHierarchy().setRoundingParams(params);
    }

    public void setUserInfo(User user) {
        userInfo = user;
        // group is not cleared here, so a row once given a group still keys and matches on that
        // group.
        sessionDetail = null;
        shareTarget = null;
        groupSessionAvatarLayout.setVisibility(GONE);
        avatarView.setVisibility(VISIBLE);
        nameTextView.setText(user.getNickName());
        avatarView.setImageURI(DataClient.buildImageUri(user.getAvatar(), avatarSize, avatarSize, -1));

        // Restores the selection on rebind by comparing with the same user-plus-id form that
        // onItemClick stores.
        if (!TextUtils.isEmpty(selectedTargetKey) && selectedTargetKey.equals("user" + user.getUserId())) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }

    public void setShareTargetModel(ShareTargetModel model) {
        userInfo = null;
        sessionDetail = null;
        shareTarget = model;
        // Type 0 wraps a user and type 1 a group. Any other type only clears the other fields and
        // leaves the views as they were.
        if (model.getType() == 0) {
            User user = model.getUserInfo();
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            nameTextView.setText(user.getNickName());
            avatarView.setImageURI(DataClient.buildImageUri(user.getAvatar(), avatarSize, avatarSize, -1));

            if (!TextUtils.isEmpty(selectedTargetKey) && selectedTargetKey.equals("user" + user.getUserId())) {
                setSelectedStyle();
            } else {
                setUnselectedStyle();
            }
        } else if (model.getType() == 1) {
            // This local variable shadows the field, so the field group stays unchanged.
            Group group = model.getGroup();
            nameTextView.setText(group.getName());
            // With useAvatar 0 the avatar string is split on commas for the composite layout;
            // otherwise it is used whole for the single view.
            if (group.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarView.setVisibility(GONE);
                String[] urls = group.getAvatar().split(",");
                setUrls(urls);
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarView.setVisibility(VISIBLE);
                avatarView.setImageURI(DataClient.buildImageUri(group.getAvatar(), avatarSize, avatarSize, -1));
            }
            if (!TextUtils.isEmpty(selectedTargetKey) && selectedTargetKey.equals(String.valueOf(group.getId()))) {
                setSelectedStyle();
            } else {
                setUnselectedStyle();
            }
        }
    }

    public void setSessionDetail(RealmSessionDetail session) {
        sessionDetail = session;
        userInfo = null;
        shareTarget = null;

        // A gid above 0 shows the group's name and avatar; otherwise the row shows the other
        // user's name and avatar.
        if (session.getGid() > 0) {
            nameTextView.setText(session.getGroupName());
            if (session.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarView.setVisibility(GONE);
                String[] urls = session.getGroupAvatar().split(",");
                setUrls(urls);
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarView.setVisibility(VISIBLE);
                avatarView.setImageURI(DataClient.buildImageUri(session.getGroupAvatar(), avatarSize, avatarSize, -1));
            }
        } else {
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            nameTextView.setText(session.getUser().getNickName());
            avatarView.setImageURI(DataClient.buildImageUri(session.getUser().getAvatar(), avatarSize, avatarSize, -1));
        }

        // Selection is matched on the other user's id in both cases, the same key onItemClick
        // builds for sessions.
        if (!TextUtils.isEmpty(selectedTargetKey) && selectedTargetKey.equals(String.valueOf(session.getOtherUserId()))) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }

    public void setGroup(Group group) {
        this.group = group;
        nameTextView.setText(group.getName());
        if (group.getUseAvatar() == 0) {
            groupSessionAvatarLayout.setVisibility(VISIBLE);
            avatarView.setVisibility(GONE);
            String[] urls = group.getAvatar().split(",");
            setUrls(urls);
        } else {
            groupSessionAvatarLayout.setVisibility(GONE);
            avatarView.setVisibility(VISIBLE);
            avatarView.setImageURI(DataClient.buildImageUri(group.getAvatar(), avatarSize,
                    avatarSize, -1));
        }

        // Group rows match against selectedGroupKey, which only clicks on rows with group set
        // assign.
        if (!TextUtils.isEmpty(selectedGroupKey) && selectedGroupKey.equals(String.valueOf(group.getId()))) {
            setSelectedStyle();
        } else {
            setUnselectedStyle();
        }
    }

    public void setUrls(String[] urls) {

        int length = urls.length;
        // All three views start INVISIBLE, so a rebound row drops earlier avatars while keeping
        // their space.
        avatarsImageView1.setVisibility(INVISIBLE);
        avatarsImageView2.setVisibility(INVISIBLE);
        avatarsImageView3.setVisibility(INVISIBLE);

        // 最多显示三个头像，依次向下贯穿
        switch (length) {
            // The cases fall through: 3 or 4 URLs fill all three views starting from urls[2], 2
            // fill the first two views, and 1 fills the first. So a,b,c,d shows a, b and c, while
            // a count of 0 or more than 4 leaves all three hidden.
            case 4:
            case 3:
                avatarsImageView3.setVisibility(VISIBLE);
                avatarsImageView3.setImageURI(DataClient.buildImageUri(urls[2], avatarSize, avatarSize, -1));
            case 2:
                avatarsImageView2.setVisibility(VISIBLE);
                avatarsImageView2.setImageURI(DataClient.buildImageUri(urls[1], avatarSize, avatarSize, -1));
            case 1:
                avatarsImageView1.setVisibility(VISIBLE);
                avatarsImageView1.setImageURI(DataClient.buildImageUri(urls[0], avatarSize, avatarSize, -1));
                break;
        }

    }
}
