/*
 * View contract that shows one LiveStorySetting, hides loading and supplies a Context.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveStorySetting;

public interface LiveStorySettingView extends BaseView {
  Context getContext();

  void showSetting(LiveStorySetting setting);

  void hideLoading();
}
