/*
 * Shows the privacy policy in a WebView with JavaScript off and cached content preferred over the
 * network. The page path comes from AppPrefs when stored. Otherwise DataClient fetches it, and
 * showPrivacyUrl saves it to AppPrefs so later openings skip the request, then loads it if the
 * view still exists. Both paths prefix the path with a fixed base address and install a
 * WebViewClient that keeps followed links inside the same WebView. The back icon finishes the
 * activity.
 */
package com.seldaren.kratos.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivacyData;
import com.seldaren.kratos.data.cache.AppPrefs;

public class PrivacyFragment extends BaseFragment {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.privacy_view_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupBackIcon();
        loadPrivacyPolicy();
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPrivacyPolicy() {
        headerBarTitleText.setText(R.string.privacy);
        webView.getSettings().setJavaScriptEnabled(false);
        // LOAD_CACHE_ELSE_NETWORK uses cached resources even when expired and goes to the network
        // only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setAppCacheEnabled(true);
        if(TextUtils.isEmpty(AppPrefs.getPrivacyUrl())){
            DataClient.getPrivacyData(this::showPrivacyUrl, null);
        }else {
            webView.loadUrl("http://backend.example" + AppPrefs.getPrivacyUrl());
            // The client is set after the first load, so it applies to later navigations;
            // returning true after loading the link stops WebView from passing it to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    void showPrivacyUrl(PrivacyData privacyData){
        AppPrefs.setPrivacyUrl(privacyData.getPrivacyUrl());
        // The fetch may answer after onDestroyView has unbound the views, which leaves webView
        // null; the path is still saved in that case.
        if(webView != null) {
            webView.loadUrl("http://backend.example" + privacyData.getPrivacyUrl());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }

    void onBackClicked(final View v) {
        // getActivity() is null once detached, so this relies on the click arriving while
        // attached.
        getActivity().finish();
    }

    private void setupBackIcon() {
        backIcon.setOnClickListener(this::onBackClicked);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

}
