/*
 * newInstance stores the tab as its enum name in the arguments, and onCreateView reads it back to
 * build the adapter and a three-column grid and to load that tab's themes. The presenter delivers
 * data through showThemes, which drops results for the other tab and anything that arrives once
 * the adapter is gone. The shown flag gates refresh, so a resume reloads only after a first result
 * has been displayed. onDestroyView releases and detaches the presenter, unbinds the views and
 * clears the adapter.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.presenter.LiveThemePresenter;
import com.seldaren.kratos.view.adapter.LiveThemeAdapter;
import com.seldaren.kratos.view.contract.LiveThemeTabView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A page of LiveThemeActivity: the theme store (CENTER), with the recommended theme above its
 * cards, or the user's own themes (MINE), three cards a row.
 */
public class LiveThemeFragment extends BaseFragment implements LiveThemeTabView {

    /**
     * The two tabs of the theme centre.
     */
    public enum ThemeTabType {
        CENTER, MINE
    }

    private static final String TAB_TYPE_KEY = "theme_tab_type";
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.theme_recycler_view)
    RecyclerView themeRecyclerView;
    @Inject
    LiveThemePresenter presenter;

    private Unbinder unbinder;
    private ThemeTabType tabType;
    private LiveThemeAdapter adapter;
    /** The themes have been shown once; later resumes fetch them again. */
    private boolean shown;

    public static LiveThemeFragment newInstance(ThemeTabType tabType) {
        LiveThemeFragment fragment = new LiveThemeFragment();
        Bundle args = new Bundle();
        // The name is read back with valueOf, so arguments holding a renamed constant's old name
        // fail when read.
        args.putString(TAB_TYPE_KEY, tabType.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_theme_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        LiveThemeFragmentMembersInjector.create(this::createPresenter).injectMembers(this);
        // No arguments or no key gives CENTER; a string that matches no constant makes valueOf
        // throw IllegalArgumentException.
        tabType = getArguments() == null ? ThemeTabType.CENTER
                : ThemeTabType.valueOf(getArguments().getString(TAB_TYPE_KEY, ThemeTabType.CENTER.name()));
        // The adapter starts with an empty list, and real data comes later through showThemes.
        adapter = new LiveThemeAdapter(getActivity(), new ArrayList<>(), null, null, tabType);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
        // With SPAN_COUNT 3, a fixed position fills all three columns and each theme card takes
        // one, so cards after a full-row item start a new row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The spacer and the banner take the whole row.
                return adapter.isFixedPosition(position) ? SPAN_COUNT : 1;
            }
        });
        themeRecyclerView.setLayoutManager(layoutManager);
        themeRecyclerView.setAdapter(adapter);
        presenter.loadThemes(tabType);
        return view;
    }

    private LiveThemePresenter createPresenter() {
        LiveThemePresenter themePresenter = new LiveThemePresenter();
        themePresenter.attachView(this);
        return themePresenter;
    }

    /**
     * Back from a theme's detail page, where it may have been bought or put to use.
     */
    @Override
    public void onResume() {
        super.onResume();
        // On the first resume shown is still false, so this does nothing and the load started in
        // onCreateView stands.
        refresh();
    }

    @Override
    public void refresh() {
        if (presenter != null && shown) {
            presenter.reload();
        }
    }

    @Override
    public void showThemes(List<LiveTheme> list, LiveThemeBanner banner, ThemeTabType type, LiveTheme theme) {
        // A result for the other tab, or one arriving after onDestroyView cleared the adapter, is
        // ignored.
        if (adapter == null || type != tabType) {
            return;
        }
        // Set only once data is shown, so resumes before the first result do not start another
        // load.
        shown = true;
        adapter.updateData(list == null ? new ArrayList<>() : list, banner, theme);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is released before it is detached, and both are skipped if injection
            // never set it.
            presenter.release();
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing the adapter makes late showThemes calls return at the guard.
        adapter = null;
    }
}
