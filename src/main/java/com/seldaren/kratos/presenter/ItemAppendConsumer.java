package com.seldaren.kratos.presenter;


/**
 * Every accepted Item is handled with the same StringBuilder given at creation; the builder is not
 * copied.
 */
final class ItemAppendConsumer implements com.annimon.stream.function.Consumer {
   private final StringBuilder builder;

   private ItemAppendConsumer(StringBuilder builder) {
      this.builder = builder;
   }

   public static com.annimon.stream.function.Consumer create(StringBuilder builder) {
      return new ItemAppendConsumer(builder);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.appendUserId(this.builder, (ChatGroupCreatePresenter.Item)value);
   }
}
