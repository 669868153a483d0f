/*
 * Holds one song-history entry: the song name and the singer name, both read-only.
 */
package com.seldaren.kratos.data.api;

import java.io.Serializable;

public class SongHistory implements Serializable {
    private static final long serialVersionUID = 834250720798044959L;

    private String songName;
    private String singerName;

    public String getSongName() {
        return songName;
    }

    public String getSingerName() {
        return singerName;
    }
}
