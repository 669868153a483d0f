/*
 * Holds a response's province and district names as read-only strings.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class Address implements Serializable {
    private static final long serialVersionUID = 1380412884807111550L;

    private String province;
    private String district;

    public String getProvince() {
        return province;
    }

    public String getDistrict() {
        return district;
    }
}
