/*
 * Lists the members of a group supplied by the presenter, with a search box and an alphabetical
 * side bar. onCreateView binds the views, injects the presenter, sets the title, asks for the
 * group (given the activity) and its members, and then wires the listeners. The presenter delivers
 * rows through showItems, which either shows an empty placeholder or fills the list and rebuilds
 * the side bar letters; finishLoading closes the activity. Typing filters the list through
 * presenter.search, while a blank box restores it through presenter.refresh. Touching a side bar
 * letter scrolls the list to the first row with that letter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.component.GroupCessionComponent;
import com.seldaren.kratos.di.module.GroupCessionFragmentModule;
import com.seldaren.kratos.presenter.GroupCessionPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.GroupCessionAdapter;
import com.seldaren.kratos.view.contract.GroupCessionView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SideBar;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class GroupCessionFragment extends BaseFragment implements GroupCessionView {

    public static GroupCessionFragment newInstance() {
        return new GroupCessionFragment();
    }

    @Inject
    GroupCessionPresenter presenter;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;

    @BindView(R.id.setting_recyclerview)
    RecyclerView friendsRecyclerview;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchEditText;

    @BindView(R.id.search_friend_cancel)
    KratosTextView cancelTextView;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.search_textview)
    TextView searchTextview;

    @BindView(R.id.search_iv)
    ImageView searchIv;

    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;

    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;

    @BindView(R.id.side_bar)
    SideBar sideBar;

    private GroupCessionAdapter adapter;

    private DividerItemDecoration decoration;
    private Unbinder unbinder;

    /**
     * This holds the last text read from the search box in afterTextChanged, and it starts empty.
     */
    private String searchKeyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_cession_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This comes after bind because initPresenter sets the bound title view, and the loads may
        // call back into showItems.
        initPresenter();

        setListeners();

        return view;
    }

    private void initPresenter() {
        GroupCessionComponent.builder().
                groupCessionFragmentModule(new GroupCessionFragmentModule(this)).
                build().
                inject(this);

        headerBarTitleText.setText(R.string.cession_group);

        presenter.loadGroup(getActivity());

        presenter.loadMembers();
    }

    private void setListeners() {
        backIcon.setOnClickListener(this::onBackClicked);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is read back from the field rather than from s, and it is kept in
                // searchKeyword.
                searchKeyword = searchEditText.getText().toString();

                // Text made only of whitespace counts as blank. For example, "  " trims to "", so
                // refresh runs instead of a search for spaces.
                if (TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(searchKeyword.trim())) {
                    presenter.refresh();
                } else {
                    presenter.search(searchKeyword);
                }
            }
        });

        cancelTextView.setOnClickListener(this::cancelSearch);

        toSearchLayout.setOnClickListener(this::showSearchLayout);
    }

    final void onBackClicked(View view) {
        getActivity().finish();
    }

    final void cancelSearch(View view) {
        // Clearing the text fires afterTextChanged with an empty keyword, which calls
        // presenter.refresh, so cancelling also restores the full list.
        searchEditText.setText("");
        ScreenUtil.hideSoftInput(searchEditText);
        toSearchLayout.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
    }

    void showSearchLayout(View view) {
        toSearchLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);

        // Focus is requested first so that the soft keyboard opens for this field.
        searchEditText.requestFocus();
        ScreenUtil.showSoftInput(searchEditText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void finishLoading() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showItems(List<GroupCessionPresenter.Item> items, boolean loadMore) {
        // An empty list hides the RecyclerView and shows the placeholder image and text. The side
        // bar is not touched on this path, so it keeps its earlier state.
        if (items.isEmpty()) {
            friendsRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyViewImg.setImageResource(R.drawable.empty_fans_male);
            emptyViewDes.setText(R.string.empty_fans_des);
        } else {
            emptyView.setVisibility(View.GONE);
            friendsRecyclerview.setVisibility(View.VISIBLE);

            if (adapter == null) {
                // Only the first non-empty delivery creates the adapter, the layout manager and
                // the first divider. Later deliveries go through updateItems.
                adapter = new GroupCessionAdapter(getActivity(), items);
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                friendsRecyclerview.setLayoutManager(manager);
                friendsRecyclerview.setHasFixedSize(true);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                decoration = new DividerItemDecoration();
                friendsRecyclerview.addItemDecoration(decoration);
                friendsRecyclerview.setAdapter(adapter);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                friendsRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            } else {
                // loadMore is passed on to the adapter, and the same flag then decides below
                // whether a new divider is attached.
                adapter.updateItems(items, loadMore);
                adapter.notifyDataSetChanged();

                // decoration always holds the divider most recently created; load-more detaches
                // that instance, a full update replaces it with a new one.
                if (loadMore) {
                    friendsRecyclerview.removeItemDecoration(decoration);
                } else {
                    friendsRecyclerview.removeItemDecoration(decoration);
                    decoration = new DividerItemDecoration();
                    friendsRecyclerview.addItemDecoration(decoration);
                }
            }

            // Rebuild the side bar index from the first letter of each item
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setTextColor(R.color.gray_ba);
            sideBar.setTextSize(ScreenUtil.dp2px(12.0F));
            // The letters are cleared first so that repeated showItems calls do not pile up old
            // entries.
            sideBar.clearItems();

            for (GroupCessionPresenter.Item item : items) {
                // Items with empty text add no letter. Otherwise one letter is added per item, so
                // "Anna" and "Alex" each add "A".
                if (!TextUtils.isEmpty(item.getText())) {
                    String firstName = item.getText();
                    sideBar.addItem(firstName.substring(0, 1));
                }
            }

            sideBar.requestLayout();
            sideBar.invalidate();

            // The listener is set again on each non-empty delivery, which replaces the previous
            // one.
            sideBar.setOnTouchingLetterChangedListener(this::scrollToSection);
        }
    }

    void scrollToSection(String firstName) {
        if (adapter != null && friendsRecyclerview != null) {
            // findPositionByLetter returns -1 when no row matches, and then no scroll happens. A
            // match at position 5 scrolls row 5 to the top with no offset.
            int position = adapter.findPositionByLetter(firstName);
            if (position != -1) {
                // The cast holds because showItems installs a LinearLayoutManager before any
                // adapter exists.
                LinearLayoutManager manager = ((LinearLayoutManager) friendsRecyclerview.getLayoutManager());
                manager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * This attaches whichever divider instance decoration currently holds, such as the one the
     * load-more branch of showItems detached.
     */
    public void addDecoration() {
        friendsRecyclerview.addItemDecoration(decoration);
    }
}
