/*
 * Mutable string tagged with a QosType; update replaces the text, and toString returns it
 * unchanged, null included.
 */
package com.seldaren.kratos.data.lcoal;

public class QosValue {
    private QosType type;
    private String value;

    public QosValue(QosType type, String value) {
        this.type = type;
        this.value = value;
    }


    public void update(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
