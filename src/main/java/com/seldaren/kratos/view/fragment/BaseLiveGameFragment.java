/*
 * Abstract fragment base that adds the BaseGameView contract to BaseFragment.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.contract.BaseGameView;

public abstract class BaseLiveGameFragment extends BaseFragment implements BaseGameView {
}
