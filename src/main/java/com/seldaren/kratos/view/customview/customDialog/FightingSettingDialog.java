/*
 * Shows a bottom dialog for setting up a fight room in one of three modes chosen by
 * FightingCharacter. In creator mode the user picks a tutor or student role and a tuition fee. In
 * follower mode the invited user sees their role and fee and continues or leaves. In search mode
 * the user looks up another user's id and sends an invitation. Requests go out through DataClient,
 * and their results come back as EventBus events handled on the main thread. The dialog registers
 * with EventBus in its constructor and unregisters when it is detached from its window. A positive
 * identityType chains the steps: setting the identity searches for that id, a found user is
 * invited at once, and the invitation result closes the dialog.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.FightReadyRequest;
import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.data.api.response.FightSendInviteReturnResponse;
import com.seldaren.kratos.data.api.response.FightSettingIDResponse;
import com.seldaren.kratos.event.FightInvitedUserEvent;
import com.seldaren.kratos.event.FightSearchUserInfoEvent;
import com.seldaren.kratos.event.FightSettingIdEvent;
import com.seldaren.kratos.game.versus.FightingActivity;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.SearchUserAdapter;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FightingSettingDialog extends Dialog {

    protected Context context;
    @BindView(R.id.tv_give_up_start)
    TextView tvGiveUpStart;
    @BindView(R.id.tv_make_sure_start)
    TextView tvMakeSureStart;
    @BindView(R.id.fight_dialog_top_icon)
    ImageView fightDialogTopIcon;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.prentice_content)
    LinearLayout prenticeContentLayout;
    @BindView(R.id.identity_setting)
    LinearLayout identitySettingLayout;
    @BindView(R.id.invitation_setting)
    LinearLayout invitationSettingLayout;
    @BindView(R.id.fight_setting_btn_layout)
    LinearLayout fightSettingBottomBtnLayout;
    @BindView(R.id.tv_make_sure_invite)
    TextView tvMakeSureInvite;
    @BindView(R.id.fight_game_desc)
    TextView gameDesc;
    @BindView(R.id.fight_game_role)
    TextView gameRole;
    @BindView(R.id.fight_game_account)
    TextView gameAccount;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;
    @BindView(R.id.edit_tuition)
    EditText editTuition;
    @BindView(R.id.tutor_select_icon)
    ImageView tutorSelectIcon;
    @BindView(R.id.student_select_icon)
    ImageView studentSelectIcon;
    @BindView(R.id.tutor_select)
    RelativeLayout tutorSelectLayout;
    @BindView(R.id.student_select)
    RelativeLayout studentSelectLayout;

    private static final int TUTOR_ROLE = 1; //指导老师
    private static final int STUDENT_ROLE = -1; //徒弟
    /**
     * When positive, this value is passed to searchFightUser as the user id and starts the
     * automatic search-and-invite chain; 0 or less keeps the manual flow.
     */
    private int identityType = -1;
    /**
     * The role sent with setFightIdentity; it starts as tutor and changes only through selectRole.
     */
    private int selectedRole = TUTOR_ROLE;
    //传递进来参数对话框信息
    protected FightingCharacter character;
    /**
     * The lower bound that validateTuition enforces; it also appears in the creator hint and in
     * the follower's amount text.
     */
    private long minTuition;
    /**
     * Set only after validateTuition accepts the input, and then sent with the creator's identity.
     */
    private long tuition;
    private int identity;
    private String partnerName;
    private int requestId;
    //传递进来的房间ID
    private String roomId;
    //搜索的用户ID
    private String searchUserId;
    //搜索的用户列表
    private List<FightSearchUserResponse> searchResults;
    /**
     * Created by the first refreshSearchList call and reused for every later refresh.
     */
    private SearchUserAdapter searchAdapter;

    /**
     * Optional; when set, it receives the invited user after a successful invitation.
     */
    private FightingSettingDialog.DialogInterfaceInviteCallbackHolder inviteCallback;

    /**
     * init() runs inside this constructor, so it sees only the values passed here; roomId and
     * identityType are still unset while the layout is applied.
     */
    public FightingSettingDialog(Context context, int theme, FightingCharacter character, int identity
            , String partnerName, long minTuition, int requestId) {
        super(context, theme);
        setContentView(R.layout.layout_fighting_setting_dialog);
        ButterKnife.bind(this);
        //1、注册事件
        EventBus.getDefault().register(this);
        this.context = context;
        this.character = character;
        this.minTuition = minTuition;
        this.identity = identity;
        this.partnerName = partnerName;
        this.requestId = requestId;
        init();
    }

    private void init() {
        applyCharacterLayout();
        bindClickListeners();
    }

    /**
     * A null character ends the dialog at once and leaves the fight through
     * exitOrDismiss(true).
     */
    private void applyCharacterLayout() {
        if (character == null) {
            exitOrDismiss(true);
        } else {
            // Each case sets the visibility of every content section and of both button rows, so a
            // new mode has to set all of them too.
            switch (character) {
                case CREATOR:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_top_icon);
                    ivDialogClose.setVisibility(View.GONE);
                    prenticeContentLayout.setVisibility(View.GONE);
                    identitySettingLayout.setVisibility(View.VISIBLE);
                    invitationSettingLayout.setVisibility(View.GONE);
                    fightSettingBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvMakeSureInvite.setVisibility(View.GONE);
                    editTuition.setHint("指导费下限" + minTuition + "哦");
                    tvGiveUpStart.setText(R.string.fighting_setting_dialog_give_up_text);
                    tvMakeSureStart.setText(R.string.confirm_ok);
                    break;

                case FOLLOWER:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_top_icon);
                    ivDialogClose.setVisibility(View.GONE);
                    prenticeContentLayout.setVisibility(View.VISIBLE);
                    identitySettingLayout.setVisibility(View.GONE);
                    invitationSettingLayout.setVisibility(View.GONE);
                    fightSettingBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvMakeSureInvite.setVisibility(View.GONE);
                    // Any identity other than 1 or -1, such as the 0 left by the shorter Builder
                    // constructors, leaves the role, description and amount texts as the layout
                    // defines them.
                    if (identity == 1) { //导师
                        gameRole.setText("您是导师");
                        gameDesc.setText("“" + partnerName + "”认输后将支付给您");
                        gameAccount.setText(minTuition + " 游戏币");
                    } else if (identity == -1) { //学生
                        gameRole.setText("您是学生");
                        gameDesc.setText("认输后将支付给“" + partnerName + "”");
                        gameAccount.setText(minTuition + " 游戏币");
                    }
                    tvGiveUpStart.setText(R.string.fighting_setting_dialog_leave_text);
                    tvMakeSureStart.setText(R.string.fighting_setting_dialog_continue_text);
                    break;
                case SEARCHUSER:
                    fightDialogTopIcon.setImageResource(R.drawable.fighting_setting_dialog_invitation_top_icon);
                    // On first use this builds the adapter around a result list that is still
                    // null.
                    refreshSearchList();
                    ivDialogClose.setVisibility(View.VISIBLE);
                    prenticeContentLayout.setVisibility(View.GONE);
                    identitySettingLayout.setVisibility(View.GONE);
                    invitationSettingLayout.setVisibility(View.VISIBLE);
                    fightSettingBottomBtnLayout.setVisibility(View.GONE);
                    tvMakeSureInvite.setVisibility(View.VISIBLE);
                    // The invite button stays unclickable until a search returns a user.
                    tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_no_click_bg);
                    tvMakeSureInvite.setClickable(false);
                    break;
            }
        }
    }

    /**
     * The first call sets up the RecyclerView and its adapter; later calls give the current list
     * to the adapter and redraw it fully.
     */
    private void refreshSearchList() {
        if (searchAdapter == null) {
            searchAdapter = new SearchUserAdapter(getContext(), searchResults);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            searchRecycler.setLayoutManager(manager);
            searchRecycler.setItemAnimator(new DefaultItemAnimator());
            searchRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            //为RecyclerView设置适配器
            searchRecycler.setAdapter(searchAdapter);
        } else {
            searchAdapter.setData(searchResults);
            searchAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Wires the buttons of all modes at once; buttons hidden in the current mode simply get no
     * clicks.
     */
    private void bindClickListeners() {
        tutorSelectLayout.setOnClickListener(this::onTutorSelectClicked);
        studentSelectLayout.setOnClickListener(this::onStudentSelectClicked);
        ivDialogClose.setOnClickListener(this::onCloseClicked);
        tvSearch.setOnClickListener(this::onSearchClicked);
        tvGiveUpStart.setOnClickListener(this::onGiveUpClicked);
        tvMakeSureStart.setOnClickListener(this::onConfirmClicked);
        tvMakeSureInvite.setOnClickListener(this::onInviteClicked);
    }

    final void onTutorSelectClicked(View view) {
        selectRole(TUTOR_ROLE);
    }

    final void onStudentSelectClicked(View view) {
        selectRole(STUDENT_ROLE);
    }

    final void onCloseClicked(View view) {
        exitOrDismiss(false);
    }

    void onSearchClicked(View view) {
        searchUser();
    }

    /**
     * Giving up also leaves the fight and closes the host activity, not just this dialog.
     */
    void onGiveUpClicked(View view) {
        exitOrDismiss(true);

    }

    /**
     * Only creator and follower modes act here; search mode hides this button and has no case.
     */
    void onConfirmClicked(View view) {

        switch (character) {
            case CREATOR:
                // The creator dialog stays open after sending, and it closes or continues the
                // chain in the FightSettingIdEvent handler.
                if (validateTuition()) {
                    //创建者发送关系身份
                    DataClient.setFightIdentity(roomId, selectedRole, tuition);
                }
                break;
            case FOLLOWER:
                //被邀请者响应创建者
                DataClient.sendFightReady(new FightReadyRequest(requestId, roomId));
                // The follower dismisses right after sending the ready request, without waiting
                // for a reply.
                dismiss();
                break;
        }

    }

    /**
     * Invites the single found user; the toast covers the case where no search result is stored.
     */
    void onInviteClicked(View view) {
        if (searchResults != null && searchResults.size() > 0) {
            DataClient.inviteFightUser(roomId, searchResults.get(0).getInvitedUserId());
        } else {
            ToastHelper.showLong("邀请发送失败了");
        }
    }

    /**
     * With isExit true the dialog is dismissed and FightingActivity.exitFight is called, so
     * context must be a FightingActivity or the cast throws ClassCastException. With false it only
     * dismisses, and only if still showing, so repeated calls do nothing.
     */
    private void exitOrDismiss(boolean isExit) {
        if (isExit) {
            dismiss();
            ((FightingActivity) context).exitFight();
        } else {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * These setters only update fields and do not re-apply the layout, so calling them after
     * construction changes later clicks and events but not what is shown.
     */
    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setCharacter(FightingCharacter character) {
        this.character = character;
    }

    public void setMinTuition(long minTuition) {
        this.minTuition = minTuition;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    /**
     * Stores the role and swaps the backgrounds and check icons so that only one of the two
     * options looks selected; any other value changes nothing.
     */
    private void selectRole(int selectedRole) {
        switch (selectedRole) {
            case TUTOR_ROLE:
                this.selectedRole = TUTOR_ROLE;
                tutorSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_guidance_shape);
                tutorSelectIcon.setVisibility(View.VISIBLE);
                studentSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_normal_shape);
                studentSelectIcon.setVisibility(View.GONE);
                break;
            case STUDENT_ROLE:
                this.selectedRole = STUDENT_ROLE;
                tutorSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_normal_shape);
                tutorSelectIcon.setVisibility(View.GONE);
                studentSelectLayout.setBackgroundResource(R.drawable.fighting_setting_dialog_guidance_shape);
                studentSelectIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Parses the fee field and stores it only when it is at least minTuition. With minTuition 100,
     * input 50 shows the minimum-fee toast and returns false, and input 150 sets tuition to 150
     * and returns true. Non-numeric or out-of-range input such as 99999999999999999999 throws
     * NumberFormatException and is handled in the catch block.
     */
    private boolean validateTuition() {
        boolean isValidate = false;
        Editable value = editTuition.getText();

        if (TextUtils.isEmpty(value)) {
            ToastHelper.showLong("输入你要收取的指导费，才能开始");
        } else {
            try {
                long tempTuition = Long.valueOf(value.toString());
                if (tempTuition < minTuition) {
                    ToastHelper.showLong("指导费最低为" + minTuition);
                } else {
                    tuition = tempTuition;
                    isValidate = true;
                }
            } catch (Exception e) {
                ToastHelper.showLong("输入正确指导费上限哦");
                e.printStackTrace();
            }
        }
        return isValidate;
    }

    /**
     * Sends the trimmed id as a search within this room; the result arrives as a
     * FightSearchUserInfoEvent.
     */
    private void searchUser() {
        Editable value = editSearchContent.getText();
        if (TextUtils.isEmpty(value)) {
            ToastHelper.showLong("请输入正确的用户ID");
        } else {
            ScreenUtil.hideSoftInput(editSearchContent);
            searchUserId = value.toString().trim();
            DataClient.searchFightUser(roomId, searchUserId);
        }
    }

    /**
     * 确定身份获取接口的返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSettingIdEvent event) {
        // EventBus delivers the event to every registered instance, so each open
        // FightingSettingDialog runs this handler.
        FightSettingIDResponse fightSettingIDResponse = event.getFightSettingIDResponse();
        // Only code 200 counts as success; a null response or any other code shows the failure
        // toast and leaves the dialog open for another try.
        if (fightSettingIDResponse != null && fightSettingIDResponse.getCode() == 200) {
            ToastHelper.showLong("身份设置完成！");
            // In the automatic flow, identityType is searched for as a user id; otherwise the
            // dialog just closes.
            if (identityType > 0) {
                DataClient.searchFightUser(roomId, String.valueOf(identityType));
            } else {
                exitOrDismiss(false);
            }
        } else {
            ToastHelper.showLong("身份设置失败了，你或许可以再试一次。");
        }
    }

    /**
     * 邀请接口返回接口的返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedUserEvent event) {
        FightSendInviteReturnResponse inviteReturnResponse = event.getInviteReturnResponse();
        if (inviteReturnResponse != null && inviteReturnResponse.getCode() == 200) {
            ToastHelper.showLong("已经发出了邀请！");
            // searchResults.get(0) relies on an earlier search having stored a user, because that
            // is the only way this dialog sends an invitation.
            if (inviteCallback != null) {
                inviteCallback.onUserSelected(searchResults.get(0));
            }
            exitOrDismiss(false);
        } else {
            // Shows the server's message when it has one, and a generic failure text otherwise.
            ToastHelper.showLong(inviteReturnResponse != null && !TextUtils.isEmpty(inviteReturnResponse.getMsg()) ? inviteReturnResponse.getMsg() : "玩家邀请失败了，你或许可以再试一次。");
            // In the automatic creator flow, a failed invitation still closes the dialog; in
            // manual search mode the dialog stays open for another attempt.
            if (identityType > 0 && character == FightingCharacter.CREATOR) {
                exitOrDismiss(false);
            }
        }
    }

    /**
     * 搜索用户信息接口的返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSearchUserInfoEvent event) {
        FightSearchUserResponse fightSearchUserResponse = event.getFightSearchUserResponse();
        if (fightSearchUserResponse != null) {

            // Each response replaces the previous results, so the list holds zero or one user.
            if (searchResults == null) {
                searchResults = new ArrayList<>();
            } else {
                searchResults.clear();
            }
            // Code 407 is treated as no user found: the list is left empty, redrawn, and the
            // invite button is disabled.
            if (fightSearchUserResponse.getCode() == 407) {
                ToastHelper.showLong("没查询到对方的信息，你可以核实输入的ID是否正确！");
                refreshSearchList();
                tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_no_click_bg);
                tvMakeSureInvite.setClickable(false);
            } else {
                searchResults.add(fightSearchUserResponse);
                // With a positive identityType, the found user is invited at once and the list is
                // not redrawn; otherwise the list is shown and the invite button is enabled for a
                // manual click.
                if (identityType > 0 && searchResults != null && searchResults.size() > 0) {
                    DataClient.inviteFightUser(roomId, searchResults.get(0).getInvitedUserId());
                } else {
                    refreshSearchList();
                    tvMakeSureInvite.setBackgroundResource(R.drawable.fighting_setting_dialog_invitation_click_bg);
                    tvMakeSureInvite.setClickable(true);
                }
            }
        } else {
            // A null response only shows a toast and keeps the previous results and button state.
            ToastHelper.showLong("没查询到对方的信息，你可以核实输入的ID是否正确！");
        }
    }

    public void setInviteCallback(FightingSettingDialog.DialogInterfaceInviteCallbackHolder inviteCallback) {
        this.inviteCallback = inviteCallback;
    }

    /**
     * Collects the settings for create(). The three constructors differ only in how many fields
     * they fill, and the rest keep 0 or null.
     */
    public static class Builder {
        private Context context;
        private long minTuition;
        private String roomId;
        private FightingCharacter character;
        /**
         * Never changed, so back-press cancelling is turned off for every dialog built here.
         */
        private boolean cancelable = false;
        private int identity;
        private String partnerName;
        private int requestId;
        private int identityType;

        public Builder(Context context, FightingCharacter character, long minTuition, int identity
                , String partnerName, String roomId, int requestId, int identityType) {
            this.context = context;
            this.character = character;
            this.minTuition = minTuition;
            this.roomId = roomId;
            this.identity = identity;
            this.partnerName = partnerName;
            this.requestId = requestId;
            this.identityType = identityType;
        }

        /**
         * Leaves identity at 0, partnerName null and requestId 0, so a follower dialog built this
         * way sets no role texts.
         */
        public Builder(Context context, FightingCharacter character, long minTuition, String roomId, int identityType) {
            this.context = context;
            this.character = character;
            this.minTuition = minTuition;
            this.roomId = roomId;
            this.identityType = identityType;
        }

        /**
         * Also leaves minTuition at 0, so the creator's fee check accepts any non-negative whole
         * number.
         */
        public Builder(Context context, FightingCharacter character, String roomId, int identityType) {
            this.context = context;
            this.character = character;
            this.roomId = roomId;
            this.identityType = identityType;
        }

        public FightingSettingDialog create() {

            // Passes the values the constructor needs for the first layout; the setters below then
            // supply roomId and identityType, which the constructor does not take.
            FightingSettingDialog dialog = new FightingSettingDialog(context, R.style.transparent_dialog_in_bottom_theme, character, identity, partnerName, minTuition, requestId);
            dialog.setCancelable(cancelable);
            // Only search mode can be dismissed by touching outside the dialog.
            switch (character) {
                case CREATOR:
                    dialog.setCanceledOnTouchOutside(false);
                    break;
                case FOLLOWER:
                    dialog.setCanceledOnTouchOutside(false);
                    break;
                case SEARCHUSER:
                    dialog.setCanceledOnTouchOutside(true);
                    break;
            }

            // Setting values again that the constructor already received does not re-run the
            // layout; it only updates the fields read by later clicks and events.
            dialog.setCharacter(character);
            dialog.setMinTuition(minTuition);
            dialog.setIdentity(identity);
            dialog.setPartnerName(partnerName);
            dialog.setRoomId(roomId);
            dialog.setIdentityType(identityType);
            dialog.setRequestId(requestId);
            // The dialog is already showing when it is returned.
            dialog.show();
            return dialog;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregistering here stops event delivery once the window is gone; otherwise EventBus
        // would keep a reference to this dialog and keep calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Lets the host learn which user was invited; it is called only after a successful invitation
     * response.
     */
    public interface DialogInterfaceInviteCallbackHolder {
        void onUserSelected(FightSearchUserResponse user);
    }
}
