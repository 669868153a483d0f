/*
 * Runs one two-player versus room for a FightingView. initialize reads the launch Bundle, opens
 * the socket and subscribes to EventBus. A creator then asks for a new room; a follower takes room
 * id, bout and guide from the invitation. Requests go out through DataClient, and server replies
 * come back as main-thread EventBus events that most handlers filter by the current roomId and
 * bout before forwarding them to the view. Handlers rewrite this shared state: settlement advances
 * bout, an invitation result resets it, and a close event turns a follower into creator. The
 * dialog and popup built here are dismissed, and the subscription dropped, in detachView.
 */
package com.seldaren.kratos.game.versus;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.FightCloseRequest;
import com.seldaren.kratos.data.api.request.FightCreateRoomRequest;
import com.seldaren.kratos.data.api.request.FightDoubleInfoRequest;
import com.seldaren.kratos.data.api.request.FightReadyRequest;
import com.seldaren.kratos.data.api.request.FightSurrenderRequest;
import com.seldaren.kratos.data.api.response.FightAccountResponse;
import com.seldaren.kratos.data.api.response.FightCardDealInfo;
import com.seldaren.kratos.data.api.response.FightCloseResponse;
import com.seldaren.kratos.data.api.response.FightCreateRoomResponse;
import com.seldaren.kratos.data.api.response.FightDoubleInfoResponse;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.data.api.response.FightReadyResponse;
import com.seldaren.kratos.data.api.response.FightSearchUserResponse;
import com.seldaren.kratos.data.api.response.FightSurrenderResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.event.FightAccountEvent;
import com.seldaren.kratos.event.FightCardDealEvent;
import com.seldaren.kratos.event.FightCloseEvent;
import com.seldaren.kratos.event.FightCreateRoomEvent;
import com.seldaren.kratos.event.FightDoubleInfoEvent;
import com.seldaren.kratos.event.FightInvitedResultEvent;
import com.seldaren.kratos.event.FightReadyEvent;
import com.seldaren.kratos.event.FightSurrenderEvent;
import com.seldaren.kratos.event.ShowBroadcastEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.FightingSurrenderPopup;
import com.seldaren.kratos.view.contract.FightingView;
import com.seldaren.kratos.view.customview.customDialog.FightingSettingDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组队模式Presenter
 */

public class FightingPresenter extends BasePresenter<FightingView> {
    //队员的邀请id
    private int invitationId = -1;
    //邀请渠道信息
    private FightInvitedResultResponse invitedResult;
    //当前用户
    User user;
    //当前第几回合
    private int bout;
    //房间号
    private String roomId;
    //教练指导费
    private long guide;
    //战斗角色状态
    private FightingCharacter character;
    //弹出对话框
    private FightingSettingDialog settingDialog;
    //引导额度设置
    private FightingSurrenderPopup guidePopup;

    //是否已经准备好了
    private boolean ready = false;

    //是否正在请求认输或者等待对方的结果
    private boolean surrendering = false;

    /**
     * "fight_character" must name a FightingCharacter constant, or valueOf throws.
     * "fight_invitation_id" defaults to -1 when absent. Subscribing comes first so handlers are
     * registered before any request is sent.
     */
    public void initialize(Bundle data) {
        registerEventBus();
        user = KratosApplication.getCurrentUser();
        character = FightingCharacter.valueOf(data.getString("fight_character"));
        invitedResult = (FightInvitedResultResponse) data.getSerializable("fight_invitation_info");
        invitationId = data.getInt("fight_invitation_id", -1);

        if (character == FightingCharacter.CREATOR) {
            //教练，自动创建房间
            DataClient.send(new FightCreateRoomRequest(13));
        } else if (invitedResult != null) {
            // An invitation missing either side's user info closes the room and finishes the
            // activity at once; no dialog is built.
            if (invitedResult.getInviteUserInfo() == null ||
                    invitedResult.getInviteeUserInfo() == null) {
                sendCloseRequest();
                getView().finishActivity();
                return;
            }
            roomId = invitedResult.getRid();
            bout = invitedResult.getBout();
            guide = invitedResult.getGuide();
            int status = invitedResult.getInviteeUserInfo().getRole();
            // Only invitee roles 1 and -1 open the follower room dialog; any other role leaves the
            // screen without one. bout was set just above, so the dialog receives the invitation's
            // bout.
            if (status == 1 || status == -1) {
                showRoomDialog(FightingCharacter.FOLLOWER, guide, status,
                        invitedResult.getInviteUserInfo().getNickName(), roomId);
            }
        }
    }

