/*
 * A feed activity: its feeds, plus an image with a description and integer width and height.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class FeedActivity implements Serializable {
    private static final long serialVersionUID = 2987776092965186122L;

    private List<Feed> list;
    private String imageUrl;
    private String desc;
    /**
     * Paired with height, these give the image's size.
     */
    private int width;
    private int height;

    public List<Feed> getList() {
        return list;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
