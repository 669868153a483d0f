/*
 * Shows a fixed-size popup that asks the user to confirm surrendering a fight, with a cost line
 * and cancel and surrender buttons. The constructor inflates the layout, then runs configurePopup,
 * bindViews and bindListeners in that order. The click listener objects call back into
 * onCancelClicked or onSurrenderClicked. The owner supplies a SurrenderListener and the amount to
 * show.
 */
package com.seldaren.kratos.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldaren.kratos.R;

public class FightingSurrenderPopup extends PopupWindow {
    private final static String TAG = FightingSurrenderPopup.class.getSimpleName();

    private Context context;
    private View contentView;

    private TextView cancelButton;
    private TextView surrenderButton;
    private TextView payCoinText;

    private SurrenderListener surrenderListener;


    public interface SurrenderListener {
        void onSurrender();
    }

    public FightingSurrenderPopup(Context context) {
        // Inflated without a parent. contentView must be set before initViews, because bindViews
        // looks up the buttons inside it.
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_fighting_surrender, null);
        setContentView(contentView);
        this.context = context;
        initViews();
    }

    public void initViews() {
        configurePopup();
        bindViews();
        // Must follow bindViews; otherwise the button fields are still null when listeners are
        // attached.
        bindListeners();
    }

    public void bindViews() {
        cancelButton = (TextView) contentView.findViewById(R.id.tv_cancel);
        surrenderButton = (TextView) contentView.findViewById(R.id.tv_surrender);
        payCoinText = (TextView) contentView.findViewById(R.id.tv_pay_coin);
    }

    public void bindListeners() {
        cancelButton.setOnClickListener(CancelClickListener.create(this));
        surrenderButton.setOnClickListener(SurrenderClickListener.create(this));
    }

    void onSurrenderClicked(View view) {
        // Without a listener, tapping surrender does nothing and the popup stays open. With one,
        // the listener runs before dismiss.
        if (surrenderListener != null) {
            surrenderListener.onSurrender();
            dismiss();
        }
    }

    final void onCancelClicked(View view) {
        dismiss();
    }

    protected void configurePopup() {
        setWidth(ScreenUtil.toPx(271f));
        setHeight(ScreenUtil.toPx(160f));
        setFocusable(true);
        setTouchable(true);
        // A non-null background, together with focusable and outside-touchable, lets a tap outside
        // the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    public void setPayCoin(long payNum) {
        // Appends a fixed unit suffix, so 30 shows as 30游戏币. Call this only after construction,
        // once payCoinText is bound.
        payCoinText.setText(payNum + "游戏币");
    }

    public void setSurrenderListener(SurrenderListener surrenderListener) {
        this.surrenderListener = surrenderListener;
    }

}
