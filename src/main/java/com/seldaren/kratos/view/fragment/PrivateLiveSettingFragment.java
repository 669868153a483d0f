/*
 * Runs the screen that sets up a private live session, with a password field and a list of people
 * and groups to invite, which can be searched and jumped through with a letter side bar.
 * onCreateView binds the views, injects the presenter and asks it to load data. The presenter
 * answers through showItems, which fills the invite counts, and showItemsWithToggle, which fills
 * the list and side bar. Entering search hides the header, password and add-friend areas, and
 * leaving search restores them. The header action sends the adapter's selection and the typed
 * password to presenter.saveSetting, and refresh closes the host activity.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.PrivateLiveSettingComponent;
import com.seldaren.kratos.di.module.PrivateLiveSettingModule;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;
import com.seldaren.kratos.util.ScreenUtil;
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

import javax.inject.Inject;

public class PrivateLiveSettingFragment extends BaseFragment implements PrivateLiveSettingView {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_background_view)
    RelativeLayout headerBackgroundView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    TextView headerBarMoreOperation;
    @BindView(R.id.pw_setting_edit)
    NormalTypeFaceEditText pwSettingEdit;
    @BindView(R.id.private_live_setting_pw_title)
    NormalTypeFaceTextView privateLiveSettingPwTitle;
    @BindView(R.id.private_live_setting_pw_des)
    NormalTypeFaceTextView privateLiveSettingPwDes;
    @BindView(R.id.private_live_setting_invite_des)
    NormalTypeFaceTextView privateLiveSettingInviteDes;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchFriendInputEd;
    @BindView(R.id.clear_layout)
    FrameLayout mClearLayout;
    @BindView(R.id.search_friend_cancel)
    KratosTextView searchFriendCancel;
    @BindView(R.id.private_live_setting_recycler_view)
    RecyclerView privateLiveSettingRecyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.add_friend_layout)
    LinearLayout addFriendLayout;
    @Inject
    PrivateLiveSettingPresenter presenter;
    @BindView(R.id.pw_setting_layout)
    LinearLayout pwSettingLayout;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.invite_num_layout)
    LinearLayout inviteNumLayout;
    @BindView(R.id.invite_group_num)
    NumTextView inviteGroupNum;
    @BindView(R.id.invite_group_su)
    NormalTypeFaceTextView inviteGroupSu;
    @BindView(R.id.help_layout)
    FrameLayout mHelpLayout;
    @BindView(R.id.invite_person_num)
    NumTextView invitePersonNum;
    @BindView(R.id.invite_person_su)
    NormalTypeFaceTextView invitePersonSu;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.help_button)
    View helpButton;
    @BindView(R.id.location)
    View mLocation;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Built lazily by the first non-empty list in showItemsWithToggle and null before that, which
     * is why onConfirmClick and scrollToItem check it.
     */
    private PrivateLiveSettingAdapter adapter;

    /**
     * The divider currently attached to the list, kept so showItemsWithToggle can remove that
     * exact object before attaching a new one.
     */
    private ListDividerDecoration decoration;

    /**
     * Created on the first showPopup call and reused afterwards, so its size and background are
     * set only once.
     */
    private PopupWindow popupWindow;

    /**
     * Inflated once from the first layoutId passed to showPopup, so a later call with a different
     * layout would still show this view.
     */
    private View popupView;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null even though no keys are read here.
     */
    public static PrivateLiveSettingFragment newInstance() {
        PrivateLiveSettingFragment fragment = new PrivateLiveSettingFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.private_live_setting_layout, container, false);

        // Binding has to come first because initData and bindListeners both touch the bound
        // fields, which stay null until bind returns.
        unbinder = ButterKnife.bind(this, rootView);

        initData();

        bindListeners();

        return rootView;
    }

    private void initData() {
        // Injection fills the presenter field and hands this fragment to the module as the view,
        // so it must run before presenter.loadData below.
        PrivateLiveSettingComponent
                .builder()
                .privateLiveSettingModule(new PrivateLiveSettingModule(this))
                .build()
                .injectFragment(this);

        // The results come back through showItems and showItemsWithToggle, which rely on the views
        // bound just before.
        presenter.loadData();
        privateLiveSettingPwDes.setVisibility(View.GONE);
        privateLiveSettingInviteDes.setVisibility(View.GONE);
    }

    private void bindListeners() {
        backIcon.setOnClickListener(v -> {
            onBackClick(v);
        });

        pwSettingEdit.setOnFocusChangeListener((v, hasFocus) -> {
            onPwFocusChanged(v, hasFocus);
        });
        pwSettingEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The header action turns the highlight colour while the password has any
                // characters and black when it is empty. Only the colour changes, so the click
                // still works with an empty password.
                if (s.length() > 0) {
                    headerBarMoreOperation.setTextColor(getResources().getColor(R.color.color_ff7000));
                } else {
                    headerBarMoreOperation.setTextColor(getResources().getColor(R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchFriendInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read from the field rather than from s. Whitespace alone counts as
                // empty, so "  " clears the search and hides the clear button, while " ab" is sent
                // to search untrimmed.
                String search = searchFriendInputEd.getText().toString();
                if (!TextUtils.isEmpty(search) && !TextUtils.isEmpty(search.trim())) {
                    presenter.search(search);
                    mClearLayout.setVisibility(View.VISIBLE);
                } else {
                    presenter.clearSearch();
                    mClearLayout.setVisibility(View.GONE);
                }
            }
        });

        // Setting empty text fires the watcher above, which calls presenter.clearSearch and hides
        // this button.
        mClearLayout.setOnClickListener(v -> {
            onClearClick(v);
        });

        // Returning false lets the default handling of the editor action run after the keyboard is
        // hidden.
        searchFriendInputEd.setOnEditorActionListener((v, actionId, event) -> {
            return hideKeyboardOnAction(v, actionId, event);
        });

        searchFriendCancel.setOnClickListener(v -> {
            onSearchExit(v);
        });

        toSearchLayout.setOnClickListener(v -> {
            onSearchEnter(v);
        });

        headerBarMoreOperation.setOnClickListener(v -> {
            onConfirmClick(v);
        });

        mHelpLayout.setOnClickListener(v -> {
            onHelpClick(v);
        });
    }

    final void onBackClick(View v) {
        ScreenUtil.hideKeyboard(searchFriendInputEd);
        ScreenUtil.hideKeyboard(pwSettingEdit);
        getActivity().finish();
    }

    /**
     * Losing focus hides the keyboard for that view. Gaining focus only swaps in the
     * edit_text_single_num hint.
     */
    void onPwFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            ScreenUtil.hideKeyboard(view);
        }
        if (hasFocus) {
            pwSettingEdit.setHint(getActivity().getResources().getString(R.string.edit_text_single_num));
        }
    }

    final void onClearClick(View v) {
        searchFriendInputEd.setText("");
    }

    /**
     * Always returns false, so the editor action is never reported as consumed.
     */
    static boolean hideKeyboardOnAction(TextView v, int actionId, KeyEvent event) {
        ScreenUtil.hideKeyboard(v);
        return false;
    }

    /**
     * Clearing the text first sends it through the search watcher, which resets the presenter's
     * search before the normal layout comes back.
     */
    final void onSearchExit(View v) {
        searchFriendInputEd.setText("");
        ScreenUtil.hideKeyboard(searchFriendInputEd);
        toSearchLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        pwSettingLayout.setVisibility(View.VISIBLE);
        addFriendLayout.setVisibility(View.VISIBLE);
        headerBackgroundView.setVisibility(View.VISIBLE);
    }

    /**
     * Does the reverse of onSearchExit, leaving only the search bar and list visible. Focus is
     * requested before showKeyboard so the keyboard opens for the search field.
     */
    final void onSearchEnter(View v) {
        toSearchLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        pwSettingLayout.setVisibility(View.GONE);
        addFriendLayout.setVisibility(View.GONE);
        headerBackgroundView.setVisibility(View.GONE);
        searchFriendInputEd.requestFocus();
        ScreenUtil.showKeyboard(searchFriendInputEd);
    }

    /**
     * Passes null for the selection when no list has been shown yet, since the adapter does not
     * exist. The password is sent as typed and may be empty.
     */
    void onConfirmClick(View v) {
        presenter.saveSetting(
                adapter != null ? adapter.getSelectedItems() : null,
                pwSettingEdit.getText().toString()
        );
        ScreenUtil.hideKeyboard(searchFriendInputEd);
        ScreenUtil.hideKeyboard(pwSettingEdit);
    }

    void onHelpClick(View v) {
        showPopup(helpButton, R.layout.help_dialog_popwindow);
    }

    /**
     * parent only supplies the window for showAtLocation. The position is taken from mLocation's
     * place in the window, not from parent.
     */
    private void showPopup(@NonNull View parent, int layoutId) {
        if (popupView == null) {
            popupView = LayoutInflater.from(getActivity())
                    .inflate(layoutId, null);
        }
        int[] location = new int[2];
        mLocation.getLocationInWindow(location);
        if (popupWindow == null && popupView != null) {
            // The last argument makes the popup focusable. The transparent background set below
            // lets touches outside it dismiss it.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupWindow.setBackgroundDrawable(dw);
        }
        // The popup's top-left sits 5 dp below mLocation. For example, with mLocation at (40, 300)
        // and 5 dp equal to 10 px, it opens at (40, 310).
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + ScreenUtil.dpToPx(5.0F));
        popupWindow.update();
        // The mask stays visible until the dismiss listener below hides it again.
        mask.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(() -> {
            hideMask();
        });
    }

    final void hideMask() {
        mask.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Counts invited people and groups separately. For example, 3 users and 2 groups show "3" and
     * ",2". With no users the group count shows "2" with no comma, because the comma is added only
     * when the person count is visible. A null or empty list hides the whole count row.
     */
    @Override
    public void showItems(List<PrivateLiveSettingPresenter.Item> items) {
        if (items != null && !items.isEmpty()) {
            final List<PrivateLiveSettingPresenter.Item> invitePersons = new ArrayList<>();
            final List<PrivateLiveSettingPresenter.Item> inviteGroups = new ArrayList<>();
            com.annimon.stream.Stream.of(items)
                    .forEach(item -> classifyItem(invitePersons, inviteGroups, item));
            if (invitePersons.isEmpty()) {
                invitePersonNum.setVisibility(View.GONE);
                invitePersonSu.setVisibility(View.GONE);
            } else {
                invitePersonNum.setVisibility(View.VISIBLE);
                invitePersonNum.setText(String.valueOf(invitePersons.size()));
                invitePersonSu.setVisibility(View.VISIBLE);
            }

            if (inviteGroups.isEmpty()) {
                inviteGroupNum.setVisibility(View.GONE);
                inviteGroupSu.setVisibility(View.GONE);
            } else {
                inviteGroupNum.setVisibility(View.VISIBLE);
                inviteGroupNum.setText(
                        (invitePersons.isEmpty() ? "" : ",")
                                + String.valueOf(inviteGroups.size())
                );
                inviteGroupSu.setVisibility(View.VISIBLE);
            }
            inviteNumLayout.setVisibility(View.VISIBLE);
        } else {
            inviteNumLayout.setVisibility(View.GONE);
        }
    }

    // Only invited (ARROW) items are counted, split into users and groups
    static void classifyItem(List invitePersons, List inviteGroups,
                                     PrivateLiveSettingPresenter.Item item) {
        // Items of any other type are skipped. Any content type other than USER is counted as a
        // group.
        if (item.getType() == PrivateLiveSettingPresenter.Item.Type.ARROW) {
            if (item.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.USER) {
                invitePersons.add(item);
            } else {
                inviteGroups.add(item);
            }
        }
    }

    /**
     * Returns the host activity, which is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Checks getActivity() for null so a call that arrives after the fragment has detached does
     * nothing.
     */
    @Override
    public void refresh() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The first non-empty list builds the adapter and sets up the RecyclerView. Later lists
     * replace the adapter's items. An empty or null list hides the RecyclerView, and hides the
     * add-friend area only when not searching.
     */
    @Override
    public void showItemsWithToggle(List<PrivateLiveSettingPresenter.Item> items, boolean isSearch) {
        if (items != null && !items.isEmpty()) {
            privateLiveSettingRecyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new PrivateLiveSettingAdapter(getContext(), items);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                privateLiveSettingRecyclerView.setLayoutManager(layoutManager);
                privateLiveSettingRecyclerView.setHasFixedSize(true);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());
                decoration = new ListDividerDecoration();
                privateLiveSettingRecyclerView.addItemDecoration(decoration);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());
                privateLiveSettingRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                privateLiveSettingRecyclerView.setAdapter(adapter);
            } else {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
                if (isSearch) {
                    // In search mode the divider is removed and none is added back, so search
                    // results show without dividers.
                    privateLiveSettingRecyclerView.removeItemDecoration(decoration);
                } else {
                    // Removing the old divider before adding a fresh one keeps a single divider
                    // decoration attached.
                    privateLiveSettingRecyclerView.removeItemDecoration(decoration);
                    decoration = new ListDividerDecoration();
                    privateLiveSettingRecyclerView.addItemDecoration(decoration);
                }
            }
            // Runs for every non-empty list, so the letters always follow the items currently
            // shown, including search results.
            setupSideBar(items);
        } else {
            if (!isSearch) {
                addFriendLayout.setVisibility(View.GONE);
            }
            privateLiveSettingRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Letters are rebuilt from scratch in item order, one per item with a non-empty section; the
     * side bar keeps one of each. A section equal to the "selected" string maps to
     * select_char; any other section uses its first character, so "Bob" gives "B".
     */
    private void setupSideBar(List<PrivateLiveSettingPresenter.Item> items) {
        this.sideBar.setVisibility(View.VISIBLE);
        sideBar.setIsGroup(true);
        sideBar.setTextColor(R.color.mid_2_black);
        sideBar.setTextSize(ScreenUtil.dpToPx(11.0F));
        // Clearing first stops letters from earlier lists from piling up.
        sideBar.clearItems();
        for (PrivateLiveSettingPresenter.Item i : items) {
            if (!TextUtils.isEmpty(i.getSection())) {
                String c = i.getSection();
                if (c.equals(getString(R.string.selected))) {
                    sideBar.addItem(getString(R.string.select_char));
                } else {
                    sideBar.addItem(c.substring(0, 1));
                }
            }
        }
        // Asks for a new layout and redraw so the side bar shows the new letters.
        sideBar.requestLayout();
        sideBar.invalidate();
        // Replaces any earlier listener, so each setupSideBar call leaves one handler.
        sideBar.setOnTouchingLetterChangedListener(c -> scrollToItem(c));
    }

    /**
     * A position of -1 means no item belongs to that letter, and the touch is ignored. Offset 0
     * puts the matching item at the top of the list.
     */
    void scrollToItem(String c) {
        if (adapter != null && privateLiveSettingRecyclerView != null) {
            int position = adapter.getPositionForSection(c);
            if (position != -1) {
                ((LinearLayoutManager) privateLiveSettingRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * Unbinding releases the bound views. presenter.detachView then tells the presenter the view
     * is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        presenter.detachView();
    }
}
