package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.ShortcutWordView;

public class CommentPresenter extends BasePresenter<ShortcutWordView> {
}
