/*
 * Shows a user's live recordings as a two-column pull-to-refresh grid, and swaps to a
 * pull-to-refreshable empty view when a fetch returns nothing. The injected UserLivePresenter
 * reads the fragment arguments. It fetches a fresh list on pull and the next page when an idle
 * scroll ends at the last item, then hands results back through showLives. For the current user a
 * manage mode can be toggled: it slides in a delete bar and drives select-all through both the
 * presenter and the adapter, and it is left on back press or via showLoading. The isManaging and
 * isAllSelected fields are shared between the click handlers and the presenter callbacks, and
 * those callbacks overwrite them.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.component.LiveDetailListFragmentComponent;
import com.seldaren.kratos.di.module.LiveDetailListFragmentModule;
import com.seldaren.kratos.event.ContentEmptyEvent;
import com.seldaren.kratos.presenter.UserLivePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.LiveDetailCardAdapter;
import com.seldaren.kratos.view.contract.LiveListView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The LiveListView callbacks showLives and showLoading are entered from outside this class, and
 * both rewrite the manage-mode flags.
 */
public class LiveDetailListFragment extends BaseFragment implements LiveListView {
    @Inject
    UserLivePresenter presenter;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.his_live_manager)
    NormalTypeFaceTextView hisLiveManager;
    @BindView(R.id.header)
    RelativeLayout header;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.select_all)
    ImageView selectAll;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.delete_content)
    RelativeLayout deleteContent;
    @BindView(R.id.null_pull_recyclerview)
    PullToRefreshScrollView nullRecyclerView;
    @BindView(R.id.live_detail_recyclerview)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * These are the argument keys. The user is written only for another user's list, and a missing
     * current-user flag reads back as true in initData.
     */
    public static final String EXTRA_KEY_USER = "extra_key_user";
    public static final String EXTRA_KEY_IS_CURRENT_USER = "extra_key_is_current_user";
    private RecyclerView recyclerView;
    private LiveDetailCardAdapter adapter;
    private ScrollView scrollView;
    private Unbinder unbinder;
    private BackPressListener activityListener;
    private boolean isCurrentUser;
    private boolean isFirstLoad = true;
    private User user;
    private String nickName;
    /**
     * Holds the last list passed to showLives. When the view is destroyed, each cover URL in it is
     * evicted from Fresco's memory cache.
     */
    private List<LiveDetail> liveDetails;
    /**
     * Balance handed to the adapter. It comes from the arguments for another user and from cached
     * account info for the current user, and otherwise stays 0.
     */
    private int balance;
    private boolean isManaging;//是否管理模式
    private boolean isAllSelected;
    /**
     * Holds the most recent show or hide animation of the delete bar, so that a new toggle can
     * cancel it before starting another.
     */
    private AnimatorSet animatorSet;

    /**
     * Builds the fragment without a balance, so initData later reads 0 for another user because
     * Bundle.getInt defaults to 0 for a missing key.
     */
    public static LiveDetailListFragment newInstance(boolean isCurrentUser, User user) {
        LiveDetailListFragment fragment = new LiveDetailListFragment();
        final Bundle args = new Bundle();
        if (!isCurrentUser) {
            args.putSerializable(EXTRA_KEY_USER, user);
        }
        args.putBoolean(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works like the factory above but also stores a balance. The user and the balance are read
     * back only when isCurrentUser is false.
     */
    public static LiveDetailListFragment newInstance(boolean isCurrentUser, User user, int balance) {
        LiveDetailListFragment fragment = new LiveDetailListFragment();
        final Bundle args = new Bundle();
        if (!isCurrentUser) {
            args.putSerializable(EXTRA_KEY_USER, user);
        }
        args.putBoolean(EXTRA_KEY_IS_CURRENT_USER, isCurrentUser);
        args.putInt("extra_live_user_blance", balance);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning true marks every touch that reaches the root as handled, so it is not passed on to
     * views behind this fragment.
     */
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.live_detail_list_fragment, container, false);
        root.setOnTouchListener(LiveDetailListFragment::consumeTouch);
        // Binding has to come before initData, which reads the bound pull-to-refresh views and the
        // title text.
        unbinder = ButterKnife.bind(this, root);
        initData();
        initListeners();
        return root;
    }

    private void initData() {
        // Injection comes first because loadArguments and the scroll listener below both call the
        // presenter.
        LiveDetailListFragmentComponent.builder().liveDetailListFragmentModule(new LiveDetailListFragmentModule(this)).build().inject(this);
        recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        // Defaults to true when the argument is missing, which selects the current-user branch.
        isCurrentUser = getArguments().getBoolean(EXTRA_KEY_IS_CURRENT_USER, true);
        scrollView = nullRecyclerView.getRefreshableView();
        // The manage button starts hidden; showLives reveals it only for the current user and only
        // once a non-empty list arrives.
        hisLiveManager.setVisibility(View.GONE);
        if (!isCurrentUser) {
            setupPullToRefresh(pullToRefreshRecyclerView);
            setupPullToRefresh(nullRecyclerView);
            header.setVisibility(View.VISIBLE);
            user = (User) getArguments().getSerializable(EXTRA_KEY_USER);
            balance = getArguments().getInt("extra_live_user_blance");
            if (user != null) {
                nickName = user.getNickName();
                // The title is the nickname followed by the live-name suffix. With a null user,
                // both the title and nickName stay unset.
                headerBarTitleText.setText(String.format(Locale.CHINA, "%s%s", user.getNickName(), getResources().getText(R.string.live_name_suffix)));
            }
        } else {
            setupPullToRefresh(pullToRefreshRecyclerView);
            setupPullToRefresh(nullRecyclerView);
            // The balance is taken only when both the detail info and its account exist; otherwise
            // it stays 0.
            UserDetailInfo userDetailInfo = AppPrefs.getUserDetailInfo();
            if (null != userDetailInfo && null != userDetailInfo.getUserAccount()) {
                balance = userDetailInfo.getUserAccount().getBlueDiamondCurrNum();
            }
            headerBarTitleText.setText(String.format(Locale.CHINA, "%s%s", getResources().getText(R.string.me), getResources().getText(R.string.live_name_suffix)));
        }
        // The presenter receives the same argument bundle once the view state has been set up.
        presenter.loadArguments(getArguments());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the load-more check runs only after a
                // scroll settles.
                if (newState == 0) {
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1) {//到达底部
                        // This also requires the last child's bottom edge to line up with the
                        // list's bottom, meaning it is fully in view. Passing false asks for the
                        // next page rather than a refresh.
                        if (rv.getChildAt(rv.getChildCount() - 1).getBottom() == rv.getBottom()) {
                            presenter.fetchLiveList(false);
                        }
                    }
                }
            }
        });
    }

    private void setupPullToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Only a pull from the top triggers a refresh. The list and the empty view get identical
        // setup, so either can be pulled.
        pullToRefreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The header is an animated image that plays automatically once it loads.
        SimpleDraweeView header = new SimpleDraweeView(getActivity());
        header.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.seldaren.kratos/2130838640"))
                .setAutoPlayAnimations(true)
                .build());
        // The header is square, with width and height both set to loading_header_gif_width, and it
        // has a 5px bottom margin.
        LinearLayout.LayoutParams engineLayoutParams = new LinearLayout.LayoutParams(getActivity().getResources()
                .getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        engineLayoutParams.setMargins(0, 0, 0, 5);
        header.setLayoutParams(engineLayoutParams);
        pullToRefreshBase.setHeaderView(header);
        pullToRefreshBase.setOnRefreshListener(this::refreshList);
    }

    /**
     * Shared refresh callback for both refreshables; true asks the presenter to reload from the
     * start.
     */
    void refreshList(PullToRefreshBase refreshView) {
        presenter.fetchLiveList(true);
    }

    private void initListeners() {
        // The listener is kept in a field so onDestroyView can unregister the same instance. The
        // cast requires the host to be a BaseActivity.
        activityListener = this::handleBackPressed;
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        backIcon.setOnClickListener(this::onBackClick);
        hisLiveManager.setOnClickListener(this::onManageClick);
        selectAll.setOnClickListener(this::onSelectAllClick);
        delete.setOnClickListener(this::onDeleteClick);
    }

    /**
     * In manage mode, back clears select-all, leaves the mode through showLoading and reports the
     * press as consumed. Otherwise it returns false so the activity handles back itself.
     */
    boolean handleBackPressed() {
        boolean isConsumed = false;
        if (isManaging) {
            isAllSelected = false;
            showLoading();
            isConsumed = true;
        }
        return isConsumed;
    }

    void onBackClick(View view) {
        getActivity().finish();
    }

    void onManageClick(View view) {
        // The same header button both enters and completes manage mode.
        isManaging = !isManaging;
        updateManageMode();
    }

    void onSelectAllClick(View view) {
        isAllSelected = !isAllSelected;
        updateSelection();
    }

    void onDeleteClick(View view) {
        // Does nothing until showLives has created the adapter, so a delete before the first
        // non-empty list is ignored.
        if (adapter != null)
            presenter.deleteLives(adapter.getSelectedDetails());
    }

    /**
     * The presenter is told first, then the adapter's check marks, then the icon, so all three
     * reflect the same isAllSelected.
     */
    private void updateSelection() {
        presenter.updateViewState(isManaging, isAllSelected);
        if (adapter != null) {
            adapter.selectAll(isAllSelected);
        }
        updateSelectAllIcon();
    }

    private void updateManageMode() {
        // Cancelling any unfinished show or hide keeps two animator sets from driving the delete
        // bar's alpha and translation at once.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (isManaging) {
            hisLiveManager.setText(R.string.complete);
            showDeleteBar(deleteContent);
        } else {
            hisLiveManager.setText(R.string.manager_live_his);
            hideDeleteBar(deleteContent);
        }
        // isAllSelected is passed through unchanged here; a toggle changes only the manage flag.
        presenter.updateViewState(isManaging, isAllSelected);
    }

    @Override
    public void showLoading() {
        // Forces manage mode off, which hides the delete bar, then re-syncs the selection and its
        // icon before reporting the exit.
        isManaging = false;
        updateManageMode();
        updateSelection();
        EventUtils.getInstance().reportExitManageMode(getContext());
    }

    private void updateSelectAllIcon() {
        if (isAllSelected) {
            selectAll.setBackgroundResource(R.drawable.btn_selected_w);
        } else {
            selectAll.setBackgroundResource(R.drawable.btn_selected_pre_w);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        // Each loaded cover is evicted so its decoded image does not stay in memory after the view
        // is gone.
        if (liveDetails != null) {
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            for (int i = liveDetails.size() - 1; i >= 0; i--) {
                imagePipeline.evictFromMemoryCache(Uri.parse(liveDetails.get(i).getRoomCoverUrl()));
            }
        }
        presenter.detachView();
        // Unregisters the instance added in initListeners, so later back presses no longer reach
        // this fragment.
        if (activityListener != null)
            ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Counts empty responses, capped at 2, so that a first load is declared empty only on its
     * second empty response.
     */
    private int emptyResponseCount;

    @Override
    public void showLives(boolean isManager, boolean isAllSelect, List<LiveDetail> list, boolean isRefresh) {
        LogUtil.print("reportIsEmpty liveDetail=" + (list == null || list.isEmpty()));
        // The presenter's view state replaces the local flags on every delivery.
        this.isManaging = isManager;
        this.isAllSelected = isAllSelect;
        this.liveDetails = list;
        if (list != null && !list.isEmpty()) {
            // Posts a ContentEmptyEvent with false once, on the first non-empty list.
            if (isFirstLoad) {
                EventBus.getDefault().post(new ContentEmptyEvent(0, false));
                isFirstLoad = false;
            }
            // Both refreshables stop their indicator whichever one was pulled, then the list
            // replaces the empty view.
            pullToRefreshRecyclerView.onRefreshComplete();
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            nullRecyclerView.onRefreshComplete();
            nullRecyclerView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (isCurrentUser)
                hisLiveManager.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Refresh and load-more both rebind from the list just stored.
            if (adapter != null) {
                adapter.updateDetails(list, isManager);
                adapter.notifyDataSetChanged();
                adapter.setSelectListener(this::setAllSelected);
            } else {
                // The first non-empty result creates the adapter and a two-column grid. The
                // adapter receives the cached user for the current user and the argument user
                // otherwise.
                adapter = new LiveDetailCardAdapter(getActivity(), list, nickName, isCurrentUser, isCurrentUser ? AppPrefs.getUser() : user, balance);
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Trace: the first empty response sets the count to 1 and posts nothing. The second
            // sets it to 2 and, if no list has arrived yet, posts ContentEmptyEvent(0, true) and
            // ends the first load. Later empty responses leave the count at 2.
            if (emptyResponseCount < 2)
                emptyResponseCount++;
            nullRecyclerView.onRefreshComplete();
            nullRecyclerView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            pullToRefreshRecyclerView.onRefreshComplete();
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_live);
            emptyDes.setText(R.string.empty_my_live_des);
            recyclerView.setVisibility(View.GONE);
            // Manage mode is offered only while the list is non-empty.
            hisLiveManager.setVisibility(View.GONE);
            if (isFirstLoad && emptyResponseCount == 2) {
                EventBus.getDefault().post(new ContentEmptyEvent(0, true));
                isFirstLoad = false;
            }
        }
    }

    /**
     * Adapter callback that stores its argument as the select-all state and refreshes the icon,
     * without telling the presenter.
     */
    void setAllSelected(boolean isEmpty) {
        this.isAllSelected = isEmpty;
        updateSelectAllIcon();
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is not attached.
        return super.getActivity();
    }

    /**
     * Slide-up over 200 ms: the bar moves from one bar-height below its place to 0 while alpha
     * rises from 0.8 to 1. It becomes visible when the alpha animator starts.
     */
    private void showDeleteBar(final View animView) {
        final int[] location = new int[2];
        animView.getLocationInWindow(location);
        final int bottom = getActivity().getResources().getDimensionPixelOffset(R.dimen.delete_his_live_content_height);
        animatorSet = new AnimatorSet();
        ObjectAnimator appearAnimatorY = ObjectAnimator.ofFloat(animView, "alpha", 0.8f, 1f);
        appearAnimatorY.setDuration(200);
        appearAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator appearAnimatorX = ObjectAnimator.ofFloat(animView, "translationY", bottom, 0f);
        appearAnimatorX.setDuration(200);
        appearAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(appearAnimatorY, appearAnimatorX);
        appearAnimatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        animatorSet.start();
    }

    /**
     * Reverse of showDeleteBar: over 200 ms the bar fades from 1 to 0 and slides down by its
     * height, then turns INVISIBLE, so it keeps its layout space.
     */
    private void hideDeleteBar(final View animView) {
        final int[] location = new int[2];
        animView.getLocationInWindow(location);
        final int bottom = getActivity().getResources().getDimensionPixelOffset(R.dimen.delete_his_live_content_height);
        animatorSet = new AnimatorSet();
        ObjectAnimator appearAnimatorY = ObjectAnimator.ofFloat(animView, "alpha", 1f, 0f);
        appearAnimatorY.setDuration(200);
        appearAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator appearAnimatorX = ObjectAnimator.ofFloat(animView, "translationY", 0, bottom);
        appearAnimatorX.setDuration(200);
        appearAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(appearAnimatorY, appearAnimatorX);
        appearAnimatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // This also runs when updateManageMode cancels the set, because Animator.cancel
                // ends with onAnimationEnd; the following show then makes the bar visible again on
                // start.
                animView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        animatorSet.start();
    }
}
