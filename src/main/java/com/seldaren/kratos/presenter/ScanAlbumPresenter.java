package com.seldaren.kratos.presenter;

import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.contract.PhotoPickerView;

public class ScanAlbumPresenter extends BasePresenter<PhotoPickerView> {
}
