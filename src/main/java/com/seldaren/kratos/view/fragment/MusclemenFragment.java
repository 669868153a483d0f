/*
 * Lists the room assistants from PermassistPresenter in a vertical list and offers an add button.
 * onCreateView binds the views, injects the presenter and asks it to load. Results come back
 * through showItems, which replaces the items list the adapter reads and toggles the empty view.
 * The add button passes the ids already listed to the search screen, and back finishes the host
 * activity.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.presenter.PermassistPresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.ActivityListView;
import com.seldaren.kratos.view.customview.MusclemenItemView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The owner's permanent room assistants ("musclemen"): the list, an add button that opens the
 * user search, and an empty view when there are none.
 */
public class MusclemenFragment extends BaseFragment implements ActivityListView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.add)
    TextView addView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @Inject
    PermassistPresenter presenter;

    private Unbinder unbinder;
    /**
     * Kept apart from the views, so it survives showItems calls that arrive while the views are
     * unbound.
     */
    private final List<PermassistPresenter.PermassistInfo> items = new ArrayList<>();
    private final MusclemenAdapter adapter = new MusclemenAdapter();

    public static MusclemenFragment newInstance() {
        return new MusclemenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.musclemen_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come before loadPermassists, because the presenter field is only set here, from a
        // factory that attaches this fragment.
        MusclemenFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        headerBarTitle.setText("场控");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // One listener class serves the add button, and onViewClick checks which view was clicked.
        addView.setOnClickListener(MusclemenFragmentClickListener.create(this));
        backIcon.setOnClickListener(MusclemenFragmentBackClickListener.create(this));
        presenter.loadPermassists();
        return view;
    }

    private PermassistPresenter createPresenter() {
        PermassistPresenter permassistPresenter = new PermassistPresenter();
        permassistPresenter.attachView(this);
        return permassistPresenter;
    }

    static void onBackClick(MusclemenFragment fragment, View view) {
        // Static so that the listener class can call it with the fragment it holds. The view
        // argument is ignored.
        fragment.getActivity().finish();
    }

    /**
     * The add button opens the user search, which marks the users already in the list.
     */
    void onViewClick(View view) {
        if (view == addView) {
            // Ids go out as strings: users 7 and 12 become ["7", "12"], and the list is empty when
            // there are no items yet.
            ArrayList<String> userIds = new ArrayList<>();
            for (PermassistPresenter.PermassistInfo info : items) {
                userIds.add(String.valueOf(info.getUserId()));
            }
            Navigator.openSearchMusclemen(getActivity(), userIds, true);
        }
    }

    @Override
    public void showItems(List<PermassistPresenter.PermassistInfo> list) {
        // Cleared first, so a null list empties the screen instead of keeping the old entries.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // No views yet, or none any more: the items are kept, and the adapter reads them once it
        // is attached again.
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        // Shown only when the list is empty. The text is set on every call, whether the view is
        // shown or not.
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        emptyDes.setText("还没有场控");
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaching after unbind keeps presenter results away from views that are gone; showItems
        // also checks for this case.
        presenter.detachView();
    }

    private class MusclemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a MusclemenItemView filled from the item at its position. Rows take the
            // full width, and their height comes from their content.
            MusclemenItemView itemView = new MusclemenItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MusclemenItemView) holder.itemView).setData(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
