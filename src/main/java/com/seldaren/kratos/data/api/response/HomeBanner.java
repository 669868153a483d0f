/*
 * Holds two Banner lists, banners and funcs. Because the class is Serializable, writing it
 * succeeds only if every Banner is also Serializable.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;
import java.util.List;

public class HomeBanner implements Serializable {
    private static final long serialVersionUID = 4058259895909766181L;

    private List<Banner> banners;
    private List<Banner> funcs;

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Banner> getFuncs() {
        return funcs;
    }
}
