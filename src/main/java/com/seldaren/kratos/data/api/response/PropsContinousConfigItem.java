/*
 * rate is a float, so a value such as 0.1 is held only approximately; compare it with a tolerance
 * rather than exact equality.
 */
package com.seldaren.kratos.data.api.response;

/**
 * One stage of a continuous gift: the repeat count it starts at and its rate.
 */
public class PropsContinousConfigItem {
    private int repeatNum;
    private float rate;

    public int getRepeatNum() {
        return repeatNum;
    }

    public float getRate() {
        return rate;
    }
}
