/*
 * A row for one withdrawal record: initViews inflates withdraw_detail_item into this view and
 * binds its four widgets with ButterKnife, after which updateDetail fills the amount, blue diamond
 * count and date from a RealmWithdrawDetail and sets the left inset of spitLine.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawDetailItemView  extends RelativeLayout{
    @BindView(R.id.withdraw_item_money)
    NormalTypeFaceTextView tvMoney;
    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.withdraw_item_blueDiamond)
    NormalTypeFaceTextView tvBlueDiamond;
    @BindView(R.id.withdraw_item_time)
    NormalTypeFaceTextView tvTime;
    /**
     * Created on the first updateDetail and reused for every later update of this view.
     */
    private SimpleDateFormat dateFormat;

    public WithdrawDetailItemView(Context context) {
        super(context);
        initViews();
    }

    public WithdrawDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public WithdrawDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come first, because bind looks the @BindView ids up among the children
        // just attached.
        inflater.inflate(R.layout.withdraw_detail_item, this, true);
        ButterKnife.bind(this);

    }

    public void updateDetail(boolean isNotFirstItems, RealmWithdrawDetail item){
        RelativeLayout.LayoutParams changeLayoutParams = (RelativeLayout.LayoutParams) spitLine.getLayoutParams();
        // True gives spitLine a zero left margin; false indents it by follows_line_offset_left.
        if (isNotFirstItems){
            changeLayoutParams.leftMargin = 0;
        } else {
            changeLayoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        spitLine.setLayoutParams(changeLayoutParams);

        // The amount always gets a leading minus, so 50 shows as -50.
        tvMoney.setText("-" + item.getMoney());
        tvBlueDiamond.setText(String.valueOf(item.getBlueDiamond()));
        if (dateFormat == null){
            dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        // createTime is read as epoch milliseconds and printed in the device's default time zone,
        // so 0 gives 1970/01/01 in UTC.
        tvTime.setText(dateFormat.format(new Date(item.getCreateTime())));

    }
}
