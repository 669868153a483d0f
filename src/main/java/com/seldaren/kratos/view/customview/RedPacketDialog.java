/*
 * Drives the red-packet flow of a live room on two surfaces: a centered dialog for sending, and a
 * snatch view added to a host RelativeLayout for receiving. Packets arrive through onSendFinished
 * and wait in pendingPackets, keyed by arrival time. flushPendingPackets shows the next fresh one
 * only while inProgress and attached are both false, so the close handlers clear those flags and
 * then flush again. The presenter supplies account data, receives the send, notice and list
 * requests, and calls back into handleSnatchResult and updatePriceList. For each shown packet a
 * WeakHandler posts two delayed messages: one tucks the view into the trigger after 3 s, the other
 * tears everything down after 180 s.
 */
package com.seldaren.kratos.view.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.LiveRedPacketData;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.adapter.PriceListAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.contract.LiveFragmentView;
import com.seldaren.kratos.view.customview.customDialog.TranslucentCenterDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RedPacketDialog
extends TranslucentCenterDialog {
    /**
     * These are the what codes posted by showSnatchView. WeakHandler matches them as the literal
     * cases 0 and 1, so the values must stay in step with its switch.
     */
    public static int MSG_RESTORE_TRIGGER = 0;
    public static int MSG_DISMISS = 1;
    /**
     * The packet now in the snatch view. Its type picks the icons in showOpenedPacket and
     * handleSnatchResult and the adapter mode in updatePriceList.
     */
    public SendPacketResponse packetResponse;
    /**
     * True while a send dialog or snatch view is active. Together with attached it blocks
     * flushPendingPackets, and message 0 only animates while it is set.
     */
    public boolean inProgress = false;
    /**
     * Flipped by each toggleExpanded call; true means the winners list is visible and the
     * see_everyone text is hidden.
     */
    public boolean expanded = false;
    /**
     * Starts at 1, but showSendDialog sets it to 2 before any send. It goes out with the request,
     * and showSnatchView checks it before lowering the sender's balance.
     */
    private int packetType = 1;
    /**
     * The amount text from the last send attempt, stored even when validation fails.
     * showSnatchView parses it again to lower the sender's balance.
     */
    private String priceInput;
    private WeakHandler handler;
    /**
     * True while the snatch view sits in the container. addSnatchViewToContainer and
     * showSnatchView set it; dismiss and the snatch close handlers clear it.
     */
    private boolean attached;
    public View sendView;
    public View snatchView;
    private PriceListAdapter priceAdapter;
    private List<PacketListResponse.PacketItem> priceList;
    public RecyclerView priceListView;
    /**
     * Waiting packets, keyed by System.currentTimeMillis() at arrival. Being a HashMap, it is not
     * iterated in arrival order, and two packets arriving in the same millisecond share a key, so
     * the later one replaces the earlier.
     */
    private HashMap<Long, SendPacketResponse> pendingPackets = new HashMap<>();
    /**
     * The page to request next for the winners list. 0 means only the first page was asked for,
     * and updatePriceList appends only when it is above 0.
     */
    private int pageIndex = 0;
    private final Context context;
    private final LiveFragmentPresenter presenter;
    /**
     * The host layout that the snatch view is added to and removed from.
     */
    private RelativeLayout container;
    /**
     * The small view the snatch view collapses into; clicking it flies the snatch view back out.
     */
    private View triggerView;

    /**
     * Installs the trigger click listener at once, so the view passed in must not be null. Making
     * the dialog non-cancelable keeps back presses from dismissing it.
     */
    public RedPacketDialog(Context context, LiveFragmentPresenter presenter, RelativeLayout relativeLayout, View view) {
        super(context);
        this.context = context;
        this.presenter = presenter;
        this.container = relativeLayout;
        this.triggerView = view;
        this.triggerView.setOnClickListener(TriggerClickListener.create(this));
        this.setCancelable(false);
        this.handler = new WeakHandler(this);
    }

    final void onTriggerClick(View view) {
        this.animateAndHideTrigger();
    }

    /**
     * Sets inProgress before inflating, so flushPendingPackets holds packets back while the user
     * composes. It then shows the layout through showWithView and wires its fields. The count
     * field is limited to 7 characters, and the viewer line is formatted with
     * presenter.currentUserCount.
     */
    public void showSendDialog() {
        this.inProgress = true;
        this.sendView = View.inflate(this.context, R.layout.send_red_packet, null);
        this.showWithView(this.sendView);
        RadioGroup radioGroup = (RadioGroup)this.sendView.findViewById(R.id.packet_type);
        ImageView imageView = (ImageView)this.sendView.findViewById(R.id.sum);
        EditText editText = (EditText)this.sendView.findViewById(R.id.packet_price);
        EditText editText2 = (EditText)this.sendView.findViewById(R.id.packet_num);
        EditText editText3 = (EditText)this.sendView.findViewById(R.id.packet_description_edittext);
        TextView textView = (TextView)this.sendView.findViewById(R.id.live_num);
        textView.setText(String.format(Locale.CHINA, this.context.getString(R.string.packet_live_des), Integer.valueOf(this.presenter.currentUserCount)));
        imageView.setImageResource(R.drawable.iv_bull_coin);
        editText.setHint("\u8bf7\u8f93\u5165\u91d1\u989d");
        editText2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        // Every send from this dialog uses type 2, the value showSnatchView checks before
        // deducting the amount.
        this.packetType = 2;
        this.sendView.findViewById(R.id.send_button).setOnClickListener(SendButtonListener.create(this, editText2, editText, editText3));
    }

    /**
     * Checks the input in order. An empty count shows packet_num_empty, an empty amount shows
     * packet_price_empty, and an amount above presenter.lastSyncTime shows
     * viewer_diamond_coin_shoat; only after all three is the request sent. Long.valueOf throws on
     * text like "12a" or on a number past the long range, and the catch shows a toast instead.
     */
    void sendRedPacket(EditText editText, EditText editText2, EditText editText3, View view) {
        String string = editText.getText().toString().trim();
        this.priceInput = editText2.getText().toString().trim();
        if (TextUtils.isEmpty(string)) {
            ToastHelper.showShortRes(R.string.packet_num_empty);
        } else if (TextUtils.isEmpty(this.priceInput)) {
            ToastHelper.showShortRes(R.string.packet_price_empty);
        } else {
            try {
                if (Long.valueOf(this.priceInput).longValue() > this.presenter.lastSyncTime) {
                    ToastHelper.showShortRes(R.string.viewer_diamond_coin_shoat);
                    return;
                }
                String string2 = editText3.getText().toString().trim();
                String string3 = string2;
                // Underscores are stripped from the description, so "a_b" is sent as "ab"; an
                // empty description is sent unchanged.
                if (!TextUtils.isEmpty(string2)) {
                    string3 = string2.replace("_", "");
                }
                this.presenter.sendGiftRequest(this.packetType, string, this.priceInput, string3);
                return;
            }
            catch (Exception e) {
                ToastHelper.showLong("\u8f93\u5165\u6b63\u786e\u7ea2\u5305\u91d1\u989d");
                e.printStackTrace();
            }
        }
    }

    /**
     * When no snatch view is attached, the overridden dismiss closes the send dialog and also
     * clears the flags and timers. Otherwise only the base dismiss runs, so the attached snatch
     * view keeps its state. A non-null response is then queued and a flush is tried, which shows
     * it at once only if nothing else is active.
     */
    public void onSendFinished(SendPacketResponse sendPacketResponse) {
        if (!this.attached) {
            this.dismiss();
        } else {
            super.dismiss();
        }
        if (sendPacketResponse != null) {
            this.pendingPackets.put(System.currentTimeMillis(), sendPacketResponse);
            this.flushPendingPackets(System.currentTimeMillis());
        }
    }

    /**
     * If the current user sent the packet and the type is 2, the typed amount comes off the
     * in-memory coin balance; 5000 minus 200 leaves 4800. A parse failure or missing account data
     * is caught and only logged, and the view is still shown.
     */
    public void showSnatchView(SendPacketResponse sendPacketResponse) {
        try {
            if (sendPacketResponse.fromId.equals(String.valueOf(this.presenter.currentUser.getUserId()))) {
                int n = Integer.valueOf(this.priceInput);
                if (this.packetType != 1 && this.packetType == 2) {
                    long l = this.presenter.userDetailInfo.getUserAccount().getGameCoinCurrNum();
                    this.presenter.userDetailInfo.getUserAccount().setGameCoinCurrNum(l - (long)n);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the view active before posting the timers. Message 1 fires after 180000 ms (3 min)
        // and tears everything down; message 0 fires after 3000 ms and tucks the packet into the
        // trigger view.
        this.inProgress = true;
        this.attached = true;
        this.packetResponse = sendPacketResponse;
        this.handler.sendEmptyMessageDelayed(MSG_DISMISS, 180000L);
        this.handler.sendEmptyMessageDelayed(MSG_RESTORE_TRIGGER, 3000L);
        this.snatchView = View.inflate(this.context, R.layout.snatch_red_packet, null);
        this.addSnatchViewToContainer();
        // Drops the list state of any earlier packet. updatePriceList then builds a new adapter,
        // and it ignores replies until a successful snatch sets priceListView again.
        this.priceAdapter = null;
        this.priceListView = null;
        // The avatar is requested at big_avatar_size for both width and height.
        int n = this.getContext().getResources().getDimensionPixelOffset(R.dimen.big_avatar_size);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)this.snatchView.findViewById(R.id.user_icon);
        TextView textView = (TextView)this.snatchView.findViewById(R.id.packet_des);
        TextView textView2 = (TextView)this.snatchView.findViewById(R.id.user_name);
        simpleDraweeView.setImageURI(DataClient.buildImageUri(sendPacketResponse.avatar, n, n, -1));
        textView2.setText(sendPacketResponse.fromNick);
        textView.setText(sendPacketResponse.getTitle());
        View view = this.snatchView.findViewById(R.id.snatch_button);
        this.snatchView.findViewById(R.id.red_packet);
        this.snatchView.findViewById(R.id.close_top);
        view.setOnClickListener(SnatchButtonListener.create(this, sendPacketResponse));
    }

    /**
     * Sends the notice with the packet's redenvid, switches to the opened layout and cancels both
     * timers. The view then neither collapses into the trigger nor expires while the result is
     * awaited.
     */
    final void onSnatchClicked(SendPacketResponse sendPacketResponse, View view) {
        this.presenter.sendRoomNotice(sendPacketResponse.redenvid);
        this.showOpenedPacket();
        this.handler.removeCallbacksAndMessages(null);
    }

    /**
     * The top icon depends on whether packetResponse.type
     * is 1.
     */
    private void showOpenedPacket() {
        // Hides the snatch button while revealing the opened parts, so the button can't be pressed
        // a second time.
        this.snatchView.findViewById(R.id.open_bottom).setVisibility(View.VISIBLE);
        this.snatchView.findViewById(R.id.snatch_button).setVisibility(View.GONE);
        ImageView imageView = (ImageView)this.snatchView.findViewById(R.id.iv_red_packet_img);
        imageView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.snatchView.findViewById(R.id.red_packet).getLayoutParams();
        View view = this.snatchView.findViewById(R.id.inner_packet);
        view.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)view.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams)this.snatchView.findViewById(R.id.packet_close).getLayoutParams();
        ImageView imageView2 = (ImageView)this.snatchView.findViewById(R.id.top_icon);
        if (this.packetResponse.type == 1) {
            imageView2.setImageResource(R.drawable.envelope_jelly);
        } else {
            imageView2.setImageResource(R.drawable.envelope_coin);
        }
        this.snatchView.findViewById(R.id.close_top);
    }

    /**
     * There are three outcomes. Codes -2, 31 and 32 set a message, which is toasted before the
     * dialog is dismissed. A response with neither from_id nor from_nick fills the opened view.
     * Any other response becomes a LiveRedPacketData entry in the comment list. Codes 0 and 30,
     * and any code not listed, leave the message null.
     */
    public void handleSnatchResult(SnatchResponse snatchResponse) {
        if (snatchResponse == null) {
            return;
        }
        String string = null;
        switch (snatchResponse.code) {
            case -2: {
                LogUtil.log("\u53c2\u6570\u4e0d\u5bf9");
                string = "\u6570\u636e\u9519\u8bef";
                break;
            }
            // Codes 30 and 0 share the success path; later, code 30 shows msg instead of an
            // amount.
            case 30: 
            case 0: {
                LogUtil.log("\u6210\u529f");
                break;
            }
            case 31: {
                LogUtil.log("redenvid\u65e0\u6548");
                string = "\u7ea2\u5305\u5df2\u5931\u6548";
                break;
            }
            // Case 32 is the last label, so running off its end has no effect.
            case 32: {
                LogUtil.log("\u4e4b\u524d\u62a2\u6210\u529f\u8fc7");
                string = "\u60a8\u5df2\u7ecf\u62a2\u8fc7\u8fd9\u4e2a\u7ea2\u5305\u4e86";
            }
        }
        if (!TextUtils.isEmpty(string) && this.context != null) {
            ToastHelper.showShort(string);
            this.dismiss();
        } else if (this.context != null && snatchResponse.from_id == null && snatchResponse.from_nick == null) {
            TextView textView = (TextView)this.snatchView.findViewById(R.id.user_name);
            ImageView imageView = (ImageView)this.snatchView.findViewById(R.id.top_icon);
            ImageView imageView2 = (ImageView)this.snatchView.findViewById(R.id.top_icon_bg);
            View view = this.snatchView.findViewById(R.id.open_list);
            View view2 = this.snatchView.findViewById(R.id.open_bottom);
            TextView textView2 = (TextView)this.snatchView.findViewById(R.id.see_everyone);
            textView2.setVisibility(View.VISIBLE);
            // The server msg is shown without the coin icons when the code is 30, the value is
            // empty, or it parses to 0.
            if (snatchResponse.code == 30 || TextUtils.isEmpty(snatchResponse.value) || Integer.valueOf(snatchResponse.value) == 0) {
                textView.setText(snatchResponse.msg);
                imageView.setVisibility(View.GONE);
                imageView2.setVisibility(View.GONE);
            } else {
                // Otherwise the won value is shown in yellow; a value of "50" puts 50 into the
                // formatted text.
                textView.setText(String.format("\u4f60\u83b7\u5f97\u4e86%s%s", snatchResponse.value, this.packetResponse.type == 1 ? "\u6e38\u620f\u5e01" : "\u6e38\u620f\u5e01"));
                textView.setTextColor(this.context.getResources().getColor(R.color.yellow));
                int n = Integer.valueOf(snatchResponse.value);
                // For types other than 1 the won value is added to the in-memory balance, so 4800
                // plus 50 gives 4850.
                if (this.packetResponse.type != 1) {
                    imageView.setImageResource(R.drawable.envelope_coin);
                    long l = this.presenter.userDetailInfo.getUserAccount().getGameCoinCurrNum();
                    this.presenter.userDetailInfo.getUserAccount().setGameCoinCurrNum(l + (long)n);
                    if (UserManager.getInstance().getCurrentAccount() != null) {
                        UserManager.getInstance().getCurrentAccount().setGameCoinCurrNum(this.presenter.lastSyncTime);
                    }
                }
            }
            // Starts the winners list again from page 0. updatePriceList ignores replies while
            // priceListView is null, and the next lines assign it.
            this.pageIndex = 0;
            this.presenter.requestPacketList(snatchResponse.redenvid, this.pageIndex);
            this.priceListView = (RecyclerView)this.snatchView.findViewById(R.id.rv_price_list);
            view2.setOnClickListener(ExpandButtonListener.create(this, view, textView2, snatchResponse));
            this.snatchView.findViewById(R.id.close_top_bg).setVisibility(View.GONE);
        } else {
            // Notices about other users go into the comment list only while the presenter has a
            // view, followed by a flush.
            LiveRedPacketData liveRedPacketData = new LiveRedPacketData(snatchResponse.from_id, snatchResponse.from_nick);
            if (this.presenter.getView() != null) {
                this.presenter.commentList.add(liveRedPacketData);
                ((LiveFragmentView)this.presenter.getView()).addCommentsAt(this.presenter.commentList, 1, true);
                this.flushPendingPackets(System.currentTimeMillis());
            }
        }
    }

    /**
     * priceListView is set in handleSnatchResult before this listener is installed, so it isn't
     * null here. The visibility values 0 and 8 are View.VISIBLE and View.GONE. On collapse the
     * cached items are cleared and page 0 is requested again, so the next expansion starts at the
     * top, not where paging stopped.
     */
    void toggleExpanded(View view, TextView textView, SnatchResponse snatchResponse, View view2) {
        this.expanded = !this.expanded;
        view.setBackgroundResource(this.expanded ? R.drawable.envelope_up : R.drawable.envelope_down);
        this.priceListView.setVisibility(this.expanded ? 0 : 8);
        textView.setVisibility(this.expanded ? 8 : 0);
        this.updateListHeight(this.expanded);
        if (!this.expanded) {
            this.pageIndex = 0;
            if (this.priceList != null && this.priceAdapter != null) {
                this.priceList.clear();
                this.priceAdapter.notifyDataChanged();
            }
            this.presenter.requestPacketList(snatchResponse.redenvid, 0);
        }
    }

    /**
     * Wires both close controls before setting the content, so any view passed in must contain
     * packet_close and iv_red_close.
     */
    public void showWithView(View view) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = ScreenUtil.getScreenHeight() / 2 - ScreenUtil.dpToPx(165.0f);
        layoutParams.width = ScreenUtil.dpToPx(257.0f);
        view.findViewById(R.id.packet_close).setOnClickListener(PacketCloseListener.create(this));
        view.findViewById(R.id.iv_red_close).setOnClickListener(RedCloseListener.create(this));
        this.setContentView(view);
        this.show();
    }

    /**
     * dismiss clears inProgress and attached first, which lets the flush that follows show a
     * queued packet.
     */
    final void onPacketCloseClick(View view) {
        this.dismiss();
        this.flushPendingPackets(System.currentTimeMillis());
    }

    /**
     * Same order as onPacketCloseClick: clear the flags through dismiss, then flush.
     */
    final void onRedCloseClick(View view) {
        this.dismiss();
        this.flushPendingPackets(System.currentTimeMillis());
    }

    // Shows the first queued packet sent less than three minutes before the given time, dropping stale ones on the way.
    private void flushPendingPackets(Long l) {
        // A queued packet waits while either flag is set, until the current send dialog or snatch
        // view is closed.
        if (this.inProgress || this.attached) {
            return;
        }
        Iterator<Map.Entry<Long, SendPacketResponse>> iterator = this.pendingPackets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, SendPacketResponse> entry = iterator.next();
            long time = entry.getKey().longValue();
            SendPacketResponse sendPacketResponse = entry.getValue();
            // At time 1,000,000 an entry stamped 850,000 is 150,000 ms old and is shown. One
            // stamped 800,000 is 200,000 ms old and is removed, as is any null entry.
            if (sendPacketResponse != null && l.longValue() - time < 180000L) {
                this.showSnatchView(sendPacketResponse);
                // showSnatchView doesn't touch the map, so removing through the iterator after it
                // returns is still valid.
                iterator.remove();
                return;
            }
            iterator.remove();
        }
    }

    /**
     * Places the snatch view in the host layout. Rule 14 is CENTER_HORIZONTAL, the size is 281 x
     * 345 dp, and the top margin is half the screen height minus 172 dp converted to pixels.
     * Setting attached here, as well as in showSnatchView, makes the view count as active from the
     * moment it is added.
     */
    public void addSnatchViewToContainer() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(14);
        layoutParams.topMargin = ScreenUtil.getScreenHeight() / 2 - ScreenUtil.dpToPx(172.0f);
        layoutParams.width = ScreenUtil.dpToPx(281.0f);
        layoutParams.height = ScreenUtil.dpToPx(345.0f);
        this.snatchView.findViewById(R.id.packet_close).setOnClickListener(SnatchCloseListener.create(this));
        this.snatchView.findViewById(R.id.iv_red_close).setOnClickListener(ViewClickForwarder.create(this));
        this.container.addView(this.snatchView, layoutParams);
        this.attached = true;
    }

    /**
     * Returns early when no snatch view exists. Otherwise it removes the view, hides the trigger,
     * cancels both timers and clears the flags before flushing, since the flush won't run while
     * either flag is set.
     */
    final void onSnatchCloseClick(View view) {
        if (this.container == null || this.snatchView == null) {
            return;
        }
        this.container.removeView(this.snatchView);
        this.triggerView.setVisibility(View.GONE);
        this.handler.removeCallbacksAndMessages(null);
        this.attached = false;
        this.inProgress = false;
        this.flushPendingPackets(System.currentTimeMillis());
    }

    /**
     * Same teardown and flush as onSnatchCloseClick; the view parameter is not used.
     */
    void removeSnatchView(View view) {
        if (this.container == null || this.snatchView == null) {
            return;
        }
        this.container.removeView(this.snatchView);
        this.triggerView.setVisibility(View.GONE);
        this.handler.removeCallbacksAndMessages(null);
        this.attached = false;
        this.inProgress = false;
        this.flushPendingPackets(System.currentTimeMillis());
    }

    /**
     * With bl true, both backgrounds get the uniform radius n2. Otherwise only the bottom corners
     * are rounded, the first view with n and the second with n2, where n is a quarter of dpToPx
     * applied to big_corner_radius and n2 is n minus 2 dp. Both backgrounds must be
     * GradientDrawable, or the casts throw.
     */
    private void updateCorners(View view, View view2, boolean bl) {
        GradientDrawable gradientDrawable = (GradientDrawable)view.getBackground();
        int n = ScreenUtil.dpToPx(this.context.getResources().getDimensionPixelSize(R.dimen.big_corner_radius)) / 4;
        GradientDrawable gradientDrawable2 = (GradientDrawable)view2.getBackground();
        int n2 = n - ScreenUtil.dpToPx(2.0f);
        if (bl) {
            gradientDrawable.setCornerRadius((float)n2);
            gradientDrawable2.setCornerRadius((float)n2);
        } else {
            gradientDrawable2.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, n2, n2, n2, n2});
            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, n, n, n, n});
        }
    }

    /**
     * Returns while priceListView is null. A non-empty page is appended only when a list exists,
     * pageIndex is above 0 and n is positive, and pageIndex then advances. Any other reply
     * replaces the list outright. After the first reply pageIndex is 0, so the scroll listener
     * raises it to 1 and asks for page 1; a non-empty page 1 is appended and pageIndex becomes 2.
     * An empty page leaves pageIndex as it is, so the next scroll to the end asks for the same
     * page again.
     */
    public void updatePriceList(String string, List<PacketListResponse.PacketItem> list, int n) {
        if (this.priceListView == null) {
            return;
        }
        if (this.priceList != null && this.pageIndex > 0 && n > 0) {
            if (list != null && !list.isEmpty()) {
                ++this.pageIndex;
                this.priceList.addAll(list);
                this.priceAdapter.notifyDataChanged();
            }
        } else {
            this.priceList = list;
        }
        // The first reply builds the adapter with packetResponse.type and adds a paging scroll
        // listener, which keeps this call's id string for every later request. Later replies only
        // hand the current list to the existing adapter.
        if (this.priceAdapter == null) {
            this.priceListView = (RecyclerView)this.snatchView.findViewById(R.id.rv_price_list);
            this.priceListView.setLayoutManager(new LinearLayoutManager(this.getContext()));
            this.priceListView.setItemAnimator(new DefaultItemAnimator());
            // 2 is View.OVER_SCROLL_NEVER.
            this.priceListView.setOverScrollMode(2);
            this.priceAdapter = new PriceListAdapter(this.getContext(), this.priceList, this.packetResponse.type);
            this.priceListView.setAdapter(this.priceAdapter);
            this.priceListView.addOnScrollListener(new RecyclerView.OnScrollListener(){

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int n) {
                    super.onScrollStateChanged(recyclerView, n);
                    // Paging is checked only after scrolling stops.
                    if (n == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int n2 = 0;
                        if (layoutManager != null) {
                            n2 = layoutManager.getChildCount();
                        }
                        // Load the next page once the last item has been scrolled into view.
                        if (n2 > 0 && layoutManager.getPosition(layoutManager.getChildAt(n2 - 1)) == layoutManager.getItemCount() - 1) {
                            // The first request already fetched page 0, so the first scroll to the
                            // end asks for page 1. Later pages depend on updatePriceList advancing
                            // pageIndex.
                            if (RedPacketDialog.this.pageIndex == 0) {
                                ++RedPacketDialog.this.pageIndex;
                            }
                            RedPacketDialog.this.presenter.requestPacketList(string, RedPacketDialog.this.pageIndex);
                        }
                    }
                }
            });
        } else {
            this.priceAdapter.updateData(this.priceList);
            this.priceAdapter.notifyDataChanged();
        }
    }

    /**
     * Clears both flags and cancels both timers before the base dismiss, so a later
     * flushPendingPackets may show a queued packet. It does not remove the snatch view from the
     * container.
     */
    @Override
    public void dismiss() {
        this.inProgress = false;
        this.attached = false;
        this.handler.removeCallbacksAndMessages(null);
        ScreenUtil.recycleView(this.sendView);
        super.dismiss();
    }

    /**
     * Clears the flags, timers, send view, dialog, snatch view, trigger and queue. Unlike the
     * close handlers it does not flush, so no queued packet appears afterwards.
     */
    public void resetDialog() {
        this.inProgress = false;
        this.attached = false;
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.sendView != null) {
            ScreenUtil.recycleView(this.sendView);
        }
        this.dismiss();
        if (this.container != null && this.snatchView != null) {
            this.container.removeView(this.snatchView);
        }
        if (this.triggerView != null) {
            this.triggerView.setVisibility(View.GONE);
        }
        if (this.pendingPackets != null) {
            this.pendingPackets.clear();
        }
    }

    /**
     * Sets close_top and red_packet to 345 dp, the same height addSnatchViewToContainer gives the
     * whole snatch view.
     */
    private void updateListHeight(boolean bl) {
        View view = this.snatchView.findViewById(R.id.close_top);
        View view2 = this.snatchView.findViewById(R.id.red_packet);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)view.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)view2.getLayoutParams();
        layoutParams.height = bl ? ScreenUtil.dpToPx(345.0f) : ScreenUtil.dpToPx(345.0f);
        layoutParams2.height = bl ? ScreenUtil.dpToPx(345.0f) : ScreenUtil.dpToPx(345.0f);
    }

    /**
     * Shows nothing unless both the response and its message are present.
     */
    public void showErrorToast(RedEnvelopeResponse redEnvelopeResponse) {
        if (redEnvelopeResponse != null && !TextUtils.isEmpty(redEnvelopeResponse.message)) {
            ToastHelper.showLong(redEnvelopeResponse.message);
        }
    }

    /**
     * Needs both the trigger and a snatch view. The trigger turns invisible while the snatch view
     * flies out of it over 200 ms, and becomes GONE when that ends.
     */
    private void animateAndHideTrigger() {
        if (this.triggerView == null || this.snatchView == null) {
            return;
        }
        this.triggerView.setVisibility(View.INVISIBLE);
        ChipFlyAnimator.animateIn(this.snatchView, this.triggerView, 200, new AnimatorListenerAdapter(){

            @Override
            public void onAnimationEnd(Animator animator) {
                if (RedPacketDialog.this.triggerView == null || RedPacketDialog.this.handler == null) {
                    return;
                }
                RedPacketDialog.this.triggerView.setVisibility(View.GONE);
                // 3 s after the packet reappears it runs again.
                RedPacketDialog.this.handler.sendEmptyMessageDelayed(MSG_RESTORE_TRIGGER, 3000L);
            }
        });
    }

    // Message 0 brings the packet back out of the trigger view, message 1 tears everything down.
    private static class WeakHandler
    extends Handler {
        /**
         * Holds the dialog weakly, so a delayed message still queued doesn't keep the dialog
         * reachable on its own.
         */
        private WeakReference<RedPacketDialog> dialogRef;

        public WeakHandler(RedPacketDialog redPacketDialog) {
            this.dialogRef = new WeakReference<RedPacketDialog>(redPacketDialog);
        }

        @Override
        public void handleMessage(Message message) {
            if (this.dialogRef != null) {
                switch (message.what) {
                    case 0: {
                        // Case 0 does nothing once inProgress is false, so a message arriving
                        // after dismiss leaves the trigger alone. Otherwise the trigger stays
                        // invisible while the snatch view flies into it over 200 ms, and it is
                        // shown when the animation ends.
                        if (!((RedPacketDialog)this.dialogRef.get()).inProgress) break;
                        ((RedPacketDialog)this.dialogRef.get()).triggerView.setVisibility(View.INVISIBLE);
                        ChipFlyAnimator.animateOut(((RedPacketDialog)this.dialogRef.get()).snatchView, ((RedPacketDialog)this.dialogRef.get()).triggerView, 200, new AnimatorListenerAdapter(){

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                ((RedPacketDialog)WeakHandler.this.dialogRef.get()).triggerView.setVisibility(View.VISIBLE);
                            }
                        });
                        break;
                    }
                    // Case 1 is posted 180 s after showSnatchView. It dismisses, empties the
                    // queue, hides the trigger and removes the snatch view, and unlike the close
                    // handlers it does not flush.
                    case 1: {
                        ((RedPacketDialog)this.dialogRef.get()).dismiss();
                        ((RedPacketDialog)this.dialogRef.get()).pendingPackets.clear();
                        if (((RedPacketDialog)this.dialogRef.get()).triggerView != null) {
                            ((RedPacketDialog)this.dialogRef.get()).triggerView.setVisibility(View.GONE);
                        }
                        if (((RedPacketDialog)this.dialogRef.get()).container == null || ((RedPacketDialog)this.dialogRef.get()).snatchView == null) break;
                        ((RedPacketDialog)this.dialogRef.get()).container.removeView(((RedPacketDialog)this.dialogRef.get()).snatchView);
                    }
                }
            }
        }
    }

}
