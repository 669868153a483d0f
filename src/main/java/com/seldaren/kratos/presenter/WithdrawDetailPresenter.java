/*
 * Shows withdrawal records from the local Realm store and refreshes them from the server. load
 * opens a Realm, registers a change listener on all stored records, renders them at once, then
 * requests fresh details. A successful response is written to Realm, and the commit notifies the
 * listener, which redraws the view; a null or failed response just redraws the cached records.
 * detachView removes the listener and closes the Realm that load opened, so load must be called
 * after attachView and before detachView.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.WithdrawDetail;
import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.WithdrawView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.List;

/**
 * 提现详情<br>
 */
public class WithdrawDetailPresenter extends BasePresenter<WithdrawView> {

  private Realm realm;
  private RealmResults<RealmWithdrawDetail> results;
  private RealmChangeListener<RealmResults<RealmWithdrawDetail>> realmListener;

  public void load() {
    realm = Realm.getDefaultInstance();

    //订阅realm的数据监听
    results = realm.where(RealmWithdrawDetail.class).findAll();
    results.addChangeListener(realmListener = WithdrawChangeListener.create(this));
    // Cached records are shown before the network call so the screen is filled while waiting;
    // getView is not null-checked here, so a view must already be attached.
    getView().showRecords(results);

    //调用api
    fetchDetails();
  }

  void onRealmChanged(Object ignored) {
    if (getView() != null) {
      getView().showRecords(results);
    }
  }

  private void fetchDetails() {
    DataClient.getWithdrawDetails(
        WithdrawListCallback.create(this),//依据api响应更新realm
        WithdrawListResultCallback.create(this)//api请求失败后简单恢复环境
    );
  }

  /**
   * @see #onListResult(DataClient.Code, String, List)
   */
  void onListLoaded(List<WithdrawDetail> details) {
    if (details != null) {
      //存储数据
      Realm realm = Realm.getDefaultInstance();
      // This is a second Realm instance, closed right after the commit; copyToRealmOrUpdate in
      // saveDetail needs this open transaction.
      realm.beginTransaction();
      com.annimon.stream.Stream.of(details)
          .forEach(WithdrawDetailConsumer.create(realm));
      realm.commitTransaction();
      realm.close();
    } else {
      if (getView() != null) {
        getView().showRecords(results);
      }
    }
  }

  static void saveDetail(Realm realm, WithdrawDetail detail) {
    //写入realm
    RealmWithdrawDetail data = realm.copyToRealmOrUpdate(detail.getRealmData());
  }

  @Override
  public void attachView(WithdrawView view) {
    super.attachView(view);
  }

  final void onListResult(DataClient.Code code, String descOrNull, List<WithdrawDetail> response) {
    //简单恢复环境
    if (getView() != null) {
      getView().showRecords(results);
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    //销毁环境
    if ((results != null) && (realmListener != null)) {
      results.removeChangeListener(realmListener);
      realmListener = null;
    }

    if ((realm != null) && !realm.isClosed()) {
      realm.close();
    }
  }
}
