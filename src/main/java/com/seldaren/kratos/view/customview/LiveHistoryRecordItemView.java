/*
 * Renders one row of a game history list: bindData reads the record at a position, fills the bet,
 * card, win and total text views, and shows or hides the detail section from the record's select
 * flag. Which bet figures appear depends on whether the logged-in user's id matches the record's
 * banker id. Tapping the timestamp bar toggles that record's flag, clears the flag on every other
 * record in the same list, and asks the adapter to rebind every row, so at most one row is
 * expanded after a tap. The view keeps no selection state of its own; the list entries hold it.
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
import com.seldaren.kratos.data.api.response.GameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.DateUtils;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.view.adapter.GameHistoryAdapter;

import java.util.List;

public class LiveHistoryRecordItemView extends RelativeLayout {


    private View rootView;
    /**
     * The tian, di and ren views form three parallel columns: the action views hold bet amounts,
     * the balance views win amounts, and the value views card labels.
     */
    private TextView actionTian;
    private TextView actionDi;
    private TextView actionRen;
    private TextView balanceTian;
    private TextView balanceDi;
    private TextView balanceRen;
    private TextView tianValue;
    private TextView diValue;
    private TextView renValue;
    private TextView timestamp;
    private LinearLayout detailLayout;
    private TextView total;

    public LiveHistoryRecordItemView(Context context) {
        super(context);
        initViews();
    }

    public LiveHistoryRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Inflates the row layout into this view and caches its children; both constructors run this,
     * so bindData can rely on the fields being set.
     */
    private void initViews(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.live_record_history_item, this, true);
        actionTian = (TextView) rootView.findViewById(R.id.txt_action_tian);
        actionDi = (TextView) rootView.findViewById(R.id.txt_action_di);
        actionRen = (TextView) rootView.findViewById(R.id.txt_action_ren);
        balanceTian = (TextView) rootView.findViewById(R.id.txt_balance_tian);
        balanceDi = (TextView) rootView.findViewById(R.id.txt_banlance_di);
        balanceRen = (TextView) rootView.findViewById(R.id.txt_balance_ren);
        timestamp = (TextView) rootView.findViewById(R.id.timestamp);
        tianValue = (TextView) rootView.findViewById(R.id.txt_tian_value);
        diValue = (TextView) rootView.findViewById(R.id.txt_di_value);
        renValue = (TextView) rootView.findViewById(R.id.txt_ren_value);
        detailLayout = (LinearLayout) rootView.findViewById(R.id.detail_layout);
        total = (TextView) rootView.findViewById(R.id.txt_total);
    }


    /**
     * Expects position to index list. An out-of-range position or missing user info throws inside
     * the try and is only printed, so the row is left partly filled, with values from an earlier
     * bind in the fields not yet reached.
     */
    public void bindData(final List<GameHistoryRecordResponse> list, final int position, final GameHistoryAdapter gameHistoryAdapter){
        if(list != null){
            int size = list.size();
            try {
                if(size > 0){
                    GameHistoryRecordResponse game = list.get(position);
                    UserDetailInfo userInfo = AppPrefs.getUserDetailInfo();
                    //判断是否是庄家
                    if(game.getBankerId() == userInfo.getUserBasicInfo().getUserId()){
                        // The game time is multiplied by 1000 before formatting, so it is treated
                        // as seconds and passed on as milliseconds; the label then adds a marker
                        // and the label of card info 1.
                        timestamp.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm", game.getTimeStamp() * 1000) + " 坐庄 " + getNiuName(game.getCardInfo1()));
                        // As banker the user sees the table-wide bets; the other branch shows the
                        // per-user bet values instead. In both branches, and for every amount
                        // below, a value of -1 shows as 0 rather than being formatted.
                        if(game.getAllTableBet2() == -1){
                            actionTian.setText(String.valueOf(0));
                        }else{
                            actionTian.setText(DecimalUtils.formatCountDown(game.getAllTableBet2()));
                        }
                        if(game.getAllTableBet3() == -1){
                            actionDi.setText(String.valueOf(0));
                        }else{
                            actionDi.setText(DecimalUtils.formatCountDown(game.getAllTableBet3()));
                        }
                        if(game.getAllTableBet4() == -1){
                            actionRen.setText(String.valueOf(0));
                        }else{
                            actionRen.setText(DecimalUtils.formatCountDown(game.getAllTableBet4()));
                        }

                    }else{
                        timestamp.setText(DateUtils.formatTime("yyyy.MM.dd HH:mm", game.getTimeStamp() * 1000) + " 庄 " + getNiuName(game.getCardInfo1()));
                        if(game.getAllUserTableBet2() == -1){
                            actionTian.setText(String.valueOf(0));
                        }else{
                            actionTian.setText(DecimalUtils.formatCountDown(game.getAllUserTableBet2()));
                        }
                        if(game.getAllUserTableBet3() == -1){
                            actionDi.setText(String.valueOf(0));
                        }else{
                            actionDi.setText(DecimalUtils.formatCountDown(game.getAllUserTableBet3()));
                        }
                        if(game.getAllUserTableBet4() == -1){
                            actionRen.setText(String.valueOf(0));
                        }else{
                            actionRen.setText(DecimalUtils.formatCountDown(game.getAllUserTableBet4()));
                        }
                    }
                    // The three value labels come from card info 2 to 4 through getNiuName, so
                    // codes outside its table print as empty text.
                    tianValue.setText(getNiuName(game.getCardInfo2()));
                    diValue.setText(getNiuName(game.getCardInfo3()));
                    renValue.setText(getNiuName(game.getCardInfo4()));
                    // Win amounts and the total are filled the same way whether or not the user is
                    // banker.
                    if(game.getAllUserTableWinBet2() == -1){
                        balanceTian.setText(String.valueOf(0));
                    }else{
                        balanceTian.setText(DecimalUtils.formatCountDown(game.getAllUserTableWinBet2()));
                    }
                    if(game.getAllUserTableWinBet3() == -1){
                        balanceDi.setText(String.valueOf(0));
                    }else {
                        balanceDi.setText(DecimalUtils.formatCountDown(game.getAllUserTableWinBet3()));
                    }
                    if(game.getAllUserTableWinBet4() == -1){
                        balanceRen.setText(String.valueOf(0));
                    }else {
                        balanceRen.setText(DecimalUtils.formatCountDown(game.getAllUserTableWinBet4()));
                    }
                    if(game.getPlayerAccount() == -1){
                        total.setText(String.valueOf(0));
                    }else{
                        total.setText(DecimalUtils.formatCountDown(game.getPlayerAccount()));
                    }

                    // Visibility comes only from the record flag, so after notifyDataSetChanged
                    // each recycled row re-reads it and does not keep another record's expanded
                    // state.
                    if(game.isSelect()){
                        detailLayout.setVisibility(VISIBLE);
                        timestamp.setBackgroundResource(R.drawable.record_history_shape);
                    }else{
                        detailLayout.setVisibility(GONE);
                        timestamp.setBackgroundResource(R.drawable.record_history_shape_unselect);
                    }

                    // The listener captures this bind's list and position; rebinding replaces it,
                    // so a recycled row acts on its new position.
                    timestamp.setOnClickListener(view -> onItemClick(list, position, gameHistoryAdapter, view));
                }
            } catch (Exception e){
                e.printStackTrace();
            }



        }
    }

    /**
     * The new state is chosen from what the row shows now rather than from the record flag: a
     * visible detail section means collapse, a hidden one means expand. The full
     * notifyDataSetChanged is needed because other rows may have lost their flag as well.
     */
    final void onItemClick(List<GameHistoryRecordResponse> list, final int position, final GameHistoryAdapter gameHistoryAdapter, View view){
       if(detailLayout.getVisibility() == VISIBLE){
           updateSelection(list, position, false);
       }else{
           updateSelection(list, position, true);
       }
       gameHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Maps 1 to 9, 10 and -1 to fixed labels; for example 7 gives the seventh label and 10 its own
     * label, while 0, 11 or any other code gives the empty string.
     */
    private String getNiuName(int niu){
        String niuName = "";
        switch(niu){
            case 1:
                niuName = "牛一";
                break;
            case 2:
                niuName = "牛二";
                break;
            case 3:
                niuName = "牛三";
                break;
            case 4:
                niuName = "牛四";
                break;
            case 5:
                niuName = "牛五";
                break;
            case 6:
                niuName = "牛六";
                break;
            case 7:
                niuName = "牛七";
                break;
            case 8:
                niuName = "牛八";
                break;
            case 9:
                niuName = "牛九";
                break;
            case 10:
                niuName = "牛牛";
                break;
            case -1:
                niuName = "没牛";
                break;
        }
        return niuName;
    }

    /**
     * Example: three records, position 1 and isSelect true give flags false, true, false; with
     * isSelect false all three end false. A null or empty list is left untouched.
     */
    private void updateSelection(List<GameHistoryRecordResponse> list, int position, boolean isSelect) {
        if(list != null && list.size() > 0){
            for(int i = 0; i < list.size(); i++){
                if(i == position){
                    list.get(position).setSelect(isSelect);
                }else{
                    list.get(i).setSelect(false);
                }
            }
        }
    }

}
