/*
 * Shows one round of a history list as an expandable row. bindData reads the record at index and
 * fills a header with the formatted time and a hand name, then six bet totals, three hand names
 * and a player total. The detail area is shown only when that record's select flag is set. Tapping
 * the header sets the flags through setSelectedIndex and asks the adapter to redraw, so the
 * expanded state lives in the list data, not in this view.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse;
import com.seldaren.kratos.util.DateUtils;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.LiveTenFlightHistoryAdapter;

import java.util.List;

public class LiveTenFlightHistoryRecordItemView extends RelativeLayout {

  private TextView weiLargeText;

  private TextView shuLargeText;

  private TextView wuLargeText;

  private TextView weiSmallText;

  private TextView shuSmallText;

  private TextView wuSmallText;

  private TextView weiValueText;

  private TextView shuValueText;

  private TextView wuValueText;

  private LinearLayout detailLayout;

  private TextView timestampText;

  private TextView totalText;

  /**
   * Because inflate attaches to this view, the returned root is this view itself, and every
   * findViewById below searches its children.
   */
  private View rootView;

  public LiveTenFlightHistoryRecordItemView(Context context) {
    super(context);
    initViews();
  }

  public LiveTenFlightHistoryRecordItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initViews();
  }

  private void initViews() {
    LayoutInflater inflater =
        (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.live_ten_flight_record_history_item, this, true);

    // The ids must exist in live_ten_flight_record_history_item, and each cast assumes the view
    // type used there.
    weiLargeText = (TextView) rootView.findViewById(R.id.tv_wei_large);
    shuLargeText = (TextView) rootView.findViewById(R.id.tv_shu_larege);
    wuLargeText = (TextView) rootView.findViewById(R.id.tv_wu_large);

    weiSmallText = (TextView) rootView.findViewById(R.id.tv_wei_small);
    shuSmallText = (TextView) rootView.findViewById(R.id.tv_shu_small);
    wuSmallText = (TextView) rootView.findViewById(R.id.tv_wu_small);

    timestampText = (TextView) rootView.findViewById(R.id.timestamp);
    weiValueText = (TextView) rootView.findViewById(R.id.txt_wei_value);
    shuValueText = (TextView) rootView.findViewById(R.id.tv_shu_value);
    wuValueText = (TextView) rootView.findViewById(R.id.txt_wu_value);
    detailLayout = (LinearLayout) rootView.findViewById(R.id.detail_layout);
    totalText = (TextView) rootView.findViewById(R.id.txt_total);
  }

  public void bindData(List<TenFlightGameHistoryRecordResponse> data, final int index,
      final LiveTenFlightHistoryAdapter adapter) {
    // Null data binds nothing. An empty list skips every setter, so the row keeps whatever it
    // showed before.
    if (null != data) {
      int size = data.size();
      try {
        if (size > 0) {
          // index must lie inside the list. An out-of-range index throws here, before any setter,
          // so the exception is printed and the row stays as it was.
          TenFlightGameHistoryRecordResponse history = data.get(index);
          // The timestamp is multiplied by 1000L in long arithmetic before formatting, so
          // 1,600,000,000 becomes 1,600,000,000,000. The name for getCardInfo1 is appended after a
          // fixed separator.
          timestampText.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm",
              history.getTimeStamp() * 1000L)
              + " \u4e3b "
              + getCardName(history.getCardInfo1()));

          // A value of -1 shows as 0, and any other value goes through
          // DecimalUtils.formatCountDown. The same rule repeats for the other five bet totals and
          // the player total.
          if (history.getAllUserTableBet0() == -1) {
            weiLargeText.setText(String.valueOf(0));
          } else {
            weiLargeText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet0().longValue()));
          }

          if (history.getAllUserTableBet1() == -1) {
            shuLargeText.setText(String.valueOf(0));
          } else {
            shuLargeText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet1().longValue()));
          }
          if (history.getAllUserTableBet2() == -1) {
            wuLargeText.setText(String.valueOf(0));
          } else {
            wuLargeText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet2().longValue()));
          }
          if (history.getAllUserTableBet3() == -1) {
            weiSmallText.setText(String.valueOf(0));
          } else {
            weiSmallText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet3().longValue()));
          }

          if (history.getAllUserTableBet4() == -1) {
            shuSmallText.setText(String.valueOf(0));
          } else {
            shuSmallText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet4().longValue()));
          }
          if (history.getAllUserTableBet5() == -1) {
            wuSmallText.setText(String.valueOf(0));
          } else {
            wuSmallText.setText(
                DecimalUtils.formatCountDown(history.getAllUserTableBet5().longValue()));
          }
          // These three go through getCardName, so a code it does not map shows as an empty
          // string.
          weiValueText.setText(getCardName(history.getCardInfo2()));
          shuValueText.setText(getCardName(history.getCardInfo3()));
          wuValueText.setText(getCardName(history.getCardInfo4()));

          if (history.getPlayerAccount() == -1) {
            totalText.setText(String.valueOf(0));
          } else {
            totalText.setText(
                DecimalUtils.formatCountDown(history.getPlayerAccount().longValue()));
          }

          // Both the detail visibility and the header background follow isSelect, so a row bound
          // after setSelectedIndex reflects the new flags.
          if (history.isSelect()) {
            detailLayout.setVisibility(View.VISIBLE);
            timestampText.setBackgroundResource(R.drawable.record_history_shape);
          } else {
            detailLayout.setVisibility(View.GONE);
            timestampText.setBackgroundResource(R.drawable.record_history_shape_unselect);
          }
          // The listener captures this bind's list, index and adapter, and binding again replaces
          // it.
          timestampText.setOnClickListener(view -> onItemClick(data, index, adapter, view));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Decides from the current visibility. A tap on the open row closes it; a tap on any other row
   * opens it and closes the rest. notifyDataSetChanged then redraws every row from the flags.
   */
  final void onItemClick(List<TenFlightGameHistoryRecordResponse> data, int index,
      LiveTenFlightHistoryAdapter adapter, View view) {
    if (detailLayout.getVisibility() == View.VISIBLE) {
      setSelectedIndex(data, index, false);
    } else {
      setSelectedIndex(data, index, true);
    }
    // Only the flags change above, and no view is touched. The visible state updates only through
    // this adapter redraw.
    adapter.notifyDataSetChanged();
  }

  // Maps a hand rank code to its display name
  private String getCardName(int cardInfo) {
    // Codes 1 to 18 and -1 each have a fixed label. Any other code matches no case and returns the
    // empty string.
    String cardbFInfo = "";
    switch (cardInfo) {
      case 1:
        cardbFInfo = "\u725b\u4e00";

        break;
      case 2:
        cardbFInfo = "\u725b\u4e8c";
        break;
      case 3:
        cardbFInfo = "\u725b\u4e09";
        break;
      case 4:
        cardbFInfo = "\u725b\u56db";
        break;
      case 5:
        cardbFInfo = "\u725b\u4e94";
        break;
      case 6:
        cardbFInfo = "\u725b\u516d";
        break;
      case 7:
        cardbFInfo = "\u725b\u4e03";
        break;
      case 8:
        cardbFInfo = "\u725b\u516b";
        break;
      case 9:
        cardbFInfo = "\u725b\u4e5d";
        break;
      case 10:
        cardbFInfo = "\u725b\u725b";
        break;
      case 11:
        cardbFInfo = "\u4e09\u6761";
        break;
      case 12:
        cardbFInfo = "\u987a\u5b50";
        break;
      case 13:
        cardbFInfo = "\u540c\u82b1";
        break;
      case 14:
        cardbFInfo = "\u846b\u82a6";
        break;
      case 15:
        cardbFInfo = "\u56db\u70b8";
        break;
      case 16:
        cardbFInfo = "\u540c\u82b1\u987a";
        break;
      case 17:
        cardbFInfo = "\u4e94\u82b1\u725b";
        break;
      case 18:
        cardbFInfo = "\u4e94\u5c0f\u725b";
        break;
      case -1:
        cardbFInfo = "\u6ca1\u725b";
        break;
    }
    return cardbFInfo;
  }

  private void setSelectedIndex(List<TenFlightGameHistoryRecordResponse> data, int index,
      boolean isSelect) {
    // Leaves at most one record selected. With three records, index 1 and true give flags false,
    // true, false, while index 1 and false clears all three. A null or empty list is left alone.
    if (null != data && data.size() > 0) {
      for (int i = 0; i < data.size(); i++) {
        if (i == index) {
          data.get(index).setSelect(isSelect);
        } else {
          data.get(i).setSelect(false);
        }
      }
    }
  }
}
