/*
 * Stand-in for QQ's SDK (com.tencent.tauth), under the name the app calls it by: an error answer,
 * with a code, a message and details.
 */
package com.tencent.tauth;

public class d {
    public int a;
    public String b;
    public String c;

    public d(int code, String message, String detail) {
        this.a = code;
        this.b = message;
        this.c = detail;
    }
}
