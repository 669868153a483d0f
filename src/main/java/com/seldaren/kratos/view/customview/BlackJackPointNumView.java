package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class BlackJackPointNumView extends LinearLayout {
    @BindView(R.id.or) ImageView or;
    @BindView(R.id.second_num) NormalTypeFaceTextView secondNum;
    @BindView(R.id.first_num) NormalTypeFaceTextView firstNum;

    public BlackJackPointNumView(Context context) {
        this(context, null);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }
}
