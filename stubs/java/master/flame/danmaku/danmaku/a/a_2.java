/*
 * Stand-in for a DanmakuFlameMaster source loader (master.flame.danmaku.danmaku.a), under the name
 * the app declares a field with; the app never calls it.
 */
package master.flame.danmaku.danmaku.a;

public class a_2 {
}
