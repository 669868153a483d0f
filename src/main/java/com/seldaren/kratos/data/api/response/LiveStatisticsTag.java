/*
 * A Serializable type that declares no data beyond its serialVersionUID.
 */
package com.seldaren.kratos.data.api.response;

import java.io.Serializable;

public class LiveStatisticsTag implements Serializable {
    private static final long serialVersionUID = 20845026891603359L;
}
