/*
 * Centered dialog that lists a room's bankers and lets the current player ask to join or leave
 * that list. BankerDialogBuilder creates it, stores room and player ids through loadBankers and
 * shows it; DataClient fetches the list and BankerListCallback passes it to updateBankers, which
 * fills the adapter and relabels the apply button. The apply button calls toggleBankerApplication,
 * whose choice depends on whether playerId is in the last list received, and refreshBankers
 * repeats the request with the stored ids.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HundredBullBankerResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.HundredBullBankerAdapter;

import java.util.List;

public class HundredBullBankerDialog extends Dialog {

  private ImageView closeButton;

  private TextView applyButton;

  private RecyclerView bankerList;

  private HundredBullBankerAdapter bankerAdapter;

  private Context context;
  private int roomId;
  private int playerId;
  /**
   * Last list received; null until updateBankers first runs, and read by isPlayerInBankerList.
   */
  private List<HundredBullBankerResponse> bankers;

  public HundredBullBankerDialog(Context context) {
    this(context, R.style.transparent_dialog_in_bottom_theme);
  }

  public HundredBullBankerDialog(Context context, int theme) {
    super(context, theme);
    setContentView(R.layout.hundred_bull_banker_dialog_layout);
    this.context = context;
    initViews();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initViews() {
    bankerList = (RecyclerView) findViewById(R.id.rcv_banker_list);
    closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
    applyButton = (TextView) findViewById(R.id.tv_apply_to_banker);

    closeButton.setOnClickListener(CloseClickListener.create(this));
    applyButton.setOnClickListener(ApplyClickListener.create(this));

    LinearLayoutManager ll = new LinearLayoutManager(context);
    ll.setOrientation(LinearLayoutManager.VERTICAL);

    // The adapter starts with no data; updateBankers supplies the list later.
    bankerAdapter = new HundredBullBankerAdapter(context, null);

    bankerList.setAdapter(bankerAdapter);
    bankerList.setLayoutManager(ll);
    bankerList.setItemAnimator(new DefaultItemAnimator());
    bankerList.setOverScrollMode(View.OVER_SCROLL_NEVER);

    getWindow().getDecorView().setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    // Width is four fifths of the screen and height 7/5 of that width with integer division, e.g.
    // a 1080 px screen gives 864 by 1209.
    lp.width = ScreenUtil.getScreenWidth() * 4 / 5;
    lp.height = lp.width * 7 / 5;
    onWindowAttributesChanged(lp);
  }

  final void onCloseClick(View view) {
    this.dismiss();
  }

  void onApplyClick(View view) {
    toggleBankerApplication();
  }

  /**
   * Ids are stored even when no request is sent so refreshBankers can reuse them; a roomId of zero
   * or below skips the request and leaves the shown list as it was.
   */
  private void loadBankers(int roomId, int playerId) {
    this.roomId = roomId;
    this.playerId = playerId;
    if (this.roomId > 0) {
      DataClient.getHundredBullBankers(this.roomId, BankerListCallback.create(this), EmptyBankerListCallback.getInstance());
    }
  }

  // Failures of the banker list request are ignored.
  static void onBankerListResult(DataClient.Code code, String message, List bankerList) {

  }

  void updateBankers(List<HundredBullBankerResponse> bankerList) {
    bankers = bankerList;
    if (bankerAdapter != null) {
      bankerAdapter.setBankerList(bankerList);
    }

    // Label and background follow membership: the first branch matches the leave request in
    // toggleBankerApplication, the second the join request.
    if (isPlayerInBankerList()) {
      applyButton.setText("申请下庄");
      applyButton.setBackgroundResource(R.drawable.live_hundred_bull_banker_dialog_item_bg);
    } else {
      applyButton.setText("申请上庄");
      applyButton.setBackgroundResource(R.drawable.live_hundred_bull_apply_to_banker_btn_bg);
    }
  }

  /**
   * Before loadBankers has run, roomId is 0, so no request is sent.
   */
  public void refreshBankers() {
    loadBankers(roomId, playerId);
  }

  /**
   * Only sends the request; the button label changes only when updateBankers runs again with a new
   * list.
   */
  private void toggleBankerApplication() {
    if (isPlayerInBankerList()) {
      DataClient.applyToLeaveBanker(roomId);
    } else {
      DataClient.applyToBeBanker(roomId);
    }
  }

  /**
   * A null or empty list gives false; otherwise the loop stops at the first banker whose player id
   * equals playerId.
   */
  private boolean isPlayerInBankerList() {
    boolean isIn = false;
    if (bankers != null && bankers.size() > 0) {
      for (HundredBullBankerResponse banker : bankers) {
        if (banker.getPlayerId() == playerId) {
          isIn = true;
          break;
        }
      }
    }
    return isIn;
  }

  public static class BankerDialogBuilder {

    private Context context;
    private int roomId;
    private int playerId;
    private boolean cancelable = true;

    public BankerDialogBuilder(Context context) {
      this.context = context;
    }

    public BankerDialogBuilder setRoomAndPlayer(int roomId, int playerId) {
      this.roomId = roomId;
      this.playerId = playerId;
      return this;
    }

    /**
     * loadBankers runs before show so the ids are set first; cancelable starts true, so back
     * presses and outside taps dismiss the dialog.
     */
    public HundredBullBankerDialog build() {
      HundredBullBankerDialog dialog = new HundredBullBankerDialog(context, R.style.transparent_dialog_in_bottom_theme);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.loadBankers(roomId, playerId);
      dialog.show();
      return dialog;
    }

  }

}
