/*
 * Constants for sharing: two negative error codes for cancel and failure, app identifiers, and the
 * bundle keys for a share message.
 */
package com.seldaren.kratos.live.share;

public class ShareConfig {
    public static final int ERROR_CODE_CANCEL = -99999999;
    public static final int ERROR_CODE_FAIL = -99999998;

    public static final int APP_ID = 0;
    public static final String APP_KEY = "YOUR_SDK_APP_ID";
    public static final String APP_KEY_ID = "YOUR_ACCOUNT_TYPE";

    /**
     * Senders and readers of a share message use these keys for its title, message and thumbnail
     * data.
     */
    public static class ShareMessageKeys {
        public static final String TITLE_KEY = "showmsg_title";
        public static final String MESSAGE_KEY = "showmsg_message";
        public static final String THUMB_DATA_KEY = "showmsg_thumb_data";
    }
}
