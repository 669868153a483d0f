/*
 * Shows one recharge option bound to a Currency and keeps selection in step across instances
 * through EventBus. Clicking the content area, or binding with isSelected true, marks this item
 * and posts a SelectRechargeEvent carrying its currency. Each registered instance receives that
 * event on the main thread and selects itself only when the currency ids match. Registration
 * follows window attach and detach, so only attached items react to selection changes.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.event.SelectRechargeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectRechargeItemView extends LinearLayout {


    @BindView(R.id.num)
    TextView tvBuyCount;
    @BindView(R.id.select_state_icon)
    ImageView imgSelectState;
    @BindView(R.id.spend_count_tv)
    StrokeTextView tvSpendCount;
    @BindView(R.id.primitive_num)
    TextView primitiveNum;
    @BindView(R.id.rl_primitive)
    RelativeLayout rlPrimitive;
    @BindView(R.id.content_view)
    PopRelativeLayout contentView;

    /**
     * Set by bindCurrency and compared by id in onEventMainThread.
     */
    private Currency currency;

    public SelectRechargeItemView(Context context) {
        // Delegates with null attrs to the two-argument constructor, which inflates the layout and
        // wires the click listener.
        this(context, (AttributeSet) null);
    }

    public SelectRechargeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setClickListener();
    }

    public SelectRechargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setClickListener();
    }

    private void setClickListener() {
        contentView.setOnClickListener(this::onContentClick);
    }

    /*package*/ final void onContentClick(View view) {
        // The item marks itself before posting. If it is attached, it also receives its own event
        // and selects again through the matching id.
        setItemSelected(true);
        EventBus.getDefault()
                .post(new SelectRechargeEvent(currency));
    }

    private void initViews() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.recharge_item_layout, this, true);
        ButterKnife.bind(this);
    }

    public void bindCurrency(Currency currency, boolean isSelected) {
        this.currency = currency;
        tvSpendCount.setText(String.format(getResources().getString(R.string.currency_yuan) , currency.getSpendCount()));
        // The shown count is purchased plus bonus. For example, buy 60 with handsel 6 shows 66,
        // and the original 60 appears in the primitive row.
        tvBuyCount.setText(String.valueOf(currency.getBuyCount()+currency.getHandsel()));
        // With no bonus the primitive row is hidden, since the total equals the purchased count.
        if(currency.getHandsel() == 0){
            rlPrimitive.setVisibility(GONE);
        } else {
            rlPrimitive.setVisibility(VISIBLE);
            primitiveNum.setText(String.valueOf( currency.getBuyCount()));
        }
        // Posting here deselects the other attached items, just as a click would.
        if (isSelected) {
            setItemSelected(true);
            EventBus.getDefault()
                    .post(new SelectRechargeEvent(currency));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectRechargeEvent event) {
        // An event with a null currency deselects every receiving item.
        if (event.getCurrency() != null) {
            if (event.getCurrency()
                    .getId() == currency.getId()) {
                setItemSelected(true);
            } else {
                setItemSelected(false);
            }
        } else {
            setItemSelected(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault()
                .register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault()
                .unregister(this);
    }

    /**
     * Selection shows two ways: the icon's selected state, and the buy count turning yellow
     * (selected) or white (not selected).
     */
    private void setItemSelected(boolean isSelected) {
        imgSelectState.setSelected(isSelected);
        tvBuyCount.setTextColor(getResources().getColor(isSelected ? R.color.yellow : R.color.white));
    }
}
