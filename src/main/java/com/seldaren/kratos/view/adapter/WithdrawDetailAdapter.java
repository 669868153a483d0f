/*
 * Shows withdrawal detail records from a Realm query result, one WithdrawDetailItemView per
 * record, all under a single view type. The count and each row are read from the RealmResults at
 * each call. The list therefore shows whatever that result holds whenever RecyclerView asks for
 * it.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.realm.RealmWithdrawDetail;
import com.seldaren.kratos.view.customview.WithdrawDetailItemView;

public class WithdrawDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private io.realm.RealmResults<RealmWithdrawDetail> details;

    private static class WithdrawDetailViewHolder extends RecyclerView.ViewHolder {
        WithdrawDetailItemView detailView;

        public WithdrawDetailViewHolder(WithdrawDetailItemView detailView) {
            super(detailView);
            this.detailView = detailView;
        }
    }

    public WithdrawDetailAdapter(Context context, io.realm.RealmResults<RealmWithdrawDetail> details) {
        this.context = context;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return this.details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The first argument to updateDetail is true for every row except the last: with 3
        // records, rows 0 and 1 pass true and row 2 passes false.
        RealmWithdrawDetail detail = this.details.get(position);
        ((WithdrawDetailViewHolder) viewHolder).detailView.updateDetail(position != getItemCount() + -1, detail);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return new WithdrawDetailViewHolder(new WithdrawDetailItemView(this.context));
    }

    public void setDetails(io.realm.RealmResults<RealmWithdrawDetail> details) {
        // Replaces the result set without notifying, so the caller must refresh the list.
        this.details = details;
    }
}
