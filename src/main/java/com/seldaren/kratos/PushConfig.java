package com.seldaren.kratos;

public final class PushConfig {
  public static final class PushPermission{

    /**
     * The name ends with the application id, e.g.
     * "getui.permission.GetuiService.com.seldaren.kratos".
     */
    public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService." + BuildConfig.APPLICATION_ID;
  }
}
