/*
 * Shows a list of currencies as selectable rows and remembers which one the user picked. Each
 * created row view is also kept in itemViews. A click marks only that view as selected, stores its
 * position in selectedIndex, turns off the default selection and redraws all rows. Until the first
 * click, rows are bound with defaultSelection true and selectedIndex stays 0.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.view.customview.zoom.TrumpetItemView;

import java.util.ArrayList;
import java.util.List;

public class TrumpetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Currency> currencies;
    private int selectedIndex = 0;
    /**
     * Grows by one for each view the RecyclerView creates and is never trimmed, so it holds every
     * row view, whether on screen or recycled.
     */
    private List<TrumpetItemView> itemViews = new ArrayList<>();
    private boolean defaultSelection = true;
    private Context context;

    public TrumpetAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return currencies == null ? 0 : currencies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrumpetHolder trumpetHolder = (TrumpetHolder) holder;
        trumpetHolder.trumpetView.bindCurrency(currencies.get(position), defaultSelection, position);
        trumpetHolder.trumpetView.setOnClickListener(v -> {
            // The position is fixed at bind time; the notifyDataSetChanged after each click and in
            // setCurrencies rebinds every row, which keeps it current.
            onItemClicked(position, v);
        });
    }

    private void onItemClicked(int index, View v) {
        defaultSelection = false;
        selectedIndex = index;
        // Walks the list of stored views and selects only the view that was clicked.
        for (int i = 0; i < itemViews.size(); i++) {
            // Compares by identity, which matches because the view passed to the click is the row
            // view itself.
            if (itemViews.get(i) == v) {
                itemViews.get(i).setItemSelected(true);
            } else {
                itemViews.get(i).setItemSelected(false);
            }
        }
        // Rebinds every row, now with defaultSelection set to false.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrumpetItemView itemView = new TrumpetItemView(context);
        itemViews.add(itemView);
        return new TrumpetHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class TrumpetHolder extends RecyclerView.ViewHolder {
        TrumpetItemView trumpetView;

        public TrumpetHolder(TrumpetItemView trumpetView) {
            super(trumpetView);
            this.trumpetView = trumpetView;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
        notifyDataSetChanged();
    }
}
