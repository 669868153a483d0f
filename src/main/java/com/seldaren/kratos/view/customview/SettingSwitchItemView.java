/*
 * Shows one switch setting from the settings presenter and applies the user's changes. setItem
 * sets the switch without firing its listener and then attaches a listener built for this item. A
 * toggle updates the item, writes the matching AppPrefs flag and sends a push setting to the
 * server under the current user's id.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PushSettingKey;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A settings row with a switch (push and sound settings). Turning the switch stores the choice on
 * this device and sends it to the server.
 */
public class SettingSwitchItemView extends RelativeLayout {
    @BindView(R.id.name) NormalTypeFaceTextView nameView;
    @BindView(R.id.toggle_button) ToggleButton toggleButton;
    @BindView(R.id.spit_line) View spitLine;

    public SettingSwitchItemView(Context context) {
        this(context, null);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingSwitchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.setting_switch_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setItem(SettingFragmentPresenter.Item item, boolean showDivider) {
        nameView.setText(item.getName());
        spitLine.setVisibility(showDivider ? VISIBLE : GONE);
        // The listener is removed while the state is copied from the item and reattached
        // afterwards, so binding does not count as a user toggle and send a request.
        toggleButton.setOnToggleChanged(null);
        if (item.isSelected()) {
            toggleButton.setToggleOn(false);
        } else {
            toggleButton.setToggleOff(false);
        }
        toggleButton.setOnToggleChanged(SettingSwitchToggleListener.create(this, item));
    }

    void onItemToggled(SettingFragmentPresenter.Item item, boolean on) {
        // The item is updated first, so it matches the switch even for content types that return
        // below.
        item.setSelected(on);
        int key;
        switch (item.getContentType()) {
            case ONLY_REC_FOLLOW_PUSH:
                AppPrefs.setOnlyRecFollowPush(on);
                key = PushSettingKey.LIVE_PUSH;
                break;
            case CLOSE_APP_SOUND:
                AppPrefs.setClosedAppSound(on);
                key = PushSettingKey.SOUND;
                break;
            case HIDE_MESSAGE_DETAIL:
                // Inverted: turning hide-detail on stores show-detail as false, while the server
                // still receives on unchanged.
                AppPrefs.setShowPushChatDetail(!on);
                key = PushSettingKey.HIDE_CHAT_DETAIL;
                break;
            case GROUP_MESSAGE_NOTIFY:
                AppPrefs.setHideGroupMessageNotify(on);
                key = PushSettingKey.GROUP_MESSAGE_NOTIFY;
                break;
            default:
                // Other content types update only the item; nothing is stored or sent.
                return;
        }
        // Needs a signed-in user, since getCurrentUser().getUserId() is read directly.
        DataClient.setPushSetting(key, on, KratosApplication.getCurrentUser().getUserId(), SettingSwitchVoidCallback.get(), null);
    }

    /** The server took a push setting change: the choice is already stored here. */
    static void onPushSettingChanged(PushSettingKey key, boolean enabled, Void result) {
        onRequestSucceeded(result);
    }

    static void onRequestSucceeded(Void result) {
    }
}
