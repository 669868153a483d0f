/*
 * Lists the users found through the address book, Weibo or a nearby search, chosen by an int code
 * in the arguments. newInstance stores the code, and onCreate turns it into a SearchFriendsType.
 * onCreateView then binds the views, injects the presenter, sets the header and empty-state texts
 * for that type and asks the presenter to load data. The presenter answers through showContacts,
 * which posts to a Handler so that showItems builds the three-section adapter on that Handler's
 * thread. The back icon calls refresh, which finishes the activity and destroys the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.seldaren.kratos.component.SearchFriendsByOtherWaysComponentImpl;
import com.seldaren.kratos.di.module.SearchFriendsByOtherWaysModule;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.adapter.SearchFriendsAdapter;
import com.seldaren.kratos.view.contract.SearchFriendsView;
import com.seldaren.kratos.view.customview.decoration.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 *
 * 微博、通讯录、附近的好友
 */
public class SearchFriendsByOtherWaysFragment extends BaseFragment implements View.OnClickListener, SearchFriendsView {
    @BindView(R.id.back_icon)
    ImageView ivBack;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImageView;
    @BindView(R.id.empty_view_des)
    TextView emptyTextView;

    @Inject
    SearchFriendsByOtherWaysFragmentPresenter presenter;
    private Unbinder unbinder;


    /**
     * Set once in onCreate from the argument code; updateHeader, loadData and the adapter all
     * receive it.
     */
    private SearchFriendsActivity.SearchFriendsType searchType;
    private static final String REQUEST_PAGE_CODE = "requestPageCode";


    /**
     * The code is stored under REQUEST_PAGE_CODE, and onCreate reads it back with getArguments(),
     * so this factory is the way to supply it.
     */
    public static SearchFriendsByOtherWaysFragment newInstance(int code) {
        SearchFriendsByOtherWaysFragment fragment = new SearchFriendsByOtherWaysFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_PAGE_CODE, code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when the key is absent, so the type then depends on what codeNumOf
        // returns for 0.
        int codeNum = getArguments().getInt(REQUEST_PAGE_CODE);
        searchType = SearchFriendsActivity.SearchFriendsType.codeNumOf(codeNum);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.single_recyclerview_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initPresenter();
        initListeners();
        return rootView;
    }

    private void initListeners() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            refresh();
        }
    }

    private void initPresenter() {
        SearchFriendsByOtherWaysComponentImpl.builder()
                .setModule(new SearchFriendsByOtherWaysModule(this))
                .build()
                .injectFragment(this);
        // Runs after binding and injection, so the header views and presenter are ready before
        // loadData starts.
        updateHeader();
        presenter.loadData(searchType);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.destroy();
    }

    /**
     * Only ADDRESS_BOOK sets its own empty image and text; WEIBO and NEARBY change only the title
     * and keep the layout's empty-state defaults.
     */
    private void updateHeader() {
        switch (searchType) {
            case ADDRESS_BOOK:
                headerBarTitle.setText(R.string.contacts_friends);
                emptyImageView.setImageResource(R.drawable.empty_message);
                emptyTextView.setText(R.string.empty_contact);
                break;
            case WEIBO:
                headerBarTitle.setText(R.string.weibo_friends);
                break;
            case NEARBY:
                headerBarTitle.setText(R.string.people_nearby);
                break;
            default:
                break;
        }
    }

    private SearchFriendsAdapter adapter;

    /**
     * Created when the fragment is constructed, so it posts to the looper of the thread that built
     * the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public void showContacts(final List<SearchFriendsByOtherWaysFragmentPresenter.Item> followedContacts, final List<SearchFriendsByOtherWaysFragmentPresenter.Item> unfollowedContacts,
                             final List<SearchFriendsByOtherWaysFragmentPresenter.Item> notFriends) {
        // The presenter may call this from any thread; posting defers the view work to the
        // Handler's thread.
        handler.post(() -> showItems(followedContacts, unfollowedContacts, notFriends));
    }


     final void showItems(List<SearchFriendsByOtherWaysFragmentPresenter.Item> followedContacts, List<SearchFriendsByOtherWaysFragmentPresenter.Item> unfollowedContacts,
                    List<SearchFriendsByOtherWaysFragmentPresenter.Item> notFriends) {
        // The view fields are null after onDestroyView unbinds them, so a post that runs late
        // changes nothing.
        if (emptyView != null) {
            // The empty view shows only when all three lists are empty; a single item in any of
            // them shows the list.
            if (followedContacts.size() == 0 && unfollowedContacts.size() == 0 && notFriends.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Each call builds a new adapter and layout manager and adds another
                // DividerItemDecoration to the same RecyclerView.
                adapter = new SearchFriendsAdapter(getActivity(), searchType, followedContacts, unfollowedContacts, notFriends);
                //设置布局的排放为垂直
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.addItemDecoration(new DividerItemDecoration());
                recyclerView.setAdapter(adapter);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("jdoe","SearchFriendsByOtherWaysFragment   onActivityResult"+requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refresh() {
        // Finishes the activity when attached; the presenter is destroyed whether or not an
        // activity is attached, and onDestroyView destroys it again later.
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.destroy();
    }


}
