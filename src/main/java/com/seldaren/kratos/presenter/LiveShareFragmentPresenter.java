package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LiveShareView;

public class LiveShareFragmentPresenter extends BasePresenter<LiveShareView> {
}
