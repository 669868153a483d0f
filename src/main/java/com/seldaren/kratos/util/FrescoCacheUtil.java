/*
 * Finds the file Fresco keeps on disk for an image URI, or returns null. The cache key comes from
 * the default key factory for an encoded request built from the URI alone, and that key is then
 * checked against the main and small-image disk caches.
 */
package com.seldaren.kratos.util;

import android.net.Uri;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

public class FrescoCacheUtil {
    public static File getCachedImageFile(Uri uri, Object callerContext) {
        // Stays null when the uri is null or when neither disk cache holds the key.
        File file = null;
        if (uri != null) {
            CacheKey cacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(uri), callerContext);
            // the key is looked up in both disk caches, the first one taking precedence
            if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                // The cast assumes the cache returns a file-backed resource; any other resource
                // type would throw ClassCastException here.
                file = ((FileBinaryResource) com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
            } else if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
                file = ((FileBinaryResource) com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
            }
        }
        return file;
    }
}
