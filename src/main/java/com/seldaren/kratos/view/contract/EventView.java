/*
 * Adds nothing to BaseView, so an implementer needs only BaseView's methods.
 */
package com.seldaren.kratos.view.contract;

public interface EventView extends BaseView {
}
