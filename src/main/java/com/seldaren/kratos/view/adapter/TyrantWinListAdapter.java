/*
 * Shows today's records, one TyrantRecordItemView per entry, with the money background switched
 * off in each row. The record list stays null until setRecords hands one over. Until then the list
 * has no rows, and after the call the caller has to trigger a refresh.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.view.customview.TyrantRecordItemView;

import java.util.List;

/**
 * Today's records list, empty until setRecords supplies data.
 */
public class TyrantWinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The context every row view is built with.
     */
    private Context context;
    /**
     * Kept by reference, so the caller's later edits to the list show up in the rows after a
     * refresh.
     */
    private List<TyrantTodayResponse> records;

    /**
     * Holds the single record view that makes up a row.
     */
    private class RecordViewHolder extends RecyclerView.ViewHolder {
        TyrantRecordItemView recordView;

        RecordViewHolder(TyrantRecordItemView recordView) {
            super(recordView);
            this.recordView = recordView;
        }
    }

    public TyrantWinListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        // Every row uses one item view built from the adapter context, not the parent.
        return new RecordViewHolder(new TyrantRecordItemView(this.context));
    }

    /**
     * The money background is always turned off for rows in this list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((RecordViewHolder) viewHolder).recordView.setMoneyBgVisible(false).setItemData(this.records.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before records arrive.
        return this.records == null ? 0 : this.records.size();
    }

    /**
     * Does not notify. The caller must refresh the list after setting records.
     */
    public void setRecords(List<TyrantTodayResponse> records) {
        this.records = records;
    }
}
