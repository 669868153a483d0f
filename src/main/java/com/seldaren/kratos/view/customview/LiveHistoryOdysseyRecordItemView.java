/*
 * Renders one row of game history for the tian, di and ren areas, taken from a shared list of
 * ThreeKingdomsGameHistoryRecordResponse records. bindRecord reads the record at the given
 * position and fills in its bet totals, returns, card type names, overall total, and a timestamp
 * followed by a win, loss or draw label. A detail panel is shown when the record's select flag is
 * set. Tapping the timestamp calls onItemClick, which makes that record the only selected one in
 * the list and asks the adapter to refresh. The rebind then shows the new flag, so the selection
 * lives in the list rather than in the view.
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
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.DateUtils;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.HistoryRecordAdapter;

import java.util.List;

public class LiveHistoryOdysseyRecordItemView extends RelativeLayout {
    /**
     * Since inflate is called with attachToRoot true, it returns the root passed in, so this
     * refers to the view itself.
     */
    private View rootView;
    //本期下注区域
    private TextView tianActionText;
    private TextView diActionText;
    private TextView renActionText;
    //本期返还区域
    private TextView tianBalanceText;
    private TextView diBalanceText;
    private TextView renBalanceText;
    //盈亏
    private TextView totalText;
    //显示牌型
    private TextView tianValueText;
    private TextView diValueText;
    private TextView renValueText;
    //时间
    private TextView timestampText;
    //点击阴影浮层
    private LinearLayout detailLayout;

    public LiveHistoryOdysseyRecordItemView(Context context) {
        super(context);
        initViews();
    }

    public LiveHistoryOdysseyRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Each child is looked up once here, so bindRecord can run many times without repeating
     * findViewById.
     */
    private void initViews() {
        LayoutInflater mInflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = mInflater.inflate(R.layout.live_record_odyssey_history_item, this, true);
        tianActionText = (TextView) rootView.findViewById(R.id.txt_action_tian);
        diActionText   = (TextView) rootView.findViewById(R.id.txt_action_di);
        renActionText  = (TextView) rootView.findViewById(R.id.txt_action_ren);
        tianBalanceText = (TextView) rootView.findViewById(R.id.txt_balance_tian);
        diBalanceText    = (TextView) rootView.findViewById(R.id.txt_banlance_di);
        renBalanceText   = (TextView) rootView.findViewById(R.id.txt_balance_ren);
        timestampText = (TextView) rootView.findViewById(R.id.timestamp);
        tianValueText  = (TextView) rootView.findViewById(R.id.txt_tian_value);
        diValueText    = (TextView) rootView.findViewById(R.id.txt_di_value);
        renValueText   = (TextView) rootView.findViewById(R.id.txt_ren_value);
        detailLayout   = (LinearLayout) rootView.findViewById(R.id.detail_layout);
        totalText      = (TextView) rootView.findViewById(R.id.txt_total);
    }

    /**
     * An out-of-range position throws inside the try, and the exception is only printed. The row
     * then keeps whatever it showed before. A null or empty list also leaves the row unchanged.
     */
    public void bindRecord(final List<ThreeKingdomsGameHistoryRecordResponse> list, final int position, final HistoryRecordAdapter adapter) {
        if(list != null) {
            int allSize = list.size();
            try{
                if (allSize > 0) {
                    ThreeKingdomsGameHistoryRecordResponse currentRecord = list.get(position);
                    AppPrefs.getUserDetailInfo();
                    String betValue = "";
                    // The label comes from the sign of the player account: positive means win,
                    // negative means loss, and zero means draw.
                    if (currentRecord.getPlayerAccount() > 0) {
                        betValue = "胜";
                    } else if (currentRecord.getPlayerAccount() < 0) {
                        betValue = "负";
                    } else {
                        betValue = "平";
                    }
                    // The stored timestamp is multiplied by 1000 before formatting, and the label
                    // is appended after a single space.
                    timestampText.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm", currentRecord.getTimeStamp() * 1000) + " " + betValue);
                    // Each bet and return field shows -1 as "0"; any other value goes through
                    // DecimalUtils.formatCountDown. For example, a table bet of -1 is displayed as
                    // 0.
                    if (currentRecord.getAllUserTableBet1() == -1) {
                        tianActionText.setText(String.valueOf(0));
                    } else {
                        tianActionText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableBet1()));
                    }
                    if (currentRecord.getAllUserTableBet2() == -1) {
                        diActionText.setText(String.valueOf(0));
                    } else {
                        diActionText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableBet2()));
                    }
                    if (currentRecord.getAllUserTableBet3() == -1) {
                        renActionText.setText(String.valueOf(0));
                    } else {
                        renActionText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableBet3()));
                    }
                    // cardTypeName turns codes 1 to 7 into card type names; any other code gives
                    // an empty string.
                    tianValueText.setText(cardTypeName(currentRecord.getCardInfo1()));
                    diValueText.setText(cardTypeName(currentRecord.getCardInfo2()));
                    renValueText.setText(cardTypeName(currentRecord.getCardInfo3()));

                    if (currentRecord.getAllUserTableWinBet1() == -1) {
                        tianBalanceText.setText(String.valueOf(0));
                    } else {
                        tianBalanceText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableWinBet1()));
                    }
                    if (currentRecord.getAllUserTableWinBet2() == -1) {
                        diBalanceText.setText(String.valueOf(0));
                    } else {
                        diBalanceText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableWinBet2()));
                    }
                    if (currentRecord.getAllUserTableWinBet3() == -1) {
                        renBalanceText.setText(String.valueOf(0));
                    } else {
                        renBalanceText.setText(DecimalUtils.formatCountDown(currentRecord.getAllUserTableWinBet3()));
                    }
                    if (currentRecord.getPlayerAccount() == -1) {
                        totalText.setText(String.valueOf(0));
                    } else {
                        totalText.setText(DecimalUtils.formatCountDown(currentRecord.getPlayerAccount()));
                    }
                    // Both branches set the panel visibility and the timestamp background, so a
                    // recycled row never keeps the look of an earlier record.
                    if (currentRecord.isSelect()) {
                        detailLayout.setVisibility(VISIBLE);
                        timestampText.setBackgroundResource(R.drawable.record_history_shape);
                    } else {
                        detailLayout.setVisibility(GONE);
                        timestampText.setBackgroundResource(R.drawable.record_history_shape_unselect);
                    }

                    // The listener is replaced on every bind, so it captures the list, position
                    // and adapter of the record currently shown.
                    timestampText.setOnClickListener(view -> onItemClick(list, position, adapter, view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The panel's visibility reflects the select flag from the last bind, so checking it toggles
     * that flag. refreshRecords must follow, because the new state only appears when rows are
     * rebound.
     */
    final void onItemClick(List list,final int position,HistoryRecordAdapter adapter, View view) {
        if (detailLayout.getVisibility() == VISIBLE) {
            setSelectedState(list,position,false);
        } else {
            setSelectedState(list,position,true);
        }
        adapter.refreshRecords();
    }

    /**
     * For example, code 5 gives the pair name and code 0 gives an empty string.
     */
    private String cardTypeName(int idx) {
        String typeStr = "";
        switch (idx) {
            case 7:
                typeStr = "特殊";
                break;
            case 6:
                typeStr = "单张";
                break;
            case 5:
                typeStr = "对子";
                break;
            case 4:
                typeStr = "顺子";
                break;
            case 3:
                typeStr = "金花";
                break;
            case 2:
                typeStr = "顺金";
                break;
            case 1:
                typeStr = "豹子";
                break;
            default:
                break;
        }
        return typeStr;
    }
    /**
     * Keeps the selection exclusive, so at most one record is selected. For a 3-item list,
     * position 1 with true gives [false, true, false], and with false every flag is cleared. A
     * position outside the list never equals i, so the loop only clears all flags.
     */
    private void setSelectedState(List<ThreeKingdomsGameHistoryRecordResponse> list, int position, boolean isSelect){
        if (list != null && list.size() > 0) {
            for (int i=0; i<list.size(); i++ ) {
                if (i == position) {
                    list.get(position).setSelect(isSelect);
                } else list.get(i).setSelect(false);
            }
        }
    }
}
