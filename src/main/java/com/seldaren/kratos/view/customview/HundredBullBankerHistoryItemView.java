/*
 * Shows one row of banker history: the bout number, the name of the card type and the signed
 * balance for that bout. Each constructor inflates the same layout and binds its views with
 * ButterKnife. bindHistoryItem fills the row and shows the latest-record marker only on the first
 * position; getCardTypeName gives the fixed label for each card type code.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.util.DecimalUtils;

public class HundredBullBankerHistoryItemView extends RelativeLayout {

    @BindView(R.id.tv_bout)
    TextView tvBout;

    @BindView(R.id.tv_card_type)
    TextView tvCardType;

    @BindView(R.id.tv_bout_balance)
    TextView tvBoutBalance;

    @BindView(R.id.tv_is_last_record)
    TextView tvLastRecord;

    public HundredBullBankerHistoryItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_history_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_history_item, this, true);
        ButterKnife.bind(this);
    }

    public HundredBullBankerHistoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.hundred_bull_banker_history_item, this, true);
        ButterKnife.bind(this);
    }


    public void bindHistoryItem(HundredBullBankerHistoryResponse.HistoryBean bankerHistory, int position){
        // With a null record the three text views keep their previous values, but the marker below
        // is still updated.
        if (bankerHistory != null){

            int bout = bankerHistory.getBount();
            int cardType = bankerHistory.getCardType();
            int account = bankerHistory.getAccount();
            tvBout.setText(String.valueOf(bout));
            tvCardType.setText(getCardTypeName(cardType));
            // Negative amounts are formatted from their absolute value with a leading minus, so
            // -1500 becomes "-" followed by formatCount(1500). For Integer.MIN_VALUE, Math.abs
            // returns the same negative number.
            tvBoutBalance.setText(account < 0 ? "-" + DecimalUtils.formatCount(Math.abs(account)) : DecimalUtils.formatCount(account));
        }
        // Only position 0 shows the latest-record label, so the list is expected to put the newest
        // bout first.
        if (position == 0){
            tvLastRecord.setVisibility(VISIBLE);
        }else {
            tvLastRecord.setVisibility(GONE);
        }
    }

    /**
     * Codes -1 and 1 through 10 each map to a fixed label; 0 and any other value return null,
     * which leaves the card type text empty.
     */
    public String getCardTypeName(int cardType) {
        String cardName = null;
        switch (cardType) {
            case -1:
                cardName = "没牛";
                break;
            case 1:
                cardName = "牛一";
                break;
            case 2:
                cardName = "牛二";
                break;
            case 3:
                cardName = "牛三";
                break;
            case 4:
                cardName = "牛四";
                break;
            case 5:
                cardName = "牛五";
                break;
            case 6:
                cardName = "牛六";
                break;
            case 7:
                cardName = "牛七";
                break;
            case 8:
                cardName = "牛八";
                break;
            case 9:
                cardName = "牛九";
                break;
            case 10:
                cardName = "牛牛";
                break;
            default:
                break;
        }
        return cardName;
    }

}
