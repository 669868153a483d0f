package com.seldaren.kratos.util;

import com.lib.util.function.Consumer;
import com.seldaren.kratos.data.api.response.Message;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * One shared stateless instance; each object passed in must be a Message and goes to
 * FileUtils.removeMessage.
 */
final class MessageConsumer implements Consumer {
    private static final MessageConsumer INSTANCE = new MessageConsumer();

    private MessageConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object object) {
        FileUtils.removeMessage((Message) object);
    }
}
