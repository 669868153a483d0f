/*
 * Builds a centred column in code, with the emoji as large text and its name small and grey
 * beneath. setData fills both views and keeps the EmojiEntity. The click listener set in the
 * constructor forwards taps to whichever EmojiItemListener is current.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * One emoji of the emoji panel: the emoji, and its name under it. A tap tells the listener,
 * which sends the emoji.
 */
public class EmojiItemView extends RelativeLayout {
    public EmojiItemView(Context context) {
        this(context, null);
    }

    public EmojiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        emojiView = new TextView(context);
        emojiView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        column.addView(emojiView);
        nameView = new TextView(context);
        nameView.setTextColor(Color.GRAY);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        column.addView(nameView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the item, so the column sits in the middle whatever size the grid cell gives
        // the item.
        params.addRule(CENTER_IN_PARENT);
        addView(column, params);
        // The listener is read at tap time, so it can be set or replaced after construction; taps
        // before that do nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiClick();
            }
        });
    }

    public interface EmojiItemListener {
        /**
         * Carries no emoji; a handler that needs it can read getEmojiEntity from this view.
         */
        void onEmojiClick();
    }

    private TextView emojiView;
    private TextView nameView;
    private EmojiEntity emojiEntity;
    private EmojiItemListener listener;

    public void setData(EmojiEntity emoji) {
        emojiEntity = emoji;
        // The emoji is shown as plain text taken from getEmoij.
        emojiView.setText(emoji.getEmoij());
        nameView.setText(emoji.getName());
    }

    public EmojiEntity getEmojiEntity() {
        return emojiEntity;
    }

    public void setEmojiClickListener(EmojiItemListener listener) {
        this.listener = listener;
    }
}
