/*
 * Reads the cached player records and reports them to the server only when the presenter's media
 * player has counted at least one empty buffer. Either way it then resets the presenter's player
 * count and clears the cache. Any exception is printed and swallowed.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.cache.StreamCache;

class LiveActivityPlayerTask implements Runnable {

    final LiveActivityPresenter presenter;

    LiveActivityPlayerTask(LiveActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            String playerJsonString = StreamCache.getInstance(this.presenter.getView().getActivity()).getPlayers();
            LogUtil.debug("playerJsonString =" + playerJsonString);
            // With no empty-buffer events nothing is sent, yet the records are still cleared
            // below.
            if (this.presenter.mediaPlayer.bufferEmptyCount() > 0) {
                DataClient.reportPlayerInfo(playerJsonString, LiveActivityPlayerTask::ignoreResult, null);
            }
            this.presenter.playerCount = 0;
            StreamCache.getInstance(this.presenter.getView().getActivity()).clearPlayers();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Result callback that discards the report's response.
     */
    static void ignoreResult(Void result) {
    }

}
