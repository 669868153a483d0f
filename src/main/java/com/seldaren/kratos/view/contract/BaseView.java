package com.seldaren.kratos.view.contract;

/**
 * Marker interface implemented by all views.
 */
public interface BaseView {
}
