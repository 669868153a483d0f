/*
 * Banner carousel. setBanners builds one indicator dot per banner and installs an adapter whose
 * count is Integer.MAX_VALUE; any page index maps to banner index % size, so paging seems endless.
 * A Handler posts autoScrollTask to advance one page every 3000 ms. Touches stop that; lifting the
 * finger, the pager settling to idle, or re-attachment to a window start it again. Page selection
 * recolors the dots, and a tap on a page tells the BannerListener and then opens the banner
 * through BannerUtil.
 */
package com.seldaren.kratos.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.BannerUtil;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPager extends LinearLayout {
    private ViewPager viewPager = null;
    private ImageView indicator = null;
    private Context context;
    private ImageView[] indicators = null;
    private boolean paused;
    private ViewGroup circleContainer;
    private float density;
    /**
     * This Handler uses the looper of the thread that creates the view, so autoScrollTask runs on
     * that thread.
     */
    private Handler handler = new Handler();
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Null indicators mean setBanners has not yet received banners, so there is no adapter
            // to advance.
            if (indicators != null) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // The task posts itself again only while not paused. stopAutoScroll both sets
                // paused and removes pending posts, so the chain stops either way.
                if (!paused) {
                    handler.postDelayed(autoScrollTask, 3000);
                }
            }
        }
    };
    private BannerPagerAdapter adapter;

    public LoopViewPager(Context context) {
        super(context);
        initView(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        density = this.context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(this.context).inflate(R.layout.layout_loop_viewpager, this);
        this.viewPager = (ViewPager) this.findViewById(R.id.viewpager_banner);
        // Keeps three pages on each side of the current one. Pages beyond that go through
        // destroyItem into the adapter's reuse pool.
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.addOnPageChangeListener(new PageChangeListener());
        this.viewPager.setOnTouchListener(PagerTouchListener.create(this));
        this.circleContainer = (ViewGroup) findViewById(R.id.circles);
    }


    /**
     * Returns false so the ViewPager still gets the event and swiping works. Every action other
     * than UP, including move and cancel, stops auto-scroll. After a cancel, the idle scroll-state
     * callback starts it again.
     */
    boolean handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            case MotionEvent.ACTION_DOWN:
            default:
                stopAutoScroll();
                break;
        }
        return false;
    }

    public void setBanners(List<Banner> banners, BannerListener listener) {

        if (banners != null && banners.size() > 0) {
            setVisibility(VISIBLE);

            // Dots from an earlier call are removed and the indicators array is replaced.
            circleContainer.removeAllViews();
            int count = banners.size();

            indicators = new ImageView[count];

            for (int i = 0; i < count; i++) {
                indicator = new ImageView(context);
                // Converts dp to px with rounding: at density 2.0, 7 * 2 + 0.5 = 14.5 becomes a 14
                // px dot, and the padding becomes 20 px. The left margin of 10 is raw pixels and
                // is not scaled.
                int length = (int) (7 * density + 0.5f);
                int padding = (int) (10 * density + 0.5f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, length);
                params.leftMargin = 10;
                indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
                indicator.setLayoutParams(params);
                indicator.setPadding(padding, padding, padding, padding);
                indicators[i] = indicator;
                // The first dot starts highlighted, matching page 0, which the new adapter starts
                // on.
                if (i == 0) {
                    indicators[i].setBackgroundResource(R.drawable.circle_white);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.circle_black_tran5);
                }
                circleContainer.addView(indicators[i]);
            }

            adapter = new BannerPagerAdapter(context, banners, listener);
            this.viewPager.setAdapter(adapter);
            startAutoScroll();
        } else {
            // Null or empty input hides the whole view, but earlier indicators and the earlier
            // adapter are left as they were.
            setVisibility(GONE);
        }
    }

    /**
     * 开始轮播
     */
    private void startAutoScroll() {
        paused = false;
        // Removing first means repeated starts from touch up, idle and attach never queue more
        // than one pending task.
        handler.removeCallbacks(autoScrollTask);
        handler.postDelayed(autoScrollTask, 3000);
    }

    /**
     * 停止轮播
     */
    private void stopAutoScroll() {
        paused = true;
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indicators != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before detach leaves no delayed post running while the view is off-window.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    public void setCirclesHidden(boolean hidden) {
        if (hidden) {
            circleContainer.setVisibility(GONE);
        } else {
            circleContainer.setVisibility(VISIBLE);
        }
    }

    class BannerPagerAdapter extends PagerAdapter {
        private Context context;
        private List<Banner> banners = new ArrayList<>();
        private ArrayList<SimpleDraweeView> recycledViews;
        private BannerListener listener;

        public BannerPagerAdapter(Context context, List<Banner> banners, BannerListener listener) {
            this.context = context;
            this.banners = banners;
            this.listener = listener;
            this.recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView view;
            // Reuses a view returned by destroyItem when one is available. A new view gets a
            // yellow placeholder and center-crop scaling.
            if (recycledViews.isEmpty()) {
                view = new SimpleDraweeView(getContext());
                GenericDraweeHierarchy draweeHierarchy = new GenericDraweeHierarchyBuilder(getContext().getResources()).build();
                draweeHierarchy.setPlaceholderImage(R.color.yellow);
                draweeHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                view.setHierarchy(draweeHierarchy);
            } else {
                view = recycledViews.remove(0);
            }
            // Wraps the position onto the real banners: with 3 banners, position 7 shows banner 1.
            final Banner banner = banners.get(position % banners.size());
            // Requests an image as wide as the screen and 45% as tall: 1080 px wide gives 486 px,
            // and the cast truncates fractions.
            view.setImageURI(DataClient.buildImageUrl(banner.getPhotoUrl(), ScreenUtil.getScreenWidth(), (int) (ScreenUtil.getScreenWidth() * 0.45F), -1));
            // The click listener is replaced on each bind, because reused views move to other
            // positions.
            view.setOnClickListener(BannerClickListener.create(this, position, banner));
            container.addView(view);
            return view;
        }

        /**
         * listener must be non-null. It is told first, then the banner's action runs with this
         * view's context, which BannerUtil casts to BaseActivity.
         */
        final void onBannerClick(int position, Banner banner, View view) {
            listener.onBannerClicked(position, banner);
            BannerUtil.openBanner(getContext(), banner);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            SimpleDraweeView view = (SimpleDraweeView) object;
            // The container is this same pager. The removed view goes into the pool for
            // instantiateItem to reuse.
            viewPager.removeView(view);
            recycledViews.add(view);
        }
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the same modulo as the adapter, then highlights one dot and dims all the
            // others. It relies on indicators being set, which setBanners does before installing
            // the adapter.
            int index = position % indicators.length;
            indicators[index].setBackgroundResource(R.drawable.circle_white);
            for (int j = 0; j < indicators.length; j++) {
                if (index != j) {
                    indicators[j].setBackgroundResource(R.drawable.circle_black_tran5);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE: {
                    // Auto-scroll restarts every time paging settles, including after a user
                    // swipe.
                    startAutoScroll();
                }
            }
        }
    }

    public interface BannerListener {
        void loadImage(String url, ImageView imageView);

        void onBannerClicked(int position, Banner banner);
    }
}
