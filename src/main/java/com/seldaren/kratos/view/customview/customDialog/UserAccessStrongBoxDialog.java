/*
 * Dialog for moving game coins between the user's wallet and a strong box. The constructor
 * inflates and binds the layout, requests the box info, builds the horizontal option list and
 * wires the listeners. updateInfo fills both balance labels, the minimum amount and the options
 * from each server response. Tapping an option adds its value to the typed amount. The deposit and
 * withdraw buttons check that amount against the minimum and the matching displayed balance before
 * calling DataClient.dealStrongBox. A successful deal posts UserStrongBoxDealCallbackEvent on the
 * default EventBus and refreshes the dialog from the returned data.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;
import com.seldaren.kratos.event.UserStrongBoxDealCallbackEvent;
import com.seldaren.kratos.util.DecimalUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.StrongBoxOptionAdapter;
import com.seldaren.kratos.view.animation.AnimationHelper;
import com.seldaren.kratos.view.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserAccessStrongBoxDialog extends Dialog {

    /**
     * Tapping anywhere in this layout focuses the amount box and opens the soft keyboard (see
     * focusDealNum).
     */
    @BindView(R.id.layout_box_deal)
    LinearLayout boxDealLayout;
    @BindView(R.id.user_curr_coins)
    TextView userCurrCoins;
    @BindView(R.id.user_strong_box_coins)
    TextView userStrongBoxCoins;
    @BindView(R.id.strong_box_deal_in)
    TextView userDealIn;
    @BindView(R.id.strong_box_deal_out)
    TextView userDealOut;
    @BindView(R.id.strong_box_deal_option)
    RecyclerView userDealOption;
    @BindView(R.id.icon_dialog_close)
    ImageView closeIcon;
    @BindView(R.id.strong_box_deal_num)
    EditText userDealNum;

    private StrongBoxOptionAdapter optionAdapter;

    protected Context context;

    /**
     * Starts empty; the first adapter is built on this list, and server options reach the adapter
     * later through setOptions in updateInfo.
     */
    private List<Long> optionValues = new ArrayList<>();
    /**
     * Minimum amount for both deposit and withdrawal, taken from the latest response in
     * updateInfo; it is 0 until a response arrives, so until then only the balance check limits a
     * deal.
     */
    private long limit;

    public UserAccessStrongBoxDialog(Context context, int theme) {
        super(context, theme);
        this.setContentView(R.layout.layout_access_strong_box_dialog);
        // ButterKnife.bind must follow setContentView, because the @BindView ids are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        this.context = context;

        initialize();
    }

    /**
     * The info request is sent before setupOptionList runs; updateInfo copes with a null
     * optionAdapter by building one itself, so handling the response does not depend on that
     * order.
     */
    private void initialize() {
        loadStrongBoxInfo();
        setupOptionList();
        bindListeners();
    }

    private void setupOptionList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        optionAdapter = new StrongBoxOptionAdapter(context, optionValues);
        userDealOption.setAdapter(optionAdapter);
        userDealOption.setLayoutManager(manager);
        userDealOption.setItemAnimator(new DefaultItemAnimator());
        userDealOption.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Each tapped option is forwarded to addAmount, which adds the option's value to the
        // number in the input box.
        optionAdapter.setListener(this::addAmount);
    }

    /**
     * Adds a tapped option to the current input, with empty input counted as 0. For example, "500"
     * plus the 1000 option gives "1500". Text that is not a whole number leaves the input as it is.
     */
    final void addAmount(int option, long amount) {
        long oldAddAmount;
        try {
            oldAddAmount = TextUtils.isEmpty(userDealNum.getText().toString())
                    ? 0
                    : Long.valueOf(userDealNum.getText().toString());
        } catch (NumberFormatException e) {
            // The toast asks for a valid amount, and returning here skips setText.
            ToastHelper.showShort("请输入正确金额");
            return;
        }
        long newAddAmount = oldAddAmount + amount;

        //更新输入框数量
        userDealNum.setText(String.valueOf(newAddAmount));
    }

    private void bindListeners() {

        //存入
        userDealIn.setOnClickListener(this::onDealInClick);
        //取出
        userDealOut.setOnClickListener(this::onDealOutClick);

        boxDealLayout.setOnClickListener(this::focusDealNum);

        userDealNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the caret after the last digit whenever the text changes, including when
                // addAmount replaces the whole text with setText; empty text is skipped since
                // there is nothing to move past.
                if (s.length() > 0) {
                    userDealNum.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeIcon.setOnClickListener(this::onCloseClick);
    }

    /**
     * Empty input does nothing. A non-numeric amount or an unparsable balance label throws inside
     * the try, and the catch shows a deposit-specific toast.
     */
    final void onDealInClick(View view) {
        try {
            if (!TextUtils.isEmpty(userDealNum.getText().toString())) {
                long numStr = Long.valueOf(userDealNum.getText()
                        .toString());//交易数量
                String coins = userCurrCoins.getText().toString();
                long currCoin;
                // The wallet balance is read back from its formatted label. A 万 suffix is stripped
                // and the number scaled by 10000, and a 亿 suffix by 100000000, so "1.5万" gives 1.5
                // × 10000 = 15000. A label without a suffix is parsed as a whole number.
                if (coins.contains("万")) {
                    float f=Float.valueOf(coins.substring(0,coins.length()-1));
                    currCoin=(long)(f * 10000);
                } else if (coins.contains("亿")) {
                    float f=Float.valueOf(coins.substring(0,coins.length()-1));
                    currCoin=(long)(f * 100000000);
                } else {
                    currCoin=Long.valueOf(coins);
                }//用户持有数量/coins
                // Example: with limit 100 and a label of "1.5万", typing 50 shows the minimum
                // toast, 20000 shows the shortage toast, and 500 sends the deposit request.
                if (numStr >= limit && numStr <= currCoin) {//起始存入数量&& 持有数量大于存入
                    //请求数据，1 为存入
                    DataClient.dealStrongBox(1, numStr,
                            this::onDealInSuccess,
                            UserAccessStrongBoxDialog::onDealInError);
                } else {
                    //存入数量低于设定值
                    if (numStr < limit) {
                        ToastHelper.showShort(
                                "存入数量不得低于" + limit);
                    } else if (numStr > currCoin) {
                        //存入时，游戏币数量不足
                        ToastHelper.showShort(
                                context.getString(
                                        R.string.text_box_deal_in_short_coin_fail));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShort("请输入正确金额存入保险箱");
        }
    }

    //存入请求回调
    private void onDealInSuccess(UserStrongBoxInfoResponse data) {
        //存入成功
        AnimationHelper.playAnimation(userDealIn);
        // Notifies any EventBus subscribers that a strong-box deal has completed.
        EventBus.getDefault().post(new UserStrongBoxDealCallbackEvent());
        //存入成功提示
        ToastHelper.showShort(
                context.getString(R.string.text_box_deal_in_sucess));

        // Reloads both balances, the limit and the options from the response, so the next check
        // uses the new balances.
        updateInfo(data);
    }

    //存入失败
    static void onDealInError(DataClient.Code code, String message,
            UserStrongBoxInfoResponse data) {
        // Only the server's message is shown; the dialog stays open and the input is left
        // unchanged.
        ToastHelper.showShort(message);
    }

    /**
     * Same flow as onDealInClick, but the upper bound is the strong-box balance label rather than
     * the wallet label.
     */
    void onDealOutClick(View view) {

        try {
            if (!TextUtils.isEmpty(userDealNum.getText().toString())) {
                long numStr = Long.valueOf(userDealNum.getText().toString());

                // Parsed with the same 万/亿 rules as the deposit path, so "2亿" becomes 200000000.
                String coins = userStrongBoxCoins.getText().toString();
                long currCoin;
                if (coins.contains("万")) {
                    float f=Float.valueOf(coins.substring(0,coins.length()-1));
                    currCoin=(long)(f * 10000);
                } else if (coins.contains("亿")) {
                    float f=Float.valueOf(coins.substring(0,coins.length()-1));
                    currCoin=(long)(f * 100000000);
                } else {
                    currCoin=Long.valueOf(coins);
                }

                //不低于起始数量且不超过保险箱游戏币数量时才能提取
                if (numStr >= limit && numStr <= currCoin) {
                    //请求数据，2 为取出
                    DataClient.dealStrongBox(2, numStr,
                            this::onDealOutSuccess,
                            UserAccessStrongBoxDialog::onDealOutError);
                } else {
                    if (numStr < limit) {
                        //取出数量低于起始数量
                        ToastHelper.showShort(
                                "取出数量不得低于" + limit + "游戏币提取失败！");
                    } else if (numStr > currCoin) {
                        //取出时，保险箱游戏币数量不足
                        ToastHelper.showShort(
                                context.getString(
                                        R.string.text_box_deal_in_short_box_coin_fail));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShort("请输入正确金额从保险箱取出");
        }
    }

    //存出请求回调
    void onDealOutSuccess(UserStrongBoxInfoResponse data) {
        //取出成功
        AnimationHelper.playAnimation(userDealOut);
        EventBus.getDefault().post(new UserStrongBoxDealCallbackEvent());
        //提示取出成功
        ToastHelper.showShort(
                context.getString(R.string.text_box_deal_out_sucess));

        updateInfo(data);
    }

    //出错回调
    static void onDealOutError(DataClient.Code code, String message,
            UserStrongBoxInfoResponse data) {
        ToastHelper.showShort(message);
    }

    private void focusDealNum(View view) {
        //聚焦
        userDealNum.requestFocus();
        //调出键盘
        ScreenUtil.showSoftInput(userDealNum);
    }

    void onCloseClick(View view) {
        dismiss();
    }

    /**
     * On success the response goes straight into updateInfo; on failure a generic request-error
     * toast is shown.
     */
    private void loadStrongBoxInfo() {
        //获取保险箱信息
        DataClient.getStrongBoxInfo(this::updateInfo,
                UserAccessStrongBoxDialog::onLoadError);
    }

    static void onLoadError(DataClient.Code code, String message,
            UserStrongBoxInfoResponse data) {
        ToastHelper.showShort("数据请求异常");
    }

    /**
     * Null data changes nothing, so the previous balances and limit stay in place. The balances
     * are shown with DecimalUtils.formatCountDown, and both deal handlers parse those labels back.
     * Its output must therefore stay either a plain whole number or a number ending in 万 or 亿.
     */
    void updateInfo(UserStrongBoxInfoResponse data) {
        if (data != null) {
            limit = data.getLimit();
            //更新当前游戏币
            userCurrCoins.setText(
                    DecimalUtils.formatCountDown(data.getGameCoin()));
            //更新保险箱游戏币
            userStrongBoxCoins.setText(
                    DecimalUtils.formatCountDown(data.getSafeCoin()));
            //更新金额选项
            if (optionAdapter != null) {
                optionAdapter.setOptions(data.getOptionList());
            } else {
                optionAdapter = new StrongBoxOptionAdapter(context,
                        data.getOptionList());
                userDealOption.setAdapter(optionAdapter);
            }
        }
    }

     /**
      * build creates the dialog with the transparent bottom theme and shows it before returning.
      * Nothing in the builder sets cancelable to false, so the dialog can always be cancelled with
      * back or an outside touch.
      */
     public static class Builder {
        private Context context;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public UserAccessStrongBoxDialog build() {
            UserAccessStrongBoxDialog accessStrongBoxDialog = new UserAccessStrongBoxDialog(
                    context, R.style.transparent_dialog_in_bottom_theme);
            accessStrongBoxDialog.setCancelable(cancelable);
            accessStrongBoxDialog.setCanceledOnTouchOutside(cancelable);

            accessStrongBoxDialog.show();

            return accessStrongBoxDialog;
        }
    }
}
