/*
 * Renders one gift message as a card whose layout depends on the message's state. setData with a
 * RealmKickMessage either offers the gift for diamonds, with a confirm or recharge button, or, for
 * an OK code, shows a countdown section. setData with a RealmMessage shows a final received or
 * invalid result and cancels any countdown. The countdown itself starts in onAttachedToWindow from
 * the stored kickMessage and ticks through countdownRunnable on the view's Handler until detach.
 * User actions and expiry leave the view only as EventBus posts: SendKickPresentEvent,
 * RechargeEvent and KickGiftInvalidEvent.
 */
package com.seldaren.kratos.view.customview;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.KickGiftInvalidEvent;
import com.seldaren.kratos.event.RechargeEvent;
import com.seldaren.kratos.event.SendKickPresentEvent;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;

public class KickGiftView extends RelativeLayout {
    /**
     * Tick interval of the countdown and also the delay before its first tick, in milliseconds.
     */
    private final static long DELAY_MILLIS = 1000;

    @BindView(R.id.present_imageview)
    SimpleDraweeView simpleDraweeView;
    @BindView(R.id.send_present_open_chat_textview)
    TextView titleTextView;
    @BindView(R.id.send_present_open_chat_tip_textview)
    TextView contentView;
    @BindView(R.id.countdown_textview)
    TextView countdownTextView;
    @BindView(R.id.diamond_count_textview)
    TextView diamondTextView;
    @BindView(R.id.send_result_textview)
    TextView resultTextView;
    @BindView(R.id.recharge_textview)
    TextView rechargeTextView;
    @BindView(R.id.confirm_textview)
    TextView confirmTextView;
    @BindView(R.id.countdounw_tip_textview)
    TextView countdownTipTextView;
    @BindView(R.id.sended_textview)
    TextView sendedTextView;
    @BindView(R.id.diamond_layout)
    RelativeLayout diamondLayout;
    @BindView(R.id.give_gift_layout)
    RelativeLayout giveGiftLayout;
    @BindView(R.id.countdown__layout)
    RelativeLayout countdownLayout;

    /**
     * Set by the kick-message setData and read by onAttachedToWindow and by the expiry event; the
     * result setData sets it to null so a later attach starts no countdown.
     */
    private RealmKickMessage kickMessage;
    private final Handler handler = new Handler();
    /**
     * Set true on attach and false on detach; a tick that runs while it is false does nothing and
     * does not reschedule, which ends the loop.
     */
    private boolean countingDown = false;
    /**
     * Seconds left, computed in onAttachedToWindow and decremented once per tick.
     */
    private long remainingSeconds = 0;

