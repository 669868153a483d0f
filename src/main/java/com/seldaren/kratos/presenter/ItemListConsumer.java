package com.seldaren.kratos.presenter;

import java.util.List;

/**
 * Each accepted Item is handled together with the text and list fixed at creation, so all items in
 * one pass share them.
 */
final class ItemListConsumer implements com.annimon.stream.function.Consumer {
   private final List list;
   private final ChatGroupCreatePresenter presenter;
   private final String text;

   private ItemListConsumer(ChatGroupCreatePresenter presenter, String text, List list) {
      this.presenter = presenter;
      this.text = text;
      this.list = list;
   }

   public static com.annimon.stream.function.Consumer create(ChatGroupCreatePresenter presenter, String text, List list) {
      return new ItemListConsumer(presenter, text, list);
   }

   @Override
   public void accept(Object value) {
      ChatGroupCreatePresenter.addIfNameMatches(this.presenter, this.text, this.list, (ChatGroupCreatePresenter.Item)value);
   }
}
