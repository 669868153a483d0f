package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveRoomView2;

public class LiveFragmentPresenter extends BasePresenter<LiveRoomView2> {
}
