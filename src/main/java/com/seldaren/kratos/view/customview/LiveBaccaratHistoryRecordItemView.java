/*
 * Expandable row for a list of baccarat game history records: initViews inflates the layout into
 * the view and caches every child, and bindData fills them from the record at the given position.
 * The record's select flag decides whether the detail section is shown. Tapping the timestamp
 * flips that flag through setSelection, which clears every other record, and then asks the adapter
 * to redraw so that bindData reapplies the state. Selection therefore lives in the shared data
 * list, not in the view, which keeps it correct when rows are reused.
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
import com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.DateUtils;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.BaccaratHistoryRecordAdapter;

import java.util.List;

public class LiveBaccaratHistoryRecordItemView extends RelativeLayout{

    /**
     * Inflating with attachToRoot true returns the root passed in, so rootView is this view
     * itself.
     */
    private View rootView;
    private TextView txtTimestamp;
    private TextView txtActionTian;
    private TextView txtActionRen;
    private TextView txtActionDi;
    private TextView txtBalanceTian;
    private TextView txtBanlanceDi;
    private TextView txtBalanceRen;
    private TextView txtTianValue;
    private TextView txtDiValue;
    private TextView txtRenValue;
    private LinearLayout detailLayout;
    private TextView txtTotal;

    private TextView tvRecordBet;
    private TextView tvRecordDuizhi;
    private TextView tvRecordAccount;
    private TextView tvRecordLong;
    private TextView tvRecordHe;
    private TextView tvRecordFeng;

    public LiveBaccaratHistoryRecordItemView(Context context) {
        super(context);
        initViews();
    }

    public LiveBaccaratHistoryRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.live_record_history_item,this,true);
        txtActionTian = (TextView)rootView.findViewById(R.id.txt_action_tian);
        txtActionDi = (TextView)rootView.findViewById(R.id.txt_action_di);
        txtActionRen = (TextView)rootView.findViewById(R.id.txt_action_ren);
        txtBalanceTian = (TextView)rootView.findViewById(R.id.txt_balance_tian);
        txtBanlanceDi = (TextView)rootView.findViewById(R.id.txt_banlance_di);
        txtBalanceRen = (TextView)rootView.findViewById(R.id.txt_balance_ren);
        txtTimestamp = (TextView)rootView.findViewById(R.id.timestamp);
        txtTianValue = (TextView)rootView.findViewById(R.id.txt_tian_value);
        txtDiValue = (TextView)rootView.findViewById(R.id.txt_di_value);
        txtRenValue = (TextView)rootView.findViewById(R.id.txt_ren_value);
        detailLayout = (LinearLayout)rootView.findViewById(R.id.detail_layout);
        txtTotal = (TextView)rootView.findViewById(R.id.txt_total);

        tvRecordBet = (TextView)rootView.findViewById(R.id.tv_record_bet);
        tvRecordBet.setText("下注");
        tvRecordDuizhi = (TextView)rootView.findViewById(R.id.tv_record_duizhi);
        tvRecordDuizhi.setText("对子");
        tvRecordAccount = (TextView)rootView.findViewById(R.id.tv_record_account);
        tvRecordAccount.setText("开牌");
        tvRecordLong = (TextView)rootView.findViewById(R.id.tv_record_long);
        tvRecordLong.setText("龙");
        tvRecordHe = (TextView)rootView.findViewById(R.id.tv_record_he);
        tvRecordHe.setText("和");
        tvRecordFeng = (TextView)rootView.findViewById(R.id.tv_record_feng);
        tvRecordFeng.setText("风");

    }
    /**
     * Does nothing for a null or empty list. Position must index datas; an out-of-range position
     * throws at datas.get before any view is touched, and the catch below swallows it.
     */
    public void bindData(List<BaccaratGameHistoryRecordResponse> datas, int position, BaccaratHistoryRecordAdapter adapter){
        if(datas==null){
            return;
        }else {
            int size = datas.size();
            try {
                if (size <= 0)
                    return;
                BaccaratGameHistoryRecordResponse data = datas.get(position);
                AppPrefs.getUserDetailInfo();

                String playerResult = "";
                // The result label follows the sign of playerAccount: a positive value gives 胜,
                // exactly zero gives 和, and a negative value gives 负.
                if (data.getPlayerAccount() > 0L) {
                    playerResult = "胜";
                } else if (data.getPlayerAccount() == 0L) {
                    playerResult = "和";
                } else {
                    playerResult = "负";
                }
                // timeStamp is multiplied by 1000L so the product is a long before formatting, and
                // the result label is appended after a space.
                txtTimestamp.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm", data.getTimeStamp() * 1000L) + " " + playerResult);

                // A value of -1 is shown as 0, and any other value goes through
                // DecimalUtils.formatCountDown. The same rule applies to each bet column and to
                // the total.
                if (data.getAllUserTableBet1() == -1L) {
                    txtActionTian.setText(String.valueOf(0L));
                } else {
                    txtActionTian.setText(DecimalUtils.formatCountDown(data.getAllUserTableBet1()));
                }

                // txtActionDi reads bet 3 and txtActionRen below reads bet 2, so the column order
                // differs from the numbering.
                if (data.getAllUserTableBet3() == -1L) {
                    txtActionDi.setText(String.valueOf(0L));
                } else {
                    txtActionDi.setText(DecimalUtils.formatCountDown(data.getAllUserTableBet3()));
                }

                if (data.getAllUserTableBet2() == -1L) {
                    txtActionRen.setText(String.valueOf(0L));
                } else {
                    txtActionRen.setText(DecimalUtils.formatCountDown(data.getAllUserTableBet2()));
                }
                if (data.getAllUserTableBet4() == -1L) {
                    txtTianValue.setText(String.valueOf(0L));
                } else {
                    txtTianValue.setText(DecimalUtils.formatCountDown(data.getAllUserTableBet4()));
                }

                if (data.getAllUserTableBet5() == -1L) {
                    txtRenValue.setText(String.valueOf(0L));
                } else {
                    txtRenValue.setText(DecimalUtils.formatCountDown(data.getAllUserTableBet5()));
                }

                // Each side's text combines a point value with a second card field that marks a
                // pair; see getCardText.
                txtBalanceTian.setText(getCardText(data.getCardInfo1(), data.getCardInfo4()));
                txtBalanceRen.setText(getCardText(data.getCardInfo2(), data.getCardInfo5()));

                if (data.getPlayerAccount() == -1L) {
                    txtTotal.setText(String.valueOf(0L));
                } else {
                    txtTotal.setText(DecimalUtils.formatCountDown(data.getPlayerAccount()));
                }

                // The select flag, not the current visibility, drives the detail section and the
                // timestamp background, so a reused row shows the state of its own record.
                if (data.isSelect()) {
                    detailLayout.setVisibility(View.VISIBLE);
                    txtTimestamp.setBackgroundResource(R.drawable.record_history_shape);
                } else {
                    detailLayout.setVisibility(View.GONE);
                    txtTimestamp.setBackgroundResource(R.drawable.record_history_shape_unselect);
                }

                // The listener captures this binding's list, position and adapter, and it is
                // replaced on every bind.
                txtTimestamp.setOnClickListener(view -> onItemClick(datas, position, adapter, view));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Toggles the tapped record: an expanded row collapses and a collapsed one expands. Visibility
     * can be read here because bindData has already synced it to the select flag;
     * notifyDataSetChanged then rebinds every row from the updated flags.
     */
    final void onItemClick(List<BaccaratGameHistoryRecordResponse> datas, int position, BaccaratHistoryRecordAdapter adapter, View view) {
        if (detailLayout.getVisibility() == View.VISIBLE)
            setSelection(datas,position, false);
        else
            setSelection(datas,position, true);
        adapter.notifyDataSetChanged();
    }
    /**
     * Builds the label for a point value from 0 through 9. When `when` is -1 there is no pair; any
     * other value appends 对子. For example, (7, -1) gives 7点 and (7, 3) gives 7点 对子, while a value
     * outside 0..9 gives an empty string.
     */
    private String getCardText(int cardValue, int when){
        String cardText = "";
        switch (cardValue){
            case 0:
                if(when==-1){
                    cardText = cardText+"0点";
                }
                else
                    cardText = cardText+"0点"+" 对子";
                break;
            case 1:
                if(when==-1){
                    cardText = cardText+"1点";
                }
                else
                    cardText = cardText+"1点"+" 对子";
                break;
            case 2:
                if(when==-1){
                    cardText = cardText+"2点";
                }
                else
                    cardText = cardText+"2点"+" 对子";
                break;
            case 3:
                if(when==-1){
                    cardText = cardText+"3点";
                }
                else
                    cardText = cardText+"3点"+" 对子";
                break;
            case 4:
                if(when==-1){
                    cardText = cardText+"4点";
                }
                else
                    cardText = cardText+"4点"+" 对子";
                break;
            case 5:
                if(when==-1){
                    cardText = cardText+"5点";
                }
                else
                    cardText = cardText+"5点"+" 对子";
                break;
            case 6:
                if(when==-1){
                    cardText = cardText+"6点";
                }
                else
                    cardText = cardText+"6点"+" 对子";
                break;
            case 7:
                if(when==-1){
                    cardText = cardText+"7点";
                }
                else
                    cardText = cardText+"7点"+" 对子";
                break;
            case 8:
                if(when==-1){
                    cardText = cardText+"8点";
                }
                else
                    cardText = cardText+"8点"+" 对子";
                break;
            case 9:
                if(when==-1){
                    cardText = cardText+"9点";
                }
                else
                    cardText = cardText+"9点"+" 对子";
                break;

        }
        return cardText;
    }

    /**
     * Marks the record at position with isSelect and clears every other record, so at most one
     * record is selected at a time. A null or empty list is left unchanged.
     */
    private void setSelection(List<BaccaratGameHistoryRecordResponse> datas,int position,boolean isSelect) {
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                if (i == position) {
                    datas.get(position).setSelect(isSelect);
                } else {
                    datas.get(i).setSelect(false);
                }
            }
        }
    }
}
