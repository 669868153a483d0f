/*
 * Shows a grid of attitude icons straight from a live Realm query result. Each cell is an
 * AttitudeIconItemView built in code, and binding hands it the icon at that position in the
 * results.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.view.customview.AttitudeIconItemView;

import io.realm.RealmResults;

public class AttitudeIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context ;
    private RealmResults<RealmAttitudeIcon> icons;

    public AttitudeIconAdapter(Context context, RealmResults<RealmAttitudeIcon> icons) {
        this.context = context;
        this.icons = icons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttitudeIconItemView iconItemView = new AttitudeIconItemView(context);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the item view;
        // binding reads the view back through itemView.
        RecyclerView.ViewHolder viewHolder = new RecyclerView.ViewHolder(iconItemView) {};
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AttitudeIconItemView) holder.itemView).setIcon(icons.get(position));
    }

    @Override
    public int getItemCount() {
        // The count comes from the RealmResults at call time, so it tracks whatever the query
        // currently holds.
        return icons.size();
    }
}
