/*
 * Drives a chat-partner settings screen with the partner's avatar, nickname and copyable user
 * name, toggles for do-not-disturb, follow and blacklist, and add-member and report entries.
 * initData takes the User from the hosting activity's intent extras, injects the presenter, fills
 * the header and user fields, then hands the same intent to the presenter. Taps and toggles go to
 * the presenter, which answers through the view callbacks that set the toggles and the cached
 * UserDetailInfo, the state the follow toggle both reads and writes.
 */
package com.seldaren.kratos.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.component.ChatUserSetFragmentComponentImpl;
import com.seldaren.kratos.di.module.ChatUserSetModule;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.UserDetailPresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.contract.ChatUserSetView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.ToggleButton;
import com.seldaren.kratos.view.toast.ToastHelper;

import javax.inject.Inject;

/**
 * 用户设置界面
 */

public class ChatUserSetFragment extends BaseFragment implements ChatUserSetView {
    /**
     * Bundle key for the User, used both when writing fragment arguments in newInstance and when
     * reading the activity's intent extras in initData.
     */
    public static final String userKey = "user";
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperationButton;
    @BindView(R.id.copy_id_sucess)
    ImageView copyIdSucess;
    @BindView(R.id.back_icon)
    ImageView backButton;
    @BindView(R.id.dnd_toggle_button)
    ToggleButton dndToggleButton;
    @BindView(R.id.set_focus_toggle_button)
    ToggleButton setFocusToggleButton;
    @BindView(R.id.add_into_blacklist_toggle_button)
    ToggleButton addIntoBlacklistToggleButton;
    @BindView(R.id.copy_button)
    NormalTypeFaceTextView copyButton;
    @BindView(R.id.add_member)
    RelativeLayout addMemberItem;
    @BindView(R.id.user_info_avatar)
    SimpleDraweeView userInfoAvatar;
    @BindView(R.id.user_info_name)
    NormalTypeFaceTextView userInfoName;
    @BindView(R.id.user_info)
    RelativeLayout userInfoItem;
    @BindView(R.id.meibo_id)
    NormalTypeFaceTextView meiboId;
    @BindView(R.id.report_user)
    RelativeLayout reportUserItem;
    /**
     * Injected in initData; listeners that call it depend on that step having succeeded.
     */
    @Inject
    UserDetailPresenter presenter;
    private Unbinder unbinder;
    private User user;
    /**
     * Filled by the presenter through setUserDetailInfo; until then it is null and the
     * follow-relation checks and updates below do nothing.
     */
    private UserDetailInfo userDetailInfo;
    /**
     * True while the copy tip is visible, so repeated taps inside the 1800 ms window neither
     * restart the fade-in nor queue extra resets.
     */
    private boolean copyTipShown = false;
    private Handler handler = new Handler();

    public static ChatUserSetFragment newInstance(User user) {
        ChatUserSetFragment chatUserSetFragment = new ChatUserSetFragment();
        Bundle args = new Bundle();
        args.putSerializable(userKey, user);
        chatUserSetFragment.setArguments(args);
        return chatUserSetFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chatuser_set_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        bindListeners();
        return view;
    }