    public boolean getReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean getSurrendering() {
        return this.surrendering;
    }

    public void setSurrendering(boolean surrendering) {
        this.surrendering = surrendering;
    }

    public int getBout() {
        return bout;
    }

    /**
     * The socket connect runs on every call, but registration is guarded because EventBus throws
     * when the same subscriber is registered twice.
     */
    private void registerEventBus() {
        DataClient.connectSocket();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The multiple goes to the server unchanged, together with the current roomId and bout.
     */
    public void requestDoubleInfo(int multiple) {
        DataClient.send(new FightDoubleInfoRequest(roomId, bout, multiple));
    }

    public void sendReady() {
        DataClient.send(new FightReadyRequest(bout, roomId));
    }

    public void sendSurrender() {
        DataClient.send(new FightSurrenderRequest(roomId, bout));
    }

    /**
     * No request is sent when there is no current user.
     */
    public void sendCloseRequest() {
        if (user != null)
            DataClient.send(new FightCloseRequest(roomId, user.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightDoubleInfoEvent event) {
        FightDoubleInfoResponse response = event.getDoubleInfoResponse();
        if (response != null && response.getBout() == bout) {
            switch (response.getCode()) {
                case 133:
                    if (response.getTimes() == -1) {
                        getView().onBetChoice(false, false, true);
                    } else if (response.getTimes() == 1) {
                        getView().onBetChoice(false, true, true);
                    }
                    break;
                case 137:
                    if (response.getTimes() == -1) {
                        getView().onBetChoice(true, false, true);
                    } else if (response.getTimes() == 1) {
                        getView().onBetChoice(true, true, true);
                    }
                    break;
            }
            if (!TextUtils.isEmpty(response.getContent())) {
                ToastHelper.showShort(response.getContent());
            }
        }
    }

    /**
     * The new roomId and the low guide value are stored before the invitation dialog is built, so
     * later requests and the action popup use them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCreateRoomEvent event) {
        FightCreateRoomResponse response = event.getCreateRoomResponse();
        if (response != null) {
            roomId = response.getRoomId();
            guide = response.getGuideLow();
            showInvitationDialog(FightingCharacter.CREATOR, response.getGuideLow(), roomId);
            getView().updateUserScore(response.getScore());
        }
    }

    /**
     * A settlement counts only if both room and bout match. bout then becomes the next bout, so a
     * repeat of the same settlement no longer matches unless next bout equals the old one. A toast
     * appears only for code 404 with content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightAccountEvent event) {
        FightAccountResponse response = event.getAccountResponse();
        if (response != null && roomId != null && roomId.equals(response.getRoomId()) && response.getBout() == bout) {
            bout = response.getNextBout();
            getView().onAccountSettled(response);
            if (response.getCode() == 404 && !TextUtils.isEmpty(response.getContent())) {
                ToastHelper.showShort(response.getContent());
            }
        }
    }

    /**
     * Dealt cards reach the view only when both the bout and the room id match the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCardDealEvent event) {
        FightCardDealInfo dealInfo = event.getCardDealInfo();
        if (dealInfo != null && dealInfo.getBout() == bout && roomId != null && roomId.equals(dealInfo.getRid())) {
            getView().onCardDealt(dealInfo);
        }
    }

    /**
     * A kick-out of this user (kickout 1 and matching uid) finishes the activity. Any other close
     * hides the waiting UI and toasts only when someone else left. In that case a follower is
     * promoted to creator, and the view always hears onInviteCancelled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightCloseEvent event) {
        FightCloseResponse response = event.getCloseResponse();
        if (response == null) return;
        if (response.getKickout() == 1 && getView() != null && user.getUserId() == response.getUid()) {
            ToastHelper.showShort("长时间未准备，您已被踢出房间");
            getView().finishActivity();
        } else {
            if (user.getUserId() != response.getUid()) {
                getView().hideWaitingInvitee();
                ToastHelper.showShort("对方已离开房间");
            }
            if (character == FightingCharacter.FOLLOWER) {
                character = FightingCharacter.CREATOR;
                getView().setCharacter(character);
            }
            if (getView() != null) {
                getView().onInviteCancelled();
            }
        }
    }

    /**
     * bout is overwritten for both characters, but only a creator reacts. Result 1 sends a ready
     * request, which already uses the new bout, then reports the entered invitee; any other result
     * is a rejection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightInvitedResultEvent event) {
        FightInvitedResultResponse response = event.getInvitedResultResponse();
        if (response != null) {
            bout = response.getBout();
            if (character == FightingCharacter.CREATOR) {
                //自己是教练
                //判断好友结果
                if (response.getResult() == 1) {
                    //发送房间准备请求
                    sendReady();
                    getView().onInviteeEntered(response);
                } else {
                    getView().onInviteRejected();
                }
            }
        }

    }

    /**
     * Server-supplied content takes precedence. Without it, codes 0, 135, 136 and 138 map to
     * string resources, and any other code shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightSurrenderEvent event) {

        FightSurrenderResponse response = event.getSurrenderResponse();
        if (response != null) {
            if (!TextUtils.isEmpty(response.getContent())) {
                ToastHelper.showShort(response.getContent());
            } else {
                switch (response.getCode()) {
                    case 0:
                        ToastHelper.showShort(getView().getContext().getString(R.string.fight_surrender_sucess));
                        break;
                    case 135:
                        ToastHelper.showShort(getView().getContext().getString(R.string.surrender_error_not_fist_bout));
                        break;
                    case 136:
                        ToastHelper.showShort(getView().getContext().getString(R.string.surrender_eeor_not_student));
                        break;
                    case 138:
                        ToastHelper.showShort(getView().getContext().getString(R.string.fight_others_surrender));
                        break;
                }
            }
        }
    }

    /**
     * Code 131 reports not prepared and 139 prepared; other codes leave the view alone. Content is
     * toasted regardless of the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FightReadyEvent event) {
        FightReadyResponse response = event.getReadyResponse();
        if (response != null) {
            switch (response.getCode()) {
                case 131:
                    getView().onPrepareChanged(false);
                    break;
                case 139:
                    getView().onPrepareChanged(true);
                    break;
            }
            if (!TextUtils.isEmpty(response.getContent())) {
                ToastHelper.showShort(response.getContent());
            }
        }
    }

    /**
     * A null or empty broadcast hides the broadcast area instead of showing blank text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBroadcastEvent event) {
        if (event != null) {
            //显示广播
            SpannableString broadcastContent = event.getBroadcastMessage();
            if (!TextUtils.isEmpty(broadcastContent)) {
                getView().showBroadcast(broadcastContent);
            } else {
                getView().onBroadcastHidden();
            }
        }
    }

    /**
     * The dialog is built from roomId and invitationId. Its search callback sends the chosen
     * user's avatar and nickname on to onInviteeWaiting.
     */
    public void showSettingDialog(FightingCharacter character) {
        if (character != null) {
            settingDialog = new FightingSettingDialog
                    .Builder(getView().getContext(), character, roomId, invitationId)
                    .create();
            settingDialog.setInviteCallback(OpponentSearchCallback.create(this));
        }
    }

    void updateOpponentInfo(FightSearchUserResponse response) {
        //显示好友信息
        getView().onInviteeWaiting(response.getAvatar(), response.getNickName());
    }


    /**
     * The callback is attached only for a positive invitationId, so with the default of -1 the
     * dialog gets no invite callback.
     */
    public void showInvitationDialog(FightingCharacter character, long guide, String roomId) {
        if (character != null) {
            settingDialog = new FightingSettingDialog
                    .Builder(getView().getContext(), character, guide, roomId, invitationId)
                    .create();
            if (invitationId > 0)
                settingDialog.setInviteCallback(OpponentInfoCallback.create(this));
        }
    }

    void showOpponentInfo(FightSearchUserResponse response) {
        //显示好友信息
        getView().onInviteeWaiting(response.getAvatar(), response.getNickName());
    }

    /**
     * Any dialog still showing is dismissed before the field is replaced, so it cannot be left
     * orphaned. The current bout is passed in, so bout must be set before this call.
     */
    public void showRoomDialog(FightingCharacter character, long guide, int role, String inviterName, String roomId) {
        if (character != null) {
            if (settingDialog != null && settingDialog.isShowing()) {
                settingDialog.dismiss();
            }
            settingDialog = new FightingSettingDialog
                    .Builder(getView().getContext(), character, guide, role, inviterName, roomId, bout, invitationId)
                    .create();
        }
    }

    /**
     * A second call while the popup is showing dismisses it, acting as a toggle. The popup is
     * created once and reused, but guide and the listener are refreshed on every show. x centres
     * the popup over the container; y puts its bottom edge at the container's top. For example, a
     * container at x 100 and width 200 with a popup width of 300 gives 100 - 150 + 100 = 50.
     */
    public void showActionPopup(View container) {
        if (guidePopup != null && guidePopup.isShowing()) {
            guidePopup.dismiss();
        } else {
            if (guidePopup == null)
                guidePopup = new FightingSurrenderPopup(getView().getContext());
            int[] position = new int[2];
            container.getLocationOnScreen(position);
            guidePopup.setPayCoin(guide);
            guidePopup.setSurrenderListener(SurrenderCallback.create(this));
            guidePopup.showAtLocation(
                    container,
                    Gravity.NO_GRAVITY,
                    position[0] - guidePopup.getWidth() / 2 + container.getWidth() / 2,
                    position[1] - guidePopup.getHeight()
            );
        }
    }

    /**
     * The view is told of the timeout before the surrender request goes out with the current room
     * and bout.
     */
    final void forceSurrender() {
        getView().onBetTimeout();
        DataClient.send(new FightSurrenderRequest(roomId, bout));
    }

    /**
     * Status -1 gives the no-bull win image on result 1 and otherwise keeps the no-bull fail
     * default. Statuses 1 to 10 pick the matching numbered image, with result 1 as win and
     * anything else as fail. Any other status falls back to no-bull fail. For example, status 3
     * with result 0 gives three_player_fail.
     */
    public int getResultDrawable(int status, int result) {
        int drawable = R.drawable.live_hundred_point_no_bull_player_fail;
        switch (status) {
            case -1:
                if (result == 1)
                    drawable = R.drawable.live_hundred_point_no_bull_player_win;
                break;
            case 1:
                drawable = result == 1 ? R.drawable.live_hundred_point_one_player_win
                        : R.drawable.live_hundred_point_one_player_fail;
                break;
            case 2:
                drawable = result == 1 ? R.drawable.live_hundred_point_two_player_win
                        : R.drawable.live_hundred_point_two_player_fail;
                break;
            case 3:
                drawable = result == 1 ? R.drawable.live_hundred_point_three_player_win
                        : R.drawable.live_hundred_point_three_player_fail;
                break;
            case 4:
                drawable = result == 1 ? R.drawable.live_hundred_point_four_player_win
                        : R.drawable.live_hundred_point_four_player_fail;
                break;
            case 5:
                drawable = result == 1 ? R.drawable.live_hundred_point_five_player_win
                        : R.drawable.live_hundred_point_five_player_fail;
                break;
            case 6:
                drawable = result == 1 ? R.drawable.live_hundred_point_six_player_win
                        : R.drawable.live_hundred_point_six_player_fail;
                break;
            case 7:
                drawable = result == 1 ? R.drawable.live_hundred_point_seven_player_win
                        : R.drawable.live_hundred_point_seven_player_fail;
                break;
            case 8:
                drawable = result == 1 ? R.drawable.live_hundred_point_eight_player_win
                        : R.drawable.live_hundred_point_eight_player_fail;
                break;
            case 9:
                drawable = result == 1 ? R.drawable.live_hundred_point_nine_player_win
                        : R.drawable.live_hundred_point_nine_player_fail;
                break;
            case 10:
                drawable = result == 1 ? R.drawable.live_hundred_point_ten_player_win
                        : R.drawable.live_hundred_point_ten_player_fail;
                break;
        }
        return drawable;
    }

    /**
     * 隐藏Dialog
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 隐藏Popup
     */
    private void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Null or already hidden windows are skipped by the helpers.
     */
    private void dismissAll() {
        dismissDialog(settingDialog);
        dismissPopup(guidePopup);
    }

    /**
     * Unregistering first stops further events from reaching the view while the windows close and
     * the base class detaches it.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        dismissAll();
        super.detachView();
    }


}
