/*
 * Checks and requests the runtime permission to write storage, and URL-encodes text as UTF-8.
 */
package com.seldaren.kratos.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Runtime permissions that a download needs, and header-safe text.
 */
public class PermissionChecker {

    /**
     * Request code passed to requestPermissions; the activity's onRequestPermissionsResult gets it
     * back and uses it to tell this request's answer apart.
     */
    private static final int REQUEST_STORAGE = 100;

    /**
     * True when storage may be written; else asks the user for it and answers false.
     */
    public static boolean checkPermissions(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is answered later, so false is returned at once; the caller must retry its
        // work after the grant arrives.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
        return false;
    }

    /**
     * URL-encodes the text as UTF-8, so that any device name fits in an HTTP header.
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            // URLEncoder uses form encoding: "My Phone" becomes "My+Phone", and non-ASCII
            // characters become %XX escapes of their UTF-8 bytes.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this fallback to the raw text is not expected
            // to run.
            return text;
        }
    }
}
