/*
 * Rules screen contract; beyond BaseView, it only needs a way to close.
 */
package com.seldaren.kratos.view.contract;

public interface GameRulesView extends BaseView {
    void close();

}
