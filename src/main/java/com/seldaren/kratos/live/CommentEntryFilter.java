package com.seldaren.kratos.live;

import java.util.Map;

final class CommentEntryFilter implements com.annimon.stream.function.Predicate {
    private final long commentId;

    private CommentEntryFilter(long commentId) {
        this.commentId = commentId;
    }

    /**
     * Returns a fresh filter each call; commentId is fixed once built.
     */
    public static com.annimon.stream.function.Predicate forCommentId(long commentId) {
        return new CommentEntryFilter(commentId);
    }

    private static com.annimon.stream.function.Predicate newForCommentId(long commentId) {
        return new CommentEntryFilter(commentId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException unless given a Map.Entry; null reaches the helper unchanged.
        return LiveHistoryCache.rangeCovers(commentId, (Map.Entry) o);
    }
}
