package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class PlayBackItemView extends RelativeLayout {
    @BindView(R.id.ll_content) LinearLayout groupView;
    @BindView(R.id.title_view) LinearLayout titleView;

    public PlayBackItemView(Context context) {
        this(context, null);
    }

    public PlayBackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.play_back_item_view, this, true);
        ButterKnife.bind(this);
    }
}
