package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.LivePreviewView;

/**
 * Presenter of LivePreviewFragment. The preview shows the feed handed to it directly, so beyond
 * attaching and detaching its view this presenter has no work of its own yet.
 */
public class LivePreviewPresenter extends BasePresenter<LivePreviewView> {
}
