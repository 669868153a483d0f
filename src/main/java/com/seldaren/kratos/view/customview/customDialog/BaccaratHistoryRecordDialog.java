/*
 * Shows a list of baccarat history records in a dialog centered on screen at four-fifths of the
 * screen width. The constructor inflates the layout, finds the list, the empty view and the close
 * button, and gives the list a vertical LinearLayoutManager and an empty adapter.
 * HistoryDialogBuilder fills the dialog: build creates it, applies cancelability, hands the
 * records to showRecords and shows it, so the caller gets a dialog already on screen.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.BaccaratHistoryRecordAdapter;

import java.util.List;

/**
 * Lists baccarat history records, or an empty view when the builder is given none.
 */
public class BaccaratHistoryRecordDialog extends Dialog {

  private ImageView closeButton;

  private RecyclerView historyList;
  private LinearLayout emptyView;

  private BaccaratHistoryRecordAdapter historyAdapter;

  private Context context;

  public BaccaratHistoryRecordDialog(Context context) {
    // Uses the same theme that HistoryDialogBuilder.build passes explicitly.
    this(context, R.style.transparent_dialog_in_bottom_theme);
  }

  public BaccaratHistoryRecordDialog(Context context, int theme) {
    super(context, theme);
    // The content view must be set before initViews, because its findViewById calls search it;
    // without it every view field would be null and initViews would fail at the close button.
    setContentView(R.layout.live_history_record_layout);
    // Stored before initViews, which needs it for the layout manager and the adapter.
    this.context = context;
    initViews();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initViews() {
    historyList = (RecyclerView) findViewById(R.id.history_recrod_recyclerView);
    closeButton = (ImageView) findViewById(R.id.iv_dialog_close);
    emptyView = (LinearLayout) findViewById(R.id.empty_layout);

    closeButton.setOnClickListener(RecordsCloseClickListener.create(this));

    LinearLayoutManager ll = new LinearLayoutManager(context);
    ll.setOrientation(LinearLayoutManager.VERTICAL);

    historyAdapter = new BaccaratHistoryRecordAdapter(context);

    historyList.setLayoutManager(ll);
    historyList.setAdapter(historyAdapter);

    // Removes the decor view's padding, so padding from the theme's window background does not
    // narrow the width set below.
    getWindow().getDecorView().setPadding(0, 0, 0, 0);

    // getAttributes hands back the window's own params object, so the changes below are made on it
    // before they are reported.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;
    lp.width = ScreenUtil.getScreenWidth() * 4 / 5;
    // Only the width is set: 864 px on a 1080 px screen. The height is left to the theme and
    // layout.
    onWindowAttributesChanged(lp);
  }

  void onCloseClick(View view) {
    this.dismiss();
  }

  /**
   * Null and empty lists both show the empty view and leave the adapter untouched.
   */
  private void showRecords(List<BaccaratGameHistoryRecordResponse> records) {
    // The null test comes first, so size() is never called on null.
    if (records != null && records.size() > 0) {
      emptyView.setVisibility(View.GONE);
      if (historyAdapter != null) {
        historyAdapter.setRecords(records);
      }
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  public static class HistoryDialogBuilder {

    List<BaccaratGameHistoryRecordResponse> records;
    /**
     * Used for both back-key cancel and outside-touch cancel in build.
     */
    private boolean cancelable = true;
    private Context context;

    public HistoryDialogBuilder(Context context) {
      this.context = context;
    }

    public HistoryDialogBuilder setRecords(List<BaccaratGameHistoryRecordResponse> records) {
      this.records = records;
      return this;
    }

    /**
     * Records are applied before show(). cancelable is never changed from true.
     */
    public BaccaratHistoryRecordDialog build() {
      BaccaratHistoryRecordDialog dialog = new BaccaratHistoryRecordDialog(context, R.style.transparent_dialog_in_bottom_theme);
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      // Records go in before show(), so the dialog appears with the list or the empty view already
      // chosen.
      dialog.showRecords(records);
      dialog.show();
      return dialog;
    }

  }

}
