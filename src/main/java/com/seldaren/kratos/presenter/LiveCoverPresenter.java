/*
 * Presents the covers offered for a live room and the one selected. attachView registers with
 * EventBus and with the activity's back-press listeners, and detachView removes both, so the two
 * calls must be paired. readArguments stores the room id and description, shows the current list
 * and requests covers. A successful response replaces the list and selects its first entry, while
 * an error only redraws the list. A LiveSelectCoverEvent also changes the selection, and saveCover
 * submits it.
 */
package com.seldaren.kratos.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveCoverResponse;
import com.seldaren.kratos.event.LiveSelectCoverEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.StringSelectionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置直播间封面
 *
 */
public class LiveCoverPresenter extends BasePresenter<StringSelectionView> {
    /**
     * The same list object is passed to the view on each showItems call; applyCovers clears and
     * refills it rather than replacing it.
     */
    private List<String> covers = new ArrayList<>();
    private String roomId;
    /**
     * Null until showCover runs. While it is empty, saveCover sends no request.
     */
    private String coverUri;
    private String roomDesc;
    /**
     * Kept so that detachView removes the exact instance that attachView added.
     */
    private BackPressListener backListener;

    @Override
    public void attachView(StringSelectionView v) {
        super.attachView(v);
        EventBus.getDefault().register(this);
        BackPressListener backPressListener = CoverBackListener.create(this);
        backListener = backPressListener;
        ((BaseActivity) getView().getContext()).addBackPressListener(backPressListener);
    }

    final boolean handleBack() {
        closeView();
        return true;
    }

    public void readArguments(Bundle bundle) {
        roomId = bundle.getString("roomId");
        roomDesc = bundle.getString("roomDes");
        getView().showItems(covers, coverUri);
        loadCovers();
    }

    public void loadCovers() {
        DataClient.getLiveCovers(roomId, CoverResponseCallback.create(this), CoverErrorCallback.create(this));
    }

    void applyCovers(LiveCoverResponse response) {
        covers.clear();
        // A null response, or a response with a null cover list, leaves the list empty instead of
        // failing.
        if (response != null && response.getCovers() != null) covers.addAll(response.getCovers());

        // The response can arrive after detachView, when no view is attached.
        if (getView() != null) {
            getView().showItems(covers, coverUri);
            // Every successful load with at least one cover selects the first cover, overwriting
            // an earlier choice or event selection.
            if (covers.size() > 0) showCover(covers.get(0));
        }
    }

    final void onCoverError(DataClient.Code code, String message, LiveCoverResponse response) {
        if (getView() != null) getView().showItems(covers, coverUri);
    }

    public void saveCover() {
        // An empty description is sent as null. refresh runs even when no cover is selected and
        // nothing is sent.
        if (!TextUtils.isEmpty(coverUri)) DataClient.saveLiveCover(roomId, TextUtils.isEmpty(roomDesc) ? null : roomDesc, coverUri, null, CoverSaveCallback.getInstance(), null);
        getView().refresh();
    }

    static void onSaveDone(Void v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCover(LiveSelectCoverEvent event) {
        showCover(event.getSelectCoverUri());
    }

    private void showCover(String cover) {
        coverUri = cover;
        getView().showMessage(coverUri);
    }

    public void closeView() {
        getView().hideLoading();
    }

    @Override
    public void detachView() {
        // Removes the listener only when attachView stored one; getView must still return the view
        // here to reach the activity.
        if (backListener != null) ((BaseActivity) getView().getContext()).removeBackPressListener(backListener);
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

}
