/*
 * Contract for a song view; showSong and updateSong each take a message together with a
 * SongResponse.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.SongResponse;

public interface SongView extends BaseView {

    Context getViewContext();

    void showSong(String message, SongResponse songResponse);

    void updateSong(String message, SongResponse songResponse);
}
