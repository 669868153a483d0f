// Stand-in for io.realm.RealmRecyclerViewAdapter (realm-android-adapters): a RecyclerView adapter over
// live Realm results that redraws when a commit changes them.
package io.realm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected final Context context;
    private final RealmResults<T> data;

    public RealmRecyclerViewAdapter(Context context, RealmResults<T> data, boolean autoUpdate) {
        this.context = context;
        this.data = data;
        if (autoUpdate && data != null && data.isValid()) {
            data.addChangeListener(new RealmChangeListener<RealmResults<T>>() {
                @Override
                public void onChange(RealmResults<T> element) {
                    notifyDataSetChanged();
                }
            });
        }
    }

    public RealmResults<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data != null && data.isValid() ? data.size() : 0;
    }
}
