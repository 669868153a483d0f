/*
 * Adapts SideBar letter-touch callbacks to a GroupCessionFragment: each reported letter is passed
 * straight to scrollToSection. Each listener keeps a strong reference to the fragment it was built
 * for.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.SideBar;

final class GroupCessionSideBarListener implements SideBar.OnTouchingLetterChangedListener {
  private final GroupCessionFragment fragment;

  private GroupCessionSideBarListener(GroupCessionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouchingLetterChanged(String letter) {
    // The string from the SideBar arrives unchanged; no filtering or mapping happens here.
    fragment.scrollToSection(letter);
  }

  public static SideBar.OnTouchingLetterChangedListener create(GroupCessionFragment fragment) {
    return new GroupCessionSideBarListener(fragment);
  }

  private static SideBar.OnTouchingLetterChangedListener newListener(GroupCessionFragment fragment) {
    return new GroupCessionSideBarListener(fragment);
  }
}
