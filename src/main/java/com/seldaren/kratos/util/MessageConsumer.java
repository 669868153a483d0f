/*
 * A shared Consumer with no state that casts each element to Message and passes it to
 * FileUtils.removeMessage; elements of other types fail the cast.
 */
package com.seldaren.kratos.util;

import com.annimon.stream.function.Consumer;
import com.seldaren.kratos.data.api.response.Message;


final class MessageConsumer implements Consumer {
    private static final MessageConsumer INSTANCE = new MessageConsumer();

    private MessageConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object object) {
        FileUtils.removeMessage((Message) object);
    }
}
