/*
 * Shows a cover background for a live view. newInstance stores the cover URL in the arguments only
 * when it is non-empty, and onCreateView inflates the layout, binds the background view and reads
 * that argument.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveCoverFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and readCoverUrl.
     */
    private static final String COVER_URL_KEY = "show_cover_image_url";
    @BindView(R.id.live_cover_bg)
    SimpleDraweeView liveCoverBg;
    private Unbinder unbinder;


    /**
     * For a null or empty URL the bundle has no key, so getString returns null for it.
     */
    public static LiveCoverFragment newInstance(String coverImageUrl) {
        LiveCoverFragment fragment = new LiveCoverFragment();
        Bundle args = new Bundle();
        if(!TextUtils.isEmpty(coverImageUrl)){
            args.putString(COVER_URL_KEY,coverImageUrl);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_other_cover_view, container, false);
        // The Unbinder is kept so onDestroyView can release the bound view.
        unbinder = ButterKnife.bind(this,view);
        readCoverUrl();
        return view;
    }

    private void readCoverUrl() {
        // the URL is read but not shown
        getArguments().getString(COVER_URL_KEY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Returns the activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
