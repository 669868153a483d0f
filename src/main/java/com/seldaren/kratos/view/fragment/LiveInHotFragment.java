/*
 * Home live feed: a pull-to-refresh list fed by an injected HotFeedPresenter, plus a banner header
 * and a separate pull-to-refresh empty screen. onCreateView inflates and binds the views, then
 * initViews injects and attaches the presenter, builds the adapter and header, and starts the
 * presenter. The presenter calls back through the HomeView methods. showLives and onLoadEnd switch
 * between the list and the empty screen, and showBanner rebuilds the header. showEmpty, hideEmpty,
 * setLoading and setSigned toggle the hint dots that addBannerFunc records in bannerViews.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.component.LiveInHotFragmentComponent;
import com.seldaren.kratos.di.module.LiveInHotFragmentModule;
import com.seldaren.kratos.event.ReadLiveStoryEvent;
import com.seldaren.kratos.presenter.HotFeedPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.view.BannerUtil;
import com.seldaren.kratos.view.LoopViewPager;
import com.seldaren.kratos.view.adapter.LiveInHotAdapter;
import com.seldaren.kratos.view.contract.HomeView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * the live fragment on home component
 */

public class LiveInHotFragment extends BaseRefreshFragment implements HomeView{


    /**
     * Argument keys written by the two-argument newInstance; the boolean and the serializable
     * ExploreTab are stored under these names in the fragment's arguments Bundle.
     */
    public final static String isExploreKey = "is_explore";
    public final static String exploreTabKey = "explore_tab";

    public static LiveInHotFragment newInstance() {
        return new LiveInHotFragment();
    }

    /**
     * Builds the fragment with its arguments set before it is attached, which is how a Fragment's
     * arguments must be supplied.
     */
    public static LiveInHotFragment newInstance(boolean isExplore,final ExploreTab exploreTab){
        LiveInHotFragment fragment=new LiveInHotFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(isExploreKey,isExplore);
        bundle.putSerializable(exploreTabKey,exploreTab);
        fragment.setArguments(bundle);
        LogUtil.log("isExplore"+isExplore);
        return fragment;
    }

    @Inject HotFeedPresenter presenter;

    /**
     * Spacing in dp shared by showBanner and addBannerFunc: the container's right padding, each
     * func item's left margin, and the amount subtracted from each item's width.
     */
    int bannerFuncColumns;

    private FixedRecyclerView recyclerView;


    private View rootView;
    private LiveInHotAdapter adapter;

    /**
     * Last flags from setRefreshing; they only reach the adapter on the next showLives call, so
     * the presenter must set them before delivering items.
     */
    private boolean hasMore;
    private boolean isLoadingMore;


    @BindView(R.id.layout_location_hint)
    LinearLayout layoutLocationHint;

    @BindView(R.id.live_feed_recyclerview)
    PullToRefreshFixedRecyclerView liveFeedPullToRefreshRecyclerview;

    /**
     *  screen empty view
     */
    @BindView(R.id.empty_view)
    ViewGroup emptyView;

    /**
     * Pull-to-refresh screen shown instead of the list when there are no lives; a pull here also
     * calls presenter.refresh(true).
     */
    @BindView(R.id.null_refresh_view)
    PullToRefreshScrollView nullRefreshView;


    @BindView(R.id.empty_view_des)
    TextView emptyDes;

    @BindView(R.id.empty_view_img)
    ImageView emptyImg;




    private Unbinder unbinder;



    private View bannerView;
    private com.seldaren.kratos.view.LoopViewPager bannerPager;
    private LinearLayout funcContainer;
    /**
     * Height from the inflated func layout, saved before showBanner can collapse it to 0, so a
     * later banner with funcs can restore it.
     */
    private int funcContainerHeight;
    private View bannerLine2;


