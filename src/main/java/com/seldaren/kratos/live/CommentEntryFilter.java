package com.seldaren.kratos.live;

import java.util.Map;

final class CommentEntryFilter implements com.a.a.a.h {
    private final long commentId;

    private CommentEntryFilter(long commentId) {
        this.commentId = commentId;
    }

    /**
     * Returns a fresh filter each call; commentId is fixed once built.
     */
    public static com.a.a.a.h forCommentId(long commentId) {
        return new CommentEntryFilter(commentId);
    }

    private static com.a.a.a.h newForCommentId(long commentId) {
        return new CommentEntryFilter(commentId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException unless given a Map.Entry; null reaches the helper unchanged.
        return LiveHistoryCache.isPropRangeCoveringStart(commentId, (Map.Entry) o);
    }
}