    /**
     * Any exception here is caught and printed, skipping the remaining steps but still letting the
     * view be returned; an intent without extras, for example, fails on the first line, so the
     * presenter is never injected.
     */
    private void initData() {
        try {
            user = (User) getActivity().getIntent().getExtras().getSerializable(userKey);
            ChatUserSetFragmentComponentImpl.builder()
                    .setModule(new ChatUserSetModule(this))
                    .build()
                    .injectFragment(this);

            headerBarTitleText.setText(R.string.chatuser_set_page_title);
            headerBarMoreOperationButton.setVisibility(View.GONE);

            bindUserInfo();
            // A null user already threw and was caught inside bindUserInfo, so initData still
            // reaches these lines.
            if (user != null && !TextUtils.isEmpty(user.getUserName())) {
                meiboId.setText(String.valueOf(user.getUserName()));
            }
            // The presenter reads its own state from the same intent and reports back through the
            // view callbacks below.
            presenter.initFromIntent(getActivity().getIntent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the avatar URI and nickname only when non-empty, leaving the layout's defaults
     * otherwise; its own catch keeps a null user from aborting initData.
     */
    private void bindUserInfo() {
        try {
            if (!TextUtils.isEmpty(user.getAvatar())) {
                userInfoAvatar.setImageURI(user.getAvatar());
            }
            if (!TextUtils.isEmpty(user.getNickName())) {
                userInfoName.setText(user.getNickName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        addMemberItem.setOnClickListener(this::onAddMemberClick);
        userInfoItem.setOnClickListener(this::onUserInfoClick);
        dndToggleButton.setOnToggleChanged(this::onDndChanged);
        setFocusToggleButton.setOnToggleChanged(this::onFocusChanged);
        copyButton.setOnClickListener(this::onCopyIdClick);
        addIntoBlacklistToggleButton.setOnToggleChanged(this::onBlacklistChanged);
        reportUserItem.setOnClickListener(this::onReportClick);
    }

    void onBackClick(View view){
        closePage();
    }

    void onAddMemberClick(View view) {
        presenter.checkCreateGroup();
    }

    void onUserInfoClick(View view){
        ((BaseActivity) getActivity()).getFightManager();
        // Needs a non-null user; the profile is opened by the user id, not by the displayed user
        // name.
        Navigator.openUserProfileById(getActivity(), user.getUserId());
    }

    // The toggle shows "do not disturb", so notifications are the inverse
    final void onDndChanged(boolean isChecked) {
        presenter.setMessageNotify(!isChecked);
    }

    /**
     * Switching follow on while the cached relation is BLACK is refused with a toast and the
     * toggle forced back off, skipping the presenter; every other change goes to the presenter and
     * is mirrored into the cached relation.
     */
    final void onFocusChanged(boolean isChecked) {
        if (isBlockedRelation(isChecked)) {
            ToastHelper.showShortRes(R.string.cannot_follow_this_user);
            setFocusToggleButton.setToggleOff(true);
        } else {
            presenter.toggleFollow(isChecked);
            applyFollowRelation(isChecked);
        }
    }

    void onCopyIdClick(View view) {
        AnimationHelper.playClickAnimation(view);
        copyToClipboard(user.getUserName());
    }

    private void onBlacklistChanged(boolean isChecked) {
        presenter.setBlacklisted(isChecked);
    }

    void onReportClick(View view) {
        showReportDialog();
    }

    /**
     * True only when switching on, with detail info cached, and a relation equal to BLACK's code;
     * with no cached info, following is never blocked.
     */
    private boolean isBlockedRelation(boolean isChecked) {
        return isChecked && userDetailInfo != null && userDetailInfo.getRelation() == RelationType.BLACK.getCode();
    }

    /**
     * Checked stores STARFRIEND's code and unchecked stores FOLLOWED's, so a later
     * isBlockedRelation call sees the relation set here rather than the loaded one.
     */
    private void applyFollowRelation(boolean isChecked) {
        if (userDetailInfo != null) {
            userDetailInfo.setRelation(isChecked ? RelationType.STARFRIEND.getCode() : RelationType.FOLLOWED.getCode());
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("a", String.valueOf(text));
        clipboard.setPrimaryClip(clip);
        // Example: a tap at 0 ms shows the tip and schedules the reset for 1800 ms; a tap at 500
        // ms copies again but changes nothing on screen.
        if (!copyTipShown) {
            copyTipShown = true;
            copyIdSucess.setVisibility(View.VISIBLE);
            AnimationHelper.fadeIn(copyIdSucess);
            handler.postDelayed(this::resetCopyState, 1800L);
        }
    }

    final void resetCopyState() {
        copyTipShown = false;
        AnimationHelper.fadeOut(copyIdSucess);
    }

    private void showReportDialog() {
        AlertDialog dailog = new AlertDialog.Builder(getActivity()).create();
        dailog.setTitle(R.string.tips_text);
        dailog.setMessage(getString(R.string.sure_to_report));
        DialogInterface.OnClickListener onClickListener = createReportListener();
        dailog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sure_text), onClickListener);
        dailog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_text), onClickListener);
        dailog.show();
    }

    private DialogInterface.OnClickListener createReportListener() {
        return this::onReportDialogClick;
    }

    final void onReportDialogClick(DialogInterface dailog, int which) {
        // Only the positive button reports; the negative one just closes the dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.reportUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so a pending resetCopyState cannot animate an unbound view.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        unbinder.unbind();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void onRelationLoaded(int relation) {
        // Only a STARFRIEND relation turns the follow toggle on; every other code turns it off.
        if (isStarFriendRelation(relation)) {
            setFocusToggleButton.setToggleOn(true);
        } else {
            setFocusToggleButton.setToggleOff(true);
        }
    }

    private boolean isStarFriendRelation(int relation) {
        return relation == RelationType.STARFRIEND.getCode();
    }

    /**
     * BLACK turns the blacklist toggle on and, through onRelationLoaded, the follow toggle off;
     * any other relation turns only the blacklist toggle off.
     */
    @Override
    public void onBlacklistLoaded(int relation) {
        if (isBlackRelation(relation)) {
            addIntoBlacklistToggleButton.setToggleOn(true);
            onRelationLoaded(relation);
        } else {
            addIntoBlacklistToggleButton.setToggleOff(true);
        }
    }

    private boolean isBlackRelation(int relation) {
        return relation == RelationType.BLACK.getCode();
    }

    @Override
    public void setUserDetailInfo(@NonNull UserDetailInfo userDetailInfo) {
        this.userDetailInfo = userDetailInfo;
    }

    @Override
    public void updateRelation(RelationType relationType) {
        if (userDetailInfo != null) {
            userDetailInfo.setRelation(relationType.getCode());
        }
    }

    @Override
    public void onDndLoaded(boolean dnd) {
        // The toggle is set opposite to the flag, true turning it off and false turning it on,
        // matching onDndChanged, which sends the inverse of the toggle.
        if (dnd) {
            dndToggleButton.setToggleOff(true);
        } else {
            dndToggleButton.setToggleOn(true);
        }
    }

    @Override
    public void onRemindChanged(boolean remind) {
        if (userDetailInfo != null) {
            userDetailInfo.setRemind(remind);
        }
    }
}
