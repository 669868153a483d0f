package com.seldaren.kratos.live;

import java.util.Map;

final class CommentIdEntryFilter implements com.annimon.stream.function.Predicate {
    private final long commentId;

    private CommentIdEntryFilter(long commentId) {
        this.commentId = commentId;
    }

    /**
     * Each call builds a new immutable filter bound to commentId.
     */
    public static com.annimon.stream.function.Predicate forCommentId(long commentId) {
        return new CommentIdEntryFilter(commentId);
    }

    private static com.annimon.stream.function.Predicate newForCommentId(long commentId) {
        return new CommentIdEntryFilter(commentId);
    }

    @Override
    public boolean test(Object o) {
        // Throws ClassCastException unless given a Map.Entry; null reaches the helper unchanged.
        return LiveHistoryCache.rangeCovers(commentId, (Map.Entry) o);
    }
}
