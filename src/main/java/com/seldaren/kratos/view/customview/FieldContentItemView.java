package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class FieldContentItemView extends RelativeLayout {
    @BindView(R.id.sound_icon) SimpleDraweeView soundIcon;
    @BindView(R.id.sound_name) KratosTextView soundName;
    @BindView(R.id.play_status) View playStatus;

    public FieldContentItemView(Context context) {
        this(context, null);
    }

    public FieldContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.field_content_item_view, this, true);
        ButterKnife.bind(this);
    }
}
