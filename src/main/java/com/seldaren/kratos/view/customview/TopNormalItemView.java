/*
 * Shows one ranked user row in a top list. Construction inflates the row layout, binds its child
 * views and caches a cell size and the ranking up and down strings from resources. bindData then
 * fills the rank, name, level, avatar, count, description and type label from a TopUser, and
 * installs a click listener. That listener calls onUserClick, which opens either the current
 * user's own profile or the clicked user's profile.
 */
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
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.activity.BaseActivity;

public class TopNormalItemView extends RelativeLayout {

    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.rangking)
    TextView rangking;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.rangking_change)
    TextView rangkingChange;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.info_mask)
    View infoMask;

    private int cellHeight;
    private int cellMinHeight;
    private String downText, upText;

    public TopNormalItemView(Context context) {
        super(context);
        initView();
    }

    public TopNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.top_normal_item, this, true);
        ButterKnife.bind(this);
        // getDimensionPixelOffset turns the dimension into whole pixels by truncating any
        // fraction.
        cellHeight = getResources().getDimensionPixelOffset(R.dimen.top_normal_cell_height);
        cellMinHeight = getResources().getDimensionPixelOffset(R.dimen.top_normal_cell_height);
        downText = getResources().getString(R.string.ranking_down);
        upText = getResources().getString(R.string.ranking_up);
    }

    public void bindData(final TopUser item, TopUser beforeItem, int position) {
        int typeId = item.getTopUserType();

        // Type 0 rows show their place in the list, so position 0 shows "1" and position 4 shows
        // "5"; every other type shows the item's own sortNum instead.
        if (item.getTopUserType() == 0) {
            rangking.setText(String.valueOf(position+1));
        } else {
            rangking.setText(String.valueOf(item.getSortNum()));
        }

        name.setText(item.getNickName());
        levelIcon.showLevel(userVip, item.getGrade(), item.getVip());
        FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(), item.getAvatar(), head);

        count.setText(String.valueOf(item.getAllCount()));
        // A null or empty description falls back to the placeholder string, so both branches set
        // text and a reused row never keeps the previous row's description.
        if (item.getDescription() == null || item.getDescription().isEmpty()) {
            desc.setText(R.string.no_description_message);
        }else{
            desc.setText(item.getDescription());
        }

        // Types 0 to 6 each choose a label; any other type matches no case and leaves the type
        // text as it was before this call.
        switch (typeId) {
            case 0:
                type.setText(R.string.fans);
                break;
            case 1:
            case 2:
            case 3:
                type.setText(R.string.gift_to_me);
                break;
            case 4:
            case 5:
            case 6:
                type.setText(R.string.gift_to_other);
                break;
        }

        // The listener is replaced on every bind and captures this item, so a reused view opens
        // the user that was bound to it most recently.
        setOnClickListener(view -> onUserClick(item, view));
    }

    /**
     * The current user's own id opens their own profile, and any other id opens that user's
     * profile. Both paths require the context to be a
     * BaseActivity.
     */
    final void onUserClick(TopUser user, View view) {
        // The current user is looked up when the click happens, so the choice follows whatever
        // getCurrentUser returns at that moment rather than at bind time.
        if (user.getUserId() != KratosApplication.getCurrentUser().getUserId()){
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openUserProfileById(getContext(), user.getUserId());
        }else{
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openProfile(getContext());
        }
    }
}
