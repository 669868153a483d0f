package com.seldaren.kratos.util;

import android.net.Uri;

import com.facebook.a.c;
import com.facebook.cache.common.b;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

public class FrescoCacheUtil {
    /**
     * Returns null when uri is null or neither store has the key.
     */
    public static File getCachedImageFile(Uri uri, Object callerContext) {
        File file = null;
        if (uri != null) {
            b cacheKey = com.facebook.imagepipeline.b.j.a().c(ImageRequest.a(uri), callerContext);
            // the key is looked up in both disk caches, the first one taking precedence
            if (com.facebook.imagepipeline.c.j.a().h().e(cacheKey)) {
                file = ((c) com.facebook.imagepipeline.c.j.a().h().a(cacheKey)).d();
            } else if (com.facebook.imagepipeline.c.j.a().m().e(cacheKey)) {
                file = ((c) com.facebook.imagepipeline.c.j.a().m().a(cacheKey)).d();
            }
        }
        return file;
    }
}
