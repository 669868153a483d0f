/*
 * Empty BaseFragment subclass that adds no behaviour to its base.
 */
package com.seldaren.kratos.view.fragment;

public class BindWechatFragment extends BaseFragment {
}
