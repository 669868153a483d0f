package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.SideBar;

/**
 * Side bar listener. Whenever the touched letter changes, the letter goes to
 * ChatGroupCreateFragment.scrollToLetter of the captured fragment.
 */
final class ChatGroupLetterListener implements SideBar.OnTouchingLetterChangedListener {
  private final ChatGroupCreateFragment fragment;

  private ChatGroupLetterListener(ChatGroupCreateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTouchingLetterChanged(String letter) {
    fragment.scrollToLetter(letter);
  }

  public static SideBar.OnTouchingLetterChangedListener create(ChatGroupCreateFragment fragment) {
    return new ChatGroupLetterListener(fragment);
  }

  private static SideBar.OnTouchingLetterChangedListener newInstance(ChatGroupCreateFragment fragment) {
    return new ChatGroupLetterListener(fragment);
  }
}
