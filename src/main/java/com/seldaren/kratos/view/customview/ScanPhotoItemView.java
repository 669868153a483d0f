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
public class ScanPhotoItemView extends RelativeLayout {
    @BindView(R.id.scan_photo_item) View scanPhotoItem;
    @BindView(R.id.scan_photo) SimpleDraweeView scanPhoto;
    @BindView(R.id.select_view) View selectView;

    public ScanPhotoItemView(Context context) {
        this(context, null);
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.scan_photo_item_view, this, true);
        ButterKnife.bind(this);
    }
}
