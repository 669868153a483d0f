/*
 * Handles message 10001 on the given looper by asking the server to stop live rooms: the
 * presenter's current room if there is one, and the anchor room if presenter.anchorLiving is set,
 * each with its own callback pair. Every callback ends in presenter.handleStopLive. When an error
 * arrives without a response body, a summary is built from known values instead.
 */
package com.seldaren.kratos.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;

class LiveActivityHandler extends Handler {
    final LiveActivityPresenter presenter;

    LiveActivityHandler(LiveActivityPresenter presenter, Looper looper) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Both checks can pass for one message, so handleStopLive may be called twice.
            case 10001:
                if (presenter.room != null) {
                    DataClient.stopLive(presenter.room.getRoomId(), this::handleStopLiveCopy,
                            this::handleStopLiveErrorCopy);
                    // 发送主播关闭房间请求
                }
                if (presenter.anchorLiving) {
                    DataClient.stopLive(LiveActivityPresenter.anchorRoomId, this::handleStopLive,
                            this::handleStopLiveError);

                }
                break;

        }
    }

    final void handleStopLiveCopy(OwnerStopLiveResponse livePrepResult) {
        presenter.handleStopLive(livePrepResult);
    }

    final void handleStopLiveErrorCopy(DataClient.Code code, String msg, OwnerStopLiveResponse livePrepResult) {

        // The server sent a body despite the error, so it is used as is.
        if (livePrepResult != null) {
            presenter.handleStopLive(livePrepResult);
        } else {
            // Builds a summary from presenter.room: user count, like count and blue diamond count
            // come from the room, while fans, shares, gifts and follows are 0 and duration is
            // "0.0".
            OwnerStopLiveResponse ownerStopLiveResult = new OwnerStopLiveResponse.Builder()
                    .setAllRoomUserNum(presenter.room.getAllRoomUserNum())
                    .setFansNum(0)
                    .setLiveDuration("0.0")
                    .setShareNum(0)
                    .setRoomId(presenter.room.getRoomId())
                    .setLikeNum(presenter.room.getLikeNum())
                    .setBlueDiamondNum(presenter.room.getOwnerBlueDiamondNum())
                    .setGiftNum(0)
                    .setFollowNum(0)
                    .build();
            presenter.handleStopLive(ownerStopLiveResult);
        }
    }

    final void handleStopLive(OwnerStopLiveResponse livePrepResult) {
        presenter.handleStopLive(livePrepResult);
    }

    final void handleStopLiveError(DataClient.Code code, String msg, OwnerStopLiveResponse livePrepResult) {

        if (livePrepResult != null) {
            presenter.handleStopLive(livePrepResult);
        } else {
            // No room object is read on this path, so every count is 0 and only the anchor room id
            // is kept.
            OwnerStopLiveResponse ownerStopLiveResult = new OwnerStopLiveResponse.Builder()
                    .setAllRoomUserNum(0)
                    .setFansNum(0)
                    .setLiveDuration("0.0")
                    .setShareNum(0)
                    .setRoomId(LiveActivityPresenter.anchorRoomId)
                    .setLikeNum(0)
                    .setBlueDiamondNum(0)
                    .setGiftNum(0)
                    .setFollowNum(0)
                    .build();
            presenter.handleStopLive(ownerStopLiveResult);
        }
    }

}
