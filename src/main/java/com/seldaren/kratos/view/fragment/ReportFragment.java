/*
 * Shows the settings for one other user: copying their user name, a block toggle, a star-friend
 * toggle and a report action. initData loads the user and a relation code from the host activity's
 * intent, prefers cached Realm rows when they exist, and sets both toggles from that code. Toggle
 * changes call DataClient.changeRelation. On success the callbacks update the shared relation
 * field, the local Realm rows and EventBus listeners; on failure they put the toggle back. Because
 * each callback may flip the other toggle from code, the ignoreFollowToggle and ignoreBlackToggle
 * flags let the matching handler drop its next call once.
 */
package com.seldaren.kratos.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.event.AddStarEvent;
import com.seldaren.kratos.event.BlackUserRelationEvent;
import com.seldaren.kratos.event.FollowEvent;
import com.seldaren.kratos.event.PopularUserOperationEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.ToggleButton;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;

/**
 * 举报
 */
public class ReportFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;

    @BindView(R.id.layout_meibo_id)
    RelativeLayout layoutMeiboId;

    @BindView(R.id.copy_id_sucess)
    ImageView copyIdSucess;

    @BindView(R.id.name)
    NormalTypeFaceTextView name;

    @BindView(R.id.report_user_air_id)
    NormalTypeFaceTextView reportUserAirId;

    @BindView(R.id.toggle_button)
    ToggleButton toggleButton;

    @BindView(R.id.toggle_button_follow)
    ToggleButton toggleButtonFollow;

    @BindView(R.id.textview_copy)
    NormalTypeFaceTextView textviewCopy;

    @BindView(R.id.report_view)
    RelativeLayout reportView;
    /**
     * Both dialog buttons share this listener; onReportDialogClick reports only for the positive
     * button, so cancel just closes the dialog.
     */
    DialogInterface.OnClickListener dialogClickListener = this::onReportDialogClick;

    /**
     * True from the moment the copy tip is shown until hideCopySuccess runs, so repeated copies
     * inside that window do not restart it.
     */
    private boolean copyTipShowing = false;
    /**
     * Runs the delayed hide of the copy tip; onDestroyView clears its pending messages.
     */
    private Handler handler = new Handler();
    private User user;
    /**
     * Once set, each flag makes the next followUser or blackUser call return without a request and
     * then resets itself; the callbacks set them just before toggling a button from code.
     */
    private boolean ignoreFollowToggle, ignoreBlackToggle;
    /**
     * The current relation code with this user, compared against RelationType codes; initData sets
     * it and saveRelation updates it after each successful change.
     */
    private int relation;

    void onReportDialogClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                reportUser();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the user and relation into the fragment arguments; initData reads the same keys from
     * the host activity's intent extras.
     */
    public static ReportFragment newInstance(User user, int relation) {
        ReportFragment reportFragment = new ReportFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("user", user);
        arguments.putInt("relation", relation);
        reportFragment.setArguments(arguments);
        return reportFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs before the listeners are attached, so setting the toggles' starting state
        // there cannot reach onBlackToggle or onFollowToggle.
        initData();
        bindListeners();
        return view;
    }

    private void bindListeners() {
        backIcon.setOnClickListener(this::onBackClick);
        reportView.setOnClickListener(this::showReportDialog);
        layoutMeiboId.setOnLongClickListener(this::onCopyLongClick);
        toggleButton.setOnToggleChanged(this::onBlackToggle);
        textviewCopy.setOnClickListener(this::onCopyClick);
        toggleButtonFollow.setOnToggleChanged(this::onFollowToggle);
    }

    /**
     * 点击返回按钮
     */
    void onBackClick(View view) {
        getActivity().finish();
    }

    void showReportDialog(View view) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.setTitle(R.string.tips_text);
        dialog.setMessage(getString(R.string.sure_to_report));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.sure_text), dialogClickListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_text), dialogClickListener);
        dialog.show();
    }

    boolean onCopyLongClick(View view) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("a", user.getUserName()));
        showCopySuccess();
        // Returning false reports the long click as not consumed.
        return false;
    }

    void onBlackToggle(final boolean checkToBlack) {
        blackUser(checkToBlack);
    }

    void onCopyClick(View view) {
        AnimationHelper.animateClick(textviewCopy);
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("a", user.getUserName()));
        showCopySuccess();
    }

    private void showCopySuccess() {
        if (!copyTipShowing) {
            copyTipShowing = true;
            copyIdSucess.setVisibility(View.VISIBLE);
            AnimationHelper.animateShow(copyIdSucess);
            // For example, copies at 0 ms and 500 ms show the tip once and schedule a single hide
            // at 1500 ms.
            handler.postDelayed(this::hideCopySuccess, 1500);
        }
    }

    final void hideCopySuccess() {
        copyTipShowing = false;
        AnimationHelper.animateHide(copyIdSucess);
    }

    void onFollowToggle(boolean checkToFollow) {
        followUser(checkToFollow);
    }

    /**
     * 切换明星朋友关系
     */
    private void followUser(final boolean toStarFriend) {
        if (ignoreFollowToggle) {
            ignoreFollowToggle = false;
            return;
        }
        // The target comes from the stored relation, not from the toggle state: STARFRIEND moves
        // to FOLLOWED, and any other code, such as UNFOLLOW or BLACK, moves to STARFRIEND.
        // cancelFollow is handed to the success callback so it records the matching result.
        boolean cancelFollow = relation == RelationType.STARFRIEND.getCode();
        int targetRelation = cancelFollow ? RelationType.FOLLOWED.getCode() : RelationType.STARFRIEND.getCode();
        DataClient.changeRelation(user.getUserId(), targetRelation, null, response -> onFollowSuccess(cancelFollow, response), this::onFollowFailure);
    }

    void onFollowSuccess(boolean cancelFollow, FollowResponse ig) {
        if (getActivity() == null)
            return;
        // The block toggle is switched off from code, and ignoreBlackToggle is set first so that
        // blackUser drops its next call instead of sending a request.
        ignoreBlackToggle = true;
        toggleButton.toggleOff();
        // specialFocus mirrors the result: 1 after becoming a star friend and 0 after cancelling.
        // notifyUserRelation writes the same value to Realm.
        user.setSpecialFocus(cancelFollow ? 0 : 1);
        saveRelation(user.getUserId(), cancelFollow ? RelationType.FOLLOWED : RelationType.STARFRIEND);
        EventBus.getDefault().post(new AddStarEvent(user, true, true, true));
        notifyUserRelation(user, !cancelFollow);
        ToastHelper.showShortRes(!cancelFollow ? R.string.add_follows_star_success : R.string.remove_follows_star_success);
    }

    final void onFollowFailure(final DataClient.Code code, final String message, FollowResponse ig) {
        if (getActivity() == null)
            return;
        // The server message is shown only when a code is present; with a null code nothing is
        // shown, but the toggle is still restored.
        if (code != null) {
            ToastHelper.showShort(message);
        }
        // Sets the follow toggle back to match the unchanged relation, with the flag set so that
        // followUser skips its next call.
        ignoreFollowToggle = true;
        if (relation == RelationType.STARFRIEND.getCode()) {
            toggleButtonFollow.toggleOn();
        } else {
            toggleButtonFollow.toggleOff();
        }
        EventBus.getDefault().post(new AddStarEvent(user, true, false, true));
    }

    void notifyUserRelation(User user, boolean followed) {
        // The Realm write is queued on the UI thread, where it opens and closes its own Realm
        // instance.
        ThreadUtils.runOnUiThread(() -> updateRealmSpecialFocus(user, followed));
    }

    static void updateRealmSpecialFocus(User user, boolean specialFocus) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Inside one transaction, an existing cached user only has its specialFocus changed;
        // otherwise the whole user is inserted from getRealmData.
        RealmUser user1 = realm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
        if (user1 != null) {
            user1.setSpecialFocus(specialFocus ? 1 : 0);
        } else {
            realm.copyToRealmOrUpdate(user.getRealmData());
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * toggle点击了，拉黑或取消拉黑
     */
    private void blackUser(final boolean checkToBlack) {
        if (ignoreBlackToggle) {
            ignoreBlackToggle = false;
            return;
        }
        // Checking the toggle blocks the user, and unchecking moves them to UNFOLLOW rather than
        // back to their earlier relation. Unlike followUser, this call passes the user object to
        // changeRelation.
        int targetRelation = checkToBlack ? RelationType.BLACK.getCode() : RelationType.UNFOLLOW.getCode();
        DataClient.changeRelation(user.getUserId(), targetRelation, user, response -> onRelationChanged(targetRelation, response), ReportFragment::logFollowError);
    }

    void onRelationChanged(int targetRelation, FollowResponse ig) {
        if (getActivity() == null)
            return;
        // Either outcome clears star-friend state: specialFocus goes to 0 in memory and in Realm,
        // and the follow toggle is turned off with its flag set so that followUser skips its next
        // call.
        ignoreFollowToggle = true;
        user.setSpecialFocus(0);
        notifyUserRelation(user, false);
        toggleButtonFollow.toggleOff();
        // Both cases post the same unfollow events and save the new relation, and BLACK also posts
        // BlackUserRelationEvent. Any other target code gets only the shared steps above.
        switch (RelationType.codeNumOf(targetRelation)) {
            case UNFOLLOW:
                Toast.makeText(getActivity(), R.string.remove_from_black, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(), PopularUserOperationEvent.OperationStatus.unFollowed));
                EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
                saveRelation(user.getUserId(), RelationType.UNFOLLOW);
                SessionManager.publishRelationChange(new RelationTypeChangeEvent(user.getUserId(), RelationType.UNFOLLOW));
                break;
            case BLACK:
                Toast.makeText(getActivity(), R.string.blacked, Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new PopularUserOperationEvent(user.getUserId(), PopularUserOperationEvent.OperationStatus.unFollowed));
                EventBus.getDefault().post(new FollowEvent(0, user.getUserId()));
                saveRelation(user.getUserId(), RelationType.BLACK);
                SessionManager.publishRelationChange(new RelationTypeChangeEvent(user.getUserId(), RelationType.BLACK));
                EventBus.getDefault().post(new BlackUserRelationEvent(user.getUserId()));
                break;
            default:
                break;
        }
    }

    /**
     * On failure the server message is shown only when a code is present.
     */
    static void logFollowError(final DataClient.Code code, String msg, FollowResponse ig) {
        if (code != null) {
            ToastHelper.showShort(msg);
        }
    }

    void saveRelation(int userId, RelationType relationType) {
        // The in-memory relation changes at once, so the next followUser decision already uses it
        // even before the queued Realm write runs.
        relation = relationType.getCode();
        ThreadUtils.runOnUiThread(() -> saveRelationToRealm(userId, relationType));
    }

    static void saveRelationToRealm(int userId, RelationType relationType) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Only an existing detail row is updated; if none is cached for this id, nothing is
            // written.
            RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", userId).findFirst();
            if (realmUserDetailInfo != null) {
                realm.beginTransaction();
                realmUserDetailInfo.setRelation(relationType.getCode());
                realm.commitTransaction();
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                // Commits any transaction still open, for example if setRelation threw, so the
                // instance is not closed with a transaction open.
                if (realm.isInTransaction())
                    realm.commitTransaction();
                realm.close();
            }
        }
    }

    /**
     * 初始化拿值
     */
    private void initData() {
        // Starting values come from the host activity's intent; cached Realm rows for the same
        // user id, when found, then replace both values.
        user = (User) getActivity().getIntent().getExtras().getSerializable("user");
        relation = getActivity().getIntent().getExtras().getInt("relation");
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmUser user1 = realm.where(RealmUser.class).equalTo("userId", user.getUserId()).findFirst();
            RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", user.getUserId()).findFirst();
            if (user1 != null) {
                user = User.realmValueOf(user1);
            }
            if (realmUserDetailInfo != null) {
                relation = realmUserDetailInfo.getRelation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        headerBarTitle.setText(R.string.friends_setting);
        name.setText(R.string.pull_to_black);
        // The block toggle is on only for BLACK; the three other listed relations turn it off, and
        // any other code leaves it untouched.
        switch (RelationType.codeNumOf(relation)) {
            case UNFOLLOW:
            case FOLLOWED:
            case STARFRIEND:
                toggleButton.setToggleOff();
                break;
            case BLACK:
                toggleButton.setToggleOn();
                break;
            default:
                break;
        }
        reportUserAirId.setText(user.getUserName());
        // The follow toggle is on only for STARFRIEND.
        if (relation == RelationType.STARFRIEND.getCode()) {
            toggleButtonFollow.toggleOn();
        } else {
            toggleButtonFollow.toggleOff();
        }
    }

    private void reportUser() {
        // The second argument is null. On success a toast is shown if the fragment is still
        // attached; onReportFailure is empty, so a failed report gives no feedback.
        DataClient.report(user.getUserId(), null, this::onReportSuccess, ReportFragment::onReportFailure);
    }

    void onReportSuccess(Void ig) {
        if (getActivity() == null)
            return;
        Toast.makeText(getActivity(), R.string.reported, Toast.LENGTH_SHORT).show();
    }

    static void onReportFailure(final DataClient.Code code, String msg, Void ig) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending hideCopySuccess so it does not animate a view after unbinding.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
