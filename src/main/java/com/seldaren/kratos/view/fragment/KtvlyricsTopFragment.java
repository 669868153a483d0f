/*
 * Shows a song list in a RecyclerView, filled either from a DataClient request or from
 * LyricsCache. The inflated root view and the adapter are kept in fields across view recreations.
 * Each onCreateView detaches the kept root from its old parent, binds it again, resets the layout
 * manager and reattaches the adapter.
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
import com.seldaren.kratos.cache.LyricsCache;
import com.seldaren.kratos.data.api.ApiCallback;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.SongResponse;
import com.seldaren.kratos.util.PathUtil;
import com.seldaren.kratos.view.adapter.SongAdapter;

public class KtvlyricsTopFragment extends Fragment {

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    private View rootView;
    private Unbinder unbinder;
    private SongAdapter lyricsAdapter;

    public static KtvlyricsTopFragment newInstance() {
        KtvlyricsTopFragment fragment = new KtvlyricsTopFragment();
        // An empty arguments bundle is set so that getArguments is never null.
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lyrics_top,container,false);
            unbinder = ButterKnife.bind(this,rootView);
        }else {
            // A View can have only one parent, so returning the kept root while it is still
            // attached would make the container throw IllegalStateException.
            if (rootView.getParent()!=null)
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            // A rebind is needed because onDestroyView's unbind cleared recyclerView, even though
            // the root view itself survived.
            unbinder = ButterKnife.bind(this,rootView);
        }
        initRecyclerView();
        loadLyrics();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void loadLyrics() {
        // When hasCache() returns true, songs are fetched from DataClient and saved into
        // LyricsCache; otherwise the cached response is read directly.
        if (LyricsCache.getInstance().hasCache()) {
            DataClient.fetchSongs(new ApiCallback<SongResponse>() {
                @Override public void onSuccess(SongResponse body) {
                    LyricsCache.getInstance().saveSong(body);
                    // The callback can arrive after the fragment has lost its activity or its view
                    // was unbound, and then the response is only saved.
                    if (getActivity() != null && recyclerView != null) {
                        // The adapter is built only once, from the first response it sees; later
                        // calls just attach the existing one.
                        if (lyricsAdapter == null) {
                            String prefix = PathUtil.getRootPath(body.getRoot());
                            lyricsAdapter = new SongAdapter(getActivity(), prefix, body.getList());
                        }
                        recyclerView.setAdapter(lyricsAdapter);
                    }
                }

                // On failure nothing changes, so the list keeps whatever adapter it already has.
                @Override public void onFailure(final DataClient.Code code, final String what, SongResponse errorBody) {
                }
            });
        }else {
            SongResponse songResponse = LyricsCache.getInstance().getCachedSong();
            // A null cached response leaves the list without an adapter.
            if (songResponse != null) {
                if (lyricsAdapter == null) {
                    String prefix = PathUtil.getRootPath(songResponse.getRoot());
                    lyricsAdapter = new SongAdapter(getActivity(), prefix, songResponse.getList());
                }
                recyclerView.setAdapter(lyricsAdapter);
            }
        }
    }

}
