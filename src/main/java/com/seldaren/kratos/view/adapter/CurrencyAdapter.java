/*
 * Shows a list of Currency entries as SelectRechargeItemView rows that are built in code and not
 * inflated. Binding passes bindCurrency a flag that is true only for position 0 on the first bind
 * after construction. The firstItem field is shared by all binds and is never set back to true, so
 * every later bind of position 0, including one after setCurrencies, passes false.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.view.customview.SelectRechargeItemView;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Currency> currencies;
    private boolean firstItem = true;

    public CurrencyAdapter(Context context, List<Currency> currencies) {
        this.context = context;
        this.currencies = currencies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectRechargeItemView itemView = new SelectRechargeItemView(context);
        CurrencyViewHolder viewHolder = new CurrencyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Currency currency = this.currencies.get(position);
        CurrencyViewHolder h = (CurrencyViewHolder)holder;
        // Example: the first layout binds position 0 with true and clears firstItem, and scrolling
        // away and back then rebinds position 0 with false.
        if (firstItem && position == 0) {
            firstItem = false;
            h.rechargeItem.bindCurrency(currency, true);
        } else {
            h.rechargeItem.bindCurrency(currency, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.currencies.size();
    }

    /**
     * Only the list reference changes and nothing is notified, so the caller has to notify the
     * adapter before the rows refresh.
     */
    public void setCurrencies(List<Currency> currencies) {
        this.currencies = currencies;
    }

    private static class CurrencyViewHolder extends RecyclerView.ViewHolder {
        SelectRechargeItemView rechargeItem;

        public CurrencyViewHolder(SelectRechargeItemView itemView) {
            super(itemView);
            this.rechargeItem = itemView;
        }
    }
}
