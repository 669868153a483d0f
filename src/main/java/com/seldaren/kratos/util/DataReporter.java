/*
 * Sends one user-action event to the server through DataClient. The event carries the cached
 * user's id and name, the current time and a code for the socket connection state.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.cache.AppPrefs;

public class DataReporter {


    public static void reportUserAction(String eventType, int eventValue, int appSource) {
        try {
            UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
            // Stays -1 for any socket state other than OPEN, which gives 1, or CLOSE, which gives
            // 0.
            int socketState = -1;
            if (SocketManager.getInstance().getSocketState().equals(SocketState.OPEN)) {
                socketState = 1;
            } else if (SocketManager.getInstance().getSocketState().equals(SocketState.CLOSE)) {
                socketState = 0;
            }
            DataClient.reportEvent(eventType, userDetailInfo.getUserBasicInfo().getUserId(), userDetailInfo.getUserBasicInfo().getUserName(), eventValue, appSource, 2, System.currentTimeMillis(), socketState, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
