/*
 * Shows another user's profile and routes its actions. onCreateView binds the views, injects a
 * presenter attached to this fragment, and wires one listener object for each action. It then
 * hands the host intent to the presenter, which calls back through the UserProfileView methods.
 * showUserDetail stores user and userDetailInfo, which the image, album, chat and follows-or-fans
 * taps read later, so chat and image taps do nothing until it has run. Follow state is shown from
 * the stored relation and is only written back when the presenter passes updateRelation.
 */
package com.seldaren.kratos.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.presenter.UserProfilePresenter;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BigImageActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.UserProfileView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.ScrollMiddleLayout;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.List;

/**
 * Another user's profile: avatar, counts and album, with follow, chat, report and the user's
 * lives, follows and fans. Driven by UserProfilePresenter from the host activity's intent, as
 * AvatarFragment is.
 */
public class OtherUserProfileFragment extends BaseFragment implements UserProfileView {

    /**
     * Set in onCreateView by the members injector. The static handlers reach it through the
     * fragment.
     */
    @Inject
    UserProfilePresenter presenter;
    SimpleDraweeView avatarImage;
    TextView title;
    ViewStub liveBlance;
    TextView myLiveListNum;
    TextView myFollowListNum;
    TextView myFansListNum;
    LinearLayout textInfoContent;
    ImageView moreButton;
    LinearLayout smallAvatarLayout;
    SimpleDraweeView profileImage;
    LinearLayout myLiveList;
    LinearLayout myFollowList;
    LinearLayout myFansList;
    UnderlinePageIndicator indicator;
    ViewPager userInfoViewpager;
    ScrollMiddleLayout feedsScrollMiddle;
    TextView nickName;
    TextView description;
    TextView city;
    ImageView backIcon;
    CheckBox cbFollow;
    LinearLayout followHe;
    LinearLayout message;
    LinearLayout jubao;
    TextView followText;
    RelativeLayout rlProfile;
    LevelIcon userLevel;
    LevelIcon userVip;
    LevelIcon userTop;
    ViewStub viewConstellation;
    ViewGroup toolbar;
    RelativeLayout layoutContent;
    View statusBarView;

    private Unbinder unbinder;
    /**
     * The shown user: the one passed to showUserDetail, or the detail's basic info when that is
     * null.
     */
    private User user;
    private UserDetailInfo userDetailInfo;

    public static OtherUserProfileFragment newInstance() {
        return new OtherUserProfileFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.other_user_profile_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        OtherUserProfileFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        backIcon.setOnClickListener(OtherUserProfileFragmentBackClickListener.create(this));
        followHe.setOnClickListener(OtherUserProfileFragmentActionClickListener.create(this));
        message.setOnClickListener(OtherUserProfileFragmentButtonClickListener.create(this));
        jubao.setOnClickListener(OtherUserProfileFragmentReportClickListener.create(this));
        moreButton.setOnClickListener(OtherUserProfileFragmentMenuClickListener.create(this));
        title.setOnClickListener(OtherUserProfileFragmentTitleClickListener.create(this));
        profileImage.setOnClickListener(OtherUserProfileFragmentHeaderClickListener.create(this));
        myLiveList.setOnClickListener(OtherUserProfileFragmentItemClickListener.create(this));
        // The large avatar opens the album viewer at index 0 in OTHERS mode.
        avatarImage.setOnClickListener(OtherUserProfileFragmentImageClickListener.create(this, 0, BigImageActivity.ViewType.OTHERS));
        // One shared touch listener, whose handler consumes every toolbar event.
        toolbar.setOnTouchListener(OtherUserProfileFragmentTouchListener.getInstance());
        // Called last, so every listener is in place and the presenter is injected before its
        // callbacks arrive.
        presenter.loadFromIntent(getActivity().getIntent());
        return view;
    }

    private UserProfilePresenter createPresenter() {
        UserProfilePresenter profilePresenter = new UserProfilePresenter();
        profilePresenter.attachView(this);
        return profilePresenter;
    }

    static void onBackClick(OtherUserProfileFragment fragment, View view) {
        fragment.getActivity().finish();
    }

    /** Follow or unfollow: asks for the opposite of the shown state. */
    void onActionClick(View view) {
        AnimationHelper.playClickAnimation(followHe);
        // The checkbox holds the shown state. A checked box therefore sends false (unfollow), and
        // an unchecked box sends true.
        presenter.follow(!cbFollow.isChecked(), true);
    }

    /** Chat with the user. */
    void onButtonClick(View view) {
        // Null until showUserDetail has run, so an early tap does nothing.
        if (user != null) {
            AnimationHelper.playClickAnimation(message);
            ((BaseActivity) getActivity()).getFightManager().openChatDetail(getActivity(), user);
        }
    }

