/*
 * Stand-in for DanmakuFlameMaster (master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer):
 * draws an item's text, spans included.
 */
package master.flame.danmaku.danmaku.model.android;

/**
 * Empty: it draws nothing itself, unlike the library's.
 */
public class SpannedCacheStuffer extends BaseCacheStuffer {
}
