/*
 * Lets the user search for people by name and pick from the results. On view creation the fragment
 * binds its views, injects PermassistSearchPresenter through Dagger, asks it to load the list and
 * then opens the keyboard after a delay. Typed text goes to the presenter, which answers through
 * showUsers, setSelected and showSelectable. Results fill one SearchMusclemenAdapter that is
 * created on the first non-empty result and refilled after that. Scrolling to the very bottom asks
 * for the next page, and both Cancel and hideLoading close the host activity.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.di.component.DaggerSearchMusclemenComponent;
import com.seldaren.kratos.di.module.SearchMusclemenModule;
import com.seldaren.kratos.presenter.PermassistSearchPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.SearchMusclemenAdapter;
import com.seldaren.kratos.view.contract.UserSelectionView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class SearchMusclemenFragment extends BaseFragment implements UserSelectionView {

    @BindView(R.id.search_friend_input_ed)
    KratosEditText edSearchFriendInput;
    @BindView(R.id.search_friend_cancel)
    KratosTextView tvSearchFriendCancel;
    @BindView(R.id.search_friend_result_layout)
    RelativeLayout searchFriendResultLayout;
    @BindView(R.id.search_friend_result_recyclerview)
    RecyclerView searchFriendResultRecyclerview;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private Unbinder unbinder;
    private SearchMusclemenAdapter resultAdapter;
    /**
     * Read only when the adapter is first built, so showSelectable must arrive before the first
     * non-empty result to have any effect.
     */
    private boolean multiSelect;
    /**
     * Names to preselect; like multiSelect, they are applied only when the adapter is created.
     */
    private ArrayList<String> selectedNames;

    @Inject
    PermassistSearchPresenter presenter;

    public static SearchMusclemenFragment newInstance() {
        return new SearchMusclemenFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_musclemen_fragment, container, false);
        view.setOnTouchListener(SearchMusclemenFragment::consumeTouch);
        // Views must be bound before initData and setListeners, because both use the edit field
        // and the list.
        unbinder = ButterKnife.bind(this, view);
        initData();
        setListeners();
        return view;
    }

    // Swallows touches so they do not reach the views underneath
    static boolean consumeTouch(View view, MotionEvent event) {
        return true;
    }

    private void initData() {
        EventUtils.getInstance().logSearchMusclemenOpen(getContext());

        // Injection has to happen before the presenter is used on the next line; the module gets
        // this fragment as the view the presenter reports to.
        DaggerSearchMusclemenComponent.builder()
                .searchMusclemenModule(new SearchMusclemenModule(this))
                .build().injectFragment(this);
        presenter.loadMusclemanList(this.getActivity());
        // The 350 ms delay lets the layout settle before focus is requested; showKeyboard checks
        // the activity again because the fragment may have been detached by then.
        edSearchFriendInput.postDelayed(this::showKeyboard, 350);
    }

    final void showKeyboard() {
        if (getActivity() != null) {
            edSearchFriendInput.requestFocus();
            ScreenUtil.showKeyboard(edSearchFriendInput);
        }
    }


    private void setListeners() {
        tvSearchFriendCancel.setOnClickListener(this::onCancelClick);
        edSearchFriendInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is trimmed before searching, so "  ab " searches for "ab". Empty or
                // whitespace-only input clears the results instead.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.toString().trim())) {
                    presenter.search(s.toString().trim());
                } else {
                    presenter.clearSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pagination
        searchFriendResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling settles, so a fling produces one check rather
                // than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Position of the last attached child; with 20 items, a value of 19 means the
                    // final row is laid out.
                    int lastVisibleItemPosition = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    int itemCount = layoutManager.getItemCount();

                    // Both conditions must hold: the final item is attached and its bottom edge
                    // matches the list's bottom. A partly visible last row therefore does not
                    // request another page.
                    if (lastVisibleItemPosition == itemCount - 1 && recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom()) {
                        presenter.loadUsers(false);
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard; hideLoading then finishes the host activity, so cancelling leaves the
     * screen.
     */
    void onCancelClick(View view) {
        ScreenUtil.hideKeyboard(edSearchFriendInput);
        this.hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    /**
     * Returns the host activity, which is null while the fragment is detached; the adapter is
     * built with this value.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void showUsers(List<User> users) {
        searchFriendResultLayout.setVisibility(View.VISIBLE);
        // A null list is handled like an empty one: the empty image and text replace the list.
        if (null == users || users.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_search);
            emptyDes.setText(R.string.empty_search_des);
            searchFriendResultRecyclerview.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            searchFriendResultRecyclerview.setVisibility(View.VISIBLE);
            // On the first result, the adapter, layout manager and animator are set up once, and
            // multiSelect is captured at this moment.
            if (resultAdapter == null) {
                resultAdapter = new SearchMusclemenAdapter(getContext(), users, false, multiSelect);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                searchFriendResultRecyclerview.setLayoutManager(layoutManager);
                searchFriendResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
                searchFriendResultRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                searchFriendResultRecyclerview.setAdapter(resultAdapter);
                presenter.cancelRequests();
                // Preselected names are copied into a set, which drops duplicates, before they are
                // marked in the adapter.
                if (selectedNames != null && selectedNames.size() > 0) {
                    Set<String> names = new HashSet<>();
                    names.addAll(selectedNames);
                    resultAdapter.addSelectedIds(names);
                }
            } else {
                // Later results replace the adapter's rows and redraw the whole list without
                // recreating the adapter.
                this.resultAdapter.setUsers(users, false);
                this.resultAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Despite its name, this finishes the host activity when one is attached and then hides the
     * keyboard; onCancelClick depends on this to leave the screen.
     */
    @Override
    public void hideLoading() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        ScreenUtil.hideKeyboard(edSearchFriendInput);
    }


    @Override
    public void setSelected(Set<String> ids) {
        // Requires that a non-empty showUsers call has already created resultAdapter.
        resultAdapter.addSelectedIds(ids);
    }

    @Override
    public void showSelectable(ArrayList<String> selectedNames, boolean multiSelect) {
        this.selectedNames = selectedNames;
        this.multiSelect = multiSelect;
    }


}