    /** Report: asks first. */
    static void onReportClick(OtherUserProfileFragment fragment, View view) {
        // Both buttons share one listener type, and onReportDialogClick tells them apart by the
        // which argument.
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(R.string.sure_to_report)
                .setPositiveButton(R.string.confirm, OtherUserProfileFragmentDialogClickListener.create(fragment))
                .setNegativeButton(R.string.cancel, OtherUserProfileFragmentDialogClickListener.create(fragment))
                .show();
    }

    /** Only the positive button reports the user. */
    static void onReportDialogClick(OtherUserProfileFragment fragment, DialogInterface dialog, int which) {
        // The negative button does nothing here; AlertDialog buttons dismiss the dialog on their
        // own.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.presenter.loadReportState();
        }
    }

    /** The user's settings (block, remarks). */
    void onMenuClick(View view) {
        presenter.openProfileSettings();
    }

    /** The title scrolls the profile back to its top. */
    void onTitleClick(View view) {
        feedsScrollMiddle.scrollTo(0, 0);
    }

    /** The header avatar challenges the user to a fight. */
    void onHeaderClick(View view) {
        presenter.loadOtherUserDetail();
    }

    /** The user's lives. */
    void onItemClick(View view) {
        presenter.openChat();
    }

    /** The user's follows (2) or fans (3). */
    static void onFollowsOrFansClick(OtherUserProfileFragment fragment, User user, View view) {
        ((BaseActivity) fragment.getActivity()).getFightManager()
                .openFollowAndFansForOtherUser(fragment.getActivity(), view == fragment.myFansList ? 3 : 2, user);
    }

    static void onImageClick(OtherUserProfileFragment fragment, int position, BigImageActivity.ViewType type, View view) {
        // Nothing opens before the detail arrives. The detail, not a separate list, supplies the
        // photos by position.
        if (fragment.userDetailInfo != null) {
            ((BaseActivity) fragment.getActivity()).getFightManager()
                    .openBigImage(fragment.getActivity(), fragment.userDetailInfo, view, position, type);
        }
    }

    static void onAlbumPhotoClick(OtherUserProfileFragment fragment, DraweeView photo, int position, View view) {
        // The thumbnail itself is passed as the source view, in place of the clicked view.
        onImageClick(fragment, position, BigImageActivity.ViewType.OTHERS, photo);
    }

    /** The whole album. */
    static void onAlbumClick(OtherUserProfileFragment fragment, List albums, UserDetailInfo info, View view) {
        ((BaseActivity) fragment.getActivity()).getFightManager()
                .openMoreAvatar(fragment.getActivity(), albums, info, info.getUserBasicInfo().getNickName());
    }

    /** The title bar keeps its touches from the content under it. */
    static boolean handleTouch(View view, MotionEvent event) {
        // Returning true consumes every event, so the toolbar's own onTouchEvent, along with any
        // click handling it would do, never runs.
        return true;
    }

    @Override
    public void showUserDetail(User user, UserDetailInfo userDetailInfo) {
        // If the fragment is detached or there is no detail, nothing is shown and the stored
        // fields keep their old values.
        if (getActivity() == null || userDetailInfo == null) {
            return;
        }
        // Falls back to the detail's basic info when the presenter passes no user.
        this.user = user != null ? user : userDetailInfo.getUserBasicInfo();
        this.userDetailInfo = userDetailInfo;
        showUser(this.user);
        myLiveListNum.setText(String.valueOf(userDetailInfo.getLiveVisibleCount()));
        myFollowListNum.setText(String.valueOf(userDetailInfo.getFollowCount()));
        myFansListNum.setText(TimeFormatter.formatCount(userDetailInfo.getFans()));
        // Both rows get a new listener holding this.user on each call, so they carry the latest
        // user. The page is chosen from the clicked view: myFansList gives 3, and any other view
        // gives 2.
        myFollowList.setOnClickListener(OtherUserProfileFragmentUserClickListener.create(this, this.user));
        myFansList.setOnClickListener(OtherUserProfileFragmentUserClickListener.create(this, this.user));
        showAlbum(userDetailInfo.getUserAlbum(), userDetailInfo);
        // FOLLOWED and STARFRIEND both show as followed. Passing false keeps this display-only
        // call from writing the relation back.
        setFollowState(userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode()
                || userDetailInfo.getRelation() == RelationType.STARFRIEND.getCode(), false);
    }

    private void showAlbum(List<Album> albums, UserDetailInfo info) {
        // Cleared first, so repeated calls replace the thumbnails instead of adding to them.
        smallAvatarLayout.removeAllViews();
        if (albums == null || albums.isEmpty()) {
            smallAvatarLayout.setVisibility(View.GONE);
            return;
        }
        smallAvatarLayout.setVisibility(View.VISIBLE);
        // The row opens the full album. Each thumbnail has its own click listener, so a tap on a
        // thumbnail is handled by that thumbnail.
        smallAvatarLayout.setOnClickListener(OtherUserProfileFragmentListClickListener.create(this, albums, info));
        int size = getResources().getDimensionPixelSize(R.dimen.big_avatar_size);
        // At most four thumbnails: an album of six shows indexes 0 to 3, and the row still opens
        // all six.
        for (int i = 0; i < albums.size() && i < 4; i++) {
            SimpleDraweeView photo = new SimpleDraweeView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);
            photo.setLayoutParams(params);
            photo.setImageURI(DataClient.buildImageUri(albums.get(i).getUrl(), size, size, -1));
            // Index i goes with the thumbnail, so the viewer opens at that photo.
            photo.setOnClickListener(OtherUserProfileFragmentDraweeClickListener.create(this, photo, i));
            smallAvatarLayout.addView(photo);
        }
    }

    @Override
    public void showUser(User user) {
        if (user == null) {
            return;
        }
        title.setText(user.getNickName());
        nickName.setText(user.getNickName());
        // An empty or null description falls back to the default text for other users.
        description.setText(TextUtils.isEmpty(user.getDescription()) ? getString(R.string.user_desc_default_other) : user.getDescription());
        city.setText(user.getAddress());
        userLevel.setLevel(user.getGrade());
        // Shown for any nonzero vip value.
        userVip.setVisibility(user.getVip() != 0 ? View.VISIBLE : View.GONE);
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.big_avatar_size);
        avatarImage.setImageURI(DataClient.buildImageUri(user.getAvatar(), avatarSize, avatarSize, -1));
        // Both avatar views get the same URI at the big avatar size.
        profileImage.setImageURI(DataClient.buildImageUri(user.getAvatar(), avatarSize, avatarSize, -1));
    }

    /**
     * The stored relation changes only when updateRelation is true.
     */
    @Override
    public void setFollowState(boolean following, boolean updateRelation) {
        if (userDetailInfo != null && updateRelation) {
            // Unfollowing stores UNFOLLOW. Following stores FOLLOWED, even if the relation was
            // STARFRIEND before.
            userDetailInfo.setRelation(following ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode());
        }
        // The display always changes, whatever the value of updateRelation.
        cbFollow.setChecked(following);
        followText.setText(following ? R.string.followed : R.string.follow);
    }

    /** This page shows other users only: follow, chat and report stay; nothing of one's own. */
    @Override
    public void setSelf(boolean isSelf) {
        // True hides all four actions, and false shows them.
        int visibility = isSelf ? View.GONE : View.VISIBLE;
        followHe.setVisibility(visibility);
        message.setVisibility(visibility);
        jubao.setVisibility(visibility);
        moreButton.setVisibility(visibility);
    }

    /** Off while only the cached or passed-in profile is shown. */
    @Override
    public void setSettingsEnabled(boolean enabled) {
        // Report and the more button are not touched here and stay usable.
        followHe.setEnabled(enabled);
        message.setEnabled(enabled);
        myLiveList.setEnabled(enabled);
        myFollowList.setEnabled(enabled);
        myFansList.setEnabled(enabled);
    }

    /** The three top givers, as small avatars in the top row. */
    @Override
    public void showHandselUsers(List<HandselUser> users) {
        // Visible only for a non-empty list, and only the first user's avatar is loaded into it.
        userTop.setVisibility(users == null || users.isEmpty() ? View.GONE : View.VISIBLE);
        if (users != null && !users.isEmpty()) {
            int size = getResources().getDimensionPixelSize(R.dimen.big_avatar_size);
            userTop.setImageURI(DataClient.buildImageUri(users.get(0).getUserBasicInfo().getAvatar(), size, size, -1));
        }
    }

    @Override
    public void finishRefresh() {
        if (getActivity() != null) {
            // Finishes the host activity, and does nothing once the fragment is detached.
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, or null once the fragment is detached.
        return getActivity();
    }

    // The rest of the contract serves the own profile (AvatarFragment): banners, tasks, sign-in,
    // unread fans, photo upload and settings. Another user's page has none of them, and its
    // givers' list is not opened from here.

    @Override
    public void setTargetUserId(int targetUserId) {
    }

    @Override
    public void setBlockState(boolean blockState) {
    }

    @Override
    public void setOnlineState(boolean online) {
    }

    @Override
    public void showBanners(List<Banner> banners) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void onUserListOpened() {
    }

    @Override
    public void setCoinCount(int count) {
    }

    /**
     * Follow is enabled and disabled through setSettingsEnabled instead.
     */
    @Override
    public void setFollowEnabled(boolean enabled) {
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showUserInfo(UserDetailInfo userInfo) {
    }

    @Override
    public void setFollowCount(int followCount) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void showPageConfig(MyPageConfig config) {
    }

    @Override
    public void setVipVisible(boolean vipVisible) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the attach done in createPresenter; each created view gets its own presenter.
        presenter.detachView();
    }
}
