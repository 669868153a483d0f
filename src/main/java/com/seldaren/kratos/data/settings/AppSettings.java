/*
 * Empty settings class with only a no-arg constructor; it holds no state.
 */
package com.seldaren.kratos.data.settings;

public class AppSettings {

    public AppSettings() {

    }
}
