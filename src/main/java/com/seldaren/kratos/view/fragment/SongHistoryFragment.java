/*
 * Shows a vertical song-history list. The inflated root view is kept across view recreation, so
 * returning to the fragment reuses the same view tree instead of inflating again. The views are
 * bound again on each creation, because onDestroyView releases the previous binding.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.adapter.SongHistoryAdapter;

public class SongHistoryFragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private View rootView;
    private Unbinder unbinder;
    private SongHistoryAdapter adapter;

    public static SongHistoryFragment newInstance() {
        SongHistoryFragment fragment = new SongHistoryFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call inflates. Later calls detach the cached view from its old parent, because
        // a view with a parent cannot be added to a new container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lyrics_top, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        setupRecycler();
        setupListeners();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Sets a vertical layout with no overscroll effect; no adapter is attached here.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void setupListeners() {
    }
}
