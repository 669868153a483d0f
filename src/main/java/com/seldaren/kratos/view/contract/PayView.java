/*
 * View contract that shows PayConfig options and a selected position. It returns its paying and
 * loading state as booleans and exposes an Activity through getActivity5.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;

import com.seldaren.kratos.data.api.response.PayConfig;

import java.util.List;

public interface PayView extends BaseView {
  void showPayConfigs(List<PayConfig> list);

  void showSelected(int position);

  boolean isPaying();

  void hideLoading();

  boolean isLoading();

  void refresh();

  void showPayFailed();

  Activity getActivity5();
}
