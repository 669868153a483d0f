/*
 * Maps a message type string to a response class through a fixed table, then has Gson build the
 * typed object from the message JSON. The single instance is created eagerly. Its table is filled
 * once in the constructor and never changed afterwards, so later calls only read it.
 */
package com.seldaren.kratos.data.api.socket.parser;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.data.api.socket.response.ExcerptResponse;
import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;

import java.util.EnumMap;
import java.util.Map;

/**
 * Turns a received socket message into the response class of its message type. Only the kinds
 * that SocketManager reads as a typed response have a class here; for any other kind parse
 * returns null, and the message goes on as its envelope and raw JSON.
 */
public class SocketResponseParser {

    private static final SocketResponseParser INSTANCE = new SocketResponseParser();

    /**
     * The table is keyed by MessageType. A type with no entry makes get return null, and parse
     * passes that null on as its result.
     */
    private final Map<MessageType, Class<? extends SocketBaseResponse>> classes = new EnumMap<>(MessageType.class);

    /**
     * The table holds only three kinds. A new typed response needs a put here, or parse keeps
     * returning null for that kind.
     */
    private SocketResponseParser() {
        classes.put(MessageType.PUB_MESSAGE, LiveChatResponse.class);
        classes.put(MessageType.EXCERPT, ExcerptResponse.class);
        classes.put(MessageType.USER_ENTER_ROOM, UserEnterRoomResponse.class);
    }

    public static SocketResponseParser getInstance() {
        return INSTANCE;
    }

    /**
     * data holds every key of the message, "t" and "code" included, so the parsed response carries
     * the same envelope as baseResponse.
     */
    public SocketBaseResponse parse(String type, SocketBaseResponse baseResponse, JsonObject data, Gson gson) {
        // contentValueOf turns the wire type string into a MessageType, which then selects the
        // class. For example, the content string of PUB_MESSAGE selects LiveChatResponse.
        Class<? extends SocketBaseResponse> responseClass = classes.get(MessageType.contentValueOf(type));
        if (responseClass == null) {
            return null;
        }
        // Gson reads the whole data object into a new instance of the chosen class and ignores
        // keys that the class does not map.
        return gson.fromJson(data, responseClass);
    }
}
