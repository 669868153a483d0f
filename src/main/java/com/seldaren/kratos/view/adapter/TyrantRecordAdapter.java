/*
 * Shows today's tyrant records in a RecyclerView, with one TyrantRecordItemView per record, each
 * bound from the record at its position.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.view.customview.TyrantRecordItemView;

import java.util.List;

public class TyrantRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<TyrantTodayResponse> records;

    public TyrantRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TyrantRecordHolder(new TyrantRecordItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TyrantRecordHolder)holder).recordView.setItemData(records.get(position));
    }

    public void setRecords(List<TyrantTodayResponse> records) {
        // Only stores the list reference and makes no notify call.
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // Before setRecords the list is null, which gives zero rows.
        return records == null ? 0 : records.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    private class TyrantRecordHolder extends RecyclerView.ViewHolder {
        TyrantRecordItemView recordView;

        TyrantRecordHolder(TyrantRecordItemView recordView) {
            super(recordView);
            this.recordView = recordView;
        }
    }
}
