/*
 * Data for a share action. The constructor sets title, content, url, imageUrl and textOnly. Only
 * title, content and imageUrl can be changed afterwards. This class itself never assigns
 * imageResId, roomId, liveType, liveId, shareSource or shareType, so each one stays at its default
 * of 0 or null unless it is filled by some other route, such as deserialization.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.util.ShareUtils;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private static final long serialVersionUID = 2070283588951929317L;

    private String title;
    private String content;
    private String url;
    private String imageUrl;
    /**
     * When true, the share carries only text; imageUrl and imageResId are still stored as given.
     */
    private boolean textOnly;
    private int imageResId;
    private String roomId;
    private int liveType;
    private String liveId;
    private int shareSource;
    /**
     * Typed by ShareUtils.ShareTarget, so this class depends on that util enum.
     */
    private ShareUtils.ShareTarget shareType;

    public ShareInfo(String title, String content, String url, String imageUrl, boolean textOnly) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.textOnly = textOnly;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isTextOnly() {
        return textOnly;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getShareSource() {
        return shareSource;
    }

    public ShareUtils.ShareTarget getShareType() {
        return shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
