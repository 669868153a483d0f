/*
 * Lets the user send a paid broadcast message (a "trumpet") and, on the same screen, switch to a
 * panel for buying more. onCreateView binds the views, injects CurrencyRechargePresenter, reads
 * the starting trumpet count from the arguments and asks the presenter to refresh currencies. The
 * presenter then calls back through the PayView methods, such as showPayConfigs, showSelected,
 * showPayFailed, refresh and hideLoading. The send and buy panels are switched by visibility, and
 * the chosen payment channel is kept in the presenter's static sPaymentMode. A successful send
 * through DataClient lowers the local count and posts UpdateTrumpetEvent on the default EventBus.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.TrumpetComponent;
import com.seldaren.kratos.di.module.TrumpetModule;
import com.seldaren.kratos.event.UpdateTrumpetEvent;
import com.seldaren.kratos.presenter.CurrencyRechargePresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.TrumpetAdapter;
import com.seldaren.kratos.view.contract.PayView;
import com.seldaren.kratos.view.toast.ToastHelper;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.List;

/**
 * @desc 小喇叭的支付页面
 */

public class LiveTrumpetFragment extends BaseFragment implements PayView {

    /**
     * Argument key written by newInstance and read back in injectDependencies; a missing value
     * reads as 0.
     */
    public static final String trumpetNumKey = "extra_key_trumpet_num";
    private Unbinder unbinder;
    private TrumpetAdapter adapter;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.ll_buy_trumpet_layout)
    RelativeLayout llBuyTrumpetLayout;
    @BindView(R.id.rcv_trumpet_count)
    RecyclerView rcvTrumpetCount;
    @BindView(R.id.weixin_buy)
    LinearLayout weixinBuy;
    @BindView(R.id.ali_buy)
    LinearLayout aliBuy;
    @BindView(R.id.et_message_text)
    EditText etMessageText;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;
    @BindView(R.id.tv_trumpet_count)
    TextView tvTrumpetCount;
    @BindView(R.id.tv_send_message)
    TextView tvSendMessage;
    @BindView(R.id.ll_send_message_layout)
    LinearLayout llSendMessageLayout;

    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.pay_content)
    LinearLayout mPayContent;

    /**
     * Starts true and turns false once the buy panel is opened from the header button; isLoading
     * reports this flag to the presenter.
     */
    private boolean sendEnabled = true;
    /**
     * Both channel flags stay false until showPayConfigs reports them enabled.
     */
    private boolean weixinEnabled;
    private boolean aliEnabled;
    /**
     * Set by showPayConfigs; setPayContentVisible ignores any call made before that.
     */
    private boolean payConfigLoaded;

    @Inject
    CurrencyRechargePresenter presenter;
    private List<Currency> currencies;
    /**
     * Local copy of the count shown in tvTrumpetCount. showSelected raises it, and each successful
     * send lowers it by one.
     */
    private int trumpetCount = 0;// 小喇叭数量

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Create the fragment through this method, because injectDependencies reads the count from
     * getArguments() and calls getInt on the result without a null check.
     */
    public static LiveTrumpetFragment newInstance(int trumpetNum) {
        LiveTrumpetFragment fragment = new LiveTrumpetFragment();
        Bundle args = new Bundle();
        args.putInt(trumpetNumKey, trumpetNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_trumpet_fragment, container, false);
        rootView.setOnTouchListener(LiveTrumpetTouchListener.get());
        // Views must be bound before any later step touches them.
        unbinder = ButterKnife.bind(this, rootView);
        // Runs before refreshHeader so the header shows the count read from the arguments. It also
        // creates the presenter that the click handlers use.
        injectDependencies();
        initRecyclerView();
        bindListeners();
        refreshHeader();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void injectDependencies() {
        // The component fills the presenter field, so it must run before init and
        // refreshCurrencies below.
        TrumpetComponent.builder().trumpetModule(new TrumpetModule(this)).build().inject(this);
        presenter.init(getArguments());
        trumpetCount = getArguments().getInt(trumpetNumKey, 0);
        presenter.refreshCurrencies();

    }

    private void bindListeners() {
        backIcon.setOnClickListener(LiveTrumpetBackIconClickListener.of(this));
        tvGoPay.setOnClickListener(LiveTrumpetPayClickListener.of(this));
        headerBarMoreOperation.setOnClickListener(LiveTrumpetMoreOperationClickListener.of(this));
        tvSendMessage.setOnClickListener(LiveTrumpetSendClickListener.of(this));
        etMessageText.addTextChangedListener(messageTextWatcher);
        weixinBuy.setOnClickListener(this::selectWeixinPay);
        aliBuy.setOnClickListener(this::selectAliPay);
    }

    /**
     * A field initializer, so the watcher exists before bindListeners attaches it. It keeps the
     * counter at length/50: typing "hello" shows "5/50", and clearing the field shows "0/50".
     */
    private TextWatcher messageTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
                tvMessageCount.setText(s.length() + "/50");
            } else {
                tvMessageCount.setText("0/50");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * The back icon only forwards to the presenter's onRechargeClick.
     */
    final void onBackIconClick(View v) {
        presenter.onRechargeClick();
    }

    /**
     * Passes the index that the adapter reports as selected to the presenter's selectCurrency.
     */
    final void onPayClick(View v) {
        presenter.selectCurrency(adapter.getSelectedIndex());
    }

    /**
     * Clears sendEnabled before opening the buy panel, so isLoading returns false from then on.
     */
    final void onMoreOperationClick(View v) {
        sendEnabled = false;
        showBuyPanel();
    }

    final void onSendClick(View v) {
        sendMessage();
    }

    /**
     * sPaymentMode is static on the presenter, so the presenter sees the choice without a call: 0
     * selects the weixin channel and 1 the ali channel. The two backgrounds swap to highlight the
     * chosen button.
     */
    void selectWeixinPay(View v) {
        CurrencyRechargePresenter.sPaymentMode = 0;
        weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
        aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
    }

    void selectAliPay(View v) {
        CurrencyRechargePresenter.sPaymentMode = 1;
        weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
        aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
    }


    /**
     * Reads only configs named "weixin" and "zhifubao", where status 1 means enabled. Other names
     * are ignored, and a repeated name takes the status of its last entry. The stored pay mode is
     * 3 for both channels, 2 for weixin only, 1 for ali only and 0 for none.
     */
    @Override
    public void showPayConfigs(List<PayConfig> payConfigs) {
        payConfigLoaded = true;
        for (PayConfig config : payConfigs) {
            if ("weixin".equals(config.name)) {
                weixinEnabled = config.status == 1;
            } else if ("zhifubao".equals(config.name)) {
                aliEnabled = config.status == 1;
            }
        }
        if (weixinEnabled && aliEnabled) {
            AppPrefs.setPayMode(3);
        } else if (weixinEnabled) {
            AppPrefs.setPayMode(2);
        } else if (aliEnabled) {
            AppPrefs.setPayMode(1);
        } else {
            AppPrefs.setPayMode(0);
        }
        updatePayVisibility();
    }

    /**
     * Hides the button of each disabled channel and points sPaymentMode at the other one. Only ali
     * enabled gives 1, only weixin enabled gives 0, and with neither enabled both assignments run,
     * which leaves 0.
     */
    private void updatePayVisibility() {
        // The payment content is made invisible when no channel is enabled and visible otherwise.
        if (!weixinEnabled && !aliEnabled) {
            setPayContentVisible(true);
        } else {
            setPayContentVisible(false);
        }

        if (!weixinEnabled) {
            weixinBuy.setVisibility(View.GONE);
            CurrencyRechargePresenter.sPaymentMode = 1;
        }
        if (!aliEnabled) {
            aliBuy.setVisibility(View.GONE);
            CurrencyRechargePresenter.sPaymentMode = 0;
        }
    }

    /**
     * Passing true hides the content with INVISIBLE, which keeps its space in the layout; passing
     * false shows it.
     */
    private void setPayContentVisible(boolean itemsEnable) {
        if (payConfigLoaded) {
            mPayContent.setVisibility(itemsEnable ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Sets the initial header for the send panel; the count line uses the value read from the
     * arguments.
     */
    public void refreshHeader() {
        headerBarTitleText.setText("发送小喇叭");
        headerBarMoreOperation.setText("购买喇叭");
        headerBarMoreOperation.setVisibility(View.VISIBLE);
        tvTrumpetCount.setText("当前我的小喇叭数量" + trumpetCount);
    }


    /**
     * The checks run in order. No trumpets left shows a prompt to buy one, then an empty message
     * asks for text, and the request is made only after both pass.
     */
    private void sendMessage() {
        if (trumpetCount <= 0) {
            ToastHelper.showShort("您还没有小喇叭呢，去买一个玩玩呗！");
            return;
        }
        Editable text = etMessageText.getText();
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showShort("请输入你想说的话");
            return;
        }
        String trumpetMessage = text.toString();
        // The send button stays unclickable until onSendSuccess or onSendFailure restores it, so
        // taps do not start a second request while one is pending.
        tvSendMessage.setClickable(false);
        DataClient.sendTrumpetMessage(trumpetMessage, this::onSendSuccess, LiveTrumpetErrorCallback.of(this));
    }

    /**
     * Clears the input, hides the keyboard and spends one trumpet locally, so 3 becomes 2. The
     * posted event lets other subscribers refresh their count.
     */
    void onSendSuccess(BaseResponse response) {
        tvSendMessage.setClickable(true);
        ToastHelper.showShort("小喇叭已经发送成功了^_^");
        etMessageText.setText("");
        ScreenUtil.hideKeyboard(etMessageText);
        trumpetCount -= 1;
        tvTrumpetCount.setText("当前我的小喇叭数量" + trumpetCount);
        EventBus.getDefault().post(new UpdateTrumpetEvent());
    }

    /**
     * Re-enables sending and shows a failure toast; the count is left unchanged.
     */
    final void onSendFailure(DataClient.Code code, String message, BaseResponse response) {
        tvSendMessage.setClickable(true);
        ToastHelper.showLong("发小喇叭失败了!好气哦！！！");
    }


    /**
     * The adapter is kept in a field because onPayClick and showBuyPanel both use it.
     */
    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TrumpetAdapter(getActivity());
        rcvTrumpetCount.setAdapter(adapter);
        rcvTrumpetCount.setLayoutManager(layoutManager);
        rcvTrumpetCount.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    /**
     * The buy panel being visible is what counts as paying.
     */
    @Override
    public boolean isPaying() {
        return llBuyTrumpetLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Adds bought trumpets to the local count; with 2 trumpets and num 5, the line shows 7.
     */
    @Override
    public void showSelected(int num) {
        trumpetCount = trumpetCount + num;
        tvTrumpetCount.setText("当前我的小喇叭数量" + trumpetCount);
    }

    /**
     * Hides the keyboard first, then finishes the host activity, which closes this screen.
     */
    @Override
    public void hideLoading() {
        ScreenUtil.hideKeyboard(etMessageText);
        getActivity().finish();
    }

    /**
     * Reports every touch event passed to it as handled.
     */
    static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean isLoading() {
        return sendEnabled;
    }

    @Override
    public Activity getActivity5() {
        return getActivity();
    }

    /**
     * Restores the header button that showBuyPanel hid and swaps the layouts back. sendEnabled is
     * left as it is.
     */
    @Override
    public void refresh() {
        // 回到发小喇叭面板
        headerBarMoreOperation.setVisibility(View.VISIBLE);
        headerBarMoreOperation.setText("购买小喇叭");
        headerBarTitleText.setText("我要广播");
        llSendMessageLayout.setVisibility(View.VISIBLE);
        llBuyTrumpetLayout.setVisibility(View.GONE);
    }

    /**
     * Reuses the cached currency list and asks the presenter again only while the list is null or
     * empty. It then hands the list to the adapter and swaps the send layout for the buy layout.
     */
    private void showBuyPanel() {
        headerBarMoreOperation.setVisibility(View.GONE);
        headerBarTitleText.setText("购买喇叭");
        if (currencies == null || currencies.size() <= 0) {
            currencies = presenter.getCurrencies();
        }
        adapter.setCurrencies(currencies);
        ScreenUtil.hideKeyboard(etMessageText);
        llSendMessageLayout.setVisibility(View.GONE);
        llBuyTrumpetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Reloads currencies and reopens the buy panel only when the user has no trumpets and the list
     * is non-empty; otherwise the screen stays as it is.
     */
    @Override
    public void showPayFailed() {
        currencies = presenter.getCurrencies();
        if (trumpetCount <= 0 && currencies != null && currencies.size() > 0) {
            showBuyPanel();
        }
    }
}
