/*
 * Shows a live-surface prompt made of an upper image, an avatar background loaded through Fresco,
 * and a lower image over its own background. Setters take drawable resource IDs or an avatar URL,
 * so the caller picks what the prompt displays. Getters hand out the child views, so callers can
 * change them directly beyond what the setters cover.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;

public class LiveSurfacePromptView extends RelativeLayout {

    @BindView(R.id.surface_prompt_desc_above)
    ImageView promptDescAbove;
    @BindView(R.id.surface_reconnection_avatar_bg)
    SimpleDraweeView surfaceReconnectionAvatarBg;
    @BindView(R.id.surface_prompt_desc_bellow_bg)
    RelativeLayout promptDescBellowBg;
    @BindView(R.id.surface_prompt_desc_bellow)
    ImageView promptDescBellow;

    /**
     * Both widths are read once when the class loads.
     */
    private static final int screenWidth = ScreenUtil.getScreenWidth();
    private static final int maxPromptWidth = ScreenUtil.getScreenWidth() * 85 / 100;

    public LiveSurfacePromptView(Context context) {
        super(context);
        initView();
    }

    public LiveSurfacePromptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSurfacePromptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_live_surface_prompt, this, true);
        ButterKnife.bind(this);
    }

    /**
     * resId must be a drawable resource.
     */
    public void setPromptDescAboveSource(int resId) {
        promptDescAbove.setImageResource(resId);
    }

    /**
     * Loading goes through FrescoImageLoader's placeholder-avatar path.
     */
    public void setReconnectionAvatarBackgroundUrl(String url) {
        FrescoImageLoader.loadPlaceholderAvatar(getContext(), url, surfaceReconnectionAvatarBg);
    }

    public void setPromptDescBellowSource(int resId) {
        promptDescBellow.setImageResource(resId);
    }

    /**
     * This sets the background of the lower container, not the image inside it.
     */
    public void setPromptDescBellowBgSource(int resId) {
        promptDescBellowBg.setBackgroundResource(resId);
    }

    public ImageView getPromptDescAboveView() {
        return promptDescAbove;
    }

    public ImageView getPromptDescBellowView() {
        return promptDescBellow;
    }

    public RelativeLayout getPromptDescBellowBg() {
        return promptDescBellowBg;
    }

    public SimpleDraweeView getSurfaceReconnectionAvatarBg() {
        return surfaceReconnectionAvatarBg;
    }
}
