/*
 * Integer keys one to six for push and notification settings. Because they are compile-time
 * constants, they are inlined into calling code.
 */
package com.seldaren.kratos.data.api.response;

public class PushSettingKey {
    public static final int CHAT_PUSH = 1;
    public static final int LIVE_PUSH = 2;
    public static final int SOUND = 3;
    public static final int HIDE_CHAT_DETAIL = 4;
    public static final int GROUP_MESSAGE_NOTIFY = 5;
    public static final int MESSAGE_NOTIFY = 6;
}
