/*
 * RxJava action run on a WeChat access-token response. It casts the emitted value to
 * WeChatAccessTokenResponse and asks WelcomeFragmentPresenter to request the WeChat user info with
 * it.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;

final class WeChatTokenAction implements rx.functions.Action1 {
    private final WelcomeFragmentPresenter presenter;

    private WeChatTokenAction(final WelcomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(final WelcomeFragmentPresenter presenter) {
        return new WeChatTokenAction(presenter);
    }

    @Override
    public void call(Object object) {
        // A value of any other type makes the cast throw.
        presenter.requestWechatUserInfo(((WeChatAccessTokenResponse) object));
    }
}
