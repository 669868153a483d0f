/*
 * Holds one content String, stored as given with no trimming or check.
 */
package com.seldaren.kratos.event;

public class SaveCommentEvent {
    private final String content;

    public SaveCommentEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
