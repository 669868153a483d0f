/*
 * Fills a grid of payment options from a list of Currency entries, one cell per entry. The cell
 * text uses a format string chosen by payType, filled with the spend count and the total received.
 * One cell, given by selectedPosition, is drawn with the selected background and check icon.
 * Setting the selection or new data does not redraw by itself.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Currency;

import java.util.List;

public class PayGridAdapter extends BaseAdapter {

    private Context context;
    private int payType;
    private List<Currency> currencies;

    /**
     * Starts at 0, so the first cell shows as selected until another position is set.
     */
    private int selectedPosition;

    public PayGridAdapter(Context context, int payType, List<Currency> currencies) {
        this.context = context;
        this.payType = payType;
        this.currencies = currencies;
    }

    @Override
    public int getCount() {
        return currencies.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the Currency at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PayGridViewHolder holder;
        // Inflated cells keep their looked-up views in a holder stored as the tag, so reused cells
        // skip the findViewById calls.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_grid,parent,false);
            holder = new PayGridViewHolder();
            holder.backLayout = (LinearLayout) convertView.findViewById(R.id.back_layout);
            holder.currencyText = (TextView) convertView.findViewById(R.id.text_currency);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.select);

            convertView.setTag(holder);
        }else{
            holder = (PayGridViewHolder) convertView.getTag();
        }

        Currency currency = currencies.get(position);

        // Starts as the diamond format, so any payType other than 1 to 5 falls back to it.
        String currencyStr = context.getResources().getString(R.string.diamond_pay);
        if(payType == 1){
            currencyStr = context.getResources().getString(R.string.diamond_pay);
        }else if(payType == 4){
            currencyStr = context.getResources().getString(R.string.black_diamond_pay);
        }else if(payType == 2){
            currencyStr = context.getResources().getString(R.string.currency_pay);
        }else if(payType == 3){
            currencyStr = context.getResources().getString(R.string.diamond_to_coin);
        }else if(payType == 5){
            currencyStr = context.getResources().getString(R.string.blue_to_coin);
        }

        // The second value adds the bonus to the bought amount. For example, buyCount 60 with
        // handsel 6 shows 66.
        holder.currencyText.setText(String.format(currencyStr, currency.getSpendCount(), currency.getBuyCount() + currency.getHandsel()));
        // The icon is made INVISIBLE rather than GONE, so selected and unselected cells keep the
        // same layout.
        holder.selectIcon.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        holder.backLayout.setBackgroundResource(selectedPosition == position ? R.drawable.item_pay_grid_selected_bg : R.drawable.item_pay_grid_normal_bg);

        return convertView;
    }

    /**
     * Only stores the index; the grid redraws once it is notified.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    static class PayGridViewHolder{
        LinearLayout backLayout;
        TextView currencyText;
        ImageView selectIcon;
    }

    /**
     * Replaces the type and list together, since the format string chosen in getView depends on
     * payType.
     */
    public void updatePayData(int payType, List<Currency> currencies){
        this.payType = payType;
        this.currencies = currencies;
    }
}
