/*
 * Friend search screen: typed text drives presenter.search or presenter.clearSearch, results come
 * back through showUsers, and three icons start the presenter's address-book, Weibo and nearby
 * searches. onCreateView stops touches from passing through, binds the views, injects and starts
 * the presenter, schedules keyboard focus after 350 ms and wires the listeners. The result list
 * asks for another page when it comes to rest at its last item. The cancel button, like any
 * presenter call to hideLoading, finishes the hosting activity, and onDestroyView unbinds the
 * views and destroys the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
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
import com.seldaren.kratos.component.SearchFriendComponentImpl;
import com.seldaren.kratos.di.module.SearchFriendModule;
import com.seldaren.kratos.presenter.SearchFriendPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.FollowAdapter;
import com.seldaren.kratos.view.contract.FollowListView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PopImageView;
import com.seldaren.kratos.view.customview.layoutManager.WrapLinearContentLinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

public class SearchFriendFragment extends BaseFragment implements View.OnClickListener, FollowListView {

    @BindView(R.id.search_address_book_iv)
    PopImageView ivSearchAddressBook;
    @BindView(R.id.search_nearby_iv)
    PopImageView ivSearchNearby;
    @BindView(R.id.search_weibo_iv)
    PopImageView ivSearchWeibo;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText edSearchFriendInput;
    @BindView(R.id.search_friend_cancel)
    KratosTextView tvSearchFriendCancel;
    @BindView(R.id.search_friend_result_recyclerview)
    RecyclerView searchFriendResultRecyclerview;
    @BindView(R.id.search_friend_result_layout)
    RelativeLayout searchFriendResultLayout;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Mode-switch icons; showUsers shows this block and hides the result layout whenever there are
     * no results.
     */
    @BindView(R.id.search_mode_change)
    LinearLayout searchModeChange;
    @BindView(R.id.address_content_layout)
    LinearLayout addressContentLayout;
    /**
     * Created lazily by the first non-empty result in showUsers; later results go to setData on
     * the same instance.
     */
    private FollowAdapter searchResultAdapter;


    /**
     * Takes no arguments; this fragment reads nothing from getArguments().
     */
    public static SearchFriendFragment newInstance() {
        SearchFriendFragment photoPickerFragment = new SearchFriendFragment();
        return photoPickerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search_friend_fragment, container, false);
        // Without this, touches on empty parts of this layout would reach the views underneath the
        // fragment.
        rootView.setOnTouchListener(SearchFriendFragment::consumeTouch);//阻止穿透
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        initListeners();
        return rootView;
    }

    // Consumes every touch so it does not reach the views underneath
    static boolean consumeTouch(View view,MotionEvent motionEvent){
        return true;
    }

    private void initPresenter() {
        // The EventUtils call is made on every view creation, before injection.
        EventUtils.getInstance().onSearchFriendShow(getContext());
        // Injection must come before presenter.start() and before any listener that calls the
        // presenter.
        SearchFriendComponentImpl.builder()
                .setModule(new SearchFriendModule(this))
                .build()
                .injectFragment(this);
        presenter.start();

        //延时自动获取焦点，弹出输入法
        edSearchFriendInput.postDelayed(this::focusInput, 350);
    }

    private Unbinder unbinder;
    /**
     * Filled by the SearchFriendComponentImpl injection in initPresenter; the text watcher and
     * scroll listener rely on it being set.
     */
    @Inject
    SearchFriendPresenter presenter;

    /**
     * 获得焦点
     */
    final void focusInput() {
        // The 350 ms post can run after onDestroyView, when ButterKnife's unbind has set the field
        // to null; the check then skips focusing.
        if (edSearchFriendInput != null) {
            edSearchFriendInput.requestFocus();
            ScreenUtil.showSoftInput(edSearchFriendInput);
        }
    }

    private void initListeners() {
        tvSearchFriendCancel.setOnClickListener(this);
        ivSearchWeibo.setOnClickListener(this);
        ivSearchAddressBook.setOnClickListener(this);
        ivSearchNearby.setOnClickListener(this);


        edSearchFriendInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty: "  " clears the search, while " bob "
                // searches for "bob".
                if(TextUtils.isEmpty(s)||TextUtils.isEmpty(s.toString().trim())) {
                    presenter.clearSearch();
                } else{
                    presenter.search(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchFriendResultRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state, not only the idle one, hides the keyboard.
                ScreenUtil.hideSoftInput(edSearchFriendInput);
                RecyclerView.LayoutManager layoutManager = null;
                // Another page is requested only at rest, when the last laid-out child is the
                // adapter's last item and that child's getBottom equals the RecyclerView's own
                // getBottom value.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1) {
                        if (recyclerView.getChildAt(recyclerView.getChildCount() - 1).getBottom() == recyclerView.getBottom()) {
                            presenter.loadMore(false);
                        }
                    }
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Runs after the views are unbound, so presenter callbacks must not arrive after this
        // point.
        presenter.destroy();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        // Cancel hides the keyboard, then calls hideLoading, which finishes the activity.
        if (view == tvSearchFriendCancel) {
            ScreenUtil.hideSoftInput(edSearchFriendInput);
            hideLoading();
        } else if (view == ivSearchWeibo) {
            // Each search source hides the keyboard before handing off to the presenter.
            ScreenUtil.hideSoftInput(edSearchFriendInput);
            presenter.searchWeibo();
        } else if (view == ivSearchAddressBook) {
            ScreenUtil.hideSoftInput(edSearchFriendInput);
            presenter.searchAddressBook();
        } else if (view == ivSearchNearby) {
            //附近的好友
            ScreenUtil.hideSoftInput(edSearchFriendInput);
            presenter.searchNearby();
        }
    }


    @Override
    public void showUsers(List<User> userList) {
        // The result layout is shown first and hidden again below if the list is null or empty.
        searchModeChange.setVisibility(View.GONE);
        searchFriendResultLayout.setVisibility(View.VISIBLE);
        // With no users, the mode-switch icons come back and the empty view shows empty_message
        // with empty_search_des.
        if (userList == null || userList.isEmpty()) {
            searchModeChange.setVisibility(View.VISIBLE);
            searchFriendResultLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.empty_search_des);
            searchFriendResultRecyclerview.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            searchFriendResultRecyclerview.setVisibility(View.VISIBLE);
            // The first non-empty result sets up the adapter, layout manager, animator and
            // overscroll mode; later results reuse the adapter and refresh it with
            // notifyDataSetChanged.
            if (searchResultAdapter == null) {
                searchResultAdapter = new FollowAdapter(getContext(), userList, false);
                WrapLinearContentLinearLayoutManager wrapLinearContentLinearLayoutManager = new WrapLinearContentLinearLayoutManager(getActivity());
                searchFriendResultRecyclerview.setLayoutManager(wrapLinearContentLinearLayoutManager);
                searchFriendResultRecyclerview.setItemAnimator(new DefaultItemAnimator());
                searchFriendResultRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                searchFriendResultRecyclerview.setAdapter(searchResultAdapter);
            } else {
                searchResultAdapter.setData(userList, false);
                searchResultAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void hideLoading() {
        // Finishes the hosting activity if one is attached; when detached, nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
