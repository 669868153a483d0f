/*
 * Shows a web page inside the app. One of three static factories packs a URL, a title and
 * optionally a serializable share banner into the intent, and initAppData reads them back during
 * onCreate. The URL is normalized and, when it points at the API host, given the user token before
 * it loads with JavaScript on. UrlLoadingClient intercepts each navigation and routes custom
 * schemes to in-app screens, while downloads go to the system. The header icon and the device back
 * key both step back through page history before closing, and the share icon appears only when a
 * banner was passed.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiConfig;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.data.api.response.BannerShareData;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ShareBannerEvent;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ShareUtils;
import com.seldaren.kratos.util.view.BannerUtil;
import com.seldaren.kratos.view.customview.HeaderWebView;
import com.seldaren.kratos.view.customview.customDialog.CustomShareDialog;

import java.net.URLDecoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewActivity extends BaseActivity
    implements View.OnClickListener {

  /**
   * Links with this scheme and a non-empty host are opened as in-app screens through BannerUtil
   * instead of loading in the view.
   */
  private static final String SCHEME_WEB = "qiliuwuweb";
  private static final String EXTRA_KEY_URL = "extra_key_url";
  private static final String EXTRA_KEY_TITLE = "extra_key_title";
  private static final String EXTRA_KEY_SHARE_BANNER = "extra_key_share_banner";
  private static boolean launchedForShare = false;

  @BindView(R.id.header_background_view)
  View headerBackgroundView;

  @BindView(R.id.back_icon)
  ImageView imgBack;

  @BindView(R.id.header_bar_title_text)
  TextView tvTitle;

  @BindView(R.id.header_divider)
  View headerDivider;

  @BindView(R.id.imageview_share)
  ImageView imageviewShare;

  @BindView(R.id.webview)
  WebView webView;

  /**
   * Kept in a field so onDestroy can remove the same listener instance that was registered.
   */
  private BackPressListener presenter;

  private String title;

  WebViewClient webViewClient;

  /**
   * Non-null only when the intent carried a banner; showShareDialog does nothing otherwise.
   */
  private BannerShareData shareBanner;

  /**
   * Same extras as createPlainIntent, but it also sets the static launchedForShare flag, which
   * holds for the whole process rather than one screen.
   */
  public static Intent createIntent(Context context, String title, String url) {
    launchedForShare = true;
    Intent intent = new Intent(context, WebViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_URL, url);
    bundle.putString(EXTRA_KEY_TITLE, title);
    intent.putExtras(bundle);
    return intent;
  }

  public static Intent createPlainIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_URL, url);
    bundle.putString(EXTRA_KEY_TITLE, title);
    intent.putExtras(bundle);
    return intent;
  }

  /**
   * The banner travels as a Serializable extra, and its presence is what makes initAppData show
   * the share icon.
   */
  public static Intent createShareIntent(Context context, String title, String url, BannerShareData shareBanner) {
    Intent intent = new Intent(context, WebViewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_URL, url);
    bundle.putString(EXTRA_KEY_TITLE, title);
    bundle.putSerializable(EXTRA_KEY_SHARE_BANNER, shareBanner);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The layout must be set and ButterKnife bound before initAppData and checkClipboardForLiveKey
    // run, because both use the bound views.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_activity);
    setStatusBarType(StatusBarType.MAIN);
    ButterKnife.bind(this);
    initAppData();
    checkClipboardForLiveKey();
  }


  private void initAppData() {
    // Lets the header consume taps itself.
    headerBackgroundView.setClickable(true);
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        // A missing title becomes empty, which later switches on the page-title fallback.
        title = bundle.getString(EXTRA_KEY_TITLE, "");
        if(bundle.getSerializable(EXTRA_KEY_SHARE_BANNER) != null){
          shareBanner = (BannerShareData)bundle.getSerializable(EXTRA_KEY_SHARE_BANNER);
          imageviewShare.setVisibility(View.VISIBLE);
          Bitmap bitmapTintSource = BitmapUtils.drawableToBitmap(imageviewShare.getDrawable());
          Bitmap bitmapTinted = BitmapUtils.tintBitmap(bitmapTintSource, Color.BLACK);
          imageviewShare.setImageBitmap(bitmapTinted);
        }
        tvTitle.setText(title);
        webViewClient = new UrlLoadingClient();
        String url = bundle.getString(EXTRA_KEY_URL);
        url = normalizeUrl(url);
        url = confirmApkDownload(url);
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);   //启用支持javascript
        webView.setWebViewClient(webViewClient);
        // A link to a file, such as an apk, is handed to the system to download.
        webView.setDownloadListener(new ExternalDownloadListener());
        // Only when no title was passed does the page's own title fill the header; blank page
        // titles are ignored.
        if (TextUtils.isEmpty(title)) {
          webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {   //设置网页标题标签
              super.onReceivedTitle(view, webTitle);
              if (!TextUtils.isEmpty(webTitle)) {
                LogUtil.debug("webTitle:" + webTitle);
                tvTitle.setText(webTitle);
              }
            }
          });
        }
      }
    }
  }


  private class UrlLoadingClient extends WebViewClient {

    int titleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
      Uri uri=Uri.parse(url);
      String scheme = uri.getScheme();
      if (webView != null && !TextUtils.isEmpty(scheme) && SCHEME_WEB.equals(scheme)
          && !TextUtils.isEmpty(uri.getHost())) {
        BannerUtil.openActivityWithUrl(WebViewActivity.this,uri.getHost(), url);
      } else if(url.split(":")[0].equals("seldaren")){
        downloadApk(url);
      }else if(url.startsWith("union://")){
        try{
          url = url.replace("union://", "");
          String[] strings = url.split("&");
          if(strings.length > 0){
            User targetUser = new User();
            for (String str : strings) {
              if(!TextUtils.isEmpty(str)){
                String[] entry = str.split("=");
                String key = entry[0];
                // A pair without "=" throws here; the exception is caught below and nothing opens.
                String value = entry[1];
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
                  if(key.equals("userName"))
                    targetUser.setUserName(value);
                  else if(key.equals("nickName")){
                    // Only the nick name is URL-decoded as UTF-8; the other values are used as
                    // they appear.
                    targetUser.setNickName(URLDecoder.decode(value,"utf-8"));
                  }else if(key.equals("avatar")){
                    targetUser.setAvatar(value);
                  }else if(key.equals("id")){
                    // A non-numeric id throws NumberFormatException, which is caught below, so no
                    // chat opens.
                    targetUser.setUserId(Integer.valueOf(value));
                  }
                }else{
                  targetUser = null;
                  break;
                }
              }
            }
            if(targetUser != null){
              getFightManager().openChatDetail(WebViewActivity.this, targetUser);
            }
            return true;
          }
        }catch (Exception e){
          e.printStackTrace();
        }
      }else if(url.startsWith("fighting://")){
        url = url.replace("fighting://", "");
        if(!TextUtils.isEmpty(url)){
          try{
            String[] entry = url.split("=");
            String key = entry[0];
            String value = entry[1];
            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
              getFightManager().openFighting(WebViewActivity.this, FightingCharacter.CREATOR, Integer.valueOf(value));
            }
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      } else {
        // Loading here is what keeps ordinary links working, since this method reports every URL
        // as handled.
        view.loadUrl(url);
      }
      return true;
    }

    /**
     * These callbacks only defer to the default WebViewClient behaviour.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
      super.onReceivedHttpError(view, request, errorResponse);
    }
  }

  /**
   * 为WebView添加与标题栏等高的白色头部
   */
  private void applyTheme() {

    // The header takes the title_bar_height dimension, spans the full width at position 0,0, and
    // the cast requires the bound webview to be a HeaderWebView.
    View header = new View(this);
    int headerHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
    AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
        AbsoluteLayout.LayoutParams.FILL_PARENT, headerHeight, 0, 0);

    header.setLayoutParams(layoutParams);
    header.setBackgroundColor(Color.WHITE);
    ((HeaderWebView) webView).setHeaderView(header);
  }

  /**
   * Null or empty input returns an empty string. Otherwise the URL is returned, and when it
   * matches the API host it also gets "&token=" plus the token if it already contains "?", or
   * "?token=" plus the token if not.
   */
  private String confirmApkDownload(String url) {
    StringBuffer sbUrl = new StringBuffer();
    String token = AppPrefs.getUserToken();
    if (!TextUtils.isEmpty(url)) {
      sbUrl.append(url);
      // The token goes only to the app's own API host, over the scheme the app uses.
      Uri page = Uri.parse(url), api = Uri.parse(ApiConfig.baseUrl);
      if (!TextUtils.isEmpty(token) && TextUtils.equals(page.getScheme(), api.getScheme())
          && TextUtils.equals(page.getAuthority(), api.getAuthority())) {
        if (!url.contains("?")) {
          sbUrl.append("?token=").append(token);
        } else {
          sbUrl.append("&token=").append(token);
        }
      }
    }
    return sbUrl.toString();
  }

  private class ExternalDownloadListener implements DownloadListener {

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      // Only the URL is passed on; the user agent, content type and length are ignored.
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      startActivity(intent);
    }
  }



  private void downloadApk(String url) {
    try {
      if (!TextUtils.isEmpty(url)) {
        if(!TextUtils.isEmpty(url) && url.startsWith("seldaren://main"))
          Navigator.openMainTab(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Wires the header icons and registers the back-press listener; it is called once from onCreate
   * after binding.
   */
  private void checkClipboardForLiveKey() {
    imgBack.setOnClickListener(this);
    // The method reference is stored so the identical instance can be removed in onDestroy.
    presenter = this::applyPendingTransition;
    addBackPressListener(presenter);
    imageviewShare.setOnClickListener(this::showShareDialog);
  }

  /**
   * Returns true when it handled back by moving one page back, and false when the view is gone or
   * has no history.
   */
  final boolean applyPendingTransition() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    } else {
      return false;
    }
  }


  /**
   *显示分享弹出框
   */
  void showShareDialog(View v){

    // Tapping does nothing without a banner, and initAppData only makes the icon visible when a
    // banner exists.
    if(shareBanner != null){
      new CustomShareDialog.CustomShareDialogBuilder(this)
              .setMessageResId(R.string.share_invite_text)
              .setBanner(shareBanner, CustomShareDialog.Type.SHARE_BANNER)
              .build();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (webView != null) {
      // Child views are removed before destroy(), and the fields are nulled so later checks in
      // applyPendingTransition see the view is gone.
      webView.removeAllViews();
      webView.destroy();
      webView = null;
      webViewClient = null;
    }
    if (presenter != null) {
      removeBackPressListener(presenter);
    }
  }



  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShareBannerEventOnMain(ShareBannerEvent event){
    // Shares the banner carried by the event, not the one from the intent, and falls back to the
    // current user's avatar when the banner has no image URI.
    BannerShareData mShareBanner =  event.getBannerShareData();
    ShareUtils.getInstance().shareTo(event.getTarget(),new ShareInfo(mShareBanner.getShareTitle(),mShareBanner.getShareSubTitle(),
            mShareBanner.getShareLinked(), TextUtils.isEmpty(mShareBanner.getShareImgUri()) ? KratosApplication.getCurrentUser().getAvatar() : mShareBanner.getShareImgUri(), false));
  }




  @Override public void onClick(View v) {
    // The header back icon moves one page back if possible and otherwise closes the screen.
    if(imgBack == v){
      if (webView.canGoBack()) {
        webView.onPause();
        webView.goBack();
      } else {
        finish();
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The device back key follows the same rule as the header icon, falling back to the default
    // handling when there is no history.
    if (webView.canGoBack()) {
      webView.onPause();
      webView.goBack();
    } else {
      super.onBackPressed();
      finish();
    }
  }

  private String normalizeUrl(String url) {
    if (!TextUtils.isEmpty(url) && url.startsWith("www.") && url.length() > 4) {
      url = "http://" + url.substring(4, url.length());
    } else if (!TextUtils.isEmpty(url) && url.contains("http://www.")) {
      url = url.replace("http://www.", "");
      url = "http://" + url;
    } else if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
      url = "http://" + url;
    }
    if (!TextUtils.isEmpty(url) && url.endsWith("/")) {
      // Strips only one trailing slash.
      url = url.substring(0, url.length()-1);
    }
    return url;
  }
}