    /**
     * Maps each func Banner to its hint dot view. addBannerFunc fills it, showBanner and
     * onDestroyView clear it, and the four hint methods look up views through it. Keys follow
     * Banner's equals and hashCode, so an equal func replaces the earlier entry.
     */
    private final Map<Banner,View> bannerViews=new HashMap<Banner,View>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_in_hot_fragment, container, false);
        // Consumes every touch the child views leave unhandled, so taps do not fall through to
        // views beneath this fragment.
        rootView.setOnTouchListener(LiveInHotFragment::consumeTouch);
        unbinder = ButterKnife.bind(this, rootView);

                initViews();
        setupListeners();

        return rootView;
    }


    private void initViews() {
        LiveInHotFragmentComponent.builder().liveInHotFragmentModule(new LiveInHotFragmentModule(this)).build().inject(this);
        presenter.attachView(this);

        // The header is inflated with no parent and is only put into the list when showBanner
        // passes it to the adapter.
        bannerView= View.inflate(getActivity(),R.layout.home_banner_layout,null);
        bannerPager= (LoopViewPager) bannerView.findViewById(R.id.viewPager);
        funcContainer= (LinearLayout) bannerView.findViewById(R.id.layout_banner);
        funcContainerHeight=funcContainer.getLayoutParams().height;
        bannerLine2=bannerView.findViewById(R.id.view_banner_line2);
        LinearLayout.LayoutParams bannerPagerParams= (LinearLayout.LayoutParams) bannerPager.getLayoutParams();
        // Pager height is 45% of the screen width, truncated to int; for example, 1080 px gives
        // 486 px. showBanner applies the same value again.
        bannerPagerParams.height=(int)(ScreenUtil.getScreenWidth()*0.45F);
        bannerPager.setLayoutParams(bannerPagerParams);



        // The inner RecyclerView of the pull wrapper; the adapter, animator and layout manager are
        // set on it, not on the wrapper.
        recyclerView = liveFeedPullToRefreshRecyclerview.getRefreshableView();

        // Starts with an empty list; showLives hands data to it later through updateData.
        adapter = new LiveInHotAdapter(getActivity(), new ArrayList<LiveInHotAdapter.HotListItem>(),false,null);

        recyclerView.setAdapter(adapter);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setLayoutManager(new WrapLinearContentLinearLayoutManager(getActivity()));

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        styleRefreshHeader(liveFeedPullToRefreshRecyclerview);
        styleRefreshHeader(nullRefreshView);
        showEmptyHint();

        // Until the first showLives or onLoadEnd, both the empty view and the list stay hidden.
        // The list is INVISIBLE, so it still keeps its layout space.
        emptyView.setVisibility(View.GONE);
        liveFeedPullToRefreshRecyclerview.setVisibility(View.INVISIBLE);


        // Started last, after the adapter and views exist, because the presenter's callbacks write
        // to them.
        presenter.start();
    }

    /**
     * Gives a pull view an animated image header, pull-from-start mode and white text. It reads
     * the context through presenter.getView(), so it must run after presenter.attachView(this) in
     * initViews.
     */
    private void styleRefreshHeader(final PullToRefreshBase refreshView) {


        SimpleDraweeView roundingSD = new SimpleDraweeView(getActivity());
        Uri uri = Uri.parse("res://com.seldaren.kratos/2130838640");
        roundingSD.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri).setAutoPlayAnimations(true)).build());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        layoutParams.setMargins(0,0,0,5);
        roundingSD.setLayoutParams(layoutParams);

        // PULL_FROM_START allows only pull-down refresh. Loading more is not done by pulling up.
        refreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setHeaderView(roundingSD);

        refreshView.setTextColor(presenter.getView().getContext().getResources().getColor(R.color.white));


    }



    private void setupListeners() {
        try {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int mItemCount = layoutManager.getItemCount();
                    if (mItemCount >= 3) {
                        try {
                            int bottomPosition = layoutManager.getPosition(
                                    layoutManager.getChildAt(layoutManager.getChildCount() - 1));

                            if (bottomPosition >= layoutManager.getItemCount() - 2) {
                                View preLastView = recyclerView.getChildAt(recyclerView.getChildCount() - 2);
                                if (preLastView != null) {
                                    int preLastViewTop = preLastView.getBottom();
                                    int listViewBottom = recyclerView.getBottom();
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Both pull views trigger the same full refresh; which one the user sees depends on
            // whether showLives last got items.
            liveFeedPullToRefreshRecyclerview.setOnRefreshListener(this::onLiveFeedRefresh);
            nullRefreshView.setOnRefreshListener(this::onNullRefresh);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for a full refresh and ends the pull spinner at once, without waiting for data;
     * showLives ends it again when items arrive.
     */
    final void onLiveFeedRefresh(PullToRefreshBase refreshView) {
        presenter.refresh(true);
        if (liveFeedPullToRefreshRecyclerview != null) {
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
        }
    }

    final void onNullRefresh(PullToRefreshBase refreshView) {
        presenter.refresh(true);
        if (nullRefreshView != null) {
            nullRefreshView.onRefreshComplete();
        }
    }



    /**
     * Hides the location hint and stops any running spinner. An empty list swaps in the empty
     * screen. Otherwise the list gets the items with the stored hasMore and isLoadingMore flags.
     * insertStart 0 redraws everything. A later start with a larger end inserts only that range:
     * start 20 and end 30 notify 10 new rows at 20. If end is not above start, no change is
     * announced.
     */
    @Override
    public void showLives(List<LiveInHotAdapter.HotListItem> newItems, boolean isRefresh,int insertStart,int insertEnd,int itemCount) {
        layoutLocationHint.setVisibility(View.GONE);
        if (liveFeedPullToRefreshRecyclerview != null) {
            // first stop loading
            if(nullRefreshView.getVisibility()== View.VISIBLE) {
                nullRefreshView.onRefreshComplete();
            }
            liveFeedPullToRefreshRecyclerview.onRefreshComplete();
            if(newItems.isEmpty()){
                liveFeedPullToRefreshRecyclerview.setVisibility(View.INVISIBLE);
                nullRefreshView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
                showEmptyHint();
            }else {
                liveFeedPullToRefreshRecyclerview.setVisibility(View.VISIBLE);
                nullRefreshView.setVisibility(View.GONE);
                adapter.updateData(newItems,isRefresh,hasMore, isLoadingMore);
                if(insertStart==0) {
                    adapter.notifyDataSetChanged();
                }else{
                    if(insertEnd>insertStart){
                        adapter.notifyItemRangeInserted(insertStart,insertEnd-insertStart);
                    }
                }
            }
        }
    }
    /**
     * Shows the pull-to-refresh screen with the location hint in place of both the list and the
     * empty picture; the list is GONE here, not INVISIBLE as in showLives.
     */
    @Override
    public void onLoadEnd() {
        liveFeedPullToRefreshRecyclerview.setVisibility(View.GONE);
        nullRefreshView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        layoutLocationHint.setVisibility(View.VISIBLE);
    }


    @Override
    public void setRefreshing(boolean hasMore, boolean isLoadingMore) {
        this.hasMore=hasMore;
        this.isLoadingMore=isLoadingMore;
    }

    /**
     * Acts only when the banner has at least one pager image or at least one func; otherwise the
     * header is left as it was.
     */
    @Override
    public void showBanner(HomeBanner banner) {
        if(banner!=null && ((banner.getBanners()!=null && !banner.getBanners().isEmpty()) ||(banner.getFuncs()!=null && !banner.getFuncs().isEmpty()))){
            bannerView.setVisibility(View.VISIBLE);
            bannerLine2.setVisibility(View.GONE);

            if(banner.getBanners()!=null && !banner.getBanners().isEmpty()){
                LinearLayout.LayoutParams bannerPagerParams= (LinearLayout.LayoutParams) bannerPager.getLayoutParams();
                bannerPagerParams.height=(int)(ScreenUtil.getScreenWidth()*0.45F);
                bannerPager.setLayoutParams(bannerPagerParams);
                bannerPager.setBanners(banner.getBanners(), new LoopViewPager.BannerListener() {
                    @Override
                    public void onBannerClicked(int position, Banner mBanner) {
                    }

                    @Override
                    public void loadImage(String url, ImageView imageView) {
                    }


                });
            }else{
                // With no pager images the pager is collapsed to height 0, so the header shows
                // only the funcs.
                LinearLayout.LayoutParams bannerPagerParams= (LinearLayout.LayoutParams) bannerPager.getLayoutParams();
                bannerPagerParams.height=0;
                bannerPager.setLayoutParams(bannerPagerParams);
            }

            // Rebuilding the funcs clears the container and bannerViews first, so hint lookups
            // never reach views from an earlier banner.
            if(banner.getFuncs()!=null && !banner.getFuncs().isEmpty()){
                LinearLayout.LayoutParams funcParams= (LinearLayout.LayoutParams) funcContainer.getLayoutParams();
                funcParams.height=funcContainerHeight;
                funcContainer.setLayoutParams(funcParams);
                funcContainer.removeAllViews();
                bannerViews.clear();

                int bannerFuncCount=banner.getFuncs().size();

                // Spacing shrinks as funcs grow: 1 gives 80, 2 gives 40, 3 gives 20, 4 gives 10,
                // and 5 or more give 2.
                if(bannerFuncCount>=5){
                    bannerFuncColumns=2;
                }else{
                    bannerFuncColumns=(int)(5*Math.pow(2,5-bannerFuncCount));
                }


                com.annimon.stream.Stream.of(banner.getFuncs()).forEach(func -> addBannerFunc(bannerFuncCount, func));
            }else{
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) funcContainer.getLayoutParams();
                layoutParams.height=0;
                funcContainer.setLayoutParams(layoutParams);
            }

            // Reinstalls the header and redraws the whole list so the new header layout is shown.
            adapter.setHeaderView(bannerView);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one func item sized so that count items fill a row. It also records the item's hint dot
     * in bannerViews. It expects bannerFuncColumns to be set first, as showBanner does.
     */
    void addBannerFunc(final int count, final Banner banner) {
        final View view = View.inflate(getActivity(), R.layout.home_banner_item, null);
        funcContainer.setPadding(0,0, ScreenUtil.dp2px(bannerFuncColumns),0);
        funcContainer.addView(view);
        SimpleDraweeView imageview_banner = (SimpleDraweeView) view.findViewById(R.id.imageview_banner);
        imageview_banner.setImageURI(Uri.parse(banner.getPhotoUrl()));
        TextView textview_title = (TextView) view.findViewById(R.id.textview_title);
        textview_title.setText(banner.getTitle());
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)view.getLayoutParams();
        // Width is (screen − gap) / count − gap, with gap = dp2px(bannerFuncColumns). For 4 funcs
        // on 1080 px with a 30 px gap: 1050 / 4 = 262 by integer division, minus 30, gives 232 px.
        layoutParams.width= (ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(bannerFuncColumns))/count-ScreenUtil.dp2px(bannerFuncColumns);
        layoutParams.leftMargin=ScreenUtil.dp2px(bannerFuncColumns);
        view.setLayoutParams(layoutParams);
        final View view_hint = view.findViewById(R.id.view_hint);
        // The hint dot starts from the banner's trackPoint flag; hideEmpty, setLoading and
        // setSigned clear that flag and hide the dot.
        view_hint.setVisibility(banner.isTrackPoint() ? View.VISIBLE : View.GONE);
        final Map<Banner,View> params=new HashMap<Banner,View>();
        params.put(banner,view_hint);
        bannerViews.putAll(params);

        view.setOnClickListener(clicked -> onBannerClick(banner, clicked));
    }



    /**
     * Opens the banner's target, then posts ReadLiveStoryEvent when the Android controller name
     * contains "StoryActivity".
     */
    void onBannerClick(Banner banner, View view) {

             BannerUtil.openBanner(getActivity(), banner);
            if (!TextUtils.isEmpty(banner.getAndroidControllerName())) {
                if (banner.getAndroidControllerName().contains("StoryActivity")) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReadLiveStoryEvent());
                }
            }
        }

    private void showEmptyHint() {

            emptyImg.setImageResource(R.drawable.empty_live);
            emptyDes.setText(R.string.empty_hot_live_des);

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Clears bannerViews and detaches the presenter before unbinding, so later callbacks find no
     * dot views from the destroyed hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bannerViews.clear();
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        rootView = null;
    }



    /**
     * Starts a refresh from code on whichever pull view is visible. The list is first scrolled to
     * the top so its header can show the spinner.
     */
    @Override
    public void onRefresh() {
        if(liveFeedPullToRefreshRecyclerview.getVisibility()==View.VISIBLE) {
            recyclerView.scrollToPosition(0);
            liveFeedPullToRefreshRecyclerview.setRefreshing(true);
        }else if(nullRefreshView.getVisibility()==View.VISIBLE){
            nullRefreshView.setRefreshing(true);
        }
    }

    /**
     * refresh(false) asks the presenter for the next page rather than a full reload.
     */
    @Override
    public void onLoadMore() {
         if( presenter!=null) {
             presenter.refresh(false);
         }
    }



    /**
     * Shows the hint dot of every func whose controller name contains "StoryActivity"; it leaves
     * trackPoint unchanged.
     */
    @Override
    public void showEmpty() {
        if(!bannerViews.isEmpty()){
            for(Banner banner:bannerViews.keySet()){
                String androidControllerName=banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(androidControllerName)) {
                    if (androidControllerName.contains("StoryActivity")) {
                        bannerViews.get(banner).setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }


    /**
     * Hides the hint dots of "StoryActivity" funcs and clears their trackPoint, so a header
     * rebuilt from the same Banner objects starts with those dots hidden.
     */
    @Override
    public void hideEmpty() {
        if(!bannerViews.isEmpty()){
            for(Banner banner:bannerViews.keySet()){
                String androidControllerName=banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(androidControllerName)) {
                    if (androidControllerName.contains("StoryActivity")) {
                        View view=bannerViews.get(banner);
                        banner.setTrackPoint(false);
                        view.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Ignores isLoading: it always hides and clears the hint of any "TaskCenterActivity" func.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if(!bannerViews.isEmpty()){
            for(Banner banner:bannerViews.keySet()){
                String androidControllerName=banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(androidControllerName)) {
                    if (androidControllerName.contains("TaskCenterActivity")) {
                        View view=bannerViews.get(banner);
                        banner.setTrackPoint(false);
                        view.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    /**
     * Ignores isSigned: it always hides and clears the hint of any "SignTodayForCoinActivity"
     * func.
     */
    @Override
    public void setSigned(boolean isSigned) {
        if(!bannerViews.isEmpty()){
            for(Banner banner:bannerViews.keySet()){
                String androidControllerName=banner.getAndroidControllerName();
                if (!TextUtils.isEmpty(androidControllerName)) {
                    if (androidControllerName.contains("SignTodayForCoinActivity")) {
                        View view=bannerViews.get(banner);
                        banner.setTrackPoint(false);
                        view.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
