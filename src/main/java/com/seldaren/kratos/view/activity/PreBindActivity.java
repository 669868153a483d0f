/*
 * Checks whether the current user already has the requested account type bound, and either reports
 * success at once or shows a PreBindFragment to do the binding. The type travels in the intent as
 * BindType's integer code. onCreate compares it with each constant and, when phone or Weibo is
 * already set, posts a PreBindResultEvent and finishes; every activity result is forwarded on the
 * EventBus.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.PreBindResultEvent;
import com.seldaren.kratos.event.WeiboSSOResultEvent;
import com.seldaren.kratos.view.fragment.PreBindFragment;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.greenrobot.eventbus.EventBus;

public class PreBindActivity extends BaseActivity {

    public enum BindType {

        PHONE(1),

        WEIBO(2),

        WECHAT(3);

        public final int code;

        BindType(int code) {
            this.code = code;
        }

        /**
         * Returns the first constant whose code equals the argument, e.g. 2 gives WEIBO; a code
         * matching none leaves the Optional empty, so get() throws.
         */
        public static BindType codeNumOf(int code) {
            return com.annimon.stream.Stream.of(values())
                    .filter(type -> matchesCode(code, type))
                    .findFirst()
                    .get();
        }

        static boolean matchesCode(int codeNum, BindType type) {
            return type.code == codeNum;
        }

    }

    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    public static Intent newIntent(Context context, BindType type) {
        Intent intent = new Intent(context, PreBindActivity.class);
        Bundle b = new Bundle();
        b.putInt(EXTRA_KEY_TYPE, type.code);
        intent.putExtras(b);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);

        Bundle b = getIntent().getExtras();
        // The check runs only on first creation; a recreated activity keeps its restored fragment
        // and posts no second event.
        if (savedInstanceState == null) {
            int bindType = b.getInt(EXTRA_KEY_TYPE);

            User user = KratosApplication.getCurrentUser();
            if (bindType == BindType.PHONE.code) {
                // A phone counts as bound when the number is neither empty nor "0"; the current
                // user must be non-null here.
                if (!TextUtils.isEmpty(user.getPhoneNum()) && !"0".equals(user.getPhoneNum())) {
                    EventBus.getDefault().post(new PreBindResultEvent(true, BindType.PHONE.code));
                    finish();
                } else {
                    PreBindFragment fragment = PreBindFragment.newInstance(bindType);
                    getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                }
            } else if (bindType == BindType.WEIBO.code) {
                Oauth2AccessToken token = AppPrefs.getWeiboToken();
                // A stored token counts only while its expiry time, in milliseconds, is still
                // ahead of the current clock.
                if (token != null && token.getExpiresTime() > System.currentTimeMillis()) {
                    EventBus.getDefault().post(new PreBindResultEvent(true, BindType.WEIBO.code));
                    finish();
                } else {
                    PreBindFragment fragment = PreBindFragment.newInstance(bindType);
                    getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                }
            } else if (bindType == BindType.WECHAT.code) {
                // WeChat has no stored check, so the fragment is always shown.
                PreBindFragment fragment = PreBindFragment.newInstance(bindType);
                getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
            }
        }
    }

    /**
     * Every result, whatever its request code, is posted as a WeiboSSOResultEvent for subscribers
     * to handle.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new WeiboSSOResultEvent(requestCode, resultCode, data));
    }
}
