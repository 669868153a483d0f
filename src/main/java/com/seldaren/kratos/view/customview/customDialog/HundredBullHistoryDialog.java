/*
 * Centered dialog that shows three win rates and a list of past bout results taken from one
 * HundredBullHistoryResponse. HistoryDialogBuilder constructs it, passes the response to
 * showHistory and shows it. showHistory writes the rates through showWinRates and hands the bout
 * list to the adapter, so the content is set once, at build time.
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
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.HundredBullHistoryAdapter;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

public class HundredBullHistoryDialog extends Dialog {

  private ImageView closeButton;

  private TextView tianWinRate;

  private TextView diWinRate;

  private TextView renWinRate;

  private RecyclerView historyList;

  private HundredBullHistoryAdapter historyAdapter;

  private Context context;

  public HundredBullHistoryDialog(Context context) {
    this(context, R.style.transparent_dialog_in_bottom_theme);
  }

  public HundredBullHistoryDialog(Context context, int theme) {
    super(context, theme);
    setContentView(R.layout.hundred_bull_history_dialog_layout);
    this.context = context;
    initViews();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initViews() {
    historyList = (RecyclerView) findViewById(R.id.rcv_history_list);
    closeButton = (ImageView) findViewById(R.id.iv_dialog_close);

    tianWinRate = (TextView) findViewById(R.id.tv_tian_win_rate);
    diWinRate = (TextView) findViewById(R.id.tv_di_win_rate);
    renWinRate = (TextView) findViewById(R.id.tv_ren_win_rate);

    closeButton.setOnClickListener(HistoryCloseClickListener.create(this));

    WrapLinearContentLinearLayoutManager ll = new WrapLinearContentLinearLayoutManager(context);
    ll.setOrientation(LinearLayoutManager.VERTICAL);

    // The adapter starts with no data; showHistory supplies the bouts.
    historyAdapter = new HundredBullHistoryAdapter(context, null);

    historyList.setAdapter(historyAdapter);
    historyList.setLayoutManager(ll);
    historyList.setItemAnimator(new DefaultItemAnimator());
    historyList.setOverScrollMode(View.OVER_SCROLL_NEVER);

    getWindow().getDecorView().setPadding(0, 0, 0, 0);

    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = ScreenUtil.getScreenWidth() * 4 / 5;
    // Width is four fifths of the screen and height 7/5 of that width with integer division, e.g.
    // a 1080 px screen gives 864 by 1209.
    lp.height = lp.width * 7 / 5;
    onWindowAttributesChanged(lp);
  }

  void onCloseClick(View view) {
    this.dismiss();
  }

  /**
   * A null response leaves rates and list as the layout defines them; rates are written first, so
   * an empty or null bout list still shows the rates while the adapter keeps its initial data.
   */
  private void showHistory(HundredBullHistoryResponse historyResponse) {
    if (historyResponse != null) {
      showWinRates(historyResponse);

      List<HundredBullHistoryResponse.BoutsResult> boutsResults = historyResponse.getBoutsResult();
      if (boutsResults != null && boutsResults.size() > 0) {
        if (historyAdapter != null) {
          historyAdapter.setBoutsResults(boutsResults);
        }
      }
    }
  }

  private void showWinRates(HundredBullHistoryResponse response) {
    // Each rate is scaled to a percentage and truncated by the int cast, e.g. 0.456 gives 45 and
    // shows as "45%".
    int tianRate = (int) (response.getTianRate() * 100.0);
    tianWinRate.setText(tianRate + "%");

    int diRate = (int) (response.getDiRate() * 100.0);
    diWinRate.setText(diRate + "%");

    int renRate = (int) (response.getRenRate() * 100.0);
    renWinRate.setText(renRate + "%");
  }

  public static class HistoryDialogBuilder {

    private HundredBullHistoryResponse response;
    private boolean cancelable = true;
    private Context context;

    public HistoryDialogBuilder(Context context) {
      this.context = context;
    }

    public HistoryDialogBuilder setResponse(HundredBullHistoryResponse response) {
      this.response = response;
      return this;
    }

    /**
     * showHistory fills the views before show is called; cancelable starts true, so back presses
     * and outside taps dismiss the dialog.
     */
    public HundredBullHistoryDialog build() {
      HundredBullHistoryDialog dialog = new HundredBullHistoryDialog(context, R.style.transparent_dialog_in_bottom_theme);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.showHistory(response);
      dialog.show();
      return dialog;
    }

  }

}
