/*
 * Stand-in for QQ's SDK (com.tencent.tauth), under the name the app calls it by: the listener a
 * QQ call answers through. a(Object) is completion (a JSONObject), a(d) an error, a() a cancel.
 */
package com.tencent.tauth;

public interface b {
    void a(Object response);

    void a(d error);

    void a();
}
