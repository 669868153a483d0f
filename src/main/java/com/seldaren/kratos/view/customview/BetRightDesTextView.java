/*
 * Inflates a two-line label and binds its name and description fields, after which setText fills
 * both at once.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A bet area's label: its name above its description (the odds).
 */
public class BetRightDesTextView extends LinearLayout {
    @BindView(R.id.name) TextView name;
    @BindView(R.id.des) TextView des;

    public BetRightDesTextView(Context context) {
        this(context, null);
    }

    public BetRightDesTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetRightDesTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bet_right_des_text_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Both texts are always replaced together; passing null for one shows it empty, as TextView
     * treats null as empty text.
     */
    public void setText(CharSequence nameText, CharSequence desText) {
        name.setText(nameText);
        des.setText(desText);
    }
}
