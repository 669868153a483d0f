/*
 * Caches a past live session's comments and props in time ranges fetched page by page through
 * DataClient, and replays the entries near a playback position. Callers turn a position into a
 * time with fetchIfMissing or refreshIfStale. Both first look in the stored ranges through
 * loadCachedRange, which collects a nearby entry into the comments or props list and posts each
 * new prop on the EventBus. Only when no range covers the time do they issue a request. Pages
 * return through onPageLoaded: a non-null response is split into per-time maps and merged into the
 * ranges, while a null one moves the sync markers.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.HisLiveCommentAndPropDatas;
import com.seldaren.kratos.data.api.response.HisLiveCommentData;
import com.seldaren.kratos.data.api.response.HisLivePropData;
import com.seldaren.kratos.event.PropsEvent;
import com.seldaren.kratos.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveHistoryCache {
    private static final int INITIAL_VERSION = 1;
    /**
     * Passed to every fetchHisLiveComments call.
     */
    private String liveId;
    /**
     * Time of playback position zero; targetTime adds whole periods to it.
     */
    private long startTime;
    /**
     * Set from the since string when a page comes back null. fetchIfMissing only requests times
     * before it, so while it is still 0 that method requests nothing for any target at or after 0.
     */
    private long cachedUntilTime;
    /**
     * Each key is a half-open time span; each value maps a create-time string to the comment
     * created then. TimeRange has no equals or hashCode, so keys match by identity and must be
     * removed using the very object taken from an entry.
     */
    private Map<TimeRange, Map<String, HisLiveCommentData>> commentRanges;
    private Map<TimeRange, Map<String, HisLivePropData>> propRanges;
    /**
     * Comments already surfaced by loadCachedRange; contains, which uses the item's equals, keeps
     * repeats out.
     */
    private List<HisLiveCommentData> comments;
    private List<HisLivePropData> props;
    /**
     * Copy of latestCommentId taken when a forward page comes back null. refreshIfStale requests
     * again only while the two differ.
     */
    private int lastSyncedId;
    /**
     * Highest id recorded by cacheDatas; it is passed with every page request.
     */
    private int latestCommentId;

    /**
     * Right after construction, refreshIfStale never requests because both ids are 0, and
     * fetchIfMissing requests only for targets below 0. requestLatest is therefore the call that
     * starts loading.
     */
    public LiveHistoryCache(String liveId, long startTime) {
        this.liveId = liveId;
        this.startTime = startTime;
        commentRanges = new HashMap<>();
        propRanges = new HashMap<>();
        comments = new ArrayList<>();
        props = new ArrayList<>();
    }

    /**
     * Looks the target time up in the cache first. On a miss, it asks for the page since that
     * time, formatted as yyyy-MM-dd HH:mm:ss, but only when the time lies before cachedUntilTime.
     */
    public void fetchIfMissing(int index, int count, long period) {
        // Whole periods only: index 7, count 3 and period 1000 give 7 / 3 = 2 in int division, so
        // targetTime = startTime + 2000. A count of 0 throws ArithmeticException.
        long targetTime = this.startTime + (long) (index / count) * period;

        if (!this.loadCachedRange(index, count, period)) {
            if (targetTime < cachedUntilTime) {
                requestSince(DateUtils.formatTime(targetTime, "yyyy-MM-dd HH:mm:ss"));
            }
        }
    }

    /**
     * Same cached lookup, but a miss asks for the next forward page with no since string, and only
     * while latestCommentId differs from lastSyncedId. Once a forward page comes back null the ids
     * match, and this stops requesting until cacheDatas changes latestCommentId.
     */
    public void refreshIfStale(int index, int count, long period) {
        if (!this.loadCachedRange(index, count, period)) {
            if (lastSyncedId != latestCommentId) {
                this.requestPage(false);
            }
        }
    }

    /**
     * Returns true when either map has a range covering the target time, even if no entry in it
     * lies near that time, so callers skip the request for any time inside a loaded span. Comments
     * and props are looked up independently: for each, it takes the first covering range in
     * HashMap order and, inside it, the first entry created within one unit of the target.
     */
    private boolean loadCachedRange(int index, int count, long period) {
        long targetTime = this.startTime + (long) (index / count) * period;

        Map.Entry<TimeRange, Map<String, HisLiveCommentData>> commentMapEntry =
                (Map.Entry<TimeRange, Map<String, HisLiveCommentData>>) com.annimon.stream.Stream.of(commentRanges)
                        .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(targetTime)).findFirst().orElseGet(() -> null);
        if (commentMapEntry != null) {
            Map.Entry<String, HisLiveCommentData> commentEntry =
                    (Map.Entry<String, HisLiveCommentData>) com.annimon.stream.Stream.of(commentMapEntry.getValue())
                            .filter(entry -> {
                                // Entry created within one time unit of the target
                                long createTime = DateUtils.parseTime((String) ((Map.Entry) entry).getKey(), "yyyy-MM-dd HH:mm:ss");
                                // Both bounds are inclusive: target 100 matches create times 99,
                                // 100 and 101.
                                return targetTime - createTime <= 1L && targetTime - createTime >= -1L;
                            }).findFirst().orElseGet(() -> null);
            if (commentEntry != null) {
                HisLiveCommentData comment = commentEntry.getValue();
                // A comment matched again on a later call is not added a second time.
                if (!comments.contains(comment)) {
                    comments.add(comment);
                }
            }
        }

        Map.Entry<TimeRange, Map<String, HisLivePropData>> propMapEntry =
                (Map.Entry<TimeRange, Map<String, HisLivePropData>>) com.annimon.stream.Stream.of(propRanges)
                        .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(targetTime)).findFirst().orElseGet(() -> null);
        if (propMapEntry != null) {
            Map.Entry<String, HisLivePropData> propEntry =
                    (Map.Entry<String, HisLivePropData>) com.annimon.stream.Stream.of(propMapEntry.getValue())
                            .filter(entry -> {
                                // Entry created within one time unit of the target
                                long createTime = DateUtils.parseTime((String) ((Map.Entry) entry).getKey(), "yyyy-MM-dd HH:mm:ss");
                                return targetTime - createTime <= 1L && targetTime - createTime >= -1L;
                            }).findFirst().orElseGet(() -> null);
            if (propEntry != null) {
                HisLivePropData prop = propEntry.getValue();
                if (!props.contains(prop)) {
                    props.add(prop);
                    // Posted only the first time a prop is added, so replaying the same span does
                    // not repeat the event. The event carries just the prop's content.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PropsEvent(prop.getContent()));
                }
            }
        }

        return commentMapEntry != null || propMapEntry != null;
    }

    /**
     * Issues the same forward, since-less request that refreshIfStale makes, without checking the
     * cache or the sync markers.
     */
    public void requestLatest() {
        this.requestPage(false);
    }

    private void requestPage(boolean reverse) {
        this.requestPageSince(reverse, null);
    }

    private void requestSince(String since) {
        this.requestPageSince(false, since);
    }

    private void requestPageSince(boolean reverse, String since) {
        // The callback hands onPageLoaded the reverse flag and since string of this call, so a
        // null response updates the markers for the request that caused it. latestCommentId is
        // read when the request is built, not when it completes.
        DataClient.fetchHisLiveComments(liveId, latestCommentId, reverse, since, datas -> onPageLoaded(reverse, since, (HisLiveCommentAndPropDatas) datas), null);
    }

    /**
     * A non-null response is only cached. lastSyncedId and cachedUntilTime change only when the
     * response is null.
     */
    void onPageLoaded(boolean reverse, String since, HisLiveCommentAndPropDatas response) {
        if (response != null) {
            cacheDatas(response);
        } else {
            this.updateSyncWindow(reverse, since);
        }
    }

    private void updateSyncWindow(boolean reverse, String since) {
        if (!reverse) {
            // Reverse pages leave lastSyncedId alone, so only a null forward page marks the ids as
            // synced and stops refreshIfStale from asking again.
            lastSyncedId = latestCommentId;
        }
        // Takes the since time of the request that came back null. requestPage passes a null since
        // string, which reaches parseTime as is.
        cachedUntilTime = DateUtils.parseTime(since, "yyyy-MM-dd HH:mm:ss");
    }

    private void cacheDatas(HisLiveCommentAndPropDatas response) {
        // clearCaches nulls these maps, and once it has, any response that arrives later is
        // dropped here.
        if (commentRanges != null && propRanges != null) {
            if (response.getComments() != null && !response.getComments().isEmpty()) {
                // Takes the last comment's id as is, even if it is lower than the current value;
                // the prop block below can only raise it. With a last comment id of 40 and a last
                // prop id of 55, the result is 55. A batch with props alone, last id 30, after 40
                // leaves 40.
                latestCommentId = response.getComments().get(response.getComments().size() - 1).getId();

                // Element 0 is taken as the earliest and the last element as the latest, so the
                // span is right only when the list is in creation order.
                String earliest = response.getComments().get(0).getCreateTime();
                String latest = response.getComments().get(response.getComments().size() - 1).getCreateTime();

                long earliestTime = DateUtils.parseTime(earliest, "yyyy-MM-dd HH:mm:ss");
                long latestTime = DateUtils.parseTime(latest, "yyyy-MM-dd HH:mm:ss");

                Map<String, HisLiveCommentData> commentMap = new HashMap<>();
                com.annimon.stream.Stream.of(response.getComments()).forEach(data -> putComment(commentMap, (HisLiveCommentData) data));
                this.mergeCommentRange(earliestTime, latestTime, commentMap);
            }

            if (response.getProps() != null && !response.getProps().isEmpty()) {
                if (response.getProps().get(response.getProps().size() - 1).getId() > latestCommentId) {
                    latestCommentId = response.getProps().get(response.getProps().size() - 1).getId();
                }

                String earliest = response.getProps().get(0).getCreateTime();
                String latest = response.getProps().get(response.getProps().size() - 1).getCreateTime();

                long earliestTime = DateUtils.parseTime(earliest, "yyyy-MM-dd HH:mm:ss");
                long latestTime = DateUtils.parseTime(latest, "yyyy-MM-dd HH:mm:ss");

                Map<String, HisLivePropData> propMap = new HashMap<>();
                // Props are keyed by create-time string, as comments are, before their span is
                // merged.
                com.annimon.stream.Stream.of(response.getProps()).forEach(data -> putProp(propMap, (HisLivePropData) data));
                this.mergePropRange(earliestTime, latestTime, propMap);
            }
        }
    }

    private static void putComment(Map map, HisLiveCommentData commentData) {
        // Keys by create-time string, so when two items share a time, only the later one in list
        // order stays.
        HisLiveCommentData existing = (HisLiveCommentData) map.put(commentData.getCreateTime(), commentData);
    }

    private static void putProp(Map map, HisLivePropData propData) {
        // Same keying for props: an item with the same create-time string replaces the earlier
        // one.
        HisLivePropData existing = (HisLivePropData) map.put(propData.getCreateTime(), propData);
    }

    /**
     * Ranges are half-open. With [100,200) and [240,300) stored, a batch spanning 150..250 yields
     * one range [100,300) holding all three maps. A batch that touches no stored range at either
     * end is stored as a new range.
     */
    private void mergeCommentRange(long start, long end, Map<String, HisLiveCommentData> incoming) {
        Map.Entry<TimeRange, Map<String, HisLiveCommentData>> commentMapEntry =
                (Map.Entry<TimeRange, Map<String, HisLiveCommentData>>) com.annimon.stream.Stream.of(commentRanges)
                        .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(start)).findFirst().orElseGet(() -> null);

        if (commentMapEntry != null) {
            // A range already covers the start: merge the new comments into it
            TimeRange nextRange = commentMapEntry.getKey();
            // The covering range starts at or before start, so its start is kept, and the end
            // grows to the batch end if that is later. Range [100,200) with batch 150..250 gives
            // end 250 before the step below.
            long newStart = nextRange.getStart();
            long newEnd = end > nextRange.getEnd() ? end : nextRange.getEnd();
            Map<String, HisLiveCommentData> commentMap = commentMapEntry.getValue();
            // Incoming items overwrite stored ones with the same create-time string. The map
            // object is reused, so the new key put below points at this same map.
            commentMap.putAll(incoming);

            // Then absorb the range that covers the end
            Map.Entry<TimeRange, Map<String, HisLiveCommentData>> prevCommentMapEntry =
                    (Map.Entry<TimeRange, Map<String, HisLiveCommentData>>) com.annimon.stream.Stream.of(commentRanges)
                            .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(end)).findFirst().orElseGet(() -> null);
            // When the range covering the start also covers the end, this finds the same entry.
            // newEnd becomes that range's own end, putAll copies the map into itself, and the two
            // removes hit one key, so a single range with the old bounds is put back.
            if (prevCommentMapEntry != null) {
                TimeRange prevRange = prevCommentMapEntry.getKey();
                newEnd = prevRange.getEnd();
                commentMap.putAll(prevCommentMapEntry.getValue());
                commentRanges.remove(prevCommentMapEntry.getKey());
            }

            // Removal goes through the original key object; a fresh TimeRange with the same bounds
            // would not match, since TimeRange has no equals.
            commentRanges.remove(nextRange);
            commentRanges.put(new TimeRange(newStart, newEnd), commentMap);
        } else {
            // A batch whose earliest and latest times are equal and fall in no stored range is not
            // stored. Neither is one whose latest time is earlier than its earliest.
            if (end > start) {
                // No range covers the start, try the range that covers the end
                Map.Entry<TimeRange, Map<String, HisLiveCommentData>> nextCommentMapEntry =
                        (Map.Entry<TimeRange, Map<String, HisLiveCommentData>>) com.annimon.stream.Stream.of(commentRanges)
                                .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(end)).findFirst().orElseGet(() -> null);

                if (nextCommentMapEntry != null) {
                    // Extend that range back to the new start
                    TimeRange existingRange = nextCommentMapEntry.getKey();
                    // Here end lies inside the range and start outside it, so start is below the
                    // range start and becomes the new start. Range [200,300) with batch 150..250
                    // becomes [150,300), and the range's own end is kept.
                    long newStart = start < existingRange.getStart() ? start : existingRange.getStart();
                    long newEnd = existingRange.getEnd();
                    Map<String, HisLiveCommentData> commentMap = nextCommentMapEntry.getValue();
                    commentMap.putAll(incoming);
                    commentRanges.remove(existingRange);
                    commentRanges.put(new TimeRange(newStart, newEnd), commentMap);
                } else {
                    // The span is [start, end), so the item created at end lies outside this new
                    // range. A lookup at exactly that time finds no range unless another one
                    // covers it.
                    commentRanges.put(new TimeRange(start, end), incoming);
                }
            }
        }
    }

    /**
     * Repeats mergeCommentRange step by step on propRanges, so the same cases and examples hold
     * for props.
     */
    private void mergePropRange(long start, long end, Map<String, HisLivePropData> incoming) {
        Map.Entry<TimeRange, Map<String, HisLivePropData>> propMapEntry =
                (Map.Entry<TimeRange, Map<String, HisLivePropData>>) com.annimon.stream.Stream.of(propRanges)
                        .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(start)).findFirst().orElseGet(() -> null);

        if (propMapEntry != null) {
            // A range already covers the start: merge the new props into it
            TimeRange nextRange = propMapEntry.getKey();
            long newStart = nextRange.getStart();
            long newEnd = end > nextRange.getEnd() ? end : nextRange.getEnd();
            Map<String, HisLivePropData> propMap = propMapEntry.getValue();
            propMap.putAll(incoming);

            // Then absorb the range that covers the end
            Map.Entry<TimeRange, Map<String, HisLivePropData>> prevPropMapEntry =
                    (Map.Entry<TimeRange, Map<String, HisLivePropData>>) com.annimon.stream.Stream.of(propRanges)
                            .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(end)).findFirst().orElseGet(() -> null);
            if (prevPropMapEntry != null) {
                TimeRange prevRange = prevPropMapEntry.getKey();
                newEnd = prevRange.getEnd();
                propMap.putAll(prevPropMapEntry.getValue());
                propRanges.remove(prevPropMapEntry.getKey());
            }

            propRanges.remove(nextRange);
            propRanges.put(new TimeRange(newStart, newEnd), propMap);
        } else {
            // As for comments, a single-time prop batch outside every stored range is not stored.
            if (end > start) {
                // No range covers the start, try the range that covers the end
                Map.Entry<TimeRange, Map<String, HisLivePropData>> nextPropMapEntry =
                        (Map.Entry<TimeRange, Map<String, HisLivePropData>>) com.annimon.stream.Stream.of(propRanges)
                                .filter(entry -> ((TimeRange) ((Map.Entry) entry).getKey()).covers(end)).findFirst().orElseGet(() -> null);

                if (nextPropMapEntry != null) {
                    // Extend that range back to the new start
                    TimeRange existingRange = nextPropMapEntry.getKey();
                    long newStart = start < existingRange.getStart() ? start : existingRange.getStart();
                    long newEnd = existingRange.getEnd();
                    Map<String, HisLivePropData> propMap = nextPropMapEntry.getValue();
                    propMap.putAll(incoming);
                    propRanges.remove(existingRange);
                    propRanges.put(new TimeRange(newStart, newEnd), propMap);
                } else {
                    propRanges.put(new TimeRange(start, end), incoming);
                }
            }
        }
    }

    /**
     * The entry's range covers the time.
     */
    static boolean rangeCovers(long time, Map.Entry entry) {
        return ((TimeRange) entry.getKey()).covers(time);
    }

    /**
     * The entry, keyed by its create-time string, was created within one time unit of the time.
     */
    static boolean isCreatedNear(long time, Map.Entry entry) {
        long createTime = DateUtils.parseTime((String) entry.getKey(), "yyyy-MM-dd HH:mm:ss");
        // Inclusive on both sides: time 100 accepts create times from 99 to 101. loadCachedRange's
        // filters write the same test inline.
        return time - createTime <= 1L && time - createTime >= -1L;
    }

    /**
     * Nulls the four collections rather than emptying them. cacheDatas checks the two range maps
     * and ignores any later response, and nothing in this class recreates them.
     */
    public void clearCaches() {
        commentRanges = null;
        propRanges = null;
        comments = null;
        props = null;
    }

    /**
     * Non-static inner class with no equals or hashCode, so as a HashMap key it matches only
     * itself.
     */
    private class TimeRange {
        private long start;
        private long end;

        private TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        /**
         * Start inclusive, end exclusive: [100,200) covers 100 and 199 but not 200. Callers pass
         * times parsed from create-time strings or computed target times.
         */
        public boolean covers(long hisCommentId) {
            return hisCommentId >= start && hisCommentId < end;
        }
    }
}
