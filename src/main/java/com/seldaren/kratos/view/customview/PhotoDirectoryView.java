package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class PhotoDirectoryView extends RelativeLayout {
    @BindView(R.id.cover_view) SimpleDraweeView coverView;
    @BindView(R.id.directory_name_textview) TextView nameTextView;
    @BindView(R.id.count_textivew) TextView countTextView;

    public PhotoDirectoryView(Context context) {
        this(context, null);
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.photo_directory_view, this, true);
        ButterKnife.bind(this);
    }
}
