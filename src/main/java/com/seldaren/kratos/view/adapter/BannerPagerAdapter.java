/*
 * Supplies the pages of a banner ViewPager, one image page per Banner in the list. instantiateItem
 * builds a fresh image view for a page, adds it to the container and returns the view itself as
 * the page key. isViewFromObject and destroyItem depend on that choice. A tap on a page passes its
 * Banner to BannerUtil.openBanner.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.BannerUtil;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private final Context context;
    private List<Banner> banners;

    public BannerPagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        // Every page gets its own hierarchy with a yellow placeholder and center-crop scaling, so
        // images fill the page while loading and after.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources()).build();
        hierarchy.setPlaceholderImage(R.color.yellow);
        hierarchy.setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        simpleDraweeView.setHierarchy(hierarchy);

        Banner banner = banners.get(position);
        // The requested image is screen width wide and 45% of that tall. For example, a 1080 px
        // wide screen asks for 1080 × 486.
        simpleDraweeView.setImageURI(DataClient.buildImageUrl(banner.getPhotoUrl(), ScreenUtil.getScreenWidth(), (int) (ScreenUtil.getScreenWidth() * 0.45f), -1));

        container.addView(simpleDraweeView);

        // 跳转到banner
        simpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBannerClick(banner, v);
            }
        });
        // The returned view is the key the pager later passes back to isViewFromObject and
        // destroyItem.
        return simpleDraweeView;
    }

    /**
     * Tap handler for a page: delegates to BannerUtil.openBanner with the adapter's context and
     * that page's banner.
     */
    final void onBannerClick(Banner banner, View view) {
        BannerUtil.openBanner(context, banner);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so casting it back to View and removing it
        // undoes instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return banners.get(position).getTitle();
    }

    /**
     * Only swaps the list reference; no change notification is sent here.
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
