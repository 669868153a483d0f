/*
 * Share sheet for a live session, with two modes chosen by the presenter's share type. In the
 * default mode it shows the host's avatar, a message box, and a contact list with search. It also
 * has group and follow sub-lists: the presenter loads their data and pushes it back through the
 * LiveShareView callbacks showItems, showItemsWithTitle, addItems and updateItems. In share type 1
 * it inflates a screenshot panel from a ViewStub, lets a tap scale the screenshot up or back, and
 * sends the image file to the chosen share target. Closing, saving, sharing to an app, hideLoading
 * and back press each remove the fragment with commitAllowingStateLoss, and the back-press
 * listener is registered in onCreateView and dropped in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.component.LiveShareFragmentComponent;
import com.seldaren.kratos.di.module.LiveShareFragmentModule;
import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.LiveShareAdapter;
import com.seldaren.kratos.view.adapter.LiveShareSectionAdapter;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.contract.LiveShareView;
import com.seldaren.kratos.view.customview.SpecialAndLaststItemView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveShareFragment extends BaseFragment implements LiveShareView {
    /**
     * Set by the component built in setupData, so it is null until setupData has run; every
     * presenter call in this class depends on that order.
     */
    @Inject
    LiveShareFragmentPresenter presenter;
    @BindView(R.id.message_edittext)
    EditText messageEditText;
    @BindView(R.id.screenshot_viewstub)
    ViewStub screenShotViewStub;
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecyclerView;
    @BindView(R.id.search_layout)
    View searchView;
    @BindView(R.id.back_view)
    View backView;
    @BindView(R.id.search_friend_cancel)
    TextView cancelTextView;
    @BindView(R.id.to_search_layout)
    View toSearchView;
    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.contact_recycler)
    RecyclerView contactRecyclerView;
    @BindView(R.id.search_friend_input_ed)
    EditText searchEditText;
    @BindView(R.id.group_back)
    View groupBackView;
    @BindView(R.id.follow_back)
    View followBackView;
    @BindView(R.id.group_title)
    TextView groupTitleView;
    @BindView(R.id.follow_title)
    TextView followTitleView;
    @BindView(R.id.group_recycler)
    RecyclerView groupRecyclerView;
    @BindView(R.id.follow_recycler)
    RecyclerView followRecycleView;

    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.follow_layout)
    RelativeLayout followLayout;
    @BindView(R.id.container)
    View container;
    @BindView(R.id.gourp_container)
    LinearLayout groupContainer;
    @BindView(R.id.follow_container)
    LinearLayout followContianer;

    private LiveShareAdapter searchAdapter;
    private LiveShareSectionAdapter contactAdapter;
    private LiveShareSectionAdapter followAdapter;
    private LiveShareAdapter groupAdapter;

    private View screenShotLayout;
    private ScreenShotsView screenShotsView;
    private View rootView;
    private LiveFragment liveFragment;

    /**
     * Starts true, and onToggleShareLayout expands while it is true; animateScreenShot overwrites
     * it only when a scale animation ends, so an expand leaves it false and a collapse sets it
     * back to true.
     */
    private boolean shareExpanded = true;

    /**
     * Kept in a field so that the same listener instance goes to both addBackPressListener and
     * removeBackPressListener; a new method reference at each call would be a different object and
     * could not be removed.
     */
    private final BackPressListener activityCallback = this::removeSelf;

    /**
     * Removes this fragment without waiting for state to be saved and always returns true; it is
     * the body of the back-press callback.
     */
    final boolean removeSelf() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached across view re-creation: the first pass inflates it and
        // binds the fields, and later passes reuse it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_share, container, false);
            ButterKnife.bind(this, rootView);
        } else {
            // A view can have only one parent, so a reused root is detached from its old container
            // before it is returned; adding it again while still attached would throw
            // IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        ((BaseActivity) getActivity()).addBackPressListener(activityCallback);
        // Listeners and data setup run on every call, after the bound fields exist, because both
        // touch those views.
        bindListeners();
        setupData();
        return rootView;
    }

    private void setupData() {
        // Injection must come first, since the presenter field is null until inject runs and every
        // step below goes through it.
        LiveShareFragmentComponent.builder()
                .liveShareFragmentModule(new LiveShareFragmentModule(this))
                .build()
                .inject(this);

        // Arguments are parsed before the live user, share type and screenshot path are read,
        // because those getters are called right after this.
        presenter.parseArguments(getArguments());

        titleView.setTextColor(getResources().getColor(R.color.black));
        groupTitleView.setTextColor(getResources().getColor(R.color.black));
        followTitleView.setTextColor(getResources().getColor(R.color.black));

        // With a live user, shows the main container and loads the avatar resized to a 66dp
        // square.
        if (presenter.getLiveUser() != null) {
            container.setVisibility(View.VISIBLE);
            avatarView.setImageURI(
                    DataClient.getResizedImageUrl(presenter.getLiveUser().getAvatar(), ScreenUtil.dpToPx(66.0f),
                            ScreenUtil.dpToPx(66.0f), -1));
        }
        // Checked after the avatar block so that share type 1 hides the container even when a live
        // user was set above.
        if (presenter.getShareType() == 1) {
            container.setVisibility(View.GONE);
            // The screenshot panel exists only in this mode; screenShotLayout and screenShotsView
            // stay null otherwise, so the screenshot handlers below assume share type 1.
            screenShotLayout = screenShotViewStub.inflate();
            screenShotsView = new ScreenShotsView(screenShotLayout);
            // The path is turned into a file URI, so it is read as a local file path.
            screenShotsView.screenShotView.setImageURI(Uri.parse("file://" + presenter.getScreenShotPath()));

            // Tapping the story entry hands off to onBackClick, which shares the live story
            // through the presenter.
            screenShotsView.shareStory.setOnClickListener(this::onBackClick);
            // swallows clicks on the share panel
            screenShotsView.shareLayout.setOnClickListener(LiveShareFragment::doNothing);
            setupScreenShotListeners();
            // The back view is shown only here; onBackViewClick acts only for share type 1.
            backView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the current activity to the presenter to share the live story; it does not dismiss
     * the fragment.
     */
    final void onBackClick(View view) {
        presenter.shareLiveStory(getActivity());
    }

    static void doNothing(View view) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keyboards are hidden before the presenter is torn down, and the back-press listener is
        // removed using the same instance that was added.
        ScreenUtil.hideKeyboard(messageEditText);
        ScreenUtil.hideKeyboard(searchEditText);
        presenter.onDestroy();
        ((BaseActivity) getActivity()).removeBackPressListener(activityCallback);
        // Clearing the reference makes reportShortScreenShare return early for any share finished
        // after this point.
        liveFragment = null;
    }

    /**
     * Wires the screenshot tap and one handler per share target; each lambda captures the path
     * read once here, so a later change to the presenter's path does not reach these handlers.
     */
    private void setupScreenShotListeners() {
        // if displaying screenshot then setup click listeners
        if (presenter.getShareType() == 1) {
            screenShotsView.screenShotView.setOnClickListener(this::onToggleShareLayout);

            final String path = presenter.getScreenShotPath();
            // setup share action listeners
            screenShotsView.weChatView.setOnClickListener(view -> onWeChatShare(path, view));
            screenShotsView.momentsView.setOnClickListener(view -> onWeChatMomentsShare(path, view));
            screenShotsView.qqView.setOnClickListener(view -> onQqShare(path, view));
            screenShotsView.qzoneView.setOnClickListener(view -> onQzoneShare(path, view));
            screenShotsView.weiboView.setOnClickListener(view -> onWeiboShare(path, view));
            screenShotsView.messageView.setOnClickListener(view -> onMessageShare(path, view));
            screenShotsView.saveView.setOnClickListener(view -> onSaveImage(path, view));
        }
    }

    /**
     * With shareExpanded true, its initial value, the tap runs expandShareLayout, otherwise
     * collapseShareLayout; the flag changes only when the scale animation ends, so a tap during
     * the 250 ms animation repeats the previous choice.
     */
    final void onToggleShareLayout(View view) {
        if (shareExpanded) {
            expandShareLayout();
        } else {
            collapseShareLayout();
        }
    }

    /**
     * Passes 0 as the second argument where onWeChatMomentsShare passes 1; like the other share
     * handlers it then calls finishShare, which dismisses the fragment and may report the event.
     */
    final void onWeChatShare(final String path, View view) {
        ShareUtils.getInstance().shareImageToWechat(path, 0);
        finishShare();
    }

    final void onWeChatMomentsShare(final String path, View view) {
        ShareUtils.getInstance().shareImageToWechat(path, 1);
        finishShare();
    }

    final void onQqShare(final String path, View view) {
        ShareUtils.getInstance().shareImageToQQ(path);
        finishShare();
    }

    /**
     * Qzone goes through shareToZone, which sends a titled web share carrying the image instead of
     * a plain image share.
     */
    final void onQzoneShare(final String path, View view) {
        shareToZone(path);
        finishShare();
    }

    final void onWeiboShare(final String path, View view) {
        ShareUtils.getInstance().shareLocalImageToWeibo("", "", "", path);
        finishShare();
    }

    final void onMessageShare(final String path, View view) {
        ShareUtils.getInstance().shareImageViaSms(path);
        finishShare();
    }

    /**
     * Saving only removes the fragment; unlike the share handlers it skips finishShare, so no
     * short-screen event is reported.
     */
    void onSaveImage(final String path, View view) {
        BitmapUtils.saveImageToGallery(path);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Reads the user straight from the "liveUser" argument instead of the presenter, falls back to
     * the unknown string when it is absent, and formats the name into the Qzone title; the app
     * download URL is the link target.
     */
    private void shareToZone(@android.support.annotation.NonNull String path) {
        String shareTitle;
        User user = (User) getArguments().get("liveUser");
        String unknownName = getResources().getString(R.string.unknown);
        String userName = user != null ? user.getNickName() : unknownName;
        shareTitle = String.format(getResources().getString(R.string.share_to_zone_title), userName);
        String shareUrl = getResources().getString(R.string.app_download_url);
        ShareUtils.getInstance().shareWebToQZone(shareTitle, " ", shareUrl, path);
    }

    /**
     * The scale factors stretch the screenshot to the full screen: a 540x960 view on a 1080x1920
     * screen gives scaleX 2.0 and scaleY 2.0, which animateScreenShot applies to screenLayout over
     * 250 ms before recording shareExpanded as false.
     */
    private void expandShareLayout() {
        float width = screenShotsView.screenShotView.getWidth();
        float height = screenShotsView.screenShotView.getHeight();
        float scaleX = ScreenUtil.getScreenWidth() / width;
        float scaleY = ScreenUtil.getScreenHeight() / height;
        animateScreenShot(1.0f, scaleX, 1.0f, scaleY, 250, false);
        // Slides the share panel down by its own height plus 50dp and fades out the close button,
        // with the same accelerating interpolator and 250 ms duration as the scale.
        int shareOffset = screenShotsView.shareLayout.getHeight() + ScreenUtil.dpToPx(50.0f);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        ChipFlyAnimator.ofTranslationY(screenShotsView.shareLayout, 0.0f, shareOffset, 250, interpolator).start();
        ChipFlyAnimator.ofAlpha(closeView, 1.0f, 0.0f, 250, interpolator).start();
        // Moves the story entry down by half the screen height, less its measured height and the
        // small margin scaled by scaleY; for a 1920 px screen, a 120 px entry and a 40 px margin
        // term that is 960 - 120 - 40 = 800 px.
        int storyOffset = ScreenUtil.getScreenHeight() / 2 - screenShotsView.shareStory.getMeasuredHeight()
                - ScreenUtil.dpToPx(getResources().getDimension(R.dimen.small_margin_size) * scaleY);
        ChipFlyAnimator.ofTranslationY(screenShotsView.shareStory, 0.0f, storyOffset, 250, interpolator).start();
    }

    /**
     * Scales screenLayout on both axes together and stores the requested shareExpanded value in
     * the field only in onAnimationEnd; the parameter shadows the field, hence the
     * LiveShareFragment.this qualifier.
     */
    private void animateScreenShot(float fromScaleX, float toScaleX,
                                   float fromScaleY, float toScaleY,
                                   int duration, final boolean shareExpanded) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(screenShotsView.screenLayout, "scaleX", fromScaleX, toScaleX);
        translationX.setDuration(duration);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(screenShotsView.screenLayout, "scaleY", fromScaleY, toScaleY);
        translationY.setDuration(duration);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(translationX).with(translationY);
        mAnimatorSet.start();
        // Attaching the listener after start still catches the end, because the end callback comes
        // later on the same thread.
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LiveShareFragment.this.shareExpanded = shareExpanded;
                // Redraws the image once the scale has settled.
                screenShotsView.screenShotView.invalidate();
            }
        });
    }

    /**
     * Runs the expand steps in reverse: the scale goes from the full-screen factors back to 1 and
     * the flag ends as true, the share panel slides from its height plus 9dp back to 0, the close
     * button fades in, and the story entry returns from the same computed offset to 0.
     */
    private void collapseShareLayout() {
        float width = screenShotsView.screenShotView.getWidth();
        float height = screenShotsView.screenShotView.getHeight();
        float scaleX = ScreenUtil.getScreenWidth() / width;
        float scaleY = ScreenUtil.getScreenHeight() / height;
        animateScreenShot(scaleX, 1.0f, scaleY, 1.0f, 250, true);
        int shareOffset = screenShotsView.shareLayout.getHeight() + ScreenUtil.dpToPx(9.0f);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        ChipFlyAnimator.ofTranslationY(screenShotsView.shareLayout, shareOffset, 0.0f, 250, interpolator).start();
        ChipFlyAnimator.ofAlpha(closeView, 0.0f, 1.0f, 250, interpolator).start();
        int storyOffset = ScreenUtil.getScreenHeight() / 2 - screenShotsView.shareStory.getMeasuredHeight()
                - ScreenUtil.dpToPx(scaleY * getResources().getDimension(R.dimen.small_margin_size));
        ChipFlyAnimator.ofTranslationY(screenShotsView.shareStory, storyOffset, 0.0f, 250, interpolator).start();
    }

    /**
     * Called by each share-target handler; the save handler removes the fragment on its own and
     * does not come here.
     */
    private void finishShare() {
        dismiss();
        reportShortScreenShare();
    }

    private void reportShortScreenShare() {
        // Reports at most once per visible period: the event is sent only when a LiveFragment is
        // attached and reports itself visible, and it is set to not visible before sending, so a
        // second share in a row returns here.
        if (liveFragment == null || !liveFragment.getLiveVisible()) {
            return;
        }
        String sharelive_short_screen = new String(getResources().getString(R.string.share_live_shortScreen));
        liveFragment.setLiveVisible(false);
        DataClient.reportEvent(sharelive_short_screen);
    }

    private void dismiss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * The owner has to call this for the short-screen report to fire; while it is unset,
     * reportShortScreenShare returns early.
     */
    public void setLiveFragment(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }

    private void bindListeners() {
        cancelTextView.setOnClickListener(this::onSearchCancel);
        toSearchView.setOnClickListener(this::onToSearchClick);
        closeView.setOnClickListener(this::onCloseClick);
        contactRecyclerView.setOnTouchListener(this::onContactTouch);
        // Each edit with a non-blank trimmed key starts a search whose results arrive later
        // through showItemsWithTitle; a blank key brings back the contact list and hides the
        // search results.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    presenter.search(key);
                } else {
                    contactRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }
            }
        });
        groupLayout.setOnClickListener(this::onGroupLayoutClick);
        followLayout.setOnClickListener(this::onFollowLayoutClick);
        groupBackView.setOnClickListener(this::onGroupBackClick);
        followBackView.setOnClickListener(this::onFollowBackClick);
        backView.setOnClickListener(this::onBackViewClick);
    }

    final void onSearchCancel(View view) {
        //取消按钮
        searchEditText.setText("");
        ScreenUtil.hideKeyboard(searchEditText);
        toSearchView.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        contactRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);
        presenter.loadContacts();
        contactAdapter.notifyDataSetChanged();
        contactRecyclerView.scrollToPosition(0);
        // Empties the search adapter so old results do not show again on the next search.
        if (searchAdapter != null) {
            searchAdapter.setItems(new ArrayList<>());
        }
    }

    final void onToSearchClick(View view) {
        //来到搜索页面
        toSearchView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        // Focus is requested before showing the keyboard so that it opens for the search box.
        searchEditText.requestFocus();
        ScreenUtil.showKeyboard(searchEditText);
    }

    final void onCloseClick(View view) {
        ScreenUtil.hideKeyboard(searchEditText);
        ScreenUtil.hideKeyboard(messageEditText);
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Only dismisses both keyboards; returning false leaves the touch unconsumed, so the list
     * still scrolls.
     */
    boolean onContactTouch(View v, MotionEvent e) {
        ScreenUtil.hideKeyboard(messageEditText);
        ScreenUtil.hideKeyboard(searchEditText);
        return false;
    }

    /**
     * Clears the shared static selectedTargetKey, swaps the main container for the group list and
     * asks the presenter for groups, which arrive through addItems.
     */
    final void onGroupLayoutClick(View view) {
        SpecialAndLaststItemView.selectedTargetKey = "";
        groupContainer.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        presenter.loadGroups();
    }

    /**
     * Follows arrive through updateItems.
     */
    final void onFollowLayoutClick(View view) {
        followContianer.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        presenter.loadFollows();
    }

    /**
     * Leaving the group list clears the static selectedGroupKey, then reloads contacts and scrolls
     * to the top; the follow back handler does the same without touching any key.
     */
    final void onGroupBackClick(View view) {
        groupContainer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        SpecialAndLaststItemView.selectedGroupKey = "";
        presenter.loadContacts();
        contactAdapter.notifyDataSetChanged();
        contactRecyclerView.scrollToPosition(0);
    }

    private void onFollowBackClick(View view) {
        followContianer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        presenter.loadContacts();
        contactAdapter.notifyDataSetChanged();
        contactRecyclerView.scrollToPosition(0);
    }

    /**
     * Shows the screenshot panel again over the hidden container; in other share types
     * screenShotLayout is null, hence the share-type check.
     */
    private void onBackViewClick(View view) {
        // return to the screenshot view
        if (presenter.getShareType() == 1) {
            screenShotLayout.setVisibility(View.VISIBLE);
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the contact adapter and list only on the first call while attached; later calls
     * change nothing, so the list keeps the first adapter.
     */
    @Override
    public void showItems(List<LiveShareFragmentPresenter.Item> items) {
        if (getActivity() != null && contactAdapter == null) {
            contactAdapter = new LiveShareSectionAdapter(getActivity(), items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            contactRecyclerView.setLayoutManager(linearLayoutManager);
            contactRecyclerView.setHasFixedSize(true);
            contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
            contactRecyclerView.addItemDecoration(new DividerItemDecoration());
            contactRecyclerView.setAdapter(contactAdapter);
            contactRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            contactRecyclerView.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getShareText() {
        return messageEditText.getText().toString();
    }

    /**
     * Always swaps to the search list, but uses results only when their key equals the current raw
     * text of the search box, so results for an earlier key are dropped; note the search was
     * started with the trimmed key while this compares the untrimmed text.
     */
    @Override
    public void showItemsWithTitle(List<LiveShareFragmentPresenter.Item> items, String key) {
        String keyWord = searchEditText.getText().toString();
        if (getActivity() != null) {
            contactRecyclerView.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.VISIBLE);
            if (key.equals(keyWord)) {
                // The adapter is created on the first matching result and receives later results
                // through setItems.
                if (searchAdapter == null) {
                    searchAdapter = new LiveShareAdapter(getActivity(), items);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    searchRecyclerView.setLayoutManager(linearLayoutManager);
                    searchRecyclerView.setAdapter(searchAdapter);
                    searchRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                } else {
                    searchAdapter.setItems(items);
                }
            }
        }

    }

    /**
     * On the first call creates the group adapter with these items; later calls only notify the
     * existing adapter and do not use the items argument.
     */
    @Override
    public void addItems(List<LiveShareFragmentPresenter.Item> items) {
        if (getActivity() != null) {
            if (groupAdapter == null) {
                groupAdapter = new LiveShareAdapter(getActivity(), items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                groupRecyclerView.setLayoutManager(linearLayoutManager);
                groupRecyclerView.setAdapter(groupAdapter);
                groupRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                groupAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The first attached call sets up the follow list like showItems does for contacts; later
     * calls only notify the existing adapter.
     */
    @Override
    public void updateItems(List<LiveShareFragmentPresenter.Item> items) {
        if (getActivity() != null && followAdapter == null) {
            followAdapter = new LiveShareSectionAdapter(getActivity(), items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            followRecycleView.setLayoutManager(linearLayoutManager);
            followRecycleView.setHasFixedSize(true);
            followRecycleView.setItemAnimator(new DefaultItemAnimator());
            followRecycleView.addItemDecoration(new DividerItemDecoration());
            followRecycleView.setAdapter(followAdapter);
            followRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            followRecycleView.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
        } else if (followAdapter != null) {
            followAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideLoading() {
        // Hiding the loading state removes the whole fragment.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Holds the views of the inflated screenshot stub; the constructor binds them with Butter
     * Knife, so it must be given the view returned by ViewStub.inflate.
     */
    public class ScreenShotsView {
        @BindView(R.id.screen_layout)
        ViewGroup screenLayout;
        @BindView(R.id.screen_shot_view)
        SimpleDraweeView screenShotView;
        @BindView(R.id.layout_share)
        ViewGroup shareLayout;
        @BindView(R.id.alert_share_wechat)
        View weChatView;
        @BindView(R.id.alert_share_moments)
        View momentsView;
        @BindView(R.id.alert_share_qq)
        View qqView;
        @BindView(R.id.alert_share_qzone)
        View qzoneView;
        @BindView(R.id.alert_share_weibo)
        View weiboView;
        @BindView(R.id.alert_share_message)
        View messageView;
        @BindView(R.id.alert_share_chat)
        View chatView;
        @BindView(R.id.alert_save_image)
        View saveView;
        @BindView(R.id.layout_share_live_story)
        View shareStory;

        public ScreenShotsView(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
