/*
 * Shows a list of followed users or of fans, either for the signed-in user or for another user,
 * with pull-to-refresh, load-more at the bottom, a letter side bar and an in-page search. onCreate
 * resolves the page code and target user id from the arguments. onCreateView binds the views,
 * injects the presenter and hands it the page, and the presenter answers through the
 * FollowAndFansView callbacks (titles, showUserList, search results). The shared fields pageCode,
 * userId, sortByChat and the two adapters decide which presenter load call each refresh, scroll or
 * sort tap makes. The back listener is added to the hosting BaseActivity in onCreateView and
 * removed in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.component.FragmentComponent;
import com.seldaren.kratos.di.module.FollowAndFansFragmentModule;
import com.seldaren.kratos.event.BackToChatEvent;
import com.seldaren.kratos.event.ContentEmptyEvent;
import com.seldaren.kratos.event.RemoveFragmentEvent;
import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.FollowAndFansAdapter;
import com.seldaren.kratos.view.adapter.FollowAdapter;
import com.seldaren.kratos.view.contract.FollowAndFansView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.SideBar;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class FollowAndFansFragment extends BaseFragment implements FollowAndFansView {

    /**
     * Argument keys and page codes: PAGE_FOLLOWS and PAGE_FANS are the signed-in user's own lists,
     * and PAGE_OTHER_FOLLOWS and PAGE_OTHER_FANS are another user's lists, whose id comes from the
     * arguments.
     */
    public static final String REQUEST_PAGE_CODE = "requestPageCode";
    public static final String FROM = "from";
    public static final int PAGE_FOLLOWS = 0;
    public static final int PAGE_FANS = 1;

    /**
     * A serialized User under OTHER_USER takes precedence over the plain OTHER_USER_ID in
     * onCreate.
     */
    public static final String OTHER_USER_ID = "otherUserId";
    public static final String OTHER_USER = "otherUser";
    public static final int PAGE_OTHER_FOLLOWS = 2;
    public static final int PAGE_OTHER_FANS = 3;


    @BindView(R.id.recycler)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.imageview_add_friend)
    ImageView imageviewAddFriend;
    @BindView(R.id.header_root_view)
    RelativeLayout headerRootView;
    @BindView(R.id.v_placeholder)
    View vPlaceholder;

    @BindView(R.id.header_divider)
    ImageView dividerView;

    @BindView(R.id.title_view)
    RelativeLayout titleView;

    @BindView(R.id.layout_sort)
    LinearLayout layoutSort;
    @BindView(R.id.textview_sort_chat)
    NormalTypeFaceTextView textviewSortChat;
    @BindView(R.id.textview_sort_time)
    NormalTypeFaceTextView textviewSortTime;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    @BindView(R.id.search_friend_input_ed)
    EditText searchEditText;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.search_friend_cancel)
    TextView cancelTextView;

    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_result_recyclerview)
    RecyclerView searchResultRecyclerView;

    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;

    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    /**
     * Injected in initViews, not in onCreate, so it is null until onCreateView has run.
     */
    @Inject
    FollowAndFansFragmentPresenter presenter;
    /**
     * One of the four PAGE_ codes, read once in onCreate. showUserList also compares it with the
     * response's requestType and drops results meant for another page.
     */
    private int pageCode;
    /**
     * Stays true until the first result for this page arrives, so each ContentEmptyEvent for
     * another user's page is posted at most once per view.
     */
    private boolean firstLoad = true;
    /**
     * Stays 0 on the user's own pages when UserManager has no user.
     */
    private int userId;
    private RecyclerView recyclerView;
    /**
     * Null until the first non-empty result. A sort switch resets it to null so that the next
     * result builds a fresh adapter and layout manager.
     */
    private FollowAndFansAdapter adapter;
    /**
     * A single instance, so showUserList can remove it before adding it and the divider never
     * stacks up.
     */
    private final DividerItemDecoration dividerDecoration = new DividerItemDecoration();
    /**
     * True shows the chat-sorted follow list, which is loaded in one go and has the letter side
     * bar. False shows the time-sorted list, which pages at the bottom.
     */
    private boolean sortByChat = true;

    /**
     * The values "liveFragment" and "live_theme" switch the back behaviour and the header layout.
     */
    private String fromSource;
    private boolean inLiveFragment;
    private boolean liveTheme;

    private Unbinder unbinder;
    private boolean shareLiveRoom;
    /**
     * Kept in a field so that the same instance registered in onCreateView is the one removed in
     * onDestroyView.
     */
    private final BackPressListener activityCallback = this::handleBackPressed;
    private FollowAdapter searchAdapter;

    /**
     * Latest search text. Search responses carry their keyword and are ignored unless it still
     * equals this value, so late replies to older keystrokes are dropped.
     */
    private String searchKeyword = "";

    /**
     * Consumes the back press only when opened from "liveFragment". It removes this fragment and,
     * unless in live_theme mode, posts RemoveFragmentEvent when sharing a live room or
     * BackToChatEvent otherwise. In any other case it returns false and leaves the press unhandled
     * here.
     */
    final boolean handleBackPressed() {
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("liveFragment")) {
            //可以返回到直播
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();

            if (!liveTheme) {
                if (shareLiveRoom) {
                    EventBus.getDefault().post(new RemoveFragmentEvent());
                } else {
                    EventBus.getDefault().post(new BackToChatEvent());
                }
            }
            return true;
        } else {
            return false;
        }
    }


    public FollowAndFansFragment() {
    }

    /**
     * Only the page code and other user id are set here. FROM, OTHER_USER and "share_live_room"
     * are absent, so onCreate reads null, no user and false for them.
     */
    public static FollowAndFansFragment newInstance(int source, int otherUserId) {
        FollowAndFansFragment followAndFansFragment = new FollowAndFansFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PAGE_CODE, source);
        //查看其他人的个人信息
        bundle.putInt(OTHER_USER_ID, otherUserId);
        followAndFansFragment.setArguments(bundle);
        return followAndFansFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments must be present. A missing page code reads as 0, which is PAGE_FOLLOWS.
        pageCode = arguments.getInt(REQUEST_PAGE_CODE);
        fromSource = arguments.getString(FROM);
        shareLiveRoom = arguments.getBoolean("share_live_room", false);
        // Another user's pages take the id from the serialized User if there is one, else from
        // OTHER_USER_ID (0 if that is also absent).
        if (pageCode == PAGE_OTHER_FOLLOWS || pageCode == PAGE_OTHER_FANS) {
            if (arguments.getSerializable(OTHER_USER) != null) {
                otherUserInfo = (User) arguments.getSerializable(OTHER_USER);
                userId = otherUserInfo.getUserId();
            } else {
                userId = arguments.getInt(OTHER_USER_ID);
            }
        } else {
            // The user's own pages use the signed-in user. With none, userId stays 0.
            User user = UserManager.getInstance().getUser();
            if (user != null) {
                userId = user.getUserId();
            }
        }
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.follow_fans_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).addBackPressListener(activityCallback);
        // initViews must run before setListeners: it injects the presenter and assigns
        // recyclerView, and both are used by the listeners.
        initViews();
        setListeners();
        return view;
    }

    private void setListeners() {
        backIcon.setOnClickListener(view -> onBackClick(view));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes the keyboard opened for search.
                ScreenUtil.hideSoftInput(searchEditText);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // the chat-sorted follow list is loaded at once, other lists load more at the bottom
                        if (FollowAndFansFragment.this.pageCode != FollowAndFansFragment.PAGE_FOLLOWS || !FollowAndFansFragment.this.sortByChat) {
                            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                            // Loads more only when the last laid-out child is the adapter's last
                            // item and its bottom edge meets the list's bottom. With no children,
                            // getChildAt(-1) yields null and the resulting exception is caught and
                            // printed below.
                            if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1 && recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom()) {
                                // Reaching here on PAGE_FOLLOWS means the time-sorted list, so
                                // this loads the next page with refresh false. Other pages page
                                // through loadUserList.
                                if (FollowAndFansFragment.this.pageCode == FollowAndFansFragment.PAGE_FOLLOWS) {
                                    presenter.loadFollowList(pageCode, userId, false, sortByChat);
                                } else {
                                    presenter.loadUserList(pageCode, userId, false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text hides the results and shows the normal content
                // again. Any other text sends a new presenter search on every edit.
                searchKeyword = searchEditText.getText().toString();
                if (TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(searchKeyword.trim())) {
                    searchResultRecyclerView.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    presenter.search(searchKeyword);
                }
            }
        });

        cancelTextView.setOnClickListener(v -> onCancelSearchClick(v));
        // The sort tabs are wired only on PAGE_FOLLOWS, matching initViews, which shows layoutSort
        // only there.
        if (pageCode == PAGE_FOLLOWS) {
            textviewSortChat.setOnClickListener(v -> onSortChatClick(v));
            textviewSortTime.setOnClickListener(v -> onSortTimeClick(v));
        }

        searchResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ScreenUtil.hideSoftInput(searchEditText);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Unlike the main list, this checks for children first, so an empty result
                    // list never reaches getChildAt(-1). Paging uses the current keyword.
                    if (layoutManager.getChildCount() > 0 && recyclerView.getChildCount() > 0 && layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1 && recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom()) {
                        presenter.loadMoreSearchResults(searchKeyword);
                    }
                }

            }
        });


        toSearchLayout.setOnClickListener(v -> onShowSearchClick(v));
    }

    /**
     * Unlike handleBackPressed, this posts RemoveFragmentEvent or BackToChatEvent even in
     * live_theme mode. Outside "liveFragment" it finishes the activity.
     */
    final void onBackClick(View v) {
        ScreenUtil.hideSoftInput(searchEditText);
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("liveFragment")) {
            //可以返回到直播
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (shareLiveRoom) {
                EventBus.getDefault().post(new RemoveFragmentEvent());
            } else {
                EventBus.getDefault().post(new BackToChatEvent());
            }
            return;
        }
        getActivity().finish();

    }


    /**
     * Clearing the text fires afterTextChanged, which hides the search results and brings back
     * contentLayout. The rest restores the non-search layout.
     */
    final void onCancelSearchClick(View v) {
        searchEditText.setText("");
        ScreenUtil.hideSoftInput(searchEditText);
        toSearchLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        pullToRefreshRecyclerView.setVisibility(View.VISIBLE);

        titleView.setBackgroundColor(getActivity().getResources().getColor(R.color.translucent));

    }

    /**
     * Ignored while a load is running or when already chat-sorted, so repeated taps don't start
     * duplicate reloads.
     */
    final void onSortChatClick(View v) {
        if (presenter.isLoading() || sortByChat)
            return;

        // Dropping the adapter makes showUserList rebuild the list for the new sort order.
        adapter = null;
        sideBar.setVisibility(View.VISIBLE);

        sortByChat = true;
        textviewSortTime.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
        textviewSortChat.setBackgroundResource(R.drawable.titlebar_select_bg_left);
        textviewSortChat.setTextColor(getResources().getColor(R.color.white));
        textviewSortTime.setTextColor(getResources().getColor(R.color.color_ff7000));
        // refresh true reloads from the start instead of appending.
        presenter.loadFollowList(pageCode, userId, true, sortByChat);
    }

    final void onSortTimeClick(View v) {
        if (presenter.isLoading() || !sortByChat)
            return;

        adapter = null;
        sideBar.setVisibility(View.GONE);

        sortByChat = false;
        textviewSortChat.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
        textviewSortTime.setBackgroundResource(R.drawable.titlebar_select_bg_right);
        textviewSortTime.setTextColor(getResources().getColor(R.color.white));
        textviewSortChat.setTextColor(getResources().getColor(R.color.color_ff7000));
        presenter.loadFollowList(pageCode, userId, true, sortByChat);
    }

    /**
     * Entering search hides the main list and focuses the input with the keyboard open.
     * onCancelSearchClick undoes each of these steps.
     */
    private void onShowSearchClick(View v) {
        toSearchLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        searchEditText.requestFocus();
        ScreenUtil.showSoftInput(searchEditText);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        titleView.setBackgroundColor(getActivity().getResources().getColor(R.color.white_gray));
    }

    private void initViews() {

        Bundle arguments = getArguments();

        // Builds the component and injects the presenter. Nothing may call the presenter before
        // this point.
        FragmentComponent.builder()
                .followAndFansFragmentModule(new FollowAndFansFragmentModule(this))
                .build().inject(this);

        // initPage receives the pageCode, userId and fromSource already resolved in onCreate.
        presenter.initArguments(arguments);

        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("liveFragment")) {
            inLiveFragment = true;
            dividerView.setVisibility(View.VISIBLE);
            // Gives the placeholder the title bar's height so the content starts below the header.
            vPlaceholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.title_bar_height);
            vPlaceholder.requestLayout();
        }
        recyclerView = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        presenter.initPage(pageCode, userId, fromSource);
        if (pageCode == PAGE_FOLLOWS) {
            imageviewAddFriend.setVisibility(View.VISIBLE);
            imageviewAddFriend.setOnClickListener(v -> onAddFriendClick(v));
            layoutSort.setVisibility(View.VISIBLE);
        } else if (pageCode == PAGE_FANS) {
            imageviewAddFriend.setVisibility(View.VISIBLE);
            imageviewAddFriend.setOnClickListener(v -> onFriendSearchClick(v));
            vPlaceholder.setVisibility(View.GONE);
            // The fans list is padded by 93dp with clipToPadding off, so the first item starts
            // below the header but can scroll up behind it. The pull-to-refresh view gets the same
            // header height.
            int headerHeight = ScreenUtil.dpToPx(93.0F);
            recyclerView.setPadding(0, headerHeight, 0, 0);
            recyclerView.setClipToPadding(false);
            pullToRefreshRecyclerView.setHeaderViewHeight(headerHeight);
            headerRootView.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));
            searchParentLayout.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));


        } else {
            imageviewAddFriend.setVisibility(View.GONE);
        }

        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Search is hidden inside the live fragment and when the list belongs to someone other
        // than the current application user.
        if(inLiveFragment || userId != KratosApplication.getCurrentUser().getUserId()){
            searchParentLayout.setVisibility(View.GONE);
        }


        // live_theme mode is a user picker: the title changes, and sorting, search and add-friend
        // are hidden. It also stops handleBackPressed from posting events.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("live_theme")) {
            liveTheme = true;
            headerBarTitle.setText(R.string.select_user);
            layoutSort.setVisibility(View.GONE);
            searchParentLayout.setVisibility(View.GONE);
            imageviewAddFriend.setVisibility(View.GONE);
        }

        // Another user's pages always get a title-bar-high placeholder.
        if (pageCode == PAGE_OTHER_FANS || pageCode == PAGE_OTHER_FOLLOWS) {
            vPlaceholder.getLayoutParams().height = (int) getResources().getDimension(R.dimen.title_bar_height);
            vPlaceholder.requestLayout();
        }
    }

    private void onAddFriendClick(View v) {
        ((BaseActivity) getActivity()).getFightManager().openSearch(getActivity());
    }

    private void onFriendSearchClick(View v) {
        ((BaseActivity) getActivity()).getFightManager().openSearch(getActivity());
    }

    /**
     * Unbinds the views, releases the presenter and removes the same listener instance added in
     * onCreateView. This keeps the activity from holding this fragment after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.release();
        ((BaseActivity) getActivity()).removeBackPressListener(activityCallback);
    }

    @Override
    public void showFollowsTitle() {
        headerBarTitle.setText(R.string.my_follows);
        setupLoadingHeader();
    }

    @Override
    public void showFansTitle() {
        headerBarTitle.setText(R.string.my_fans);
        setupLoadingHeader();
    }

    @Override
    public void showFollowsTitleFor(String userName) {
        // Another user's title is their name followed by a localized suffix.
        headerBarTitle.setText(userName + getString(R.string.followed_name_suffix));
    }

    @Override
    public void showFansTitleFor(String userName) {
        headerBarTitle.setText(userName + getString(R.string.fans_name_suffix));
    }

    /**
     * Filled only when the OTHER_USER argument holds a User.
     */
    private User otherUserInfo;

    /**
     * Enables pulling from the start only and hides the list until showUserList makes it visible
     * with data. The header is an auto-playing animated image from an app resource, shown square
     * at loading_header_gif_width on both sides.
     */
    private void setupLoadingHeader() {
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshRecyclerView.setVisibility(View.GONE);
        SimpleDraweeView headerView = new SimpleDraweeView(getActivity());

        PipelineDraweeControllerBuilder builder = (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://" + getActivity().getPackageName() + "/2130838640"))
                .setAutoPlayAnimations(true);

        headerView.setController(builder.build());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                getActivity().getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));

        params.setMargins(0, 0, 0, 5);
        headerView.setLayoutParams(params);
        pullToRefreshRecyclerView.setHeaderView(headerView);
        pullToRefreshRecyclerView.setOnRefreshListener(pullToRefreshBase -> onPullRefresh(pullToRefreshBase)
        );
    }

    /**
     * A pull always reloads from the start. The follows page keeps its current sort order.
     */
    private void onPullRefresh(PullToRefreshBase pullToRefreshBase) {
        if (pageCode == PAGE_FOLLOWS) {
            presenter.loadFollowList(pageCode, userId, true, sortByChat);
        } else {
            presenter.loadUserList(pageCode, userId, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("resume test time=" + System.currentTimeMillis());
    }

    /**
     * Completes the refresh on the user's own pages, then drops results whose requestType differs
     * from pageCode. An empty list shows the empty view; a non-empty one fills or updates the
     * adapter. For example, a first empty PAGE_OTHER_FANS result posts ContentEmptyEvent(2, true)
     * and falls through to the fans text. A first non-empty PAGE_OTHER_FOLLOWS result posts
     * ContentEmptyEvent(1, false).
     */
    @Override
    public void showUserList(List<FollowAndFansFragmentPresenter.Item> dataList, int requestType, boolean hasMore) {
        if (pullToRefreshRecyclerView != null && (pageCode == PAGE_FOLLOWS || pageCode == PAGE_FANS)) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }
        if (pageCode != requestType) {
            return;
        }
        if (dataList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            pullToRefreshRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            switch (pageCode) {
                case PAGE_FOLLOWS:
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_follow_des);
                    break;
                case PAGE_OTHER_FANS:
                    if (firstLoad) {
                        EventBus.getDefault().post(new ContentEmptyEvent(2, true));
                    }
                    // falls through
                case PAGE_FANS:
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_fans_des);
                    break;
                case PAGE_OTHER_FOLLOWS:
                    if (firstLoad) {
                        EventBus.getDefault().post(new ContentEmptyEvent(1, true));
                    }
                    emptyImg.setImageResource(R.drawable.empty_message);
                    emptyDes.setText(R.string.empty_follow_des);
                    break;
            }
        } else {
            pullToRefreshRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (requestType == PAGE_OTHER_FOLLOWS && firstLoad) {
                EventBus.getDefault().post(new ContentEmptyEvent(1, false));
            } else if (requestType == PAGE_OTHER_FANS && firstLoad) {
                EventBus.getDefault().post(new ContentEmptyEvent(2, false));
            }
            // The first result after creation or a sort switch sets up the adapter, layout manager
            // and animator. Later results replace the data and redraw everything.
            if (adapter == null) {
                adapter = new FollowAndFansAdapter(getActivity(), dataList, pageCode, hasMore, fromSource);
                WrapLinearContentLinearLayoutManager layoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                if (pageCode == PAGE_FOLLOWS) {
                    if (!inLiveFragment) {
                        // Remove-then-add keeps exactly one divider even when this runs again on
                        // the same RecyclerView.
                        recyclerView.removeItemDecoration(dividerDecoration);
                        recyclerView.addItemDecoration(dividerDecoration);
                    }
                }
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                adapter.setShareLiveRoom(shareLiveRoom);
            } else {
                adapter.setData(dataList, hasMore);
                adapter.notifyDataSetChanged();
                if (pageCode == PAGE_FOLLOWS) {
                    if (!inLiveFragment) {
                        recyclerView.removeItemDecoration(dividerDecoration);
                        recyclerView.addItemDecoration(dividerDecoration);
                    }
                }
            }
            // The side bar is rebuilt from scratch for each chat-sorted result. Every item with a
            // non-empty sort key adds its first character, in list order. For example, keys
            // "Anna", "Ben", "Bob" pass "A", "B", "B" to addItem.
            if (requestType == PAGE_FOLLOWS && sortByChat) {
                sideBar.setVisibility(View.VISIBLE);
                sideBar.setTextColor(R.color.gray_ba);
                // Inside the live fragment the letters are smaller (8dp instead of 12dp) and
                // right-aligned.
                if (inLiveFragment) {
                    sideBar.setTextSize((ScreenUtil.dpToPx(8.0F)));
                } else {
                    sideBar.setTextSize(ScreenUtil.dpToPx(12.0F));
                }
                sideBar.setRightAligned(inLiveFragment);

                sideBar.clearItems();

                for (FollowAndFansFragmentPresenter.Item item : dataList) {
                    if (!TextUtils.isEmpty(item.getSortKey())) {
                        String name = item.getSortKey();
                        sideBar.addItem(name.substring(0, 1));
                    }
                }

                sideBar.requestLayout();
                sideBar.invalidate();

                sideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));
            }
        }

        // Reached for any result meant for this page, empty or not. Results dropped by the
        // requestType check leave firstLoad unchanged.
        firstLoad = false;

    }

    /**
     * Asks the adapter for the first position of the letter. -1 means no item, so nothing scrolls;
     * otherwise that item is placed at the top with no offset. The layout manager must be a
     * LinearLayoutManager for the cast.
     */
    private void scrollToLetter(String s) {
        if (adapter == null || recyclerView == null)
            return;

        int position = adapter.getPositionForLetter(s);
        if (position != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void closePage() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * Ignores results for a keyword other than the current one. It relies on showSearchResults
     * having created searchAdapter for the first page.
     */
    @Override
    public void appendSearchResults(List<User> dataList, String keyword, boolean hasMore) {
        if (!searchKeyword.equals(keyword))
            return;

        searchAdapter.setData(dataList, hasMore);
        searchAdapter.notifyDataSetChanged();

        searchResultRecyclerView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the search adapter on the first response and replaces its data afterwards. Either
     * way, the results replace the normal content on screen.
     */
    @Override
    public void showSearchResults(List<User> dataList, String keyword, boolean hasMore) {
        if (searchKeyword.equals(keyword)) {
            if (searchAdapter == null) {
                searchAdapter = new FollowAdapter(getActivity(), dataList, hasMore);
                searchResultRecyclerView.setAdapter(searchAdapter);
            } else {
                searchAdapter.setData(dataList, hasMore);
                searchAdapter.notifyDataSetChanged();

            }

            searchResultRecyclerView.setVisibility(View.VISIBLE);

            contentLayout.setVisibility(View.GONE);
        }
    }


}
