/*
 * Implements ButterKnife's ViewBinder for MyChannelItemView: bind builds a MyChannelItemBinding
 * for the target and source and returns it as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by name when MyChannelItemView calls ButterKnife.bind(this).
 */
public final class MyChannelItemView_ViewBinder implements ViewBinder<MyChannelItemView> {
  @Override
  public Unbinder bind(Finder finder, MyChannelItemView target, Object source) {
    return new MyChannelItemBinding<>(target, finder, source);
  }
}
