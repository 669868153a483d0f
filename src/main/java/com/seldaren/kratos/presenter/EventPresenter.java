/*
 * Ties the presenter's EventBus subscription to the view lifecycle: it registers on the default
 * bus after the view is attached, and unregisters before the base class detaches it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.EventView;

import org.greenrobot.eventbus.EventBus;

public class EventPresenter extends BasePresenter<EventView> {

  @Override public void attachView(EventView view) {
    super.attachView(view);

    EventBus.getDefault().register(this);
  }

  @Override
  public void detachView() {
    EventBus.getDefault().unregister(this);

    super.detachView();
  }
}
