/*
 * Shows the invite screen: a header with the invite count, the diamond total, a rules link and
 * WeChat and Moments share buttons sits above a list of invited friends as the adapter's header.
 * onCreateView binds the views and builds the injection component, which gives the presenter this
 * fragment as its InviteView. It then wires the click and scroll listeners and asks the presenter
 * for the invite info and the first page of friends. Results come back through showInviteInfo,
 * showFriends, updateFriend and showLoading/hideLoading. Scrolling to the exact bottom while the
 * presenter is idle requests more friends, and onDestroyView unbinds the views and detaches the
 * presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.InviteFriend;
import com.seldaren.kratos.data.api.response.InviteInfo;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.component.InviteComponentBuilder;
import com.seldaren.kratos.di.module.InviteModule;
import com.seldaren.kratos.presenter.InvitePresenter;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.InviteFriendAdapter;
import com.seldaren.kratos.view.contract.InviteView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshFixedRecyclerView;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;
import com.seldaren.kratos.view.customview.customDialog.InviteRuleDialog;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshBase;

import java.util.List;

public class InviteFragment extends BaseFragment implements InviteView {

    @BindView(R.id.header_divider) View headerDivider;
    @BindView(R.id.back_icon) ImageView backIcon;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitleText;
    @BindView(R.id.v_placeholder) View vPlaceHolder;
    @BindView(R.id.imageview_share) ImageView imageviewShare;
    @BindView(R.id.recyclerview_friend) PullToRefreshFixedRecyclerView recyclerviewFriend;


    @BindView(R.id.header_root_view) ViewGroup headerRootView;
    /**
     * These header widgets are not ButterKnife-bound, because they live in the separately inflated
     * headerView; initHeaderViews assigns them before anything reads them.
     */
    NormalTypeFaceTextView inviteCountView;
    NormalTypeFaceTextView totalProfitView;
    NormalTypeFaceTextView rulesView;
    LinearLayout wechatInviteLayout;
    LinearLayout momentInviteLayout;
    /**
     * The empty message belongs to the header, so it scrolls with the header above the friend rows
     * instead of replacing the list.
     */
    private View emptyLayout;

    private View headerView;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    private FixedRecyclerView friendRecyclerView;
    private InviteFriendAdapter friendAdapter;

    @Inject InvitePresenter invitePresenter;

    public static InviteFragment newInstance() {
        return new InviteFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.invite_fragment, container, false);
        unbinder = ButterKnife.bind(this, layout);
        initViews();
        bindClickListeners();
        setupListeners();
        // The presenter is only injected inside initViews, so these loads must come after it.
        // bindClickListeners likewise needs the header widgets that initViews assigns.
        invitePresenter.loadInviteInfo();
        invitePresenter.loadFriends();
        return layout;
    }

    private void initViews() {
        InviteComponentBuilder.builder()
                .inviteModule(new InviteModule(this))
                .build()
                .inject(this);
        headerBarTitleText.setText(R.string.invite_to);
        // The share icon's drawable is turned into a bitmap so it can be tinted black and set back
        // on the same view.
        imageviewShare.setImageBitmap(BitmapUtils.tintBitmap(BitmapUtils.drawableToBitmap(imageviewShare.getDrawable()), Color.BLACK));
        initHeaderViews();
        // Pull-to-refresh is turned off, so the widget only hosts the list; paging is driven by
        // the scroll listener below.
        recyclerviewFriend.setMode(PullToRefreshBase.Mode.DISABLED);
        friendRecyclerView = (FixedRecyclerView) recyclerviewFriend.getRefreshableView();
        friendRecyclerView.setItemAnimator(new DefaultItemAnimator());
        friendRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false));
        friendAdapter = new InviteFriendAdapter();
        // The header is attached before setAdapter, so the first layout pass already includes it.
        friendAdapter.setHeaderView(headerView);
        friendRecyclerView.setAdapter(friendAdapter);
        // The empty message stays hidden until showFriends reports an empty list.
        emptyLayout.setVisibility(View.GONE);
    }

    private void setupListeners() {
        ((RecyclerViewHeader) vPlaceHolder).attachTo(friendRecyclerView, true);
        friendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滚动到底部时加载更多
                if (!invitePresenter.isLoading() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // More friends are requested only when the last attached child is the
                    // adapter's last item and its bottom edge lines up exactly with the list's
                    // bottom. With 20 items and position 19 flush at the bottom, a load starts; a
                    // partly visible last row does not trigger one.
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) ==
                            layoutManager.getItemCount() - 1 &&
                            recyclerView.getChildAt(recyclerView.getChildCount() - 1)
                                    .getBottom() == recyclerView.getBottom()) {
                        // The scroll-triggered page passes false, while the first load in
                        // onCreateView uses the no-argument overload.
                        invitePresenter.loadFriends(false);
                    }
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll delta, so the header bar's background follows the list
                // position continuously.
                ListHeaderBackgroundUtil.updateHeaderBackground(recyclerView, headerRootView);
            }
        });
        friendAdapter.setOnInviteActionListener(this::openFriendDetail);
    }

    /**
     * 打开好友详情
     */
    void openFriendDetail(int position, InviteFriend friend) {
        // Friends whose status is 1 open nothing. Any other status opens that user's profile
        // through the host's fight manager, so the host activity must be a BaseActivity.
        if (friend.getStatus() != 1) {
            ((BaseActivity) getActivity()).getFightManager().openOtherUserProfileFrom(getActivity(), friend.getUserId(), "");
        }
    }

    private void initHeaderViews() {
        // The header is inflated with a null parent because the adapter, not a ViewGroup, takes
        // ownership of it.
        headerView = View.inflate(getActivity(), R.layout.invite_fragment_header, null);
        emptyLayout = ButterKnife.findById(headerView, R.id.layout_empty);
        inviteCountView = (NormalTypeFaceTextView) ButterKnife.findById(headerView, R.id.textview_invite_count);
        totalProfitView = (NormalTypeFaceTextView) ButterKnife.findById(headerView, R.id.textview_total_profit);
        rulesView = (NormalTypeFaceTextView) ButterKnife.findById(headerView, R.id.textview_rules);
        wechatInviteLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.layout_wechat_invite);
        momentInviteLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.layout_moment_invite);
    }

    @Override public void showInviteInfo(InviteInfo info) {
        // Appending "" produces a String, so the CharSequence overload of setText is used and a
        // number is never read as a string resource id.
        inviteCountView.setText(info.getInviteNum() + "");
        totalProfitView.setText(info.getDiamondNum() + "");
    }

    @Override public void showFriends(List<InviteFriend> friends) {
        // An empty list only shows the empty message; the adapter keeps whatever friends it
        // already holds.
        if (friends.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            friendAdapter.setFriends(friends);
        }
    }

    @Override public void updateFriend(InviteFriend friend, int position) {
        // Only the row at position is rebound, from the adapter's own data.
        friendAdapter.notifyItemChanged(position);
    }

    private void bindClickListeners() {
        // rulesView and the two invite layouts come from initHeaderViews, so this must run after
        // initViews.
        backIcon.setOnClickListener(this::onBackClick);
        imageviewShare.setOnClickListener(this::onShareImageClick);
        rulesView.setOnClickListener(this::onRulesClick);
        wechatInviteLayout.setOnClickListener(this::onWechatInviteClick);
        momentInviteLayout.setOnClickListener(this::onMomentsInviteClick);

    }

    final void onBackClick(View view) {
        getActivity().finish();
    }

    final void onShareImageClick(View view) {
        invitePresenter.shareImage();
    }

    final void onRulesClick(View view) {
        showRuleDialog();
    }

    final void onWechatInviteClick(View view) {
        invitePresenter.share(ShareUtils.ShareTarget.WECHAT);
    }

    private void onMomentsInviteClick(View view) {
        invitePresenter.share(ShareUtils.ShareTarget.MOMENTS);
    }

    /**
     * 显示规则对话框
     */
    private void showRuleDialog() {
        // A null rule from the presenter makes the rules tap do nothing.
        InviteRule rule = invitePresenter.getInviteRule();
        if (rule != null) {
            InviteRuleDialog ruleDialog = new InviteRuleDialog(getActivity());
            ruleDialog.setRules(rule);
            ruleDialog.show();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // ButterKnife clears the bound fields first, and then the presenter is detached from this
        // view.
        invitePresenter.detachView();
    }

    /**
     * getActivity is null once the fragment is detached, so in that case there is nothing to
     * finish.
     */
    @Override public void showEmpty() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override public void showLoading() {
        // The dialog is indeterminate and cannot be cancelled by the user. Each call creates a new
        // dialog and replaces the reference that hideLoading dismisses.
        progressDialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.setting_image), true, false);
    }

    @Override public void hideLoading() {
        // The isShowing check makes repeated hideLoading calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the host activity as the Context the InviteView contract asks for.
     */
    @Override public Context getContext() {
        return getActivity();
    }

}
