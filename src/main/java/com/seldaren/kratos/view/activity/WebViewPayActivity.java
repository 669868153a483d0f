package com.seldaren.kratos.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.WechatThirdPayEvent;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.fragment.LoadingView;

import org.greenrobot.eventbus.EventBus;

public class WebViewPayActivity extends BaseActivity
    implements View.OnClickListener {

  private static final String SCHEME_WEB = "qiliuwuweb";
  private static final String EXTRA_KEY_URL = "extra_key_url";
  private static final String EXTRA_KEY_TITLE = "extra_key_title";
  private static final String EXTRA_KEY_SHARE_BANNER = "extra_key_share_banner";
  /**
   * Message code for the countdown ticks; initAppData sends the literal 0, which is the same
   * value.
   */
  private static final int REQUEST_NONE = 0x00;

  @BindView(R.id.header_background_view)
  View headerBackgroundView;

  @BindView(R.id.back_icon)
  ImageView imgBack;

  @BindView(R.id.header_bar_title_text)
  TextView tvTitle;

  @BindView(R.id.pay_loading)
  LoadingView payLoding;

  @BindView(R.id.webview)
  WebView webView;

  private BackPressListener presenter;

  private String title;

  @BindView(R.id.tv_count_down)
  TextView tvCountDown;

  /**
   * Seconds left to display; handleMessage counts it down from 6 to 0.
   */
  private int countdown = 6;  //支付倒计时


  public static Intent createIntent(Context context, String title, String url) {
    Intent intent = new Intent(context, WebViewPayActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_URL, url);
    bundle.putString(EXTRA_KEY_TITLE, title);
    intent.putExtras(bundle);
    return intent;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview_activity);
    setStatusBarType(StatusBarType.MAIN);
    ButterKnife.bind(this);
    initAppData();
    applyTheme();
  }


  @Override
  protected void onResume() {
    // Checked on every resume, including the first, when it is still false.
    if(finishOnResume)
      finish();
    super.onResume();
  }


  private void initAppData() {
    headerBackgroundView.setClickable(true);
    Intent intent = getIntent();
    if (intent != null) {
      Bundle bundle = intent.getExtras();
      if (bundle != null) {
        title = bundle.getString(EXTRA_KEY_TITLE, "");
        tvTitle.setText(title);
        String url = bundle.getString(EXTRA_KEY_URL);

        if(TextUtils.isEmpty(url)) {
          finish();
        }else{
          webView.getSettings().setJavaScriptEnabled(true);

          webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

          webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

          webView.getSettings().setDomStorageEnabled(true);
          tvCountDown.setVisibility(View.VISIBLE);
          // This guard stops a second countdown chain from starting if a tick is already queued.
          if(!countdownHandler.hasMessages(0)){
            countdownHandler.sendEmptyMessage(0);
          }

          webView.loadUrl(url);

          webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
              super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
              boolean result = false;
              if(url.startsWith("weixin://wap/pay?")){
                // Pending ticks are removed so the countdown stops once the payment is handed off.
                if (countdownHandler.hasMessages(REQUEST_NONE)) {
                  countdownHandler.removeMessages(REQUEST_NONE);
                }
                tvCountDown.setVisibility(View.GONE);
                payLoding.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                // The WebView is hidden and finishOnResume is set before the intent starts, so the
                // screen closes on return instead of showing the page again.
                finishOnResume = true;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                  startActivity(intent);
                } catch (ActivityNotFoundException e) {
                  finish();
                }
              }else{
                // Other URLs use the default behaviour, which lets the WebView load them itself.
                result = super.shouldOverrideUrlLoading(view, url);
              }
              return result;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
              super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
              super.onReceivedError(view, request, error);
            }
          });
          // In this class the loading view is hidden only when the pay URL is intercepted.
          payLoding.setVisibility(View.VISIBLE);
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
  }

  private void applyTheme() {
    imgBack.setOnClickListener(this);
    // Registers checkClipboardForLiveKey as a back-press listener and keeps it in presenter so
    // onDestroy removes the same instance.
    presenter = this::checkClipboardForLiveKey;
    addBackPressListener(presenter);
  }

  /**
   * Trace of the ticks: with countdown at 6, the label shows "6s", the count drops to 5 and a tick
   * is reposted after 1000 ms. This repeats down to "1s", and the tick at 0 hides the label, about
   * six seconds after the first.
   */
  Handler countdownHandler = new Handler(Looper.getMainLooper()){

    @Override
    public void handleMessage(Message msg) {
      switch(msg.what){
        case REQUEST_NONE:
          if(countdown > 0){
            tvCountDown.setText(countdown + "s");
            countdown--;
            countdownHandler.sendEmptyMessageDelayed(REQUEST_NONE, 1000);
          }else{
            if (countdownHandler.hasMessages(REQUEST_NONE)) {
              countdownHandler.removeMessages(REQUEST_NONE);
            }
            tvCountDown.setVisibility(View.GONE);
          }
          break;
      }
    }
  };

  /**
   * Returns true after stepping back in the WebView history, and false when there is no history or
   * onDestroy has already released the WebView.
   */
  final boolean checkClipboardForLiveKey() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    } else {
      return false;
    }
  }

  private boolean finishOnResume = false;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //通知微信第三方支付页面已关闭
    EventBus.getDefault().post(new WechatThirdPayEvent());
    if (webView != null) {
      webView.removeAllViews();
      webView.destroy();
      webView = null;
    }
    if (presenter != null) {
      removeBackPressListener(presenter);
    }
  }

  @Override
  public void onClick(View v) {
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
    if (webView.canGoBack()) {
      webView.onPause();
      webView.goBack();
    } else {
      // Unlike WebViewActivity, only super.onBackPressed runs here, with no extra finish call.
      super.onBackPressed();
    }
  }

}
