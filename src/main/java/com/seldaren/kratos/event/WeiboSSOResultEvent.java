/*
 * Keeps the same three values an Android onActivityResult callback receives: a request code, a
 * result code and an Intent, all final. The Intent is stored by reference and may be null, since
 * activity results allow a null data Intent.
 */
package com.seldaren.kratos.event;

import android.content.Intent;

public class WeiboSSOResultEvent {
    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public WeiboSSOResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
