/*
 * Shows a user ranking under a count header. The user id from the arguments is bound to a
 * Dagger-injected presenter, which calls back showCount and showUsers. The first three users are
 * drawn into a header attached above the RecyclerView, and the rest go to a HandselUserAdapter.
 * Scrolling to the exact bottom asks the presenter for more, and scrolling also switches the title
 * bar tint. Header views exist only after the first non-empty showUsers call, so showCount
 * tolerates them being null. The back icon and showEmpty both finish the host activity and detach
 * the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.di.component.DaggerHandselListFragmentComponent;
import com.seldaren.kratos.di.module.HandselListFragmentModule;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.HandselPresenter;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.HandselUserAdapter;
import com.seldaren.kratos.view.contract.HandselView;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;
import com.seldaren.kratos.view.customview.StrokedNumTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HandselListFragment extends BaseFragment implements View.OnClickListener, HandselView {
    /**
     * Bundle key under which newInstance stores the user id and initData reads it back.
     */
    private static final String EXTRA_KEY_USER_ID = "extra_key_user_id";
    @BindView(R.id.back_icon)
    ImageView back;
    @BindView(R.id.handsel_list)
    RecyclerView handselList;
    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    /**
     * Spacer inside the list header whose Y position drives the title bar tint in onScrolled; it
     * stays null until bindHeaderViews runs.
     */
    private View placeholderView;
    private Unbinder unbinder;
    @Inject
    HandselPresenter presenter;
    private HandselUserAdapter adapter;
    /**
     * This and the header fields below are looked up from the RecyclerViewHeader in
     * bindHeaderViews, so they stay null until the first non-empty user list arrives.
     */
    private StrokedNumTextView handselIntroTitle;
    private TextView handselIntroDes;
    private ViewGroup firstLayout;
    private ViewGroup secondLayout;
    private ViewGroup thirdLayout;
    private TextView handselIntroDesEnd;
    /**
     * The level icon fields are looked up again on every bindTopThreeUsers call, but only for a
     * slot whose user has basic info.
     */
    private LevelIcon firstCrownLevelIcon;
    private LevelIcon firstVipLevelIcon;
    private LevelIcon secondCrownLevelIcon;
    private LevelIcon secondVipLevelIcon;
    private LevelIcon thirdCrownLevelIcon;
    private LevelIcon thirdVipLevelIcon;

    /**
     * Passing the id through fragment arguments keeps it in the Bundle the framework restores when
     * it recreates the fragment.
     */
    public static HandselListFragment newInstance(int userId) {
        HandselListFragment fragment = new HandselListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.handsel_list_fragment, container,
                false);
        // Binding must come before initData, because initData writes to headerTitle and
        // headerBackgroundView.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initListeners();
        return rootView;
    }

    private void initData() {
        // The presenter is null until this injection runs, so it has to come before bindUser; the
        // module is handed this fragment as its view.
        DaggerHandselListFragmentComponent.builder().handselListFragmentModule(new HandselListFragmentModule(this)).build().inject(this);
        Bundle bundle = getArguments();
        // A missing arguments Bundle or a missing key both fall back to user id 0.
        int userId = bundle != null ? bundle.getInt(EXTRA_KEY_USER_ID, 0) : 0;
        presenter.bindUser(userId);
        headerTitle.setText(R.string.contribute_title);
        // A clickable view consumes the touches it receives, so taps on the title bar do not fall
        // through to views behind it.
        headerBackgroundView.setClickable(true);
    }

    private void initListeners() {
        back.setOnClickListener(this);
        handselList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling has settled, not on every fling frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

                    // Load more once the last item is fully scrolled into view
                    int lastVisibleItemPosition = lm.getPosition(lm.getChildAt(lm.getChildCount() - 1));
                    // Compares the adapter position of the last attached child with the last
                    // index; for example, with 20 items, position 19 matches 20 - 1.
                    if (lastVisibleItemPosition == lm.getItemCount() - 1) {
                        View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);

                        // Equal bottom edges mean the last row is fully shown; a row that is still
                        // clipped does not trigger a request.
                        if (view.getBottom() == recyclerView.getBottom()) {
                            presenter.requestHandsels(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While the spacer's Y is less than its own height, the bar gets the translucent
                // colour, otherwise solid white; for example, with height 120, Y 80 gives
                // translucent and Y 150 gives white.
                int top = (int) placeholderView.getY();
                if (top < placeholderView.getHeight()) {
                    headerBackgroundView.setBackgroundColor(getResources().getColor(R
                            .color.opacity_9_white));
                } else {
                    headerBackgroundView.setBackgroundColor(getResources().getColor(R
                            .color.white));
                }
            }
        });
    }

    @Override
    public void showCount(HandselCount count) {
        // Each header field is checked separately because the header is only built in showUsers,
        // which may run after the count arrives.
        if (handselIntroTitle != null) {
            handselIntroTitle.setText(String.valueOf(count.getBlueDiamond()));
        }
        if (handselIntroDes != null && handselIntroDesEnd != null) {
            handselIntroDes.setText(String.valueOf(count.getRoomCount()));
            handselIntroDesEnd.setText(String.valueOf(count.getUserCount()));
        }
    }

    @Override
    public void showUsers(List<HandselUser> userList, boolean first) {
        // A null or empty list hides the list and shows the empty view with its image and text.
        if (userList != null && !userList.isEmpty()) {
            handselList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (adapter == null) {
                // Indexes 0 to 2 go to the header, so the adapter gets only index 3 onward; with 5
                // users it receives 2 rows, and with 3 or fewer it gets an empty list.
                adapter = new HandselUserAdapter(getActivity(), userList.size() > 3 ? userList.subList(3, userList.size()) : new ArrayList<>(), first, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                handselList.setLayoutManager(layoutManager);
                handselList.setHasFixedSize(true);
                handselList.setAdapter(adapter);
                handselList.setItemAnimator(new DefaultItemAnimator());
                handselList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // The header is created only once, here; bindHeaderViews caches its views before
                // bindTopThreeUsers writes into them.
                RecyclerViewHeader header = RecyclerViewHeader.fromXml(getActivity(), R.layout.handsel_header_layout);
                header.attachTo(handselList);
                bindHeaderViews(header);
                bindTopThreeUsers(userList);
            } else {
                // When a later list has 3 or fewer users, the adapter keeps its previous rows and
                // only the header is redrawn.
                if (userList.size() > 3) {
                    adapter.updateUsers(userList.subList(3, userList.size()), first);
                    adapter.notifyDataSetChanged();
                }
                bindTopThreeUsers(userList);
            }
        } else {
            handselList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.empty_handsel_des);
        }
    }

    /**
     * Caches the header's slot layouts, count texts and spacer; it must run before
     * bindTopThreeUsers, showCount or onScrolled use them.
     */
    private void bindHeaderViews(RecyclerViewHeader header) {
        firstLayout = (ViewGroup) header.findViewById(R.id.first_layout);
        secondLayout = (ViewGroup) header.findViewById(R.id.second_layout);
        thirdLayout = (ViewGroup) header.findViewById(R.id.third_layout);
        handselIntroTitle = (StrokedNumTextView) header.findViewById(R.id.handsel_intro_title);
        handselIntroDes = (TextView) header.findViewById(R.id.handsel_intro_des);
        handselIntroDesEnd = (TextView) header.findViewById(R.id.handsel_intro_des_end);
        placeholderView = header.findViewById(R.id.v_placeholder);
    }

    /**
     * Fills up to three header slots from list positions 0, 1 and 2. With two users, the first two
     * slots are filled and only the third slot's crown image is switched to default_crown. With
     * one user, the second and third crowns are switched.
     */
    private void bindTopThreeUsers(List<HandselUser> handselUsers) {
        int totalSize = handselUsers.size();
        if (totalSize > 0) {
            firstLayout.setVisibility(View.VISIBLE);
            final HandselUser user = handselUsers.get(0);
            // The avatar, name, click handler and level icons need basic info, but the diamond
            // count below is shown either way.
            if (user.getUserBasicInfo() != null) {
                SimpleDraweeView avatar = (SimpleDraweeView) firstLayout.findViewById(R.id.first_avatar);
                FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(),user.getUserBasicInfo().getAvatar(), avatar);
                // The lambda captures this slot's user, so a tap opens that user's profile even
                // after the list changes.
                firstLayout.setOnClickListener(v -> onFirstUserClick(user, v));

                TextView name = (TextView) firstLayout.findViewById(R.id.first_title);
                name.setVisibility(View.VISIBLE);
                name.setText(user.getUserBasicInfo().getNickName());
                firstCrownLevelIcon = (LevelIcon) firstLayout.findViewById(R.id.first_crown_level_icon);
                firstVipLevelIcon = (LevelIcon) firstLayout.findViewById(R.id.first_crown_user_vip);
                // The crown icon is given the VIP icon together with the grade and VIP values so
                // it can show both.
                firstCrownLevelIcon.showLevel(firstVipLevelIcon, user.getUserBasicInfo().getGrade(),user.getUserBasicInfo().getVip());
            }
            TextView num = (TextView) firstLayout.findViewById(R.id.first_num);
            num.setVisibility(View.VISIBLE);
            // String.valueOf keeps setText from treating the number as a string resource id.
            num.setText(String.valueOf(user.getBlueDiamond()));
        } else {
            firstLayout.setVisibility(View.GONE);
        }

        if (totalSize > 1) {
            secondLayout.setVisibility(View.VISIBLE);
            final HandselUser user =  handselUsers.get(1);
            if (user.getUserBasicInfo() != null) {
                SimpleDraweeView avatar = (SimpleDraweeView) secondLayout.findViewById(R.id.second_avatar);
                FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(),user.getUserBasicInfo().getAvatar(), avatar);
                secondLayout.setOnClickListener(v -> onSecondUserClick(user, v));

                TextView name = (TextView) secondLayout.findViewById(R.id.second_title);
                name.setVisibility(View.VISIBLE);
                name.setText(user.getUserBasicInfo().getNickName());
                secondCrownLevelIcon = (LevelIcon) secondLayout.findViewById(R.id.second_crown_level_icon);
                secondVipLevelIcon = (LevelIcon) secondLayout.findViewById(R.id.second_crown_user_vip);
                secondCrownLevelIcon.showLevel(secondVipLevelIcon, user.getUserBasicInfo().getGrade(),user.getUserBasicInfo().getVip());
            }
            TextView num = (TextView) secondLayout.findViewById(R.id.second_num);
            num.setVisibility(View.VISIBLE);
            num.setText(String.valueOf(user.getBlueDiamond()));

            // The third slot is checked inside the second slot's branch because a third user
            // implies there is a second one.
            if (totalSize > 2) {
                thirdLayout.setVisibility(View.VISIBLE);
                final HandselUser user1 = handselUsers.get(2);
                if (user1.getUserBasicInfo() != null) {
                    SimpleDraweeView avatar = (SimpleDraweeView) thirdLayout.findViewById(R.id.third_avatar);
                    FrescoImageLoader.loadRoundedAvatarWithHeight(getContext(),user1.getUserBasicInfo().getAvatar(), avatar);
                    thirdLayout.setOnClickListener(v -> onThirdUserClick(user1, v));

                    TextView name = (TextView) thirdLayout.findViewById(R.id.third_title);
                    name.setVisibility(View.VISIBLE);
                    name.setText(user1.getUserBasicInfo().getNickName());
                    thirdCrownLevelIcon = (LevelIcon) thirdLayout.findViewById(R.id.third_crown_level_icon);
                    thirdVipLevelIcon = (LevelIcon) thirdLayout.findViewById(R.id.third_crown_user_vip);
                    thirdCrownLevelIcon.showLevel(thirdVipLevelIcon, user1.getUserBasicInfo().getGrade(),user1.getUserBasicInfo().getVip());
                }
                TextView num1 = (TextView) thirdLayout.findViewById(R.id.third_num);
                num1.setVisibility(View.VISIBLE);
                num1.setText(String.valueOf(user1.getBlueDiamond()));
            } else {
                ((ImageView) thirdLayout.findViewById(R.id.third_crown)).setImageResource(R.drawable.default_crown);
            }
        } else {
            ((ImageView) secondLayout.findViewById(R.id.second_crown)).setImageResource(R.drawable.default_crown);
            ((ImageView) thirdLayout.findViewById(R.id.third_crown)).setImageResource(R.drawable.default_crown);
        }
    }

    /**
     * Opens the profile of the user shown in the first slot; the second and third handlers do the
     * same for their slots.
     */
    final void onFirstUserClick(HandselUser user, View view) {
        ((BaseActivity)getActivity()).getFightManager();
        Navigator.openUserProfile(getActivity(),user.getUserBasicInfo() );
    }

    final void onSecondUserClick(HandselUser user, View view) {
        ((BaseActivity)getActivity()).getFightManager();
        Navigator.openUserProfile(getActivity(),user.getUserBasicInfo());
    }

    void onThirdUserClick(HandselUser user, View view) {
        ((BaseActivity)getActivity()).getFightManager();
        Navigator.openUserProfile(getActivity(),user.getUserBasicInfo());
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, and it closes the screen through showEmpty.
        if (v == back) {
            showEmpty();
        }
    }

    /**
     * Releases the ButterKnife bindings and then detaches the presenter from this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Finishes the host activity only while the fragment is attached, but detaches the presenter
     * either way.
     */
    @Override
    public void showEmpty() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.detachView();
    }

}
