/*
 * Shows small dialogs and feeds queued AroundBroadcastResponse messages to the screen one at a
 * time. enqueueBroadcast queues messages, and either showNextBroadcast shows them in a top overlay
 * window or postNextBroadcast hands them out in a ShowBroadcastEvent. Each of these sets the
 * showing flag and schedules a delayed task whose delay grows with the text length.
 * onMarqueeFinished and onEventFinished clear the flag and pull the next message, or post null
 * events when the queue is empty; clearBroadcasts resets the queue and the flag. Both show methods
 * create a Handler, so they must run on a thread that has a Looper.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.AroundBroadcastResponse;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.event.BroadcastEvent;
import com.seldaren.kratos.event.LivePluginShareEvent;
import com.seldaren.kratos.event.ShowBroadcastEvent;
import com.seldaren.kratos.view.activity.BaseActivity;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;

/**
 * Static state for a one-at-a-time broadcast display: a capped queue, one marquee view at a time
 * and a flag that blocks a second display while one is on screen. Every caller shares all three.
 */
public class BroadcastUtil {

    /**
     * Created lazily by enqueueBroadcast and set to null by clearBroadcasts, so it exists only
     * between the first enqueue and the next clear.
     */
    private static LinkedBlockingQueue<AroundBroadcastResponse> broadcastQueue;
    /**
     * Inflated by showMarqueeView and kept across messages; it is set to null when removed from
     * its window, so the next display inflates a fresh view.
     */
    private static View broadcastView;
    /**
     * While true, both show methods return without polling, so a new message cannot replace the
     * one on screen; the finish handlers and clearBroadcasts reset it.
     */
    private static boolean broadcastShowing = false;

    public static void showCountDialog(Activity mActivity, final int return_count) {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        // The content view is set after show(), once the dialog has been created, so the custom
        // layout replaces the default alert layout instead of being overwritten by it.
        dialog.show();
        final Window df = dialog.getWindow();
        df.setContentView(R.layout.live_retchange_dialog);
        final TextView count = (TextView) df.findViewById(R.id.count);
        final WindowManager.LayoutParams window = df.getAttributes();
        // Half-strength dimming of what lies behind the dialog; it only takes effect together with
        // the FLAG_DIM_BEHIND added below.
        window.dimAmount = 0.5f;
        count.setText(String.valueOf(return_count));
        df.setAttributes(window);
        df.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        df.setGravity(Gravity.CENTER);
        df.setTitle(null);
        df.setWindowAnimations(R.style.custom_dialog_animation);
        df.findViewById(R.id.ensure).setOnClickListener(DialogDismissListener.create(dialog));
    }

    /**
     * Dismisses the dialog whichever view was clicked.
     */
    static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void showShareDialog(Activity mActivity){
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final Window df = dialog.getWindow();
        df.setContentView(R.layout.dialog_live_activity_share);
        Button shareBtn=(Button)df.findViewById(R.id.share_btn);
        final WindowManager.LayoutParams window = df.getAttributes();
        window.dimAmount = 0.5f;
        df.setAttributes(window);
        df.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        df.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        df.setTitle(null);
        df.setWindowAnimations(R.style.custom_dialog_in_bottom_animation);
        shareBtn.setOnClickListener(DialogShareListener.create(dialog));
    }

    /**
     * The share event is posted before dismissing, and the dialog is dismissed only if still
     * showing, so a call after dismissal just posts the event again.
     */
    static void postShareEvent(AlertDialog dialog, View view) {
        EventBus.getDefault().post(new LivePluginShareEvent());
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }




