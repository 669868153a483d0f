/*
 * Success callback that casts the payload to a raw List and passes it to
 * SettingFragmentPresenter.onGroupNotifyLoaded.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.SuccessCallback;

import java.util.List;

final class GroupNotifyListCallback implements SuccessCallback {
    /**
     * Bound once by create; every success delivered to this instance reaches this presenter.
     */
    private final SettingFragmentPresenter presenter;

    private GroupNotifyListCallback(SettingFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static SuccessCallback create(SettingFragmentPresenter presenter) {
        return new GroupNotifyListCallback(presenter);
    }

    @Override
    public void onSuccess(Object data) {
        // Delivers the list to onGroupNotifyLoaded; a payload that is not a List throws
        // ClassCastException at this cast.
        presenter.onGroupNotifyLoaded((List) data);
    }
}
