/*
 * Holds mutable static endpoint strings and a lazily created singleton that carries no instance
 * state.
 */
package com.seldaren.kratos.data.api;

public class ApiConfig {

    public static String host = "api.service.example/";

    /**
     * Computed once from host when the class initializes, so later changes to host do not update
     * it.
     */
    public static String baseUrl = "https://" + host;

    public static String apiBaseUrl = "https://api.service.example/";

    public static final String ISSUE_URL = "https://web.service.example/";

    private static ApiConfig instance;

    private ApiConfig(){

    }

    public  static ApiConfig getInstance(){
        if (instance == null) {
            instance = new ApiConfig();
        }
        return instance;
    }
}
