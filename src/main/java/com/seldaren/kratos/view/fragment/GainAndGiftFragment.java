/*
 * Shows one of five wallet screens (cash income, diamonds, coins, level or redeem code), picked
 * once in onCreate from the page code argument, and serves as the WalletPresenter's view.
 * onCreateView inflates the chosen layout, injects the presenter and starts its loads, registers
 * on EventBus and wires the click handlers. The presenter then answers through showAccount,
 * showCurrencyList, showPayConfigs, showGrades and showPrivileges. On the diamond and coin
 * screens, the pager position, set by a swipe or a tab tap, decides payMode, which picks both the
 * currency group read from the pager adapter and the payment or exchange request sent on pay.
 * onDestroyView undoes the binding, the event registration and the presenter attachment.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.DaggerGainAndGiftFragmentComponent;
import com.seldaren.kratos.di.module.GainAndGiftFragmentModule;
import com.seldaren.kratos.event.HasUpGradeEvent;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.event.SuccessPayEvent;
import com.seldaren.kratos.presenter.WalletPresenter;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TypefaceUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.adapter.GiftPagerAdapter;
import com.seldaren.kratos.view.adapter.PrivilegeAdapter;
import com.seldaren.kratos.view.contract.GainAndGiftView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.UnderlinePageIndicator;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Displays the income, diamond, coin, level or redeem page, chosen by the request page code.
 */

public class GainAndGiftFragment extends BaseFragment implements GainAndGiftView {

    /**
     * Boolean argument read in onPaymentSuccess; when true, the host activity finishes after a
     * successful payment. newInstance never puts it, so it is false unless a caller adds it to the
     * arguments.
     */
    public static final String REQUEST_TEMP_PAGE_KEY = "request_is_temp_page";

    /**
     * Page codes given to newInstance and matched by every switch on pageType; TAB_LEFT and
     * TAB_RIGHT are pager positions passed to selectTab.
     */
    public static final int TYPE_INCOME = 0;
    public static final int TYPE_DIAMOND = 1;
    public static final int TYPE_LEVEL = 3;
    public static final int TYPE_COIN = 2;
    public static final int TYPE_REDEEM = 4;
    public static final int TAB_LEFT = 0;
    public static final int TAB_RIGHT = 1;
    private static final String REQUEST_PAGE_CODE_KEY = "requestPageCode";
    @Inject
    WalletPresenter presenter;
    private int pageType;
    /**
     * Picks the currency group and the action on pay: 1 cash for diamonds, 4 tickets for diamonds,
     * 2 cash for coins, 3 coins for diamonds, 5 tickets for coins. setupData and selectTab keep it
     * matched to the visible pager page.
     */
    private int payMode = 2;
    // ViewPager  视图更新
    private GiftPagerAdapter giftPagerAdapter;
    private ViewPager contentPager;
    private ImageView cashImage;
    private KratosTextView cashText;
    private View rootView = null;
    private TextView incomeNumView;
    // 0 = WeChat Pay, 1 = Alipay
    private int payChannel = 1;
    private boolean weixinEnabled;
    private boolean aliEnabled;
    /**
     * Stays false until showPayConfigs runs; until then setPayContentHidden leaves the pay area as
     * the layout defines it.
     */
    private boolean payConfigLoaded;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarRecordTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    private User user;
    /**
     * Amount that can be withdrawn, set only by showAccount on the income page and checked against
     * 1 in checkBalanceAndBuy.
     */
    private float balance;
    private PrivilegeAdapter levelAdapter;
    private KratosTextView levelDescView;
    /**
     * Cached from showAccount on the level page so that showGrades can hand them to the adapter.
     */
    private int score;
    private int grade;
    private KratosEditText redeemEdit;
    private Unbinder unbinder;

    public GainAndGiftFragment() {
    }

