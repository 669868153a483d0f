/*
 * Carries the content, t and nick strings, read by their field names, and reStatusBar is the only
 * field the code can change after parsing.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class AroundBroadcastResponse implements Serializable{
    String content;
    // Field name is the JSON key "t"
    String t;
    /**
     * Starts at 0, so a payload without this key still reads as 0 until setReStatusBar overwrites
     * it.
     */
    int reStatusBar = 0;

    String nick;

    public String getContent() {
        return content;
    }

    public String getT() {
        return t;
    }

    public int getReStatusBar() {
        return reStatusBar;
    }

    public void setReStatusBar(int reStatusBar) {
        this.reStatusBar = reStatusBar;
    }

    public String getNick() {
        return nick;
    }
}
