/*
 * Plain holder of a sound's location: two resource ids or a file.
 */
package com.seldaren.kratos.data.api;

import java.io.File;

public class AudioSource {
    public int resId;
    public int rawResId;
    public File file;
}
