/*
 * Contract for a view that displays a given list of platform Fragments as pages.
 */
package com.seldaren.kratos.view.contract;

import android.app.Fragment;
import android.content.Context;

import java.util.List;

public interface FragmentListView extends BaseView {

    void setFragments(List<Fragment> pages);

    Context getViewContext();

}
