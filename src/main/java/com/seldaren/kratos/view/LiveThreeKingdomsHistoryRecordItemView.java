/*
 * Renders one row of a card-game history list and lets rows expand one at a time. bindRecord reads
 * the record at the given position from the shared list and fills in the time, bet totals, card
 * names and payout. It shows the detail panel only when that record's select flag is set. The
 * click listener on the time label is built from this view, the list, the position and the
 * adapter. onItemClick rewrites the select flags of the whole list so that at most one is true,
 * then calls adapter.refresh(). The row's look therefore comes from the list data the next time it
 * is bound.
 */
package com.seldaren.kratos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.util.DateUtils;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.LiveThreeKingdomsHistoryAdapter;

import java.util.List;

public class LiveThreeKingdomsHistoryRecordItemView extends RelativeLayout {
    private View rootView;
    private TextView txt_shu_large;
    private TextView txt_wu_large;
    private TextView txt_shu_small;
    private TextView txt_wu_small;
    private TextView txt_card;
    private TextView txt_shu_value;
    private TextView txt_wu_value;
    private LinearLayout layout_detail;
    private TextView txt_total;

    public LiveThreeKingdomsHistoryRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveThreeKingdomsHistoryRecordItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // With attach set to true, inflate adds the layout under this view and returns this view
        // as rootView.
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_three_kingdoms_record_history_item, this, true);
        txt_shu_large = (TextView) rootView.findViewById(R.id.tv_shu_larege);
        txt_wu_large = (TextView) rootView.findViewById(R.id.tv_wu_large);
        txt_shu_small = (TextView) rootView.findViewById(R.id.tv_shu_small);
        txt_wu_small = (TextView) rootView.findViewById(R.id.tv_wu_small);
        // This label shows the time and main card text, carries the selection background and is
        // the click target.
        txt_card = (TextView) rootView.findViewById(R.id.timestamp);
        txt_shu_value = (TextView) rootView.findViewById(R.id.tv_shu_value);
        txt_wu_value = (TextView) rootView.findViewById(R.id.txt_wu_value);
        layout_detail = (LinearLayout) rootView.findViewById(R.id.detail_layout);
        txt_total = (TextView) rootView.findViewById(R.id.txt_total);
    }


    /**
     * Does nothing for a null or empty list. If position is out of range, list.get throws and the
     * catch prints it, so the row keeps whatever it showed before.
     */
    public void bindRecord(List<ThreeKingdomsGameHistoryRecordResponse> list, int position, LiveThreeKingdomsHistoryAdapter adapter) {
        if (list != null) {
            int count = list.size();
            try {
                if (count > 0) {
                    ThreeKingdomsGameHistoryRecordResponse recordResponse = list.get(position);
                    // The record's timestamp is in seconds and is multiplied by 1000 to get
                    // milliseconds (60 becomes 60000). The card name that follows comes from card
                    // info 1.
                    txt_card.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm", (recordResponse.getTimeStamp() * 1000)) + " 主 " + getCardName(recordResponse.getCardInfo1()));
                    // A -1 in any bet field or in the payout is shown as "0" instead of going to
                    // formatCountDown. Bet fields 0 and 2 fill the shu large and small labels, and
                    // fields 1 and 3 fill the wu labels.
                    if (recordResponse.getAllUserTableBet0() == -1) {
                        txt_shu_large.setText(String.valueOf(0));
                    } else {
                        txt_shu_large.setText(DecimalUtils.formatCountDown(recordResponse.getAllUserTableBet0()));
                    }
                    if (recordResponse.getAllUserTableBet1() == -1) {
                        txt_wu_large.setText(String.valueOf(0));
                    } else {
                        txt_wu_large.setText(DecimalUtils.formatCountDown(recordResponse.getAllUserTableBet1()));
                    }
                    if (recordResponse.getAllUserTableBet2() == -1) {
                        txt_shu_small.setText(String.valueOf(0));
                    } else {
                        txt_shu_small.setText(DecimalUtils.formatCountDown(recordResponse.getAllUserTableBet2()));
                    }
                    if (recordResponse.getAllUserTableBet3() == -1) {
                        txt_wu_small.setText(String.valueOf(0));
                    } else {
                        txt_wu_small.setText(DecimalUtils.formatCountDown(recordResponse.getAllUserTableBet3()));
                    }
                    txt_shu_value.setText(getCardName(recordResponse.getCardInfo2()));
                    txt_wu_value.setText(getCardName(recordResponse.getCardInfo3()));
                    if (recordResponse.getPlayerAccount() == -1) {
                        txt_total.setText(String.valueOf(0));
                    } else {
                        txt_total.setText(DecimalUtils.formatCountDown(recordResponse.getPlayerAccount()));
                    }
                    // The record's flag alone decides whether the detail panel shows and which
                    // background the label gets.
                    if (recordResponse.isSelect()) {
                        layout_detail.setVisibility(VISIBLE);
                        txt_card.setBackgroundResource(R.drawable.record_history_shape);
                    } else {
                        layout_detail.setVisibility(GONE);
                        txt_card.setBackgroundResource(R.drawable.record_history_shape_unselect);
                    }
                    // The listener is rebuilt on every bind with the current position, so a reused
                    // row view acts on the record it now shows.
                    txt_card.setOnClickListener(RecordItemClickListener.create(this, list, position, adapter));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the panel's visibility as the record's current state: a visible panel clears all
     * selection, a hidden one selects this record. Example: with rows 0 to 2 and row 1 expanded,
     * clicking row 2 gives flags [false, false, true]; clicking row 2 again sets all three to
     * false.
     */
    final void onItemClick(List list, int position, LiveThreeKingdomsHistoryAdapter adapter, View view) {
        if (layout_detail.getVisibility() == View.VISIBLE) {
            setSelectedState(list, position, false);
        } else {
            setSelectedState(list, position, true);
        }
        adapter.refresh();
    }

    /**
     * Codes -1 and 1 to 18 each have a fixed display name, for example 10 gives "牛牛". Any other
     * code gives an empty string.
     */
    private String getCardName(int card) {
        String name = "";

        switch (card) {
            case 17:
                name = "五花牛";
                break;
            case 18:
                name = "五小牛";
                break;
            case 1:
                name = "牛一";
                break;
            case 2:
                name = "牛二";
                break;
            case 3:
                name = "牛三";
                break;
            case 4:
                name = "牛四";
                break;
            case 5:
                name = "牛五";
                break;
            case 6:
                name = "牛六";
                break;
            case 7:
                name = "牛七";
                break;
            case 8:
                name = "牛八";
                break;
            case 9:
                name = "牛九";
                break;
            case 10:
                name = "牛牛";
                break;
            case 11:
                name = "三条";
                break;
            case 12:
                name = "顺子";
                break;
            case 13:
                name = "同花";
                break;
            case 14:
                name = "葫芦";
                break;
            case 15:
                name = "四炸";
                break;
            case 16:
                name = "同花顺";
                break;
            case -1:
                name = "没牛";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Afterwards every record except the one at selectedItemPosition is false, and that one holds
     * selectState. An index outside the list clears all flags.
     */
    private void setSelectedState(List<ThreeKingdomsGameHistoryRecordResponse> list, int selectedItemPosition, boolean selectState) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == selectedItemPosition) {
                    list.get(selectedItemPosition).setSelect(selectState);
                } else {
                    list.get(i).setSelect(false);
                }
            }
        }
    }


}
