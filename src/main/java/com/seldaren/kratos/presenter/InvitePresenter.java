/*
 * Drives InviteView. loadInviteInfo fetches the summary and caches the rules, loadFriends pages
 * through invited friends using the last shown user id as a cursor, and a GetDiamondEvent claims a
 * reward and then reloads everything. The share methods read the cached inviteInfo, so they do
 * nothing until the summary has arrived. Failures that carry a message are shown as a toast.
 */
package com.seldaren.kratos.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.data.api.response.GetDiamondResult;
import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.data.api.response.InviteInfo;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.event.GetDiamondEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.QrCodeBitmapUtils;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.view.contract.InviteView;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite screen: the invite summary and rules, the invited friends page by page, the diamond
 * reward for a friend, and sharing the invite link or its QR code.
 */
public class InvitePresenter extends BasePresenter<InviteView> {
    private static final int PAGE_SIZE = 20;

    private InviteInfo inviteInfo;
    private InviteRule inviteRule;
    private final List<InviteFriend> friends = new ArrayList<>();
    /**
     * True while a friends page request is in flight; it is set before the call and cleared on
     * both success and failure.
     */
    private boolean loading;
    /**
     * Set when a page comes back with fewer than PAGE_SIZE friends or none; only a refresh ignores
     * it.
     */
    private boolean noMore;

    @Override
    public void attachView(InviteView view) {
        super.attachView(view);
        // EventBus rejects registering the same subscriber twice, so a repeated attach is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistered here so that events posted after detaching are not received.
        EventBus.getDefault().unregister(this);
    }

    public void loadInviteInfo() {
        DataClient.getInvitePage(this::onInviteInfoLoaded, this::onRequestFailed);
        // Two independent requests. The rules are cached even with no view and have no failure
        // handler, so inviteRule keeps its old value if that request fails.
        DataClient.getInviteRules(rule -> inviteRule = rule, null);
    }

    private void onInviteInfoLoaded(InviteInfo info) {
        inviteInfo = info;
        if (getView() != null && info != null) {
            getView().showInviteInfo(info);
        }
    }

    public void loadFriends() {
        loadFriends(true);
    }

    /**
     * refresh starts from the first page; otherwise the page after the last friend shown is asked
     * for, unless the last page came back short.
     */
    public void loadFriends(boolean refresh) {
        if (loading || (!refresh && noMore)) {
            return;
        }
        loading = true;
        // Cursor paging: with 40 friends shown and the last userId 812, the next request asks for
        // friends after 812; a refresh or an empty list sends 0.
        int after = refresh || friends.isEmpty() ? 0 : friends.get(friends.size() - 1).getUserId();
        DataClient.getInviteList(after, PAGE_SIZE, info -> onFriendsLoaded(refresh, info),
                (code, message, info) -> {
                    loading = false;
                    onRequestFailed(code, message, info);
                });
    }

    private void onFriendsLoaded(boolean refresh, InviteInfo info) {
        loading = false;
        List<InviteFriend> page = info == null ? null : info.getInviteList();
        if (refresh) {
            friends.clear();
        }
        if (page != null) {
            friends.addAll(page);
        }
        // For example, 20 friends back keeps paging open, and 7 ends it.
        noMore = page == null || page.size() < PAGE_SIZE;
        if (getView() != null) {
            // A copy, so later merges into friends do not change a list the view already holds.
            getView().showFriends(new ArrayList<>(friends));
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public InviteRule getInviteRule() {
        return inviteRule;
    }

    /**
     * Shares the invite link; nothing happens until the invite page has loaded.
     */
    public void share(ShareUtils.ShareTarget target) {
        if (inviteInfo == null || TextUtils.isEmpty(inviteInfo.getInviteUrl()) || getView() == null) {
            return;
        }
        String title = getView().getContext().getString(R.string.invite_to);
        ShareInfo shareInfo = new ShareInfo(title, title, inviteInfo.getInviteUrl(), inviteInfo.getAvatar(), false);
        ShareUtils.getInstance().shareTo(target, shareInfo);
    }

    /**
     * Makes a QR code of the invite link, saves it and sends it to WeChat as an image.
     */
    public void shareImage() {
        if (inviteInfo == null || TextUtils.isEmpty(inviteInfo.getInviteUrl()) || getView() == null) {
            return;
        }
        getView().showLoading();
        // Encoding and saving run on the calling thread between showLoading and hideLoading, and
        // the same cache file name is passed on every call.
        Bitmap qrCode = QrCodeBitmapUtils.encodeQrCode(inviteInfo.getInviteUrl());
        String path = FileUtils.saveBitmap(qrCode, getView().getContext().getCacheDir().getAbsolutePath(),
                "invite_qr_code.png", 100);
        getView().hideLoading();
        // A failed save (a null path) only hides the loading state; nothing is shared and no
        // message is shown.
        if (path != null) {
            ShareUtils.getInstance().shareImageToWechat(path, SendMessageToWX.Req.WXSceneSession);
        }
    }

    /**
     * A friend's get-diamond button: the reward is claimed, then the summary and list reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDiamondEvent event) {
        if (event.getFriend() == null) {
            return;
        }
        DataClient.getInviteDiamond(event.getFriend().getUserId(), this::onDiamondReceived, this::onRequestFailed);
    }

    private void onDiamondReceived(GetDiamondResult result) {
        if (getView() == null) {
            return;
        }
        // Reloads both the summary and the first friends page so the claimed reward shows; nothing
        // reloads if the view has gone.
        loadInviteInfo();
        loadFriends(true);
    }

    private void onRequestFailed(DataClient.Code code, String message, Object data) {
        // code and data are not used, and an empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }
}
