/*
 * Runs the nickname change in steps. The change rule is fetched and kept; a submit sends the name
 * with a price taken from that rule. On success, the user's details are reloaded, stored in
 * AppPrefs and posted as a ChangeUserDataEvent, and only then is the view told to finish. A
 * submitting flag blocks a second submit until the reload ends or a step fails.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EditNickRule;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.SettingEditActivity;
import com.seldaren.kratos.view.contract.EditNickNameView;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Nickname editor: shows the change rule (free changes left, or the diamond price) and sends the
 * new name, paid or free.
 */
public class EditNickNamePresenter extends BasePresenter<EditNickNameView> {
    /**
     * The last rule the server sent. Until loadRule answers it is null, and a paid change then
     * sends price 0.
     */
    private EditNickRule rule;
    /**
     * True from a submit until the detail reload ends or either submit request fails. Loading the
     * rule never changes it.
     */
    private boolean submitting;

    /**
     * The host activity's intent carries the setting item being edited; its note becomes the hint.
     */
    public void attachView(Activity activity) {
        // Returns quietly when no view is attached, so this must run after the presenter has its
        // view.
        if (activity == null || getView() == null) {
            return;
        }
        SettingFragmentPresenter.Item item = (SettingFragmentPresenter.Item) activity.getIntent()
                .getSerializableExtra(SettingEditActivity.EXTRA_KEY_SETTING_ITEM);
        if (item != null) {
            getView().showItem(item);
        }
    }

    public void loadRule() {
        DataClient.getEditNickRule(this::onRuleLoaded, this::onRequestFailed);
    }

    private void onRuleLoaded(EditNickRule editNickRule) {
        rule = editNickRule;
        if (getView() != null && editNickRule != null) {
            getView().showNickRule(editNickRule);
        }
    }

    /**
     * pay sends the rule's diamond price; a free change sends 0.
     */
    public void submitNickName(String nickName, boolean pay) {
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showShortRes(R.string.content_cannot_empty);
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        // Example: paying with a rule priced at 30 diamonds sends 30. Paying before the rule has
        // loaded, or not paying, sends 0.
        int price = pay && rule != null ? rule.getDiamond() : 0;
        User user = new User.Builder().setNickName(nickName).build();
        DataClient.updateNickName(user, price, this::onNickNameUpdated, this::onSubmitFailed);
    }

    private void onNickNameUpdated(Void result) {
        // After a successful update, details are reloaded with id -1. The view finishes only after
        // this second request, and its failure also clears submitting.
        DataClient.loadUserDetailInfo(-1, this::onUserDetailLoaded, this::onSubmitFailed);
    }

    private void onUserDetailLoaded(UserDetailInfo userDetailInfo) {
        submitting = false;
        AppPrefs.setUserDetailInfo(userDetailInfo);
        // Posted on the default EventBus so subscribers receive the refreshed basic info.
        EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
        if (getView() != null) {
            getView().onFinish();
        }
    }

    /**
     * Failure path of both submit requests. It clears submitting so the user can try again, then
     * reports the error like any other.
     */
    private void onSubmitFailed(DataClient.Code code, String message, Object data) {
        submitting = false;
        onRequestFailed(code, message, data);
    }

    private void onRequestFailed(DataClient.Code code, String message, Object data) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.showShort(message);
        }
    }
}
