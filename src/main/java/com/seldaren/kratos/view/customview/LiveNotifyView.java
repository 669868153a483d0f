/*
 * Holds one app-wide floating list of live notices, shown in a toast-type window through
 * WindowManager. init creates the shared instance, and addNotify queues a notice, skipping
 * nicknames already queued, then attaches the window. A handler removes the head notice every four
 * seconds without opening it. Tapping a notice, or confirming the dialog, animates that row out,
 * drops it from the list and opens its target uri in the current activity. The window is detached
 * whenever the list empties and on entering the background, and the shared attached flag keeps
 * show and hide from adding or removing twice.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.receiver.deeplink.RoomInfoPushHandler;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.LiveNotifyAdapter;
import com.seldaren.kratos.view.customview.customDialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class LiveNotifyView extends LinearLayout implements LiveNotifyAdapter.LiveNotifyListener{

    private final static int MSG_NEXT = 0;
    /**
     * Four seconds between automatic removals of the head notice.
     */
    private final static int DELAY_MS = 4 * 1000;
    /**
     * Set by init, and getInstance returns null before that; show and hide always add or remove
     * this instance, not the receiver.
     */
    private static LiveNotifyView instance;
    private static android.view.WindowManager wm;
    private static WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    private static boolean attached = false;
    RecyclerView recyclerView;
    List<NotifyItem> items;
    LiveNotifyAdapter adapter;
    long lastShowTime = System.currentTimeMillis();

    /**
     * Each tick removes the first row without opening its live room. If the first child view is
     * null, nothing is removed but the next tick is still scheduled; ticks stop once a tick finds
     * the list empty, and addNotify restarts them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_NEXT) {
                if (items.size() > 0) {
                    onItemClick(recyclerView.getChildAt(0), 0, items.get(0), false);
                    lastShowTime = System.currentTimeMillis();
                    if (adapter != null && adapter.getItemCount() > 0) {
                        scheduleNext();
                    }
                }
            }
        }
    };


    /**
     * Builds the view and starts the first tick at once, even while the list is empty.
     */
    public LiveNotifyView(Context context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initLayoutParams();

        View view = LayoutInflater.from(context).inflate(R.layout.live_notify_layout, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.contentView);
        LinearLayoutManager manager = new LinearLayoutManager(KratosApplication.getAppContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        addView(view);
        items = new ArrayList<>();
        adapter = new LiveNotifyAdapter(KratosApplication.getAppContext(), items);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        scheduleNext();
    }

    public static final void init(Context context) {
        instance = new LiveNotifyView(context);
    }

    public static LiveNotifyView getInstance() {
        return instance;
    }

    /**
     * Places the window at the top-left, 80dp down, at 60% of the screen width and 200dp tall; for
     * example, a 1080 px wide screen gives 1080 * 6 / 10 = 648 px. Because it is not focusable,
     * key input stays with the activity below.
     */
    public static final void initLayoutParams() {
        lp.type = WindowManager.LayoutParams.TYPE_TOAST;
        lp.format = PixelFormat.RGBA_8888;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        lp.alpha = 1;
        lp.gravity = Gravity.LEFT | Gravity.TOP;
        lp.x = 0;
        lp.y = ScreenUtil.dp2px(80.0F);
        lp.width = ScreenUtil.getScreenWidth() * 6 / 10;
        lp.height = ScreenUtil.dp2px(200.0F);
    }

    /**
     * Removing pending ticks first keeps at most one tick queued and restarts the four-second
     * wait.
     */
    private final void scheduleNext() {
        handler.removeMessages(MSG_NEXT);
        handler.sendEmptyMessageDelayed(MSG_NEXT, DELAY_MS);
    }


    /**
     * nickname is the duplicate key in addNotify and must be non-null for every queued item;
     * targetUri is what openLive opens.
     */
    public static class NotifyItem {
        public String content;
        public Uri targetUri;
        public long timestamp;
        public String avatar;
        public String nickname;
        public String id;
    }

    /**
     * Adds the shared instance only when it is detached and has items.
     */
    public final void show() {
        if (!attached && items.size() != 0) {
            wm.addView(instance, lp);
            attached = true;
        }
    }

    /**
     * The app came to the foreground: the window shows again if items are waiting.
     */
    public final void onEnterForeground() {
        show();
    }

    /**
     * The app went to the background: the window is taken off the screen; its items stay.
     */
    public final void onEnterBackground() {
        hide();
    }

    public final void hide() {
        if (attached) {
            wm.removeView(instance);
            attached = false;
        }
    }

    /**
     * A notice whose nickname is already queued is not added. Its target uri replaces the queued
     * one only when its timestamp is later, and the stored timestamp stays the old one: queued at
     * 100, a new notice at 150 takes over the uri, and a later one at 120 does too, since 120 >
     * 100.
     */
    public final void addNotify(NotifyItem item) {
        int count = items.size();
        boolean exist = false;
        for (int i = 0; i < count; i++) {
            NotifyItem temp = items.get(i);
            if (temp.nickname.equals(item.nickname)) {
                // exist
                if (item.timestamp > temp.timestamp) {
                    temp.targetUri = item.targetUri;
                }
                exist = true;
                break;
            }
        }
        if (!exist) {
            int cnt = adapter.getItemCount();
            adapter.notifyItemInserted(adapter.getItemCount());
            items.add(item);
            adapter.notifyItemRangeChanged(cnt, adapter.getItemCount());
            // When the list was empty, the timer restarts so the first notice gets a full four
            // seconds.
            if (cnt <= 0) {
                lastShowTime = System.currentTimeMillis();
                scheduleNext();
            }
            if (!attached) {
                show();
            }
        }
    }


    @Override
    public void onItemClick(final View v, final int position, final NotifyItem item, boolean isOpenLive) {
        // Rows are removed by animation whenever the list has items or no live room is to be
        // opened; only an empty list with isOpenLive true opens the target directly.
        if(items.size() > 0 || !isOpenLive){
            if (adapter.getItemCount() > 0 && v != null) {
                Animation animation = AnimationUtils.loadAnimation(KratosApplication.getAppContext(), R.anim.slide_out_left_trans);
                // Fill-after keeps the slid-out row off screen until the adapter rebinds it.
                animation.setFillAfter(true);
                v.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The list changes only after the animation ends, and only while position
                        // is still in range, because an earlier removal may have shifted it. The
                        // window hides once the list is empty.
                        adapter.notifyItemRemoved(position);
                        if(position < items.size() && position >= 0){
                            items.remove(position);
                        }
                        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                        if (adapter.getItemCount() <= 0) {
                            hide();
                        }
                        if(isOpenLive){
                            openLive(item);
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }else if(isOpenLive){
            openLive(item);
        }

    }

    @Override
    public void onDeleteClick(final View v, final int position) {
        if(items != null && !items.isEmpty()){
            try {
                final NotifyItem item = items.get(position);
                if (item != null) {
                    String message = String.format(getContext().getString(R.string.confirm_enter_live), item.nickname);
                    String cancel = getContext().getString(R.string.cancel);
                    String ok = getContext().getString(R.string.confirm);

                    new NotifyDialog.Builder(KratosApplication.getCurrentActivity()).setCancelable(true).setTitle(message)
                            .setNegativeButton(cancel, (dialog, which) -> onCancelEnter(dialog, which))
                            .setPositiveButton(ok, (dialog, which) -> onConfirmEnter(v, position, item, dialog, which)).create();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    static void onCancelEnter(DialogInterface dialog, int position) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then removes the row with animation and opens its target once
     * the animation ends.
     */
    final void onConfirmEnter(View v, int position, NotifyItem item, DialogInterface dialog, int which){
        dialog.dismiss();
        onItemClick(v, position, item, true);
    }

    /**
     * With no current activity the intent is dropped.
     */
    private final void openLive(NotifyItem item) {
        Intent intent = RoomInfoPushHandler.buildIntent(KratosApplication.getAppContext(), item.targetUri);
        if(KratosApplication.getCurrentActivity() != null){
            KratosApplication.getCurrentActivity().startActivity(intent);
        }
    }

}
