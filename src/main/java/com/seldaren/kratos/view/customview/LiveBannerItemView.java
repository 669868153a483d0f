/*
 * Banner row view: initView inflates the layout, binds the children and sets the cover's height
 * and image hierarchy once, and bindBanner then loads the banner image and texts for each item.
 * The cover is sized from the screen width, a listener puts the placeholder back when loading
 * fails, and a tap on the row opens the banner through BannerUtil.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.BannerUtil;

public class LiveBannerItemView extends RelativeLayout {

    private static final int screenWidth = ScreenUtil.getScreenWidth();

    /**
     * Both sizes are computed once at class load. The cover height is 85 percent of the screen
     * width in integer arithmetic, so a width of 1080 gives 1080*85/100 = 918.
     */
    private static final int coverHeight = screenWidth  * 85 /100;

    @BindView(R.id.live_cover)
    SimpleDraweeView imgCover;

    @BindView(R.id.live_banner_button)
    TextView tvButton;

    @BindView(R.id.activity_name)
    TextView activityName;

    @BindView(R.id.banner_name)
    NormalTypeFaceTextView bannerName;

    @BindView(R.id.banner_des)
    NormalTypeFaceTextView bannerDes;

    @BindView(R.id.view_top_line)
    View viewTopLine;

    public LiveBannerItemView(Context context) {
        super(context);
        initView();
    }

    public LiveBannerItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public LiveBannerItemView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_banner_item, this, true);
        ButterKnife.bind(this);

        // Only the height is set here; the same coverHeight is also passed to the image loader in
        // bindBanner.
        ViewGroup.LayoutParams layoutParams = imgCover.getLayoutParams();
        layoutParams.height = coverHeight;
        imgCover.setLayoutParams(layoutParams);
        // The actual image uses CenterCropTopScaleType while the loading placeholder is
        // center-cropped. Setting the hierarchy once here keeps it for every later bind.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType())
                .setPlaceholderImage(getResources().getDrawable(R.drawable.img_loading_placeholder_1))
                .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        imgCover.setHierarchy(hierarchy);

    }



    public void bindBanner(final Banner banner, int position) {
        // A new listener is created on each bind; it captures imgCover, so a failed load shows the
        // placeholder in this view.
        ControllerListener listener = createImageListener();
        FrescoImageLoader.loadImageWithListener(getContext(), banner.getPhotoUrl(),
            imgCover,  screenWidth, coverHeight, listener);

        bannerName.setText(banner.getTitle());
        bannerDes.setText(banner.getSubTitle());
        // When the button description is empty, the button text is not touched; an empty label
        // falls back to 活动.
        if (!TextUtils.isEmpty(banner.getButtonDesc())) {
            tvButton.setText(banner.getButtonDesc());
        }

        if (!TextUtils.isEmpty(banner.getLabel())) {
            activityName.setText(banner.getLabel());
        } else {
            activityName.setText("活动");
        }
        // The row's click listener is replaced on each bind, so a reused view opens the banner it
        // was last bound to.
        setOnClickListener(view -> onBannerClick(banner, view));


        // The top divider is hidden only for the first item.
        if(position==0){
            viewTopLine.setVisibility(GONE);
        }else
            viewTopLine.setVisibility(VISIBLE);
    }

    void onBannerClick(Banner banner, View view) {
        BannerUtil.openBanner(getContext(), banner);
    }

    private ControllerListener createImageListener() {
        return new BaseControllerListener<com.facebook.imagepipeline.image.ImageInfo>() {

            // Left empty: a successful load needs no extra handling here.
            @Override
            public void onFinalImageSet(String id, @Nullable com.facebook.imagepipeline.image.ImageInfo imageInfo,
                    @Nullable Animatable animatable) {
            }

            // falls back to the placeholder when loading fails
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                imgCover.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }
}
