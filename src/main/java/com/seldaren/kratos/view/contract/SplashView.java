/*
 * View contract that shows a SplashResponse and toggles splash visibility, and asks for no
 * Context.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.SplashResponse;

public interface SplashView extends BaseView {
  void showSplash(SplashResponse splashResponse);

  void setSplashVisible(boolean visible);
}
