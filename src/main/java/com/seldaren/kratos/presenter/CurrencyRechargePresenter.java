/*
 * Drives a currency recharge screen. It loads the purchasable currency list through DataClient,
 * lets the user pick one by index and starts a payment through PayHelper using the static payment
 * mode, then reacts to the result that arrives as a WechatPayEvent on the EventBus. init registers
 * the presenter with the EventBus and detachView unregisters it, so payment results only reach it
 * between those two calls. Network results come back through small callback classes, and
 * selectedIndex is the state that ties the chosen currency to the later result event.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.event.UpdateTrumpetEvent;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.PayHelper;
import com.seldaren.kratos.view.contract.PayView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurrencyRechargePresenter extends BasePresenter<PayView> {
    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_ALIPAY = 1;
    /**
     * Static, so the chosen mode is shared by every presenter instance; selectCurrency reads it,
     * and any value other than TYPE_WECHAT or TYPE_ALIPAY starts no payment.
     */
    public static int sPaymentMode = TYPE_ALIPAY;

    /**
     * Null until the list request succeeds; selectCurrency ignores selections while it is null or
     * empty.
     */
    private List<Currency> currencies;
    /**
     * Index into currencies of the last accepted selection; the payment-result handler reads it to
     * find the bought count, so it must still point at the item that was paid for.
     */
    private int selectedIndex = 0;

    public void init(Bundle args) {
        // Registering here lets this presenter receive WechatPayEvent results; detachView undoes
        // it, so init and detachView must be paired or the EventBus keeps a reference to a
        // presenter with no view.
        EventBus.getDefault().register(this);
        loadCurrencies();

    }

    private void loadCurrencies() {
        // The 7 and 2 are passed to DataClient unchanged; success arrives in onCurrenciesLoaded
        // and failure goes to the empty onCurrencyLoadError.
        DataClient.requestCurrencies(7, 2, CurrencyListLoadCallback.create(this), CurrencyLoadErrorCallback.getInstance());
    }

    /**
     * Keeps the loaded list for selectCurrency and the payment-result handler, then calls the view
     * only if one is still attached.
     */
    final void onCurrenciesLoaded(List data) {
        currencies = data;
        if (getView() != null) {
            getView().showPayFailed();
        }
    }

    static void onCurrencyLoadError(DataClient.Code code, String message, List data) {
        // IGNORED
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }


    /**
     * Picks one of two view actions from the view's state: refresh only when a payment is in
     * progress and nothing is loading, otherwise hideLoading; with no view attached nothing
     * happens.
     */
    public void onRechargeClick() {
        if (getView() != null) {
            if (getView().isPaying() && !getView().isLoading())
                getView().refresh();
            else
                getView().hideLoading();
        }
    }

    public void refreshCurrencies() {
        // Pay configs are fetched with the view's activity; on success CurrencyRefreshCallback
        // routes them to applyCurrencies, and errors are dropped by onRefreshError.
        if (getView() != null)
            DataClient.requestPayConfigs(getView().getActivity5(), CurrencyRefreshCallback.create(this), CurrencyRefreshErrorCallback.getInstance());
    }

    /**
     * Hands the refreshed pay configs straight to the view.
     */
    void applyCurrencies(List data) {
        getView().showPayConfigs(data);
    }

    static void onRefreshError(DataClient.Code code, String message, List data) {
        // IGNORED
    }

    public void selectCurrency(int intValue) {
        // Accepts the selection only when the list is loaded and the index is in range; with 3
        // currencies, index 3 or -1 leaves selectedIndex unchanged and starts no payment.
        if (currencies != null && currencies.size() > 0 && intValue >= 0 && intValue < currencies.size()) {
            selectedIndex = intValue;
            Currency standard = currencies.get(selectedIndex);
            // The stored mode picks the payment channel; both channels get the view's activity and
            // the id of the selected currency.
            if (sPaymentMode == TYPE_WECHAT)
                PayHelper.payWithWechat((Context) getView().getActivity5(), standard.getId());
            else if (sPaymentMode == TYPE_ALIPAY)
                PayHelper.requestPayment(getView().getActivity5(), standard.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent event) {
        // Buy type 0 uses codes 0 for success, 100 for a withdraw-success toast and anything else
        // for failure; buy type 1 uses 9000 for success and anything else for failure; other buy
        // types are ignored.
        if (event.getBuyType() == 0) {
            switch (event.getErrorCode()) {
                case 0:
                    if (getView() != null) {
                        // On success the view gets the buy count of the currency at selectedIndex,
                        // an UpdateTrumpetEvent is posted for other subscribers, and a success
                        // toast is shown.
                        getView().showSelected(currencies.get(selectedIndex).getBuyCount());
                        EventBus.getDefault().post(new UpdateTrumpetEvent());
                        ToastHelper.makeText(getView().getActivity5(), R.string.payment_success, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 100:
                    if (getView() != null)
                        ToastHelper.makeText(getView().getActivity5(), R.string.withdraw_success, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    if (getView() != null)
                        ToastHelper.makeText(getView().getActivity5(), R.string.payment_failed, Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (event.getBuyType() == 1) {

            switch (event.getErrorCode()) {
                case 9000:
                    if (getView() != null) {
                        getView().showSelected(currencies.get(selectedIndex).getBuyCount());
                        EventBus.getDefault().post(new UpdateTrumpetEvent());
                        ToastHelper.makeText(getView().getActivity5(), R.string.payment_success, Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    if (getView() != null) {
                        // Code 6001 shows the user_cancel text instead of the generic failure
                        // text; for example 4000 falls through to payment_failed.
                        String failText = event.getErrorCode() == 6001 ?
                                getView().getActivity5().getString(R.string.user_cancel) :
                                getView().getActivity5().getString(R.string.payment_failed);
                        ToastHelper.makeText(getView().getActivity5(), failText, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void detachView() {
        // Unregister before the base detach so no further payment events reach this presenter
        // after its view is gone.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }
}
