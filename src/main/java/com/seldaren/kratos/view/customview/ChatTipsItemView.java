/*
 * Shows a system tip line in a chat by inflating a layout and finding its MyTextView. Both setters
 * fall back to the chat_tips string when the hint is empty. They then highlight "微信、QQ" in the
 * tips colour: setData through highlightWithPrefix and setSystemData through highlightMatches.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.seldaren.kratos.R;

/**
 * <p>
 * 聊天系统Tips提示的view
 */
public class ChatTipsItemView extends LinearLayout {
    private View itemView;
    private MyTextView tipsTextView;

    public ChatTipsItemView(Context context) {
        super(context);
        itemView = LayoutInflater.from(context).inflate(R.layout.chat_tips_item, this, true);
        tipsTextView = (MyTextView) itemView.findViewById(R.id.txt_tips);
    }

    public ChatTipsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemView = LayoutInflater.from(context).inflate(R.layout.chat_tips_item, this, true);
        tipsTextView = (MyTextView) itemView.findViewById(R.id.txt_tips);
    }

    public void setData(String hintString) {
        if (!TextUtils.isEmpty(hintString)) {
            tipsTextView.setText(hintString);
        } else {
            tipsTextView.setText(getContext().getResources().getString(R.string.chat_tips));
        }
        // The highlight gets the original hint, not the fallback text, even when the hint was
        // empty.
        tipsTextView.highlightWithPrefix(hintString, "微信、QQ", getContext().getResources().getColor(R.color.main_chat_tips));
    }

    public void setSystemData(String hintString) {
        if (!TextUtils.isEmpty(hintString)) {
            tipsTextView.setText(hintString);
        } else {
            tipsTextView.setText(getContext().getResources().getString(R.string.chat_tips));
        }
        // Like setData, this passes the original hint even when the fallback string is what is
        // displayed.
        tipsTextView.highlightMatches(hintString, "微信、QQ", getContext().getResources().getColor(R.color.main_chat_tips));
    }
}
