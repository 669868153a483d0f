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
public class FollowAndFansItemView extends RelativeLayout {
    @BindView(R.id.follow_avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message) NormalTypeFaceTextView itemDetail;
    @BindView(R.id.content_top_spit_line) View spitLine;
    @BindView(R.id.item_container) RelativeLayout itemContainer;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.user_vip) LevelIcon userVip;
    @BindView(R.id.vv_top) View topView;
    @BindView(R.id.imageview_add_star) ImageView imageviewAddStar;
    @BindView(R.id.arrow) ImageView arrow;
    @BindView(R.id.send) TextView sendView;
    @BindView(R.id.imageview_select) ImageView imageviewSelect;

    public FollowAndFansItemView(Context context) {
        this(context, null);
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAndFansItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.follow_and_fans_item_view, this, true);
        ButterKnife.bind(this);
    }
}
