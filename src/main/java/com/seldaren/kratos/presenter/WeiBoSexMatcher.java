/*
 * Stream predicate that tests each WeiBoSex value against the text captured at creation,
 * delegating the comparison to WeiBoSex.matchesText with the text first and the candidate second.
 */
package com.seldaren.kratos.presenter;


final class WeiBoSexMatcher implements com.annimon.stream.function.Predicate {
  private final String content;

  private WeiBoSexMatcher(String content) {
    this.content = content;
  }

  public static com.annimon.stream.function.Predicate create(String content) {
    return new WeiBoSexMatcher(content);
  }

  @Override
  public boolean test(Object sex) {
    return WelcomeFragmentPresenter.WeiBoSex.matchesText(content, (WelcomeFragmentPresenter.WeiBoSex) sex);
  }
}
