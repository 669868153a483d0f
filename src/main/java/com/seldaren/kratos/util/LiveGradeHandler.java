/*
 * Callback for a live grade request, passed its DataClient code, a message and the response.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveGradeResponse;

/**
 * Told the outcome of a live grade request.
 */
public interface LiveGradeHandler {
    void handleGradeResult(DataClient.Code code, String message, LiveGradeResponse response);
}
