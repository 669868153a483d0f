/*
 * Normalises a root path so that a relative path can be appended directly.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

/**
 * Paths and url prefixes.
 */
public class PathUtil {

    /**
     * The root with one trailing slash, so that a relative path can follow it; empty for none.
     */
    public static String getRootPath(String root) {
        if (TextUtils.isEmpty(root)) {
            return "";
        }
        // "a/b" becomes "a/b/", "a/b/" is returned unchanged, and null also gives "".
        return root.endsWith("/") ? root : root + "/";
    }
}
