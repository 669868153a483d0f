/*
 * Keeps a single view reference for a presenter between attachView and detachView, so subclasses
 * can read it through getView and guard their calls with isViewAttached or checkViewAttached.
 */
package com.seldaren.kratos.presenter.impl;

import com.seldaren.kratos.view.contract.BaseView;

public abstract class BasePresenter<T extends BaseView> implements MvpPresenter<T> {
    /**
     * Null before the first attachView and after detachView; a second attachView replaces the
     * earlier view.
     */
    private T view;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Checks if a View is attached.
     *
     * @return true if the view is attached
     */
    public boolean isViewAttached() {
        return this.view != null;
    }

    /**
     * Returns null when detached, so callers check first or call checkViewAttached.
     */
    public T getView() {
        return view;
    }

    /**
     * Thrown when the presenter is used while no view is attached.
     * Use this together with the {@link #checkViewAttached()} method.
     */
    public static class MvpViewViewNotAttachedException extends RuntimeException {
        public MvpViewViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before"
                    + " requesting data to the Presenter");
        }
    }

    /**
     * Throws {@link MvpViewViewNotAttachedException} if no View is attached.
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewViewNotAttachedException();
    }
}
