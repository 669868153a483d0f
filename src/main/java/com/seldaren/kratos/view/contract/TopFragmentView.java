/*
 * A paged screen that reports its current page, can close, and is given its fragments.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.view.fragment.V4BaseRefreshFragment;
import java.util.List;

public interface TopFragmentView extends BaseView {
    int getCurrentPage();

    void closeActivity();

    void setFragments(List<V4BaseRefreshFragment> fragments);

}
