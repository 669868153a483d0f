/*
 * Shows the user's groups from a Realm query, with a single "create group" item in their place
 * when there are none. The Realm base adapter holds the results, and getData() reads them for the
 * count, the view type and the bound data. A tap on a group records a tracking event, turns the
 * Realm object into a Group and opens that group's chat detail.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.CreateGroupItemView;
import com.seldaren.kratos.view.customview.GroupItemView;
import com.seldaren.kratos.navigation.Navigator;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class GroupListAdapter extends RealmRecyclerViewAdapter<RealmGroup, RecyclerView.ViewHolder> {

    private static final int TYPE_CREATE = 1;
    private static final int TYPE_GROUP = 2;
    private Context context;

    public GroupListAdapter(Context context, RealmResults<RealmGroup> realmGroups) {
        // The third argument asks the Realm adapter to update itself automatically when the
        // results change.
        super(context, realmGroups, true);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == TYPE_CREATE) {
            CreateGroupItemView groupView = new CreateGroupItemView(context);
            // A color value of 0 is fully transparent, so the create item shows no background of
            // its own.
            groupView.setBackgroundColor(0);
            holder = new RecyclerView.ViewHolder(groupView) {
            };
        } else {
            GroupItemView groupView = new GroupItemView(context);
            holder = new RecyclerView.ViewHolder(groupView) {
            };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_GROUP) {
            GroupItemView groupView = (GroupItemView) holder.itemView;
            // Only group rows are bound; the create item needs no data.
            groupView.setData(getData().get(position));
            groupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and used to read the group again when
                    // the row is tapped.
                    onGroupClick(position, v);
                }
            });
        }
    }

    private void onGroupClick(int position, View view) {
        EventUtils.getInstance().trackGroupClick(context);
        // Converts the live Realm object into a plain Group before passing it on to navigation.
        // The cast on the next line requires the context to be a BaseActivity.
        Group group = Group.realmValueOf(getData().get(position));
        ((BaseActivity) context).getFightManager();
        Navigator.openChatGroupDetail(context, group);
    }

    @Override
    public int getItemCount() {
        // Never less than 1, so the empty state still has a row for the create item.
        return getData().size() > 0 ? getData().size() : 1;
    }

    // Without groups a single "create group" item is shown
    @Override
    public int getItemViewType(int position) {
        return getData().size() > 0 ? TYPE_GROUP : TYPE_CREATE;
    }
}
