/*
 * Shows a static about screen. onCreateView inflates the layout, binds the annotated views with
 * ButterKnife, sets the fixed header title and the app-name typeface, then wires the back icon to
 * finish the host activity. The Unbinder kept from binding is released in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.TypefaceUtil;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class AboutUsFragment extends BaseFragment {
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.app_name)
    NormalTypeFaceTextView appName;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView titleText;
    private Unbinder unbinder;


    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_us_fragment_layout, container, false);
        // Binding has to come before setupViews and setupListeners, because both of them
        // dereference the bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        setupListeners();
        return rootView;
    }

    private void setupListeners() {
        backIcon.setOnClickListener(this::onBackClicked);
    }

    void onBackClicked(View view) {
        getActivity().finish();
    }

    private void setupViews() {
        titleText.setText("关于我们");
        appName.setTypeface(TypefaceUtil.getAppNameTypeface());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references, so the fragment does not hold on
        // to the destroyed layout.
        unbinder.unbind();
    }
}
