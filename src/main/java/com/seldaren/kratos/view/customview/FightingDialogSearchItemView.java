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
public class FightingDialogSearchItemView extends RelativeLayout {
    @BindView(R.id.follow_avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.tv_id) NormalTypeFaceTextView tvId;
    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.user_vip) LevelIcon userVip;
    @BindView(R.id.imageview_select) View imageviewSelect;
    @BindView(R.id.tv_status) TextView tvStatus;

    public FightingDialogSearchItemView(Context context) {
        this(context, null);
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightingDialogSearchItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fighting_dialog_search_item_view, this, true);
        ButterKnife.bind(this);
    }
}
