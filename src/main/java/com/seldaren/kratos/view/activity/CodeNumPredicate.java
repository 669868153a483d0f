package com.seldaren.kratos.view.activity;

import com.a.a.a.h;

final class CodeNumPredicate implements h {
  private final int codeNum;

  private CodeNumPredicate(int codeNum) {
    this.codeNum = codeNum;
  }

  @Override
  public boolean test(Object o) {
    return PreBindActivity.BindType._lambda$codeNumOf$0(codeNum, (PreBindActivity.BindType) o);
  }

  public static h of(int codeNum) {
    return new CodeNumPredicate(codeNum);
  }
}
