/*
 * Stand-in for DanmakuFlameMaster's spanned-text drawer (master.flame.danmaku.danmaku.model
 * .android), under the name the app calls it by.
 */
package master.flame.danmaku.danmaku.model.android;

public class i extends BaseCacheStuffer {
}
