package com.seldaren.kratos.presenter;


/**
 * Every accepted Item is handled with the same StringBuilder given at creation; the builder is not
 * copied.
 */
final class ItemAppendConsumer implements com.a.a.a.d {
   private final StringBuilder builder;

   private ItemAppendConsumer(StringBuilder builder) {
      this.builder = builder;
   }

   public static com.a.a.a.d create(StringBuilder builder) {
      return new ItemAppendConsumer(builder);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.access$5900(this.builder, (ChatGroupCreatePresenter.Item)value);
   }
}
