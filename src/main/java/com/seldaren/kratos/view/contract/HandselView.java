/*
 * Contract for a handsel screen: a count summary, a user list whose batches carry a refresh flag,
 * and an empty state.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;

import java.util.List;

public interface HandselView extends BaseView {

    void showEmpty();

    Context getContext();

    void showCount(HandselCount count);

    void showUsers(List<HandselUser> users, boolean refresh);
}
