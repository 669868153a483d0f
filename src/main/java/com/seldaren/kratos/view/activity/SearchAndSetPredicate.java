package com.seldaren.kratos.view.activity;

import com.a.a.a.h;

final class SearchAndSetPredicate implements h {
  private final int codeNum;

  private SearchAndSetPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    return SearchAndSetActivity.SetType._lambda$codeNumOf$0(codeNum, (SearchAndSetActivity.SetType) o);
  }

  public static h of(int codeNum) {
    return new SearchAndSetPredicate(codeNum);
  }
}