    // Shows the remaining time as hh:mm:ss and ticks once per second
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countingDown) {
                // Splits remainingSeconds into fields: 3725 seconds gives 1 hour, 3725 % 3600 =
                // 125 / 60 = 2 minutes and 3725 % 60 = 5 seconds, shown as 01:02:05.
                int hourNumbers = (int) (remainingSeconds / 60 / 60);
                String hours;
                // Pads to two digits when the value has fewer than two: log10(5) + 1 is about 1.7,
                // giving "05", log10(12) + 1 is about 2.08, giving "12", and log10(0) is negative
                // infinity, giving "00".
                if (Math.log10(hourNumbers) + 1 < 2) {
                    hours = "0" + hourNumbers + ":";
                } else {
                    hours = hourNumbers + ":";
                }

                int minuteNumbers = (int) (remainingSeconds % 3600 / 60);
                String minutes;
                if (Math.log10(minuteNumbers) + 1 < 2) {
                    minutes = "0" + minuteNumbers + ":";
                } else {
                    minutes = minuteNumbers + ":";
                }

                int secondNumbers = (int) (remainingSeconds % 60);
                String seconds;
                if (Math.log10(secondNumbers) + 1 < 2) {
                    seconds = "0" + secondNumbers;
                } else {
                    seconds = secondNumbers + "";
                }
                countdownTextView.setText(new StringBuffer().append(hours).append(minutes).append(seconds));
                countdownTextView.setVisibility(VISIBLE);
                countdownTipTextView.setVisibility(VISIBLE);
                // The next tick is scheduled before the decrement, so the text shown is the count
                // before this tick's decrement.
                handler.postDelayed(countdownRunnable, DELAY_MILLIS);
                remainingSeconds--;
                // When the count reaches zero the expiry event is posted and the tick just
                // scheduled above is removed, which stops the loop.
                if (remainingSeconds <= 0) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new KickGiftInvalidEvent(kickMessage));
                    handler.removeCallbacks(this);
                }
            }
        }
    };


    public KickGiftView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, ScreenUtil.dip2px(20));
        // With attachToRoot true, inflate returns this view itself, so the full width,
        // wrap-content height and 15dp top margin below are set on KickGiftView's own layout
        // params.
        LayoutInflater mInflater = (LayoutInflater) (getContext()
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE));
        View view = mInflater.inflate(R.layout.permission_layout, this, true);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtil.dip2px(15);
        view.setLayoutParams(layoutParams);
        // Binding must follow inflation so the annotated fields find the inflated child views.
        ButterKnife.bind(this);
    }

    /**
     * Same setup as the one-argument constructor, used when inflating from XML.
     */
    public KickGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, ScreenUtil.dip2px(20));
        LayoutInflater mInflater = (LayoutInflater) (getContext()
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE));
        View view = mInflater.inflate(R.layout.permission_layout, this, true);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtil.dip2px(15);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this);
    }

    /**
     * Same setup again, with a default style attribute.
     */
    public KickGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        setPadding(0, 0, 0, ScreenUtil.dip2px(20));
        LayoutInflater mInflater = (LayoutInflater) (getContext()
                .getSystemService(Service.LAYOUT_INFLATER_SERVICE));
        View view = mInflater.inflate(R.layout.permission_layout, this, true);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = ScreenUtil.dip2px(15);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this);
    }

    /**
     * Fills the card from a kick message and picks the purchase state (NO_PERMISSION) or the
     * countdown state (OK); any other code only updates title, text and image. The countdown is
     * started later, in onAttachedToWindow.
     */
    public void setData(RealmKickMessage realmKickMessage) {
        // A Realm object that is no longer valid is skipped before any getter is called, and
        // kickMessage keeps its previous value.
        if (!realmKickMessage.isValid()) {
            return;
        }
        kickMessage = realmKickMessage;
        if (realmKickMessage != null) {
            if (!TextUtils.isEmpty(realmKickMessage.getTitle())) {
                titleTextView.setText(realmKickMessage.getTitle());
            }
            if (!TextUtils.isEmpty(realmKickMessage.getText())) {
                contentView.setText(realmKickMessage.getText());
            }
            FrescoImageLoader.loadThumbnail(realmKickMessage.getGiftBigPhotoName(), simpleDraweeView);
            if (realmKickMessage.getCode() == ResponseCode.NO_PERMISSION.getCode()) {
                diamondTextView.setText(getResources().getString(R.string.diamond_count, realmKickMessage.getPropsDiamondNum()));
                // Confirm shows when the user can afford the gift, recharge otherwise: a price of
                // 100 against a balance of 80 shows recharge, an equal balance shows confirm.
                if (realmKickMessage.getPropsDiamondNum() <= realmKickMessage.getUserDiamondNum()) {
                    confirmTextView.setVisibility(VISIBLE);
                    rechargeTextView.setVisibility(GONE);
                } else {
                    confirmTextView.setVisibility(GONE);
                    rechargeTextView.setVisibility(VISIBLE);
                }
                countdownLayout.setVisibility(GONE);
                diamondLayout.setVisibility(VISIBLE);
                giveGiftLayout.setVisibility(VISIBLE);
                // The listener captures this message so the posted event carries it.
                confirmTextView.setOnClickListener(v -> sendKickPresent(realmKickMessage, v));
                resultTextView.setVisibility(GONE);
                rechargeTextView.setOnClickListener(KickGiftView::onRechargeClick);
            } else if (realmKickMessage.getCode() == ResponseCode.OK.getCode()) {
                countdownLayout.setVisibility(VISIBLE);
                resultTextView.setVisibility(GONE);
                confirmTextView.setVisibility(GONE);
                rechargeTextView.setVisibility(GONE);
                diamondLayout.setVisibility(GONE);
                // The sent label is hidden only when the sender is a positive user id other than
                // the logged-in user; a zero or negative sender id is treated as the user's own.
                if (realmKickMessage.getUserFromId() > 0 && realmKickMessage.getUserFromId() != AppPrefs.getUser().getUserId()) {
                    sendedTextView.setVisibility(GONE);
                } else {
                    sendedTextView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * Shows a message's final outcome: clears kickMessage, cancels any pending tick, hides the
     * purchase and countdown sections and shows received or invalid text; a send state matching
     * neither leaves the result text unchanged but visible.
     */
    public void setData(RealmMessage realmMessage) {
        if (!realmMessage.isValid()) {
            return;
        }
        FrescoImageLoader.loadThumbnail(realmMessage.getGiftBigPhotoName(), simpleDraweeView);
        kickMessage = null;
        handler.removeCallbacks(countdownRunnable);
        remainingSeconds = 0;
        giveGiftLayout.setVisibility(GONE);
        countdownLayout.setVisibility(GONE);
        titleTextView.setText(realmMessage.getTitle());
        contentView.setText(realmMessage.getText());
        countdownLayout.setVisibility(GONE);
        resultTextView.setVisibility(VISIBLE);
        if (realmMessage.getSendState() == SendState.INVALID.getCode()) {
            resultTextView.setText(R.string.gift_invalid);
        } else if (realmMessage.getSendState() == SendState.RECEIVE.getCode()) {
            resultTextView.setText(R.string.gift_receive);
        }
    }

    /**
     * Starts the countdown from the message's createTime, epoch milliseconds compared with
     * System.currentTimeMillis, and its hour count. countingDown becomes true even when no
     * countdown starts.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        countingDown = true;
        if (kickMessage != null && kickMessage.isValid() && kickMessage.getCreateTime() > 0) {
            long millis = kickMessage.getCreateTime();
            long nowTime = System.currentTimeMillis();
            // Example: hour 2 and a message created 30 minutes ago give totalSeconds 7200,
            // offsetSeconds 1800 and remainingSeconds 5400, shown as 01:30:00 on the first tick
            // one second later.
            int totalSeconds = kickMessage.getHour() * 60 * 60;
            int offsetSeconds = (int) ((nowTime - millis) / 1000);
            // A createTime less than a minute ahead of the device clock counts as just created; a
            // minute or more ahead, like an age beyond the full duration, posts the expiry event
            // instead.
            if (offsetSeconds > -60 && offsetSeconds < 0) {
                offsetSeconds = 0;
            }
            if (offsetSeconds > totalSeconds || offsetSeconds <= -60) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new KickGiftInvalidEvent(kickMessage));
            } else {
                remainingSeconds = totalSeconds - offsetSeconds;
                handler.postDelayed(countdownRunnable, DELAY_MILLIS);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag and removing the pending tick stops the loop while the view is off
        // screen; a later attach recomputes remainingSeconds from createTime.
        countingDown = false;
        handler.removeCallbacks(countdownRunnable);
    }

    /**
     * Static click handlers whose only effect is an EventBus post; the View argument is unused.
     */
    static void sendKickPresent(RealmKickMessage realmKickMessage, View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SendKickPresentEvent(realmKickMessage));
    }

    static void onRechargeClick(View v) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RechargeEvent());
    }
}
