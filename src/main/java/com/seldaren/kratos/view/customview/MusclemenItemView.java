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
public class MusclemenItemView extends RelativeLayout {
    @BindView(R.id.avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message) NormalTypeFaceTextView itemDetail;
    @BindView(R.id.black_delete) NormalTypeFaceTextView tvDelete;
    @BindView(R.id.content_top_spit_line) View spitLine;
    @BindView(R.id.item_container) RelativeLayout itemContainer;

    public MusclemenItemView(Context context) {
        this(context, null);
    }

    public MusclemenItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusclemenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.musclemen_item_view, this, true);
        ButterKnife.bind(this);
    }
}