    public static void enqueueBroadcast(AroundBroadcastResponse broadcastResponse)
    {
        try{
            if (broadcastQueue == null)
            {
                broadcastQueue = new LinkedBlockingQueue<AroundBroadcastResponse>();
            }
            // Messages that arrive while 50 are already waiting are dropped without notice; the
            // queue itself has no bound, so put never blocks here.
            if(broadcastQueue.size() < 50) {
                broadcastQueue.put(broadcastResponse);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the marquee view when none is held and otherwise reuses it, changing only the text;
     * attaching it to a window happens in the caller.
     */
    private static void showMarqueeView(Activity mActivity, SpannableString spannableString)
    {
        if (broadcastView == null)
        {
            broadcastView = LayoutInflater.from(mActivity).inflate(R.layout.around_marquee_broadcast_layout, null);
        }
        TextView mMarqueeView = (TextView) broadcastView.findViewById(R.id.broadcast_content);
        mMarqueeView.setText(spannableString);

    }

    public static void showNextBroadcast(Activity mActivity)
    {
        try{
            if (broadcastShowing) {
                return;
            }
            AroundBroadcastResponse broadcastResponse = broadcastQueue.poll();
            // An empty queue or a message with empty content ends the run: the overlay is removed
            // and clearBroadcasts(false) empties the queue, so messages waiting behind an empty
            // one are discarded too.
            if (broadcastResponse == null)
            {
                removeMarqueeView(mActivity);
                clearBroadcasts(false);
                return;
            }
            String content = broadcastResponse.getContent();
            if (TextUtils.isEmpty(content))
            {
                removeMarqueeView(mActivity);
                clearBroadcasts(false);
                return;
            }
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);

            // Builds a screen-wide overlay 25dp tall, pinned to the top and shifted up by its own
            // height, which never takes focus; FLAG_LAYOUT_NO_LIMITS lets the negative y place it
            // past the screen edge. This window type needs the system-alert-window permission; if
            // addView throws, the catch block removes the view and clears the queue.
            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            wmParams.format = PixelFormat.TRANSLUCENT;
            wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            wmParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            wmParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            wmParams.width = ScreenUtil.getScreenWidth();
            wmParams.height = ScreenUtil.dpToPx(25.0F);
            wmParams.gravity = Gravity.TOP;
            wmParams.x = 0;
            wmParams.y = -ScreenUtil.dpToPx(25.0F);

            String prefix;
            String broadcastUnit;
            // Trumpet messages lead with the sender's nick plus a full-width colon, or with a
            // fixed fallback label when the nick is empty; every other type gets a fixed system
            // label. Ten spaces pad each side of the text.
            if (broadcastResponse.getT().equals(MessageType.TRUMPET.getContent()))
            {
                if (!TextUtils.isEmpty(broadcastResponse.getNick()))
                {
                    prefix = broadcastResponse.getNick() + "：";
                    broadcastUnit = "          " + prefix + content + "          ";
                }else{
                    prefix = "小喇叭：";
                    broadcastUnit = "          " + prefix + content + "          ";
                }
            }else{
                prefix = "系统消息：";
                broadcastUnit = "          " + prefix + content + "          ";
            }

            int prefixLen = prefix.length();
            int paddingLen = ("          ").length();
            SpannableString spannableString = new SpannableString(broadcastUnit);
            // The span colours the leading padding and the prefix, from 0 to prefixLen + 10, and
            // leaves the content in the default colour.
            spannableString.setSpan(
                    new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_theme_765)),
                    0,
                    prefixLen + paddingLen,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            showMarqueeView(mActivity, spannableString);


            // A reused view that is still attached only gets new text; adding it to the window
            // manager again would throw.
            if (broadcastView != null && broadcastView.getParent() == null)
            {
                wm.addView(broadcastView, wmParams);
            }

            // The text is shown for 5000 ms when it has at most 30 characters; otherwise 1000 ms
            // is added for every 3 characters beyond 20, using integer division. Example: nick
            // "Tom" and 20 content characters give 10 + 4 + 20 + 10 = 44 characters, then 44 - 20
            // = 24, 24 / 3 = 8, so delay = 13000 ms.
            int broadcastLen = broadcastUnit.length();
            int delay = 5000;
            if (broadcastLen > 30)
            {
                broadcastLen = broadcastLen - 20;
                delay = delay + (broadcastLen / 3) * 1000;
            }
            // The cast below requires a BaseActivity; any other activity throws
            // ClassCastException, and the catch block then tears the broadcast down and resets the
            // flag.
            BaseActivity.fullScreen = true;
            broadcastShowing = true;
            ((BaseActivity) mActivity).applyFullScreen();
            //使用handler的postDelayed实现延时播放
            new Handler().postDelayed(WindowDismissTask.create(wm, mActivity), delay);

        }catch (Exception e)
        {
            e.printStackTrace();
            removeMarqueeView(mActivity);
            clearBroadcasts(false);
        }


    }

    static void onMarqueeFinished(WindowManager wm, Activity mActivity) {

        try{
            // The view is set to null whether or not it was attached, so the next message always
            // inflates a new one.
            if (broadcastView != null && broadcastView.getParent() != null)
            {
                wm.removeViewImmediate(broadcastView);

            }
            broadcastView = null;

            // The flag must be cleared before showNextBroadcast is called, because it returns at
            // once while the flag is set. An empty queue instead posts a null BroadcastEvent and
            // leaves the queue in place.
            broadcastShowing = false;
            if (broadcastQueue.size() <= 0)
            {
                EventBus.getDefault().post(new BroadcastEvent(null));
            }else{
                showNextBroadcast(mActivity);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same message choice, prefix, colouring and delay rules as showNextBroadcast, but
     * hands the text to subscribers in a ShowBroadcastEvent instead of an overlay window, and
     * leaves the full-screen flag unchanged.
     */
    public static void postNextBroadcast(Activity mActivity)
    {
        try{
            if (broadcastShowing) {
                return;
            }
            AroundBroadcastResponse broadcastResponse = broadcastQueue.poll();
            if (broadcastResponse == null)
            {
                clearBroadcasts(false);
                return;
            }
            String content = broadcastResponse.getContent();
            if (TextUtils.isEmpty(content))
            {
                clearBroadcasts(false);
                return;
            }

            String prefix;
            String broadcastUnit;
            if (broadcastResponse.getT().equals(MessageType.TRUMPET.getContent()))
            {
                if (!TextUtils.isEmpty(broadcastResponse.getNick()))
                {
                    prefix = broadcastResponse.getNick() + "：";
                    broadcastUnit = "          " + prefix + content + "          ";
                }else{
                    prefix = "小喇叭：";
                    broadcastUnit = "          " + prefix + content + "          ";
                }
            }else{
                prefix = "系统消息：";
                broadcastUnit = "          " + prefix + content + "          ";
            }

            int prefixLen = prefix.length();
            int paddingLen = ("          ").length();
            SpannableString spannableString = new SpannableString(broadcastUnit);
            spannableString.setSpan(
                    new ForegroundColorSpan(mActivity.getResources().getColor(R.color.color_theme_765)),
                    0,
                    prefixLen + paddingLen,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            EventBus.getDefault().post(new ShowBroadcastEvent(spannableString));


            int delay = 5000;
            int broadcastLen = broadcastUnit.length();
            if (broadcastLen > 30)
            {
                broadcastLen = broadcastLen - 20;
                delay = delay + (broadcastLen / 3) * 1000;
            }
            broadcastShowing = true;
            //使用handler的postDelayed实现延时播放
            new Handler().postDelayed(ActivityFinishTask.create(mActivity), delay);

        }catch (Exception e)
        {
            e.printStackTrace();
            clearBroadcasts(false);
        }


    }

    /**
     * Event-path counterpart of onMarqueeFinished: it clears the flag before calling
     * postNextBroadcast, or posts a null BroadcastEvent and a null ShowBroadcastEvent when nothing
     * is queued.
     */
    static void onEventFinished(Activity mActivity) {

        try{
            broadcastShowing = false;
            if (broadcastQueue.size() <= 0)
            {
                EventBus.getDefault().post(new BroadcastEvent(null));
                EventBus.getDefault().post(new ShowBroadcastEvent(null));
            }else{
                postNextBroadcast(mActivity);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public static void removeMarqueeView(Activity mActivity) {

        try{
            WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
            // A view that was inflated but never attached is kept for reuse; only an attached view
            // is removed and dropped.
            if (broadcastView != null && broadcastView.getParent() != null)
            {
                wm.removeViewImmediate(broadcastView);
                //广播view置空
                broadcastView = null;
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Passing true resets the full-screen flag, the showing flag and the queue without notifying
     * subscribers; passing false also posts a null BroadcastEvent and a null ShowBroadcastEvent.
     * Setting the queue to null makes the next enqueueBroadcast create a new one.
     */
    public static void clearBroadcasts(boolean onlyBroadcasts) {

        try{
            BaseActivity.fullScreen = false;
            broadcastShowing = false;
            if (broadcastQueue != null){
                broadcastQueue.clear();
                broadcastQueue = null;
            }
            if(!onlyBroadcasts) {
                EventBus.getDefault().post(new BroadcastEvent(null));
                EventBus.getDefault().post(new ShowBroadcastEvent(null));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    public interface CountListener {
        void onCount(int level);
    }
}
