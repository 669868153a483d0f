/*
 * Shows a dialog listing users with their blue diamond counts, the first three in a header and the
 * rest in a scrolling list. Builder.build creates the dialog; its constructor binds the views and
 * installs the scroll listener. build() then calls start(mode), which creates and attaches a
 * HandselPresenter, sets up the list and header, and calls bindUser(mode). User lists arrive
 * through the HandselView callback showUsers. Scrolling to the end requests more users, and the
 * presenter is detached when the window detaches.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.HandselPresenter;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.HandselUserAdapter;
import com.seldaren.kratos.view.contract.HandselView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;
import com.seldaren.kratos.view.customview.StrokeTextView;

import java.util.ArrayList;
import java.util.List;

public class HandselCenterDialog extends TranslucentCenterDialog implements HandselView {
    /**
     * Used to build the adapter and cast to BaseActivity in the profile click handlers.
     */
    private Context context;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.empty_layout) ViewGroup emptyLayout;
    @BindView(R.id.recharge_confirm) TextView rechargeConfirm;
    @BindView(R.id.recharge_recycler) RecyclerView rechargeRecycler;
    private HandselUserAdapter adapter;
    private HandselPresenter presenter;
    private ViewGroup firstLayout;
    private ViewGroup secondLayout;
    private ViewGroup thirdLayout;
    private ViewGroup secondThirdLayout;
    private ViewGroup rechargeLineOne;
    private LevelIcon firstCrownLevelIcon, firstCrownUserVip;
    private LevelIcon secondCrownLevelIcon, secondCrownUserVip;
    private LevelIcon thirdCrownLevelIcon, thirdCrownUserVip;
    /**
     * Passed to the adapter when it is built; showUsers refills this list in place and hands it to
     * updateUsers.
     */
    private List<HandselUser> users = new ArrayList<>();

    /**
     * Private, so dialogs come only from Builder, whose build() calls start() right after
     * construction.
     */
    private HandselCenterDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.handsel_center_dialog_layout);
        ButterKnife.bind(this);

        setupScrollListener();
    }

    /**
     * Registered in the constructor, before presenter exists. It relies on start() having run
     * before any scroll, which build() ensures.
     */
    private void setupScrollListener() {
        rechargeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                    // Load more once the last item is fully scrolled into view
                    if (layoutManager.getPosition(lastChild) == layoutManager.getItemCount() - 1
                            && recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom()
                                    == recyclerView.getBottom()) {
                        // Runs on every idle state reached at the end, so repeated flings at the
                        // bottom send repeated requests.
                        presenter.requestHandsels(false);
                    }
                }
            }
        });
    }

    /**
     * Creates the presenter, adapter, list and header. The header's slot views are looked up once
     * here, so bindTopUsers depends on this having run.
     */
    private void initViews() {
        presenter = new HandselPresenter();
        presenter.attachView(this);

        adapter = new HandselUserAdapter(context, users, true, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rechargeRecycler.setLayoutManager(linearLayoutManager);
        rechargeRecycler.setHasFixedSize(true);
        rechargeRecycler.setAdapter(adapter);
        rechargeRecycler.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        rechargeRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        RecyclerViewHeader mRecyclerViewHeader =
                RecyclerViewHeader.fromXml(context, R.layout.handsel_center_dialog_header_layout);
        mRecyclerViewHeader.attachTo(rechargeRecycler);
        firstLayout =
                (ViewGroup) mRecyclerViewHeader.findViewById(R.id.first_layout);
        secondLayout =
                (ViewGroup) mRecyclerViewHeader.findViewById(R.id.second_layout);
        thirdLayout =
                (ViewGroup) mRecyclerViewHeader.findViewById(R.id.third_layout);
        secondThirdLayout =
                (ViewGroup) mRecyclerViewHeader.findViewById(R.id.second_third_layout);
        rechargeLineOne =
                (ViewGroup) mRecyclerViewHeader.findViewById(R.id.recharge_line_one);
        // Starts at the largest height until the first list arrives and showUsers resizes the
        // content.
        adjustContentHeight(4);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // presenter exists here because build() runs start() before the dialog can be shown.
        presenter.detachView();
    }

    /**
     * initViews must come first, because it creates the presenter that bindUser is called on.
     */
    private void start(int mode) {
        initViews();
        presenter.bindUser(mode);
        rechargeConfirm.setOnClickListener(HandselCenterCloseClickListener.create(this));
    }

    void onConfirmClick(View v) {
        dismiss();
    }

    /**
     * Picks one of three heights from the user count: 1 or fewer gives the small size, 2 or 3 the
     * normal size, and 4 or more the big size. Example: 0 users gives small, 3 gives normal, 5
     * gives big.
     */
    private void adjustContentHeight(int usersSize) {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        if (usersSize <= 1) {
            layoutParams.height =
                    getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_small_size);
        } else if (usersSize <= 3) {
            layoutParams.height =
                    getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_normal_size);
        } else {
            layoutParams.height =
                    getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_big_size);
        }
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Fills the three header slots from the first three entries and hides any slot without a user.
     * Avatar, name, click listener and level icons are set only when the user's basic info is
     * present, but the blue diamond count is shown either way. The second slot also toggles the
     * container it shares with the third, and the divider row shows only with more than three
     * users.
     */
    private void bindTopUsers(List<HandselUser> topUsers) {
        int size = topUsers.size();
        if (size > 0) {
            firstLayout.setVisibility(View.VISIBLE);
            HandselUser handselUser = topUsers.get(0);
            if (handselUser.getUserBasicInfo() != null) {
                SimpleDraweeView avatarView =
                        (SimpleDraweeView) firstLayout.findViewById(R.id.first_avatar);
                FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(), handselUser.getUserBasicInfo().getAvatar(), avatarView);
                firstLayout.setOnClickListener(HandselThirdUserClickListener.create(this, handselUser));
                StrokeTextView titleView = (StrokeTextView) firstLayout.findViewById(R.id.first_title);
                titleView.setText(handselUser.getUserBasicInfo().getNickName());

                firstCrownLevelIcon = (LevelIcon) firstLayout.findViewById(R.id.first_crown_level_icon);
                firstCrownUserVip = (LevelIcon) firstLayout.findViewById(R.id.first_crown_user_vip);
                firstCrownLevelIcon.showLevel(firstCrownUserVip, handselUser.getUserBasicInfo().getGrade(), handselUser.getUserBasicInfo().getVip());
            }

            TextView numView = (TextView) firstLayout.findViewById(R.id.first_num);
            numView.setText(String.valueOf(handselUser.getBlueDiamond()));
        } else {
            firstLayout.setVisibility(View.GONE);
        }
        if (size > 1) {
            secondThirdLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
            HandselUser handselUser = topUsers.get(1);
            if (handselUser.getUserBasicInfo() != null) {
                SimpleDraweeView avatarView =
                        (SimpleDraweeView) secondLayout.findViewById(R.id.second_avatar);
                FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(), handselUser.getUserBasicInfo().getAvatar(), avatarView);
                secondLayout.setOnClickListener(HandselSecondUserClickListener.create(this, handselUser));
                StrokeTextView titleView = (StrokeTextView) secondLayout.findViewById(R.id.second_title);
                titleView.setText(handselUser.getUserBasicInfo().getNickName());

                secondCrownLevelIcon = (LevelIcon) secondLayout.findViewById(R.id.second_crown_level_icon);
                secondCrownUserVip = (LevelIcon) secondLayout.findViewById(R.id.second_crown_user_vip);
                secondCrownLevelIcon.showLevel(secondCrownUserVip, handselUser.getUserBasicInfo().getGrade(), handselUser.getUserBasicInfo().getVip());
            }

            TextView numView = (TextView) secondLayout.findViewById(R.id.second_num);
            numView.setText(String.valueOf(handselUser.getBlueDiamond()));
        } else {
            secondThirdLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
        }
        if (size > 2) {
            thirdLayout.setVisibility(View.VISIBLE);
            HandselUser handselUser = topUsers.get(2);
            if (handselUser.getUserBasicInfo() != null) {
                SimpleDraweeView avatarView =
                        (SimpleDraweeView) thirdLayout.findViewById(R.id.third_avatar);
                FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(), handselUser.getUserBasicInfo().getAvatar(), avatarView);
                thirdLayout.setOnClickListener(HandselFirstUserClickListener.create(this, handselUser));
                StrokeTextView titleView = (StrokeTextView) thirdLayout.findViewById(R.id.third_title);
                titleView.setText(handselUser.getUserBasicInfo().getNickName());

                thirdCrownLevelIcon = (LevelIcon) thirdLayout.findViewById(R.id.third_crown_level_icon);
                thirdCrownUserVip = (LevelIcon) thirdLayout.findViewById(R.id.third_crown_user_vip);
                thirdCrownLevelIcon.showLevel(thirdCrownUserVip, handselUser.getUserBasicInfo().getGrade(), handselUser.getUserBasicInfo().getVip());
            }

            TextView numView = (TextView) thirdLayout.findViewById(R.id.third_num);
            numView.setText(String.valueOf(handselUser.getBlueDiamond()));
        } else {
            thirdLayout.setVisibility(View.GONE);
        }
        if (size > 3) {
            rechargeLineOne.setVisibility(View.VISIBLE);
        } else {
            rechargeLineOne.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog's context must be a BaseActivity or this cast fails. The user's profile is then
     * opened with their basic info.
     */
    final void onThirdUserClick(HandselUser handselUser, View v) {
        ((BaseActivity) context).getFightManager();
        Navigator.openUserProfile(context, handselUser.getUserBasicInfo());
    }

    /**
     * Same steps as onThirdUserClick.
     */
    final void onSecondUserClick(HandselUser handselUser, View v) {
        ((BaseActivity) context).getFightManager();
        Navigator.openUserProfile(context, handselUser.getUserBasicInfo());
    }

    /**
     * Same steps as onThirdUserClick.
     */
    void onFirstUserClick(HandselUser handselUser, View v) {
        ((BaseActivity) context).getFightManager();
        Navigator.openUserProfile(context, handselUser.getUserBasicInfo());
    }

    /**
     * Entries from index 3 on go to the list, and the whole list goes to bindTopUsers for the
     * three slots. Example: 5 users puts indices 3 and 4 in the list, fills all three slots and
     * picks the big height. 2 users empties the list, fills two slots and picks the normal height.
     */
    @Override public void showUsers(List<HandselUser> users, boolean flag) {
        List<HandselUser> mTopUsers = null;
        if (users != null && users.size() != 0) {
            if (users.size() > 3) {
                mTopUsers = users.subList(3, users.size());
            }
            // The shared list is cleared before the new entries are copied in, so it holds only
            // entries from this call.
            this.users.clear();

            if (mTopUsers != null) {
                this.users.addAll(mTopUsers);
            }
        } else {
            // With no users, the empty layout replaces the list.
            emptyLayout.setVisibility(View.VISIBLE);
            rechargeRecycler.setVisibility(View.GONE);
            this.users.clear();
        }
        // adapter is set only in initViews, so a call before start() leaves the adapter, header
        // and height unchanged.
        if (adapter != null) {
            adapter.updateUsers(this.users, flag);
            adapter.notifyDataSetChanged();
            bindTopUsers(users);
            adjustContentHeight(users.size());
        }
    }

    @Override public void showCount(HandselCount count) {

    }

    @Override public void showEmpty() {

    }

    /**
     * mode is passed unchanged to the presenter's bindUser in start().
     */
    public static class Builder {
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;
        private Context context;
        private int mode;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Applies the cancel settings and then start(mode), so the returned dialog already has its
         * presenter attached and has called bindUser.
         */
        public HandselCenterDialog build() {
            HandselCenterDialog dialog = new HandselCenterDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnCancelListener(cancelListener);
            dialog.start(mode);
            return dialog;
        }

        public HandselCenterDialog show() {
            HandselCenterDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
