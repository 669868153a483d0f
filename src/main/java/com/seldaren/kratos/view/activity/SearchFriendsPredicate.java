package com.seldaren.kratos.view.activity;

import com.a.a.a.h;

final class SearchFriendsPredicate implements h {
  private final int codeNum;

  private SearchFriendsPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    return SearchFriendsActivity.SearchFriendsType._lambda$codeNumOf$0(codeNum, (SearchFriendsActivity.SearchFriendsType) o);
  }

  public static h of(int codeNum) {
    return new SearchFriendsPredicate(codeNum);
  }
}
