/*
 * Stream Consumer that keeps the StringBuilder given to create and hands it, with each element
 * cast to String, to EditNickNameFragment's static appendLine. Every call passes the same builder
 * reference.
 */
package com.seldaren.kratos.view.fragment;

final class EditNickNameFragmentSetConsumer implements com.annimon.stream.function.Consumer {
  private final java.lang.StringBuilder builder;

  private EditNickNameFragmentSetConsumer(java.lang.StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void accept(Object arg0) {
    EditNickNameFragment.appendLine(builder, java.lang.String.class.cast(arg0));
  }

  public static com.annimon.stream.function.Consumer create(
      java.lang.StringBuilder builder) {
    return new EditNickNameFragmentSetConsumer(builder);
  }
}
