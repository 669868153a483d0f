/*
 * Entry screen that picks its first fragment from login state. With no stored user token it shows
 * the welcome fragment under a filled status bar; otherwise it shows a fullscreen splash fragment.
 * On a fresh start it either adds that fragment at once or first fades the container in. It then
 * runs one-off setup: a launcher shortcut, the API host lookup, device-token upload and
 * registration in ActivityStack. The host lookup ends in either handleUrlResponse or
 * onUrlRequestFailed, and both leave ApiConfig.host and ApiConfig.baseUrl set. Login results from
 * QQ and Weibo come back through onActivityResult and leave as EventBus events.
 */
package com.seldaren.kratos.view.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.ApiConfig;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.RequestUrlDefResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.QQSSOCancelEvent;
import com.seldaren.kratos.event.QQSSOComleteEvent;
import com.seldaren.kratos.event.QQSSOErrorEvent;
import com.seldaren.kratos.event.WeiboSSOResultEvent;
import com.seldaren.kratos.util.ActivityStack;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;
import com.seldaren.kratos.view.fragment.SplashFragment;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

public class MainActivity extends BaseActivity {

    /**
     * Read by getOverridePendingType; when set true, this screen uses the NORMAL transition
     * instead of the one BaseActivity picks.
     */
    public boolean useNormalTransition;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing token picks the welcome path, and any stored token picks the splash
        // path. Both branches add a fragment only when savedInstanceState is null, because on a
        // restore the fragment manager brings back the fragments it held.
        if (TextUtils.isEmpty(AppPrefs.getUserToken())) {
            setStatusBarType(StatusBarType.FILL_MAIN);
            setContentView(R.layout.main_container_activity);
            if (savedInstanceState == null) {
                // When the application flag is set, the start fragment appears immediately;
                // otherwise the container fades in first.
                if (KratosApplication.initialized) {
                    showStartFragment(false);
                } else {
                    animateContainerThenShow(false);
                }
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.main_container_activity);
            if (savedInstanceState == null) {
                if (KratosApplication.initialized) {
                    showStartFragment(true);
                } else {
                    animateContainerThenShow(true);
                }
            }
        }
        // Cleared after use, so a later fresh creation takes the fade-in path unless the flag is
        // set again elsewhere.
        KratosApplication.initialized = false;
        ChatDetailFragment.fragmentCount = 0;
        installShortcut();
        initAppData();
        reportDeviceToken();
        ActivityStack.getInstance().add(this);
    }

    private void initAppData() {
        DataClient.requestUrlDef(this::handleUrlResponse, this::onUrlRequestFailed);
    }

    void handleUrlResponse(RequestUrlDefResponse requestUrlDefResponse) {
        if (requestUrlDefResponse != null && !TextUtils.isEmpty(requestUrlDefResponse.getUrl())) {
            String url = requestUrlDefResponse.getUrl();
            AppPrefs.setCacheBaseHost(url);
            ApiConfig.host = url;
            ApiConfig.baseUrl = "https://" + url;
        } else {
            useCachedHost();
        }
    }

    /**
     * Failure callback: the code, message and partial response are ignored, and the cached host is
     * used.
     */
    void onUrlRequestFailed(DataClient.Code code, String str, RequestUrlDefResponse requestUrlDefResponse) {
        useCachedHost();
    }

    // Falls back to the last host stored locally, if any.
    private void useCachedHost() {
        // An empty cache leaves ApiConfig.host unchanged, and baseUrl is rebuilt from whichever
        // host wins, so the two stay in step.
        ApiConfig.host = TextUtils.isEmpty(AppPrefs.getCacheBaseHost()) ? ApiConfig.host : AppPrefs.getCacheBaseHost();
        ApiConfig.baseUrl = "https://" + ApiConfig.host;
    }

    /**
     * Fades R.id.container from 0.3 to full opacity over 500 ms and adds the chosen start fragment
     * only in onAnimationEnd.
     */
    private void animateContainerThenShow(final boolean showSplash) {
        com.nineoldandroids.animation.PropertyValuesHolder alphaHolder = com.nineoldandroids.animation.PropertyValuesHolder.ofFloat("alpha", new float[]{0.3f, 1f});
        com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofPropertyValuesHolder(findViewById(R.id.container),
                new com.nineoldandroids.animation.PropertyValuesHolder[]{alphaHolder}).setDuration(500L);
        animator.start();
        animator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                showStartFragment(showSplash);
            }

            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {
            }
        });
    }

    /**
     * Adds SplashFragment when showSplash is true, otherwise WelcomeFragment.
     * commitAllowingStateLoss lets the commit run even after state was saved, as can happen when
     * the fade-in ends late. Any exception is printed and no fragment is added.
     */
    public void showStartFragment(boolean showSplash) {
        try {
            if (showSplash) {
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().add(R.id.container, new SplashFragment()).commitAllowingStateLoss();
                }
            } else if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().add(R.id.container, new WelcomeFragment()).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // QQ login result; everything else is handed to the Weibo SSO handler
        if (requestCode == 11101) {
            try {
                // The Tencent SDK parses the result and reports through the listener, and each
                // outcome becomes its own EventBus event for whichever screen started the login.
                com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, intent, new com.tencent.tauth.IUiListener() {
                    @Override
                    public void onComplete(Object obj) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new QQSSOComleteEvent(obj));
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError error) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new QQSSOErrorEvent(error));
                    }

                    @Override
                    public void onCancel() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new QQSSOCancelEvent());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other request code is forwarded unparsed, with its result code and intent, to
            // the Weibo handling.
            org.greenrobot.eventbus.EventBus.getDefault().post(new WeiboSSOResultEvent(requestCode, resultCode, intent));
        }
    }

    @Override
    public OverridePendingType getOverridePendingType() {
        if (useNormalTransition) {
            return OverridePendingType.NORMAL;
        }
        return super.getOverridePendingType();
    }

    private void installShortcut() {
        // Runs once: the flag is set right after the broadcast is sent, whether or not a launcher
        // acted on it.
        if (!AppPrefs.isShortCut()) {
            Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            intent.putExtra("duplicate", false);
            intent.putExtra("android.intent.extra.shortcut.NAME", getString(R.string.app_name));
            intent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
            // getLocalClassName is the name relative to the package, so appending it to the
            // package name gives this activity's full class name for the launch intent.
            ComponentName componentName = new ComponentName(getPackageName(), getPackageName() + "." + getLocalClassName());
            Intent launchIntent = new Intent("android.intent.action.MAIN");
            launchIntent.setComponent(componentName);
            launchIntent.addCategory("android.intent.category.LAUNCHER");
            intent.putExtra("android.intent.extra.shortcut.INTENT", launchIntent);
            sendBroadcast(intent);
            AppPrefs.setShortCut(true);
        }
    }

    private void reportDeviceToken() {
        // Only a success callback is given, so a failed upload leaves the flag false and is
        // retried on the next creation of this screen.
        if (!AppPrefs.isUploadDeviceToken()) {
            DataClient.uploadDeviceToken(MainActivity::markSetupDone, null);
        }
    }

    static void markSetupDone(BaseResponse baseResponse) {
        AppPrefs.setUploadDeviceToken(true);
    }
}
