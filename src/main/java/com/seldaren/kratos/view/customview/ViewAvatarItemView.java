/*
 * Builds an avatar cell entirely in code for use as a RecyclerView item. Each constructor runs
 * initViews, which creates the avatar image, a badge image, three LevelIcon children and a level
 * image, places them with RelativeLayout rules and gives the cell its own RecyclerView layout
 * params. setViewerData then loads only the avatar picture, while updateLevel separately switches
 * between a badged, gold-bordered look and a plain look with a numbered level image, so a reused
 * cell needs both calls to be fully refreshed.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;

public class ViewAvatarItemView extends RelativeLayout{

    private ImageView tyrantBadge;
    private ImageView levelImage;
    private SimpleDraweeView avatar;
    private LevelIcon topCenterLevelIcon;
    private LevelIcon bottomLeftLevelIcon;
    private LevelIcon bottomRightLevelIcon;
    public ViewAvatarItemView(Context context) {
        super(context);
        initViews();
    }

    public ViewAvatarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ViewAvatarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Children are added in a fixed order and a RelativeLayout draws later children over earlier
     * ones, so the avatar covers the lower part of the badge where they overlap, and the level
     * icons and level image draw over the avatar.
     */
    private void initViews() {
        avatar = new SimpleDraweeView(getContext());
        bottomRightLevelIcon = new LevelIcon(getContext());
        bottomLeftLevelIcon = new LevelIcon(getContext());
        topCenterLevelIcon = new LevelIcon(getContext());
        levelImage = new ImageView(getContext());
        tyrantBadge = new ImageView(getContext());

        LayoutParams topParams = new LayoutParams(ScreenUtil.dpToPx(36.0F), ScreenUtil.dpToPx(16.0F));
        topParams.addRule(ALIGN_PARENT_TOP);
        topParams.addRule(CENTER_HORIZONTAL);
        tyrantBadge.setBackgroundResource(R.drawable.icon_tyrant);
        addView(tyrantBadge, topParams);

        //本身就是一个ViewItem
        int avatarSize = getResources().getDimensionPixelOffset(R.dimen.live_viewer_avatar_size);
        // Height is the avatar size plus 13 dp, exactly the avatar's 10 dp top margin plus its 3
        // dp bottom margin, so the avatar is not squeezed; a 120 px avatar at density 2 gives 120
        // + 26 = 146 px. RecyclerView params are used because the cell itself is the list item.
        RecyclerView.LayoutParams avatarSizeParams = new RecyclerView.LayoutParams(avatarSize, avatarSize + ScreenUtil.dpToPx(13.0F));
        avatarSizeParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.small_lest_margin_size);
        setLayoutParams(avatarSizeParams);


        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT, avatarSize);
        avatarParams.topMargin = ScreenUtil.dpToPx(10.0F);
        avatarParams.bottomMargin = ScreenUtil.dpToPx(3.0F);
        addView(avatar, avatarParams);

        LayoutParams bottomLeftParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size), getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size));
        bottomLeftParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomLeftParams.addRule(ALIGN_PARENT_LEFT);
        addView(bottomLeftLevelIcon, bottomLeftParams);

        LayoutParams bottomRightParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size), getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size));
        bottomRightParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomRightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(bottomRightLevelIcon, bottomRightParams);

        // Two thirds of the avatar size, truncated: a 100 px avatar gives 100 / 1.5 = 66.67, cast
        // to 66 px.
        LayoutParams topCenterParams = new LayoutParams((int) (avatarSize/1.5), (int) (avatarSize/1.5));
        topCenterParams.addRule(ALIGN_PARENT_TOP);
        topCenterParams.addRule(CENTER_HORIZONTAL);
        addView(topCenterLevelIcon, topCenterParams);

        LayoutParams bottomCenterParams = new LayoutParams(ScreenUtil.dpToPx(30.0F), getResources().getDimensionPixelSize(R.dimen.live_viewer_list_item_vip_size));
        bottomCenterParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomCenterParams.addRule(CENTER_HORIZONTAL);
        addView(levelImage, bottomCenterParams);

    }


    /**
     * A size of zero gives the plain look: badge hidden, border set to -1, which as an ARGB int is
     * opaque white, and the level image shown only if level maps to a drawable. Any other size,
     * negative included, shows the badge, a gold border and the rich icon, ignoring level
     * entirely.
     */
    public void updateLevel(int level, int size) {
        if (size == 0) {
            tyrantBadge.setVisibility(GONE);
            // The border changes only when the avatar already has rounding params; the same object
            // is edited and set back on the hierarchy so the new colour takes effect. Without
            // rounding the border is left alone.
            if (avatar.getHierarchy().getRoundingParams() != null) {
                avatar.getHierarchy().getRoundingParams().setBorderColor(-1);
                avatar.getHierarchy().setRoundingParams(avatar.getHierarchy().getRoundingParams());
            }
            int levelResId = getLevelResId(level);
            // Zero means no drawable exists for this level, for example level 0 or 16, so the
            // image is hidden.
            if (levelResId <= 0) {
                levelImage.setVisibility(GONE);
            } else {
                levelImage.setVisibility(VISIBLE);
                levelImage.setImageResource(levelResId);
            }
        } else {
            tyrantBadge.setVisibility(VISIBLE);
            if (avatar.getHierarchy().getRoundingParams() != null) {
                avatar.getHierarchy().getRoundingParams().setBorderColor(getContext().getResources().getColor(R.color.color_ffd145));
                avatar.getHierarchy().setRoundingParams(avatar.getHierarchy().getRoundingParams());
            }
            levelImage.setVisibility(VISIBLE);
            levelImage.setImageResource(R.drawable.icon_rich_3);
        }
    }

    /**
     * Maps levels 1 through 15 to their drawables; any other value, zero, negative or above 15,
     * falls through the switch and returns 0.
     */
    private int getLevelResId(int level) {
        int resId = 0;

        switch (level) {
            case 1:
                resId = R.drawable.level_1;
                break;
            case 2:
                resId = R.drawable.level_2;
                break;
            case 3:
                resId = R.drawable.level_3;
                break;
            case 4:
                resId = R.drawable.level_4;
                break;
            case 5:
                resId = R.drawable.level_5;
                break;
            case 6:
                resId = R.drawable.level_6;
                break;
            case 7:
                resId = R.drawable.level_7;
                break;
            case 8:
                resId = R.drawable.level_8;
                break;
            case 9:
                resId = R.drawable.level_9;
                break;
            case 10:
                resId = R.drawable.level_10;
                break;
            case 11:
                resId = R.drawable.level_11;
                break;
            case 12:
                resId = R.drawable.level_12;
                break;
            case 13:
                resId = R.drawable.level_13;
                break;
            case 14:
                resId = R.drawable.level_14;
                break;
            case 15:
                resId = R.drawable.level_15;
                break;
        }

        return resId;
    }

    /**
     * Only the avatar picture changes here; badge and level stay as the last updateLevel left
     * them, which matters when a cell is reused.
     */
    public void setViewerData(RoomInfoUserData data) {
        FrescoImageLoader.loadLiveViewerAvatar(getContext(), data.getAvatarUri(), avatar);
    }

}
