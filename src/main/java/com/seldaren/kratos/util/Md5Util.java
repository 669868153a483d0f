/*
 * Computes lowercase hexadecimal MD5 digests of strings, using one MessageDigest created at class
 * load and shared by all calls.
 */
package com.seldaren.kratos.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5 工具类
 */
public class Md5Util {
    /**
     * md5 is synchronized because this instance is shared and keeps state during a digest;
     * digest() resets it for the next call.
     */
    private static MessageDigest digest = null;

    /*
     * Hex字符数组
     */
    private static char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算MD5值
     *
     * @param text 字符串
     * @return 字符串的MD5值
     */
    public static synchronized String md5(String text) {
        // Null or empty input is returned as it is, not hashed.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // getBytes uses the platform default charset. The 16-byte digest becomes a 32-character
        // string.
        return toHex(digest.digest(text.getBytes()));
    }

    private static String toHex(byte bytes[]) {
        return toHex(bytes, 0, bytes.length);
    }

    private static String toHex(byte bytes[], int start, int len) {
        StringBuffer buf = new StringBuffer(len * 2);
        int begin = start;
        int end = start + len;
        for (int i = begin; i < end; i++) {
            appendHex(bytes[i], buf);
        }
        return buf.toString();
    }

    private static void appendHex(byte b, StringBuffer buf) {
        // The mask removes sign extension. For byte -1, (0xffffffff & 0xf0) >> 4 is 15, giving f,
        // and the low nibble 0xf also gives f.
        char c0 = HEX_DIGITS[(b & 0xf0) >> 4];
        char c1 = HEX_DIGITS[b & 0xf];

        buf.append(c0).append(c1);
    }
}
