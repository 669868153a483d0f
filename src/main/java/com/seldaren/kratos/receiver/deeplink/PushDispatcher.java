/*
 * Passes each push payload through a fixed, ordered list of handlers until one reports it
 * consumed. RoomInfoPushHandler gets the raw payload, and each other handler gets the uri that
 * Gson reads from the payload as a PushResponse.
 */
package com.seldaren.kratos.receiver.deeplink;

import android.content.Context;

import com.google.gson.Gson;
import com.seldaren.kratos.data.api.socket.response.PushResponse;

import java.util.Arrays;
import java.util.List;

/**
 * Handle push deeplink dispatch
 */
public class PushDispatcher {
    private final static List<PushHandler> HANDLERS = Arrays.asList(
            new RoomInfoPushHandler(),
            new ChatPushHandler(),
            new AtPubMsgHandler(),
            new NoticeLinkHandler());

    private PushDispatcher() {
    }

    public static void dispatch(final String payload, final Context context) {
        for (PushHandler handler : HANDLERS) {
            try {
                if (handler instanceof RoomInfoPushHandler ? handler.handle(payload, context)
                        : handler.handle(new Gson().fromJson(payload, PushResponse.class).getUri(), context)) {
                    break;
                }
            } catch (Exception e) {
                // A throwing handler, including a Gson parse failure, counts as not consumed, and
                // the next handler is still tried.
                e.printStackTrace();
            }
        }
    }
}
