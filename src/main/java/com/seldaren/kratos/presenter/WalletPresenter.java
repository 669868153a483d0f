/*
 * Drives the wallet screen by fetching account, currencies, grades, privileges, pay configs and
 * server config through DataClient. Where AppPrefs or the application hold a cached copy, it shows
 * that first, and it pushes each result into the attached GainAndGiftView, skipping view calls
 * while the view is detached. Each request passes small callback objects that route back into the
 * package-private show and on methods here. Exchanges and payments record analytics through
 * EventUtils with the context saved by start. Payment results arrive as EventBus events between
 * attachView and detachView, and a main-thread handler polls the account after a third-party
 * payment.
 */
package com.seldaren.kratos.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.api.response.PayInfoResponse;
import com.seldaren.kratos.data.api.response.Redeem;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.event.WechatThirdPayEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.PayHelper;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.GainAndGiftView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPresenter extends BasePresenter<GainAndGiftView> {
  private static final int POLL_MSG = 0;
  private Context context;

  /**
   * Saved by openPayment so that the payment event handler can report the amount and pick the
   * channel-specific analytics call; they hold the last payment opened.
   */
  private int payChannel;
  private int amount;
  /**
   * Counts the reloads done in the current poll run; it is reset to 0 only when a third-party
   * payment event starts a new run.
   */
  private int pollCount = 0;
  // Refreshes the account once a second, at most 10 times, after a third-party payment
  Handler pollHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case POLL_MSG:
          // Each handled message reloads once and queues the next one a second later. A run
          // started at count 0 reloads on counts 0 to 9, ten times in all, and the eleventh
          // message sees 10 and queues nothing, which ends the run.
          if (pollCount < 10) {
            pollCount++;
            reloadUserAccount();
            pollHandler.sendEmptyMessageDelayed(POLL_MSG, 1000);
          } else {
            if (pollHandler.hasMessages(POLL_MSG)) pollHandler.removeMessages(POLL_MSG);
          }
          break;
      }
    }
  };

  /**
   * Types 1 and 2 load pay configs and the currency list first, and start is called from either
   * the list's success path or its error path, so it still runs if the list fails; other types
   * call start straight away.
   */
  public void payByType(int type, int payType, Context context) {
    if (type == 1 || type == 2) {
      // The pages that pay in cash also show which pay channels are open.
      DataClient.requestPayConfigs(context, this::showPayConfigs, null);
      DataClient.getCurrencyList(context, CurrencyListCallback.create(this, payType, context),
          ContextListErrorHandler.create(this, payType, context));
    } else {
      start(payType, context);
    }
  }

  /**
   * Called back with the currency list; start is reached here only while a view is attached.
   */
  void onCurrencyListLoaded(int payType, Context context, List currencies) {
    if (getView() != null) {
      getView().showCurrencyList(currencies, payType);
      start(payType, context);
    }
  }

  final void onCurrencyListError(int payType, Context context, DataClient.Code code, String msg,
      List list) {
    start(payType, context);
  }

  /**
   * Saves the context that the exchange and payment handlers later give to EventUtils, then shows
   * the account and loads currencies for the type.
   */
  public void start(int type, Context context) {
    this.context = context;
    refreshUserAccount();
    loadCurrencies(type);
  }

  void showPayConfigs(List<PayConfig> payConfigs) {
    if (getView() != null) {
      getView().showPayConfigs(payConfigs);
    }
  }

  /**
   * Shows the account cached in AppPrefs at once, if there is one, then asks the server for a
   * fresh one; the cached copy is skipped when the view is detached, but the request is still
   * made.
   */
  public void refreshUserAccount() {
    UserDetailInfo info = AppPrefs.getUserDetailInfo();
    if (info != null && info.getUserAccount() != null && getView() != null) {
      getView().showAccount(info.getUserAccount());
    }

    DataClient.getUserAccount(UserAccountResultHandler.create(this), UserAccountErrorHandler.getInstance());
  }

  void showUserAccount(UserAccount userAccount) {
    if (getView() != null) {
      getView().showAccount(userAccount);
    }
  }

  static void onUserAccountError(DataClient.Code code, String msg, UserAccount account) {
  }

  /**
   * Asks the server for the account without showing the cache first; payments, exchanges, redeem
   * and the poll use this method, with a different handler pair from refreshUserAccount.
   */
  public void reloadUserAccount() {
    DataClient.getUserAccount(
        UserAccountHandler.create(this),
        UserAccountFailureHandler.getInstance());
  }

  void updateAccount(UserAccount userAccount) {
    if (getView() != null) getView().onPaymentSuccess(userAccount);
  }

  static void onAccountRefreshError(DataClient.Code code, String msg, UserAccount account) {
  }

  //加载物品列表
  public void loadCurrencies(int type) {
    // The second argument is a fixed 2 for every type.
    DataClient.getCurrencies(type, 2, IntListResultHandler.create(this, type),
        ListErrorHandler.getInstance());
  }

  void showCurrencies(int type, List inputList) {
    if (getView() != null) {
      // Copies the untyped list item by item into a Currency list through CurrencyCollector; any
      // exception is printed and the view keeps its previous list.
      try {
        ArrayList<Currency> list = new ArrayList<>();
        com.annimon.stream.Stream.of(inputList).forEach(CurrencyCollector.create(list));
        getView().showCurrencyList(list, type);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  static void onCurrenciesError(DataClient.Code code, String msg, List list) {
  }

  //加载用户爵位
  public void loadUserGrades() {
    // Grades held by the application are shown at once with false as the second flag, and the
    // server result is shown later with true.
    List<UserGrade> grades = KratosApplication.getUserGrades();
    if (grades != null && getView() != null) {
      getView().showGrades(grades, false);
    }
    DataClient.getUserGrades(ListResultConsumer.create(this),
        GradeListErrorCallback.getInstance());
  }

  /**
   * Stores the server grades both in AppPrefs and in the application, so the next loadUserGrades
   * can show them before its request returns.
   */
  final void onUserGradesLoaded(List userGrades) {
    AppPrefs.setUserGradeList(userGrades);
    KratosApplication.setUserGrades(userGrades);
    if (getView() != null) {
      getView().showGrades(userGrades, true);
    }
  }

  static void onUserGradesError(DataClient.Code code, String msg, List list) {
  }

  public void loadPrivileges() {
    // Cached privileges have their new flag cleared before display, so only a list from the server
    // can show entries as new.
    List<UserPrivilege> list = AppPrefs.getUserPrivilegeList();
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        list.get(i).setNewPrivilege(false);
      }
    }
    if (list != null && getView() != null) {
      getView().showPrivileges(list);
    }
    DataClient.getUserPrivileges(PrivilegeListCallback.create(this), PrivilegeListErrorCallback.getInstance());
  }

  void onPrivilegesLoaded(List list) {
    // A null or empty server list leaves both the cache and the shown list as they are.
    if (list != null && list.size() > 0) {
      AppPrefs.setUserPrivilegeList(list);
      if (getView() != null) {
        getView().showPrivileges(list);
      }
    }
  }

  static void onPrivilegesError(DataClient.Code code, String msg, List list) {

  }

  public void exchangeForDiamondsByCoins(List<Currency> currencies, int index) {

    // An index past the end or a null entry sends nothing. The same HashMap goes to both
    // callbacks, so either outcome fills the one analytics map.
    if (currencies != null && currencies.size() > index) {
      Currency exchangeCurrency = currencies.get(index);
      if (exchangeCurrency != null) {
        HashMap<String, String> stringMap = new HashMap<>();
        DataClient.exchangeForDiamondsByCoins(exchangeCurrency.getId(),
            CoinExchangeSuccessCallback.create(this, stringMap, currencies, index),
            PayInfoMapCallback.create(this, stringMap));
      }
    }
  }

  void onCoinExchangeSuccess(HashMap stringMap, List currencies, int index,
      PayInfoResponse payInfoResponse) {
    reloadUserAccount();
    // The amount is the chosen currency's spend count, read from the list captured when the
    // request was made.
    stringMap.put("来源", "从游戏币兑换");
    stringMap.put("金额", ((Currency) currencies.get(index)).getSpendCount() + "");
    EventUtils.getInstance().onCoinsForDiamondsSuccess(context, stringMap);
    if (getView() != null) {
      ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_success, Toast.LENGTH_SHORT)
          .show();
    }
  }

  final void onCoinExchangeError(HashMap map, DataClient.Code code, String msg,
      PayInfoResponse payInfoResponse) {
    // The map is cleared first because it is shared with the success path. BLUE_DIM_SHOAT gets its
    // own reason and toast, and every other code gets the generic failure.
    map.clear();
    if (code == DataClient.Code.BLUE_DIM_SHOAT) {
      map.put("失败原因", "游戏币不足");
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.diamond_not_enough, Toast.LENGTH_SHORT).show();
      }
    } else {
      map.put("失败原因", "购买失败");
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_failed, Toast.LENGTH_SHORT)
            .show();
      }
    }
    EventUtils.getInstance().onCoinsForDiamondsFailed(context, map);
  }

  public void exchangeForDiamondsByTickets(List<Currency> list, int index) {
    // Unlike the coin exchange, source and amount are put into the map before the request, so the
    // success handler reports them unchanged.
    if (list != null && index < list.size() && list.get(index) != null) {
      HashMap<String, String> stringMap = new HashMap<>();
      stringMap.put("来源", "从美票兑换");
      stringMap.put("金额", list.get(index).getSpendCount() + "");
      DataClient.exchangeForDiamondsByTickets(list.get(index).getId(),
          PayInfoMapResultHandler.create(this, stringMap),
          PayInfoMapErrorHandler.create(this, stringMap));
    }
  }

  void onDiamondPaySuccess(HashMap map, PayInfoResponse payInfoResponse) {
    reloadUserAccount();
    EventUtils.getInstance().onTicketsForDiamondsSuccess(context, map);
    if (getView() != null) {
      ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_success, Toast.LENGTH_SHORT)
          .show();
    }
  }

  void onDiamondPayError(HashMap map, DataClient.Code code, String msg,
      PayInfoResponse payInfoResponse) {
    // Clearing drops the source and amount set at request time, leaving only the failure reason
    // for the failed event.
    map.clear();
    if (code == DataClient.Code.BLACK_DIM_SHOAT) {
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.black_diamond_not_enough, Toast.LENGTH_SHORT)
            .show();
      }
      map.put("失败原因", "美票不足");
    } else {
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_failed, Toast.LENGTH_SHORT)
            .show();
      }
      map.put("失败原因", "购买失败");
    }
    EventUtils.getInstance().onTicketsForDiamondsFailed(context, map);
  }

  //支付
  public void openPayment(int buyType, int payChannel, int amount, int payChannelId) {
    this.amount = amount;
    this.payChannel = payChannel;
    if (getView() != null) {
      if (payChannelId == 0) {
        PayHelper.payWithWechat(getView().currentActivity(), buyType);
      } else if (payChannelId == 1) {
        PayHelper.requestPayment(getView().currentActivity(), buyType);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(WechatPayEvent wechatPayEvent) {
    HashMap<String, String> map = new HashMap<>();
    // Buy type 0 handles codes 0, -1, -2 and 100. Buy type 1 treats only 9000 as success and every
    // other code as failure, and other buy types are ignored.
    if (wechatPayEvent.getBuyType() == 0) {
      switch (wechatPayEvent.getErrorCode()) {
        case 0:
          // Success reports the amount saved by openPayment, through the plain pay event when
          // payChannel is 0 and through the other-channel event otherwise.
          map.clear();
          map.put("金额", amount + "");
          if (payChannel == 0) {
            EventUtils.getInstance().onPaySuccess(context, map);
          } else {
            EventUtils.getInstance().onOtherChannelPaySuccess(context, map);
          }
          if (getView() != null) {
            ToastHelper.makeText(getView().currentActivity(), R.string.payment_success, Toast.LENGTH_SHORT).show();
          }
          reloadUserAccount();
          break;
        case -1:
          map.clear();
          map.put("失败原因", "支付失败 code=" + wechatPayEvent.getErrorCode());
          if (payChannel == 0) {
            EventUtils.getInstance().onPayFailed(context, map);
          } else {
            EventUtils.getInstance().onOtherChannelPayFailed(context, map);
          }
          if (getView() != null) {
            ToastHelper.makeText(getView().currentActivity(), R.string.payment_failed, Toast.LENGTH_SHORT).show();
          }
          break;
        case -2:
          // A cancel fills the map but sends no analytics event, only the toast.
          map.clear();
          map.put("失败原因", "用户取消 code=" + wechatPayEvent.getErrorCode());
          if (getView() != null) {
            ToastHelper.makeText(getView().currentActivity(), R.string.user_cancel, Toast.LENGTH_SHORT).show();
          }
          break;
        case 100:
          // Code 100 shows the withdraw message and reloads the account, with no analytics.
          if (getView() != null) {
            ToastHelper.makeText(getView().currentActivity(), R.string.withdraw_success, Toast.LENGTH_SHORT)
                .show();
          }
          reloadUserAccount();
          break;
      }
    } else if (wechatPayEvent.getBuyType() == 1) {
      switch (wechatPayEvent.getErrorCode()) {
        case 9000:
          map.clear();
          map.put("金额", amount + "");
          if (payChannel == 0) {
            EventUtils.getInstance().onPaySuccess(context, map);
          } else {
            EventUtils.getInstance().onOtherChannelPaySuccess(context, map);
          }
          if (getView() != null) {
            ToastHelper.makeText(getView().currentActivity(), R.string.payment_success, Toast.LENGTH_SHORT).show();
          }
          reloadUserAccount();
          break;
        default:
          // The table turns the numeric code into a reason text. A code not in it, such as 5000,
          // makes get return null, and the concatenation writes that as the word null.
          HashMap<String, String> map1 = new HashMap<>();
          map1.put("9000", "操作成功");
          map1.put("4000", "系统异常");
          map1.put("4001", "数据格式不正确");
          map1.put("4003", "该用户绑定的支付宝账户被冻结或不允许支付");
          map1.put("4004", "该用户已解除绑定");
          map1.put("4005", "绑定失败或没有绑定");
          map1.put("4006", "订单支付失败");
          map1.put("4010", "重新绑定账户");
          map1.put("6000", "支付服务正在进行升级操作");
          map1.put("6001", "用户中途取消支付操作");
          map1.put("7001", "网页支付失败");
          map.clear();
          map.put("失败原因", "支付失败 失败原因=" + map1.get(String.valueOf(wechatPayEvent.getErrorCode())));
          if (payChannel == 0) {
            EventUtils.getInstance().onPayFailed(context, map);
          } else {
            EventUtils.getInstance().onOtherChannelPayFailed(context, map);
          }
          if (getView() != null) {
            // Only 6001 is shown as a user cancel; every other failure code gets the generic
            // failed text.
            String msg = wechatPayEvent.getErrorCode() == 6001 ? context.getString(
                R.string.user_cancel) : context.getString(R.string.payment_failed);
            ToastHelper.makeText(getView().currentActivity(), msg, Toast.LENGTH_SHORT).show();
          }
          break;
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(WechatThirdPayEvent thirdPayEvent) {
    // If a run is already queued it is left alone, so repeated events during a poll do not restart
    // the count. Otherwise the count resets and the first reload comes one second later.
    if (!pollHandler.hasMessages(POLL_MSG)) {
      pollCount = 0;
      pollHandler.sendEmptyMessageDelayed(POLL_MSG, 1000);
    }
  }

  @Override
  public void attachView(GainAndGiftView view) {
    super.attachView(view);
    // Registering here is what lets the two Subscribe methods receive payment events.
    EventBus.getDefault().register(this);
  }

  @Override
  public void detachView() {
    // Pending poll messages are dropped before unregistering, so no reload fires after the view is
    // gone.
    if (pollHandler != null) {
      pollHandler.removeCallbacksAndMessages(null);
    }
    EventBus.getDefault().unregister(this);
    super.detachView();
  }

  public void exchangeTicketsForCoins(List<Currency> currencies, int index) {
    HashMap<String, String> stringMap = new HashMap<>();
    // Same guard as the other exchanges; the shared map is handed to both callbacks and filled
    // only by whichever one runs.
    if (currencies != null && currencies.size() > index && currencies.get(index) != null) {
      DataClient.exchangeTicketsForCoins(currencies.get(index).getId(),
          PayInfoListMapHandler.create(this, stringMap, currencies, index),
          PayInfoMapFailureHandler.create(this, stringMap));
    }
  }

  void onTicketExchangeSuccess(HashMap stringMap, List currencies, int index,
      PayInfoResponse payInfoResponse) {
    reloadUserAccount();
    stringMap.put("来源", "从美票兑换");
    stringMap.put("金额", ((Currency) currencies.get(index)).getSpendCount() + "");
    EventUtils.getInstance().onTicketsForCoinsSuccess(context, stringMap);
    if (getView() != null) {
      ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_success, Toast.LENGTH_SHORT)
          .show();
    }
  }

  void onTicketExchangeError(HashMap map, DataClient.Code code, String msg,
      PayInfoResponse payInfoResponse) {
    // Follows the coin exchange failure, but keyed on BLACK_DIM_SHOAT and reported as a
    // tickets-for-coins failure.
    map.clear();
    if (code == DataClient.Code.BLACK_DIM_SHOAT) {
      map.put("失败原因", "美票不足");
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.black_diamond_not_enough, Toast.LENGTH_SHORT)
            .show();
      }
    } else {
      map.put("失败原因", "购买失败");
      if (getView() != null) {
        ToastHelper.makeText(getView().currentActivity(), R.string.diamond_pay_for_coin_failed, Toast.LENGTH_SHORT)
            .show();
      }
    }
    EventUtils.getInstance().onTicketsForCoinsFailed(context, map);
  }

  public void loadConfigItems() {
    DataClient.getServerConfig(PaymentListHandler.create(this), null);
  }

  void onConfigItemsLoaded(List configItems) {
    // The whole list is saved to AppPrefs before the search. Only the first item that passes
    // ConfigItemFilter is used, and a null result opens nothing.
    AppPrefs.setServerConfig(configItems);
    ConfigItem configItem = (ConfigItem) com.annimon.stream.Stream.of(configItems)
        .filter(ConfigItemFilter.getInstance())
        .findFirst()
        .orElseGet(PaymentStateSupplier.getInstance());
    // The item's value is opened as a web page titled my_enchashment through the current
    // activity's fight manager, which requires that activity to be a BaseActivity.
    if (getView() != null && configItem != null) {
      String url = configItem.getValue();
      String title = KratosApplication.getAppContext().getString(R.string.my_enchashment);
      ((BaseActivity) getView().currentActivity()).getFightManager()
          .openWebView(getView().currentActivity(), title, url);
    }
  }

  static boolean isEnchashmentConfig(ConfigItem item) {
    // Matches an item whose type equals the ENCHASHMENT code of ConfigType.
    return item.getType() == ConfigType.ENCHASHMENT.getCode();
  }

  static ConfigItem emptyConfigItem() {
    return null;
  }

  public void redeemCode(String code) {
    DataClient.redeem(code, RedeemResultHandler.create(this), RedeemErrorHandler.create(this));
  }

  void showRedeemDialog(Redeem redeem) {
    // The account is reloaded before the dialog, even when no view is attached to show it.
    reloadUserAccount();
    if (getView() != null) {
      new AppDialog.AlertDialogBuilder(getView().currentActivity()).setPicUrl(redeem.getPicUrl())
          .setTitle(redeem.getTitle())
          .setMessage(redeem.getContent())
          .setPositiveButton(R.string.got_it, null)
          .setButtonBackground(R.drawable.main_pink_rectangle_bottom)
          .setBackground(R.drawable.rectangle_blur_white_shape)
          .setTitleColor(R.color.opacity_9_black)
          .setMessageColor(R.color.opacity_5_black)
          .setWidth(235)
          .setImageHeight(150)
          .setHeight(300)
          .show();
    }
  }

  void showRedeemError(DataClient.Code code, String msg, Redeem redeem) {
    // Only the four redeem codes choose a message; the toast is shown whenever a view is attached,
    // and no text is chosen for other codes.
    String showMsg = "";
    if (getView() != null) {
      if (code == DataClient.Code.REDEEM_ERROR) {
        showMsg = KratosApplication.getAppContext().getResources().getString(R.string.redeem_error);
      } else if (code == DataClient.Code.REDEEM_USED) {
        showMsg = KratosApplication.getAppContext().getResources().getString(R.string.redeem_used);
      } else if (code == DataClient.Code.REDEEM_USER_ATTENDED) {
        showMsg = KratosApplication.getAppContext().getResources().getString(R.string.redeem_user_attended);
      } else if (code == DataClient.Code.REDEEM_OVER) {
        showMsg = KratosApplication.getAppContext().getResources().getString(R.string.redeem_over);
      }
      ToastHelper.showShort(showMsg);
    }
  }
}
