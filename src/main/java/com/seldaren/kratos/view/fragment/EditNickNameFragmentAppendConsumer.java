/*
 * Stream Consumer that keeps the StringBuilder given to create and passes it, with each element
 * cast to String, to EditNickNameFragment's static appendLine2. Every call gets the same builder,
 * so any writes land in the caller's builder.
 */
package com.seldaren.kratos.view.fragment;

final class EditNickNameFragmentAppendConsumer implements com.annimon.stream.function.Consumer {
  private final java.lang.StringBuilder builder;

  private EditNickNameFragmentAppendConsumer(java.lang.StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void accept(Object arg0) {
    EditNickNameFragment.appendLine2(builder, java.lang.String.class.cast(arg0));
  }

  public static com.annimon.stream.function.Consumer create(
      java.lang.StringBuilder builder) {
    return new EditNickNameFragmentAppendConsumer(builder);
  }
}
