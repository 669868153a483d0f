/*
 * Pages a gift picker. Each prop from the Realm results gets a page with a five-column grid driven
 * by a GiftSelectAdapter. When hasExtraPage is set, a last page shows a banner image that opens
 * the banner's Android controller when clicked. Page views are built once, kept in pageViews and
 * added back on later requests. The banner bitmap comes from a Fresco prefetch and is posted to
 * handler, which sets it on the extra page's image view.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.PropsBanner;
import com.seldaren.kratos.data.api.response.realm.RealmProp;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.BannerUtil;
import com.seldaren.kratos.view.customview.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

public class PropsBannerAdapter extends PagerAdapter {

    // Sets the loaded banner bitmap on the tag image
    Handler handler = new Handler(new Handler.Callback() {
        // A Handler built with only a callback uses the looper of the thread that creates the
        // adapter, so the bitmap is applied on that thread. Returning false leaves the message to
        // Handler.handleMessage, which does nothing by default.
        @Override
        public boolean handleMessage(Message msg) {
            Bitmap bitmap = (Bitmap) msg.obj;
            currentTagImage.setImageBitmap(bitmap);
            currentTagImage.getWidth();
            return false;
        }
    });
    private Context context;
    private List<View> pageViews;
    private List<Prop> props = new ArrayList<>();
    /**
     * Per-page checked state handed to each grid. A page at or past the array's length counts as
     * unchecked.
     */
    private boolean[] checkedFlags;
    private boolean hasExtraPage;
    /**
     * The extra page's image view, set when that page is built with a banner. The handler writes
     * to it.
     */
    private ImageView currentTagImage;
    private PropsBanner banner;
    private int margin;
    private float itemWidth;

    public PropsBannerAdapter(Context context, RealmResults<RealmProp> realmProps, boolean[] checkedFlags, boolean hasExtraPage, PropsBanner banner) {
        this.context = context;
        for (RealmProp prop : realmProps) {
            props.add(prop.getProp());
        }
        this.checkedFlags = checkedFlags;
        pageViews = new ArrayList<>();
        this.hasExtraPage = hasExtraPage;
        this.banner = banner;
        margin = context.getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
        // Tag image width is 60% of the screen width less a margin on each side. With a 1080 px
        // screen and a 16 px margin, (1080 - 32) * 0.6 = 628.8, which becomes 628 when cast.
        itemWidth = (ScreenUtil.getScreenWidth() - margin*2) * 0.6f;
    }

    @Override
    public int getCount() {
        // With three props and an extra page this gives 4, and the last index, 3, is the banner
        // page.
        return hasExtraPage ? props.size() + 1 : props.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;

        // A page is built and appended when pageViews holds fewer than position + 1 views.
        // Otherwise the view cached at that index is added back.
        if (pageViews.size() < position + 1) {
            view = View.inflate(context, R.layout.item_gift, null);
            RecyclerView giftRecycler = (RecyclerView) view.findViewById(R.id.gift_recyclerview);
            RelativeLayout gameViewPagerMoreLayout = (RelativeLayout) view.findViewById(R.id.gift_relativeLayout);

            if (position < props.size()) {
                giftRecycler.setVisibility(View.VISIBLE);
                gameViewPagerMoreLayout.setVisibility(View.GONE);
                GiftSelectAdapter selectAdapter = new GiftSelectAdapter(0, position, context, props.get(position).props, position < checkedFlags.length && checkedFlags[position]);
                giftRecycler.setAdapter(selectAdapter);
                giftRecycler.setItemAnimator(new DefaultItemAnimator());
                giftRecycler.setLayoutManager(new GridLayoutManager(context, 5));
                giftRecycler.addItemDecoration(new GridSpacingItemDecoration(5, context.getResources().getDimensionPixelOffset(R.dimen.small_margin_size), false));
                giftRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                giftRecycler.setVisibility(View.GONE);
                gameViewPagerMoreLayout.setVisibility(View.VISIBLE);
                view.findViewById(R.id.img_gift_check).setOnClickListener(this::onGiftCheckClick);
                // Without a banner, the extra page shows its layout but loads no image, and its
                // click does nothing.
                if (banner != null) {
                    currentTagImage = (ImageView) view.findViewById(R.id.img_tag);
                    ViewGroup.LayoutParams layoutParams= currentTagImage.getLayoutParams();
                    layoutParams.width = (int) itemWidth;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    currentTagImage.setLayoutParams(layoutParams);
                    loadBannerImage(banner.getPhotoUrl(), currentTagImage);
                }
            }

            container.addView(view);
            pageViews.add(view);
        } else {
            view = pageViews.get(position);
            container.addView(view);
        }
        return view;
    }

    private void onGiftCheckClick(View view) {
        if (banner != null) {
            openBanner(banner);
        }
    }

    private void loadBannerImage(String url, ImageView imageView) {
        FrescoImageLoader.prefetchImage(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                Message message = handler.obtainMessage();
                message.obj = bitmap;
                handler.sendMessage(message);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, imageView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view, which stays in pageViews for reuse.
        container.removeView((View) object);
    }

    /**
     * Appends the new props after the existing ones and replaces the flags. Pages already cached
     * keep their grids.
     */
    public void setProps(RealmResults<RealmProp> realmProps, boolean[] checkedFlags) {
        for (RealmProp prop : realmProps) {
            props.add(prop.getProp());
        }
        this.checkedFlags = checkedFlags;
    }

    /**
     * Returns the selected position reported by the GiftSelectAdapter on the cached page at
     * currentPage. It returns 0 when no page is cached, or when that page, like the extra page,
     * has no adapter. Once any page is cached, currentPage must index a cached page.
     */
    public int getGiftCount(int currentPage) {
        int giftCount = 0;
        if (!pageViews.isEmpty()) {
            View pageView = pageViews.get(currentPage);
            RecyclerView giftRecycler = (RecyclerView) pageView.findViewById(R.id.gift_recyclerview);
            GiftSelectAdapter selectAdapter = (GiftSelectAdapter) giftRecycler.getAdapter();
            if (selectAdapter != null) {
                giftCount = selectAdapter.getSelectedPosition();
            }
        }
        return giftCount;
    }

    private void openBanner(PropsBanner banner) {
        String androidControllerName = banner.getAndroidControllerName();
        BannerUtil.openActivity(context,androidControllerName);
    }

}
