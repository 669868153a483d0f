/*
 * Shows the private live settings panel as a DialogFragment whose views ButterKnife binds and
 * whose data comes from a PrivateLiveSettingPresenter that reports back through the
 * PrivateLiveSettingView methods. onCreateView binds the views, fills the presenter, wires the
 * listeners and asks the presenter to load; the presenter then calls showItems and
 * showItemsWithToggle to fill the counts, the list and the letter side bar. Search mode and normal
 * mode swap the same layouts: onSelectClick opens search and leaveSearch reverses each of its
 * visibility changes. The back-press listener added to a BaseActivity host in onCreateView is
 * removed in onDestroyView, where the presenter is also detached.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.PrivateLiveSettingAdapter;
import com.seldaren.kratos.view.contract.PrivateLiveSettingView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceEditText;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.NumTextView;
import com.seldaren.kratos.view.customview.SideBar;
import com.seldaren.kratos.view.customview.decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The private live settings shown over a live room: a password, and the friends and groups
 * invited (searchable, with a letter side bar). Confirm saves them for the room and closes the
 * panel; back closes it, or first leaves the search.
 */
public class PrivateLiveSettingDialog extends DialogFragment implements PrivateLiveSettingView {
    /**
     * Argument keys written by newInstance; onCreateView reads the title key to fill the header.
     */
    private static final String ARG_ROOM_ID = "room_id";
    private static final String ARG_LIVE_TITLE = "live_title";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and unbound in onDestroyView, so
     * they can only be used between those two calls.
     */
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.invite_person_num) NumTextView invitePersonNum;
    @BindView(R.id.invite_person_su) NormalTypeFaceTextView invitePersonSu;
    @BindView(R.id.invite_group_num) NumTextView inviteGroupNum;
    @BindView(R.id.invite_group_su) NormalTypeFaceTextView inviteGroupSu;
    @BindView(R.id.invite_num_layout) LinearLayout inviteNumLayout;
    @BindView(R.id.mask) View mask;
    @BindView(R.id.header_background_view) View headerBackgroundView;
    @BindView(R.id.back_icon) ImageView backIcon;
    @BindView(R.id.header_bar_title_text) TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation) NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.pw_setting_edit) NormalTypeFaceEditText pwSettingEdit;
    @BindView(R.id.pw_setting_layout) LinearLayout pwSettingLayout;
    @BindView(R.id.search_friend_input_ed) KratosEditText searchFriendInputEd;
    @BindView(R.id.search_friend_cancel) KratosTextView searchFriendCancel;
    @BindView(R.id.search_layout) LinearLayout searchLayout;
    @BindView(R.id.search_iv) ImageView searchIv;
    @BindView(R.id.to_search_layout) RelativeLayout toSearchLayout;
    @BindView(R.id.add_friend_layout) LinearLayout addFriendLayout;
    @BindView(R.id.private_live_setting_recycler_view) RecyclerView privateLiveSettingRecyclerView;
    @BindView(R.id.side_bar) SideBar sideBar;
    @BindView(R.id.help_button) View helpButton;
    @BindView(R.id.private_live_setting_pw_des) NormalTypeFaceTextView privateLiveSettingPwDes;
    @BindView(R.id.private_live_setting_invite_des) NormalTypeFaceTextView privateLiveSettingInviteDes;
    @BindView(R.id.private_live_setting_pw_title) NormalTypeFaceTextView privateLiveSettingPwTitle;
    @BindView(R.id.list_layout) RelativeLayout listLayout;

    /**
     * Filled through the members injector in onCreateView; loadData, search, clearSearch and
     * saveSetting all go through it, so it must be set before any listener wired in bindListeners
     * can fire.
     */
    PrivateLiveSettingPresenter presenter;
    private Unbinder unbinder;
    /**
     * Created on the first non-empty list in showItemsWithToggle together with its
     * LinearLayoutManager; it stays null until then, which onOptionSelected and onLetterActive
     * check.
     */
    private PrivateLiveSettingAdapter adapter;
    private ListDividerDecoration decoration;
    /**
     * One instance per fragment, so the object added to the host in onCreateView is the same one
     * removed in onDestroyView.
     */
    private final com.seldaren.kratos.callback.BackPressListener backPressListener = PrivateLiveSettingDialogCheckListener.create(this);

    /**
     * The values go in the arguments Bundle so they survive the framework recreating the fragment.
     */
    public static PrivateLiveSettingDialog newInstance(String roomId, String liveTitle) {
        PrivateLiveSettingDialog dialog = new PrivateLiveSettingDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ROOM_ID, roomId);
        args.putString(ARG_LIVE_TITLE, liveTitle);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.private_live_setting_dialog, container, false);
        // Views must be bound before anything below touches them, including the presenter's first
        // callbacks.
        unbinder = ButterKnife.bind(this, root);
        // The supplier builds a presenter already attached to this view; presenter.loadData below
        // needs the presenter field filled by this call.
        PrivateLiveSettingDialogMembersInjector.create(() -> {
            PrivateLiveSettingPresenter created = new PrivateLiveSettingPresenter();
            created.attachView(this);
            return created;
        }).injectMembers(this);
        if (getArguments() != null && getArguments().getString(ARG_LIVE_TITLE) != null) {
            headerBarTitleText.setText(getArguments().getString(ARG_LIVE_TITLE));
        }
        // Both descriptions start hidden; showMessage reveals the password one when the presenter
        // has a message.
        privateLiveSettingPwDes.setVisibility(View.GONE);
        privateLiveSettingInviteDes.setVisibility(View.GONE);
        bindListeners();
        // Loading starts only after the views are bound and the listeners wired, so results
        // arriving through showItems or showItemsWithToggle find everything in place.
        presenter.loadData();
        // Only a BaseActivity host gets the back-press hook; in any other host, back is not routed
        // to handleBackPress.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addBackPressListener(backPressListener);
        }
        return root;
    }

    private void bindListeners() {
        // The panel and the mask get separate touch handlers: the panel swallows its touches,
        // while the mask closes the dialog on release.
        contentLayout.setOnTouchListener(PrivateLiveSettingDialogStaticTouchListener.getInstance());
        mask.setOnTouchListener(PrivateLiveSettingDialogTouchListener.create(this));
        backIcon.setOnClickListener(PrivateLiveSettingDialogActionClickListener.create(this));
        headerBarMoreOperation.setOnClickListener(PrivateLiveSettingDialogOptionClickListener.create(this));
        toSearchLayout.setOnClickListener(PrivateLiveSettingDialogSelectClickListener.create(this));
        searchFriendCancel.setOnClickListener(v -> leaveSearch());
        pwSettingEdit.setOnFocusChangeListener(PrivateLiveSettingDialogFocusListener.getInstance());
        searchFriendInputEd.setOnFocusChangeListener(PrivateLiveSettingDialogFocusHandler.getInstance());
        searchFriendInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, so "  al " searches for
                // "al" and "   " clears the search.
                String search = s.toString().trim();
                if (!search.isEmpty()) {
                    presenter.search(search);
                } else {
                    presenter.clearSearch();
                }
            }
        });
    }

    /** Back: leaves the search first, else closes the panel. */
    void onActionSelected(View view) {
        // The search layout's visibility is the only search-mode flag; onSelectClick and
        // leaveSearch keep it in step with the other layouts.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            leaveSearch();
        } else {
            close();
        }
    }

    /** Confirm: saves the password and the invited for the room. */
    void onOptionSelected(View view) {
        ScreenUtil.hideKeyboard(pwSettingEdit);
        // leaveSearch empties the search box, which fires the text watcher and so calls
        // presenter.clearSearch before the selected items are read.
        leaveSearch();
        // If no list was ever shown, the adapter is null and null is passed as the selection; the
        // password is passed untrimmed.
        presenter.saveSetting(adapter != null ? adapter.getSelectedItems() : null, pwSettingEdit.getText().toString());
    }

    /** Opens the search over the list. */
    void onSelectClick(View view) {
        // The password and add-friend sections are hidden so the search bar and the list take
        // their place.
        toSearchLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        pwSettingLayout.setVisibility(View.GONE);
        addFriendLayout.setVisibility(View.GONE);
        // Focus is requested before the keyboard is shown so the keyboard opens for the search
        // box.
        searchFriendInputEd.requestFocus();
        ScreenUtil.showKeyboard(searchFriendInputEd);
    }

    private void leaveSearch() {
        // Clearing the text runs the watcher with an empty string, which calls
        // presenter.clearSearch.
        searchFriendInputEd.setText("");
        ScreenUtil.hideKeyboard(searchFriendInputEd);
        toSearchLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        pwSettingLayout.setVisibility(View.VISIBLE);
        addFriendLayout.setVisibility(View.VISIBLE);
    }

    /** A touch on the dimmed mask outside the panel closes it. */
    boolean onBackgroundTouch(View view, MotionEvent event) {
        // Returning true for every event keeps the whole touch sequence coming to this listener,
        // so the close happens once, on release rather than on press.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            close();
        }
        return true;
    }

    /** The panel keeps its touches from reaching the room behind it. */
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Shared by both inputs' focus listeners: losing focus hides the keyboard for that field.
     */
    static void onInputFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            ScreenUtil.hideKeyboard(view);
        }
    }

    static void onSearchInputFocusChange(View view, boolean hasFocus) {
        onInputFocusChange(view, hasFocus);
    }

    boolean handleBackPress() {
        // When the fragment is not added, it returns false and leaves the back press unhandled
        // here.
        if (!isAdded()) {
            return false;
        }
        onActionSelected(null);
        return true;
    }

    void onLetterActive(String letter) {
        if (adapter != null) {
            // A position of -1 means no row has that section, and the list stays where it is. The
            // cast below holds because the adapter is only ever created together with a
            // LinearLayoutManager in showItemsWithToggle.
            int position = adapter.getPositionForSection(letter);
            if (position != -1) {
                ((LinearLayoutManager) privateLiveSettingRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /** Sorts an invited row into the users or the groups. */
    static void distributeItem(List users, List groups, PrivateLiveSettingPresenter.Item item) {
        // Only ARROW rows count as invited; USER content goes to users and every other content
        // type goes to groups.
        if (item.getType() == PrivateLiveSettingPresenter.Item.Type.ARROW) {
            if (item.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.USER) {
                users.add(item);
            } else {
                groups.add(item);
            }
        }
    }

    private void close() {
        ScreenUtil.hideKeyboard(pwSettingEdit);
        // The guard avoids using the fragment manager after the fragment has been removed;
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state.
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void refresh() {
        // A refresh request from the presenter closes the panel instead of reloading it.
        close();
    }

    @Override
    public void showMessage(String message) {
        privateLiveSettingPwDes.setVisibility(View.VISIBLE);
        privateLiveSettingPwDes.setText(message);
    }

    /** The invited counts: users, then groups after a comma. */
    @Override
    public void showItems(List<PrivateLiveSettingPresenter.Item> items) {
        // A null or empty list hides both counts together.
        if (items == null || items.isEmpty()) {
            inviteNumLayout.setVisibility(View.GONE);
            return;
        }
        List<PrivateLiveSettingPresenter.Item> users = new ArrayList<>();
        List<PrivateLiveSettingPresenter.Item> groups = new ArrayList<>();
        com.annimon.stream.Stream.of(items).forEach(PrivateLiveSettingDialogItemConsumer.create(users, groups));
        invitePersonNum.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
        invitePersonSu.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
        invitePersonNum.setText(String.valueOf(users.size()));
        inviteGroupNum.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        inviteGroupSu.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        // The comma separates the two counts only when users are shown: 3 users and 2 groups read
        // "3" and ",2", while 0 users and 2 groups read just "2". With no groups, the group text
        // is still set but stays hidden.
        inviteGroupNum.setText((users.isEmpty() ? "" : ",") + groups.size());
        inviteNumLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItemsWithToggle(List<PrivateLiveSettingPresenter.Item> items, boolean isSearch) {
        // An empty list hides only the list itself; the side bar keeps its last letters and
        // visibility.
        if (items == null || items.isEmpty()) {
            privateLiveSettingRecyclerView.setVisibility(View.GONE);
            return;
        }
        privateLiveSettingRecyclerView.setVisibility(View.VISIBLE);
        // The first non-empty list creates the adapter, layout manager and divider once; later
        // lists replace the adapter's items and redraw every row.
        if (adapter == null) {
            adapter = new PrivateLiveSettingAdapter(getContext(), items);
            privateLiveSettingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            privateLiveSettingRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            decoration = new ListDividerDecoration();
            privateLiveSettingRecyclerView.addItemDecoration(decoration);
            privateLiveSettingRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        sideBar.setVisibility(View.VISIBLE);
        sideBar.setIsGroup(true);
        // Letters are rebuilt from scratch for each list, so a search result shows only its own
        // sections.
        sideBar.clearItems();
        for (PrivateLiveSettingPresenter.Item item : items) {
            if (!TextUtils.isEmpty(item.getSection())) {
                // A section equal to the selected string maps to the select character; any other
                // section adds its first character, so "Bob" gives "B". Rows with an empty section
                // add no letter.
                sideBar.addItem(item.getSection().equals(getString(R.string.selected))
                        ? getString(R.string.select_char) : item.getSection().substring(0, 1));
            }
        }
        sideBar.invalidate();
        // Letter touches reach onLetterActive through this listener, which is set again on each
        // call.
        sideBar.setOnTouchingLetterChangedListener(PrivateLiveSettingDialogSideBarListener.create(this));
    }

    @Override
    public void onDestroyView() {
        // The back listener is removed and the presenter detached here, undoing onCreateView, so
        // neither outlives the view.
        super.onDestroyView();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeBackPressListener(backPressListener);
        }
        presenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
