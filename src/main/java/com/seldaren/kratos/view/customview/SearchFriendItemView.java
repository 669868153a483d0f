package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/** TODO-DOC */
public class SearchFriendItemView extends RelativeLayout {
    @BindView(R.id.search_avatars_iv) SimpleDraweeView itemIcon;
    @BindView(R.id.avatar_textview) TextView avatarTextView;
    @BindView(R.id.search_name_tv) NormalTypeFaceTextView itemName;
    @BindView(R.id.search_note_tv) NormalTypeFaceTextView itemNote;
    @BindView(R.id.search_operation_tv) NormalTypeFaceTextView itemOperation;
    @BindView(R.id.search_arrow) ImageView imgArrow;
    @BindView(R.id.search_content_top_spit_line) View spitLine;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.level_icon) LevelIcon levelIcon;

    public SearchFriendItemView(Context context) {
        this(context, null);
    }

    public SearchFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.search_friend_item_view, this, true);
        ButterKnife.bind(this);
    }
}
