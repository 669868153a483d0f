package com.seldaren.kratos.view.fragment;

/**
 * Passes each received String, together with the one builder given at creation, to appendLine2.
 * Non-String input throws ClassCastException.
 */
final class EditNickNameFragmentAppendConsumer implements com.a.a.a.d {
  private final java.lang.StringBuilder builder;

  private EditNickNameFragmentAppendConsumer(java.lang.StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void accept(Object arg0) {
    EditNickNameFragment.appendLine2(builder, java.lang.String.class.cast(arg0));
  }

  public static com.a.a.a.d create(
      java.lang.StringBuilder builder) {
    return new EditNickNameFragmentAppendConsumer(builder);
  }
}
