/*
 * Renders a map of QoS measures as text, one "NAME: value" line per entry. setQosDatas rebuilds
 * the whole text on every call.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.lcoal.QosType;
import com.seldaren.kratos.data.lcoal.QosValue;
import java.util.Map;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The stream quality log shown over a live room in debug: one line per measure.
 */
public class QosLogView extends TextView {
    public QosLogView(Context context) {
        this(context, null);
    }

    public QosLogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QosLogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lines follow the map's iteration order, and each ends with a newline, including the last. An
     * empty map clears the text, and a null map throws.
     */
    public void setQosDatas(Map<QosType, QosValue> datas) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<QosType, QosValue> entry : datas.entrySet()) {
            // The key prints its enum constant name, and the value prints through its toString.
            text.append(entry.getKey().name()).append(": ").append(entry.getValue()).append('\n');
        }
        setText(text);
    }
}
