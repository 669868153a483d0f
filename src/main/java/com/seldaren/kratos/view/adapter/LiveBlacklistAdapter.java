/*
 * Fills a list view with one setting-row view per blacklisted user, reusing recycled rows through
 * a holder kept in the view's tag. Each row is bound with a flag that is true for every user
 * except the last.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.LiveBlacklistUser;
import com.seldaren.kratos.view.customview.LiveStorySettingItemView;

import java.util.List;

public class LiveBlacklistAdapter<T> extends BaseListAdapter<LiveBlacklistUser> {

    public LiveBlacklistAdapter(Context context, List<LiveBlacklistUser> items, boolean enableFadeIn) {
        super(context, items, enableFadeIn);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlacklistViewHolder blacklistViewHolder;
        // A new row view and holder are built only when no recycled view is offered; otherwise the
        // holder stored in the tag is reused.
        if (convertView == null) {
            convertView = new LiveStorySettingItemView(context);

            blacklistViewHolder = new BlacklistViewHolder();
            blacklistViewHolder.settingView = (LiveStorySettingItemView) convertView;

            convertView.setTag(blacklistViewHolder);
        } else {
            blacklistViewHolder = (BlacklistViewHolder) convertView.getTag();
        }
        LiveBlacklistUser user = items.get(position);
        // The second argument is true for all rows but the last: with 3 users, positions 0 and 1
        // pass true and position 2 passes false.
        blacklistViewHolder.settingView.bindUser(user, position < items.size() - 1, false);
        return convertView;
    }

    static class BlacklistViewHolder {
        LiveStorySettingItemView settingView;
    }
}
