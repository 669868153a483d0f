/*
 * A centred, vertical row for group notices in a chat. It shows the notice text and, when the
 * caller asks, a formatted timestamp beneath it. All three constructors set the same full-width,
 * wrap-height layout and gravity before they inflate the notice layout and bind its two text
 * views. bindMessage is the only call needed after construction.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.util.TimeFormatter;

public class ChatGroupNoticeItemView extends LinearLayout {
    @BindView(R.id.group_notice_textview)
    TextView groupNoticeTextView;
    @BindView(R.id.time_textview)
    TextView timeTextView;

    /**
     * Width is MATCH_PARENT and height WRAP_CONTENT, so the row spans its parent and grows with
     * the notice text. Children are centred on both axes.
     */
    public ChatGroupNoticeItemView(Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.setLayoutParams(layoutParams);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.group_notice_view, this, true);
        ButterKnife.bind(this);
    }

    public ChatGroupNoticeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.setLayoutParams(layoutParams);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.group_notice_view, this, true);
        ButterKnife.bind(this);
    }

    public ChatGroupNoticeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        this.setLayoutParams(layoutParams);
        LayoutInflater linflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linflater.inflate(R.layout.group_notice_view, this, true);
        ButterKnife.bind(this);
    }


    /**
     * The flag b decides whether the time appears. GONE takes the time view out of the layout, so
     * the row shrinks to the notice text alone.
     */
    public void bindMessage(RealmMessage itemContent, boolean b) {
        groupNoticeTextView.setText(itemContent.getContent());
        if (b) {
            // Formats the message's creation time with TimeFormatter before showing it.
            timeTextView.setText(TimeFormatter.format(itemContent.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }
}