    /**
     * Stores the page code in the arguments so that onCreate can read it back, including when the
     * fragment is recreated.
     */
    public static GainAndGiftFragment newInstance(int pageCode) {
        GainAndGiftFragment fragment = new GainAndGiftFragment();
        Bundle args = new Bundle();
        args.putInt(REQUEST_PAGE_CODE_KEY, pageCode);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return currentActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the level page is shown.
        if (args != null) {
            pageType = args.getInt(REQUEST_PAGE_CODE_KEY);
        } else {
            pageType = TYPE_LEVEL;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inflateView must run first, because setupData, bindListeners and the header setup all
        // read rootView.
        inflateView(inflater, container);
        setupData();
        EventBus.getDefault().register(this);
        bindListeners();
        return rootView;
    }

    private void inflateView(LayoutInflater inflater, ViewGroup container) {
        // Each page code needs its own case here; for any other value rootView stays null and the
        // ButterKnife binding below has no view to bind.
        switch (pageType) {
            case TYPE_INCOME:
                // 收益
                inflateIncomeView(inflater, container);
                break;
            case TYPE_DIAMOND:
                // 获得钻石
                inflateGainView(inflater, container);
                break;
            case TYPE_COIN:
                // 获得金币
                inflateCoinView(inflater, container);
                break;
            case TYPE_LEVEL:
                // 等级
                inflateLevelView(inflater, container);
                break;
            case TYPE_REDEEM:
                //兑换码
                inflateRedeemView(inflater, container);
                break;
        }

        // Binds the shared header views (title, more-operation text, back icon) inside whichever
        // layout was inflated, then fills the title.
        unbinder = ButterKnife.bind(this, rootView);
        setupHeader();
    }

    private void inflateIncomeView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.income_view, container, false);
        incomeNumView = (TextView) rootView.findViewById(R.id.income_num);
    }

    private void inflateGainView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.gain_and_gift_view, container, false);
        incomeNumView = (TextView) rootView.findViewById(R.id.income_num);
        TextView text = (TextView) rootView.findViewById(R.id.blue_to_buy_text);
        text.setText(R.string.balck_diamond_to_buy);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
        imageView.setImageResource(R.drawable.dollar_dark_normal);
        UnderlinePageIndicator underlinePageIndicator = (UnderlinePageIndicator)
                rootView.findViewById(R.id.indicator);
        // Adapter type 2 with the underline indicator attached to the pager, because tabFlag is
        // not 2.
        setupPager(2, underlinePageIndicator, 1);
    }

    private void inflateCoinView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.gain_and_gift_view, container, false);
        incomeNumView = (TextView) rootView.findViewById(R.id.income_num);
        // The coin screen hides the second tab view and the indicator; tabFlag 2 makes setupPager
        // skip attaching the indicator.
        rootView.findViewById(R.id.buy_black_diamond).setVisibility(View.GONE);
        rootView.findViewById(R.id.indicator).setVisibility(View.GONE);
        UnderlinePageIndicator underlinePageIndicator = (UnderlinePageIndicator)
                rootView.findViewById(R.id.indicator);
        setupPager(1, underlinePageIndicator, 2);
    }

    private void inflateLevelView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.my_level, container, false);
        TextView title = (TextView) rootView.findViewById(R.id.header_bar_title_text);
        title.setText(this.getString(R.string.my_level));
        levelDescView = (KratosTextView) rootView.findViewById(R.id.level_des);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_level);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        levelAdapter = new PrivilegeAdapter(getActivity());
        recyclerView.setAdapter(levelAdapter);
        // Posts a HasUpGradeEvent with false each time the level page is inflated.
        EventBus.getDefault().post(new HasUpGradeEvent(false));
    }

    private void inflateRedeemView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.redeem, container, false);
        redeemEdit = (KratosEditText) rootView.findViewById(R.id.edit);
        TextView title = (TextView) rootView.findViewById(R.id.header_bar_title_text);
        title.setText(this.getString(R.string.redeem));
    }

    private void setupData() {
        // The presenter is only usable after this injection, so every presenter call below depends
        // on it running first.
        DaggerGainAndGiftFragmentComponent.builder().gainAndGiftFragmentModule(new GainAndGiftFragmentModule(this)).build().inject(this);
        user = KratosApplication.getCurrentUser();
        // The first request uses a fixed mode for the diamond (1) and coin (2) pages and the
        // field's starting value of 2 for every other page.
        if (pageType == TYPE_DIAMOND) {
            presenter.payByType(pageType, 1, currentActivity());
        } else if (pageType == TYPE_COIN) {
            presenter.payByType(pageType, 2, currentActivity());
        } else {
            presenter.payByType(pageType, payMode, currentActivity());
        }

        // Loads the currency lists for the exchange tabs: 4 is the diamond screen's second tab,
        // and 3 and 5 are the coin screen's second and third tabs, following the mapping in
        // selectTab.
        switch (pageType) {
            case TYPE_DIAMOND:
                payMode = 1;
                presenter.loadCurrencies(4);
                break;
            case TYPE_COIN:
                payMode = 2;
                presenter.loadCurrencies(3);
                presenter.loadCurrencies(5);
                break;
            case TYPE_LEVEL:
                presenter.loadUserGrades();
                presenter.loadPrivileges();
                break;
        }
    }

    public void setupPager(int type, UnderlinePageIndicator indicator, int tabFlag) {
        // The type argument is 2 from the diamond screen and 1 from the coin screen.
        giftPagerAdapter = new GiftPagerAdapter(currentActivity(), type);
        contentPager = (ViewPager) rootView.findViewById(R.id.vp_content);
        contentPager.setAdapter(giftPagerAdapter);
        // Keeps up to five pages on each side alive, so pages already filled by showCurrencyList
        // are not rebuilt on swipe.
        contentPager.setOffscreenPageLimit(5);

        if (tabFlag == 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setViewPager(contentPager);
        }

        // Swiping calls the same selectTab as tapping a tab, so payMode and the tab highlights
        // follow the pager either way.
        contentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(pageType, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Cash tab views used by selectTab to highlight or dim the first tab.
        cashImage = (ImageView) rootView.findViewById(R.id.cash_to_buy_image);
        cashText = (KratosTextView) rootView.findViewById(R.id.cash_to_buy_text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any soft keyboard each time the page comes back to the front.
        ScreenUtil.hideKeyboard(getView());
    }

    private void bindListeners() {
        switch (pageType) {
            case TYPE_INCOME:
                bindIncomeListeners();
                break;
            case TYPE_DIAMOND:
                bindGainListeners();
                break;
            case TYPE_COIN:
                bindCoinListeners();
                break;
            case TYPE_LEVEL:
                bindBackListener();
                break;
            case TYPE_REDEEM:
                bindRedeemListener();
                break;
        }
        // Every page type gets this handler, which hides the keyboard and finishes the host
        // activity; it is set after the per-page listeners.
        backIcon.setOnClickListener(v -> onRedeemBackClick(v));
    }

    private void bindIncomeListeners() {
        // Starts the withdraw checks in checkBalanceAndBuy, which may open a binding screen
        // instead.
        rootView.findViewById(R.id.withdraw_btn).setOnClickListener(v -> checkBalanceAndBuy());
    }

    private void bindGainListeners() {
        // 获得钻石支付
        rootView.findViewById(R.id.pay_btn).setOnClickListener(v -> onPayClick(v));
        // 现金充值
        rootView.findViewById(R.id.cash_to_buy_view).setOnClickListener(
                v -> onDiamondTabClick(v));
        // 蓝钻石充值
        rootView.findViewById(R.id.buy_black_diamond).setOnClickListener(
                v -> onIncomeTabClick(v));
    }

    void onPayClick(View v) {
        // 99 means no currency item is selected
        if (giftPagerAdapter != null && giftPagerAdapter.getSelectedPosition() != 99) {
            // Mode 1 sends a direct cash payment with type 0, but only if the chosen channel is
            // enabled. Example: Alipay chosen (payChannel 1) and aliEnabled false gives the
            // "payment none" toast. Mode 4 asks for confirmation before the ticket exchange. Any
            // other mode does nothing.
            if (payMode == 1) {
                if (!weixinEnabled && payChannel == 0
                        || !aliEnabled && payChannel == 1) {
                    ToastHelper.showShort(this.getString(R.string.payment_none));
                } else {
                    Currency currency = getSelectedCurrency();
                    if (currency != null) {
                        presenter.openPayment(currency.getId(), 0, currency.getSpendCount(), payChannel);
                    }
                }
            } else if (payMode == 4) {
                showPayDialog((dialog, which) -> {
                    dialog.dismiss();
                    presenter.exchangeForDiamondsByTickets(getCurrencyList(), giftPagerAdapter.getSelectedPosition());
                });
            }
        }
    }

    void onDiamondTabClick(View v) {
        // Position 0 is the cash purchase tab and position 1 the ticket exchange tab.
        selectTab(pageType, TAB_LEFT);
    }

    void onIncomeTabClick(View v) {
        selectTab(pageType, TAB_RIGHT);
    }

    private void bindCoinListeners() {
        // 支付
        rootView.findViewById(R.id.pay_btn).setOnClickListener(v -> onPayButtonClick(v));
        // On the coin screen the cash view leads to pager page 0 and the second tab view to page
        // 2.
        rootView.findViewById(R.id.cash_to_buy_view).setOnClickListener(v -> onBackToIncome(v));
        rootView.findViewById(R.id.buy_black_diamond).setOnClickListener(v -> onCoinTabClick(v));
    }

    void onPayButtonClick(View v) {
        // Any exception in these steps, such as getSelectedCurrency returning null, is printed and
        // the click ends with no request sent.
        try {
            if (giftPagerAdapter != null && giftPagerAdapter.getSelectedPosition() != 99) {
                // Mode 2 sends a direct payment with type 1 after the same channel check as
                // onPayClick; modes 3 and 5 each confirm through showPayDialog first.
                if (payMode == 2) {
                    if (!weixinEnabled && payChannel == 0
                            || !aliEnabled && payChannel == 1) {
                        ToastHelper.makeText(getActivity(), getString(R.string.payment_none), Toast.LENGTH_SHORT).show();
                    } else {
                        // getSelectedCurrency is called twice, so both calls read the adapter's
                        // selection at the time of the click.
                        presenter.openPayment(getSelectedCurrency().getId(), 1,
                                getSelectedCurrency().getSpendCount(), payChannel);
                    }
                } else if (payMode == 3) {
                    showPayDialog((dialog, which) -> {
                        dialog.dismiss();
                        presenter.exchangeForDiamondsByCoins(getCurrencyList(), giftPagerAdapter.getSelectedPosition());
                    });
                } else if (payMode == 5) {
                    // Passes the whole list and the selected index; the presenter picks the entry.
                    showPayDialog((dialog, which) -> {
                        dialog.dismiss();
                        presenter.exchangeTicketsForCoins(getCurrencyList(), giftPagerAdapter.getSelectedPosition());
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onBackToIncome(View v) {
        selectTab(pageType, 0);
    }

    void onCoinTabClick(View view) {
        // Page 2 maps to payMode 5 in selectTab.
        selectTab(pageType, 2);
    }

    void onBackClick(View v) {
        closePage();
    }

    private void bindRedeemListener() {
        rootView.findViewById(R.id.redeem_btn).setOnClickListener(v -> onRedeemClick(v));
    }

    private void bindBackListener() {
        rootView.findViewById(R.id.back_icon).setOnClickListener(v -> onBackClick(v));
    }

    void onRedeemClick(View view) {
        // Takes the raw text as typed; redeemCode validates it.
        redeemCode(redeemEdit.getText().toString());
    }

    private void redeemCode(String id) {
        // The network check comes first, so an empty field while offline shows the no-network
        // message, not the empty-code one.
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastHelper.makeText(getActivity(), this.getString(R.string.redeem_no_network), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(id)) {
            ToastHelper.makeText(getActivity(), this.getString(R.string.please_enter_redeem_code), Toast.LENGTH_SHORT).show();
        } else {
            ScreenUtil.hideKeyboard(redeemEdit);
            // Only reached with a non-empty code and an available network; the result comes back
            // through the view callbacks.
            presenter.redeemCode(id);
        }
    }

    void onRedeemBackClick(View view) {
        ScreenUtil.hideKeyboard(redeemEdit);
        getActivity().finish();
    }

    public Currency getSelectedCurrency() {
        // Null when no list exists for the current payMode; otherwise indexes that list with the
        // adapter's selected position.
        return getCurrencyList() != null ? getCurrencyList().get(giftPagerAdapter.getSelectedPosition()) : null;
    }

    public List<Currency> getCurrencyList() {
        // Looks up the group filed under the current payMode, so changing payMode through
        // selectTab changes which list the pay handlers read.
        return giftPagerAdapter.getCurrencyGroups().get(payMode);
    }

    public void selectTab(int pageType, int position) {
        if (pageType == TYPE_DIAMOND) {
            // Diamond screen: only the cash tab (position 0) shows the pay channel area. payMode
            // becomes 1 at position 0 and 4 at any other position, and the cash tab is highlighted
            // at 0, the second tab at 1.
            setPayContentHidden(position != 0);
            payMode = position == 0 ? 1 : 4;
            contentPager.setCurrentItem(position);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
            TextView textView = (TextView) rootView.findViewById(R.id.blue_to_buy_text);
            cashImage.setImageResource(position == 0 ? R.drawable.cash : R.drawable.cash_normal);
            cashText.setTextColor(getActivity().getResources().getColor(position == 0 ? R.color.font_black :
                    R.color.font_gray));
            imageView.setImageResource(position == 1 ? R.drawable.dollar_dark : R.drawable.dollar_dark_normal);
            textView.setTextColor(getActivity().getResources().getColor(position == 1 ? R.color.font_black :
                    R.color.font_gray));
        } else if (pageType == TYPE_COIN) {
            contentPager.setCurrentItem(position);
            setPayContentHidden(position != 0);
            // Coin screen mapping: 0 to 2, 1 to 3, 2 to 5, otherwise 0. Example: position 2 gives
            // payMode 5, hides the pay area and leaves both the cash and the second tab gray,
            // because neither test matches 2.
            payMode = position == 0 ? 2 : position == 1 ? 3 : position == 2 ? 5 : 0;
            ImageView imageView = (ImageView) rootView.findViewById(R.id.blue_to_buy_image);
            TextView textView = (TextView) rootView.findViewById(R.id.blue_to_buy_text);
            cashImage.setImageResource(position == 0 ? R.drawable.cash : R.drawable.cash_normal);
            cashText.setTextColor(getActivity().getResources().getColor(position == 0 ? R.color.font_black :
                    R.color.font_gray));
            imageView.setImageResource(position == 1 ? R.drawable.dollar_dark : R.drawable.dollar_dark_normal);
            textView.setTextColor(getActivity().getResources().getColor(position == 1 ? R.color.font_black :
                    R.color.font_gray));
        }
    }

    private void showPayDialog(DialogInterface.OnClickListener listener) {
        // The positive button runs the caller's action, and the caller dismisses the dialog
        // itself; the negative button only dismisses it.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.pay_message)
                .setPositiveButton(R.string.sure_text, listener)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setPayContentHidden(boolean hidden) {
        // INVISIBLE keeps the area's space in the layout so the page does not shift when switching
        // tabs.
        if (payConfigLoaded) {
            rootView.findViewById(R.id.pay_content).setVisibility(hidden ? View.INVISIBLE :View.VISIBLE);
        }
    }

    private void setupPayMethods() {
        // The pay area is hidden only when both channels are off.
        if (!weixinEnabled && !aliEnabled) {
            setPayContentHidden(true);
        } else {
            setPayContentHidden(false);
        }
        LinearLayout weixinBuy = (LinearLayout) rootView.findViewById(R.id.weixin_buy);
        LinearLayout aliBuy = (LinearLayout) rootView.findViewById(R.id.ali_buy);

        if (weixinEnabled) {
            weixinBuy.setOnClickListener(v -> selectWeixinPay(weixinBuy, aliBuy, v));
        } else {
            // A disabled channel is removed and payChannel is forced to the other one. If both are
            // off, the Alipay branch runs last and leaves payChannel at 0.
            weixinBuy.setVisibility(View.GONE);
            payChannel = 1;
        }

        if (aliEnabled) {
            aliBuy.setOnClickListener(v -> selectAliPay(aliBuy, weixinBuy, v));
        } else {
            aliBuy.setVisibility(View.GONE);
            payChannel = 0;
        }
    }

    private void selectAliPay(LinearLayout aliBuy, LinearLayout weixinBuy, View view) {
        // Backgrounds swap only when both channels are shown and the choice actually changes;
        // payChannel is set either way.
        if (payChannel != 1 && weixinEnabled && aliEnabled) {
            aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
            weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
        }
        payChannel = 1;
    }

    private void selectWeixinPay(LinearLayout weixinBuy, LinearLayout aliBuy, View view) {
        if (payChannel != 0 && weixinEnabled && aliEnabled) {
            weixinBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_bg);
            aliBuy.setBackgroundResource(R.drawable.item_pay_grid_pay_type_btn_normal_bg);
        }
        payChannel = 0;
    }

    private void animatePayIndicator(View view) {
        int windowWidth = ScreenUtil.getScreenWidth();
        // Centres the indicator under the left or right quarter of the screen, with the left
        // position shifted by 6 dp. Example: a 1080 px screen and a 100 px indicator give 220 px
        // plus 6 dp on the left and 760 px on the right.
        int weixinLeft = windowWidth / 4 - view.getLayoutParams().width / 2
                + ScreenUtil.dpToPx(6.0F);
        int aliLeft = windowWidth * 3 / 4 - view.getLayoutParams().width / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator animator;
        // With payChannel 0 it slides from the WeChat position to the Alipay one; with any other
        // value it slides back, over 500 ms.
        if (payChannel == 0) {
            animator = ValueAnimator.ofInt(weixinLeft, aliLeft);
        } else {
            animator = ValueAnimator.ofInt(aliLeft, weixinLeft);
        }
        animator.setDuration(500);
        animator.addUpdateListener(anim -> updateIndicatorMargin(params, view, anim));
        animator.start();
    }

    private static void updateIndicatorMargin(RelativeLayout.LayoutParams params, View view, ValueAnimator anim) {
        // Writing the margin alone does not move the view; setting the params again requests a new
        // layout on each animation frame.
        params.leftMargin = (Integer) anim.getAnimatedValue();
        view.setLayoutParams(params);
    }

    private boolean isWeixinBound() {
        // Requires user to be non-null; it comes from KratosApplication.getCurrentUser().
        return user.getBindWeixin() == 1;
    }

    private boolean isPhoneBound() {
        // A null or empty phone number counts as not bound.
        return !TextUtils.isEmpty(user.getPhoneNum());
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onCreateView
     * and onDestroyView. A successful bind reloads the user, then runs the withdraw checks again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PreBindResultEvent event) {
        if (event.isSuccess()) {
            user = KratosApplication.getCurrentUser();
            checkBalanceAndBuy();
        }
    }

    public void checkBalanceAndBuy() {
        // At least 1 is required, so 0.5 shows the insufficient-balance toast. WeChat binding is
        // checked before the phone. Example: balance 12.5, WeChat bound, no phone gives a toast
        // and the phone binding screen; after a successful bind, the event above repeats the
        // check.
        if (balance >= 1) {
            if (isWeixinBound()) {
                if (isPhoneBound()) {
                    ((BaseActivity) getActivity()).getFightManager().openWithdraw(getActivity(), balance,
                            0);
                } else {
                    ToastHelper.makeText(getActivity(), R.string.bind_phone_first, Toast.LENGTH_SHORT).show();
                    ((BaseActivity) getActivity()).getFightManager().openPreBind(getActivity(), PreBindActivity.BindType.PHONE);
                }
            } else {
                ToastHelper.makeText(getActivity(), R.string.bind_wechat_first, Toast.LENGTH_SHORT).show();
                ((BaseActivity) getActivity()).getFightManager().openPreBind(getActivity(),
                        PreBindActivity.BindType.WECHAT);
            }
        } else {
            ToastHelper.makeText(getActivity(), R.string.insufficient_balance, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if inflateView never got as far as binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Matches the register call in onCreateView; the presenter is detached so that later
        // results are not sent to a view that is gone.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    private void setupHeader() {
        // The income page alone shows the header's extra action, which opens the withdraw record.
        // The level and redeem pages set their titles in their inflate methods.
        switch (pageType) {
            case TYPE_INCOME:
                headerBarTitle.setText(R.string.my_cash_income);
                TextView moreOperation =
                        (TextView) rootView.findViewById(R.id.header_bar_more_operation);
                moreOperation.setVisibility(View.VISIBLE);
                moreOperation.setText(R.string.text_withdraw_record);
                moreOperation.setOnClickListener(v -> openWithdrawRecord(v));
                break;

            case TYPE_DIAMOND:
                headerBarTitle.setText(R.string.my_diamond_text);
                break;

            case TYPE_COIN:
                headerBarTitle.setText(R.string.my_coin_text);
                break;
        }
    }

    private void openWithdrawRecord(View view) {
        ((BaseActivity) getActivity()).getFightManager().openWithdrawDetail(getActivity());
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void showAccount(UserAccount Account) {
        // Updates the page shown: the income page shows the blue diamond count and stores the
        // withdrawable balance; the coin and diamond pages show their own counts.
        switch (pageType) {
            case TYPE_INCOME:
                incomeNumView.setTypeface(TypefaceUtil.getIncomeTypeface());
                incomeNumView.setText(String.valueOf(Account.getBlueDiamondCurrNum()));
                // What can be withdrawn today, in yuan; WithdrawActivity takes it as "todayWithdraw".
                balance = Account.getTodayWithdrawIncome();
                TextView textView1 = (TextView) rootView.findViewById(R.id.text_income_num);
                textView1.setText(R.string.black_diamond_num);
                break;
            case TYPE_COIN:
                incomeNumView.setTypeface(TypefaceUtil.getBalanceTypeface());
                incomeNumView.setText(String.valueOf(Account.getGameCoinCurrNum()));
                TextView textView = (TextView) rootView.findViewById(R.id.text_income_num);
                textView.setText(R.string.gain_coin_num);
                break;
            case TYPE_DIAMOND:
                incomeNumView.setTypeface(TypefaceUtil.getBalanceTypeface());
                incomeNumView.setText(String.valueOf(Account.getDiamondCurrNum()));
                TextView textView2 = (TextView) rootView.findViewById(R.id.text_income_num);
                textView2.setText(R.string.gain_diamond_num);
                break;
            case TYPE_LEVEL:
                // Only cached here; showGrades reads these, so a grade list that arrives before
                // any account passes 0 for both.
                score = Account.getScore();
                grade = Account.getGrade();
                break;
            case TYPE_REDEEM:
                // On the redeem page the account response opens the keyboard for the code field.
                ScreenUtil.showKeyboard(redeemEdit);
                break;
        }
    }

    @Override
    public void onPaymentSuccess(UserAccount userAccount) {
        // Refreshes the shown numbers first, then writes the new account into the cached user
        // detail, when one exists.
        showAccount(userAccount);
        UserDetailInfo detailInfo = AppPrefs.getUserDetailInfo();
        if (detailInfo != null) {
            detailInfo.setUserAccount(userAccount);
            AppPrefs.setUserDetailInfo(detailInfo);
        }
        // Reads the arguments set by newInstance, so a fragment created without them would fail
        // here.
        boolean isTempPage = getArguments().getBoolean(REQUEST_TEMP_PAGE_KEY, false);
        // Posts a SuccessPayEvent before the optional finish.
        EventBus.getDefault().post(new SuccessPayEvent());
        if (isTempPage) {
            getActivity().finish();
        }
    }

    @Override
    public void showCurrencyList(List<Currency> currencies, int payMode) {
        // Filed under their payMode, whatever order the lists arrive in; getCurrencyList reads
        // them back per payMode through getCurrencyGroups.
        if (giftPagerAdapter != null) {
            // Pages without a pager (income, level, redeem) have no adapter, so their lists are
            // dropped.
            giftPagerAdapter.setCurrencies(currencies, payMode);
        }
    }

    @Override
    public void closePage() {
        // The activity may already be gone when a presenter result arrives, so finish is only
        // called while it is attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showGrades(List<UserGrade> userGradeList, boolean hasNext) {
        // Grade and score go in before the list, so the adapter has them when the grades are set.
        levelAdapter.setGrade(grade);
        levelAdapter.setGradeRate(score);
        levelAdapter.setGrades(userGradeList, hasNext);
    }

    @Override
    public void showPrivileges(List<UserPrivilege> userPrivilegeList) {
        levelAdapter.setPrivileges(userPrivilegeList);
    }

    @Override
    public void showPayConfigs(List<PayConfig> payConfigs) {
        payConfigLoaded = true;
        // Only the "weixin" and "zhifubao" entries count, enabled when status is 1; a missing
        // entry leaves that flag as it was.
        for (PayConfig payConfig : payConfigs) {
            if ("weixin".equals(payConfig.name)) {
                weixinEnabled = payConfig.status == 1;
            } else if ("zhifubao".equals(payConfig.name)) {
                aliEnabled = payConfig.status == 1;
            }
        }
        // The stored code equals 2 for WeChat plus 1 for Alipay: 3 for both, 2 for WeChat only, 1
        // for Alipay only, 0 for neither.
        if (weixinEnabled && aliEnabled) {
            AppPrefs.setPayMode(3);
        } else if (weixinEnabled) {
            AppPrefs.setPayMode(2);
        } else if (aliEnabled) {
            AppPrefs.setPayMode(1);
        } else {
            AppPrefs.setPayMode(0);
        }
        // Runs after both flags are settled, because it hides disabled channels and can force
        // payChannel.
        setupPayMethods();
    }

    @Override
    public Activity currentActivity() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
