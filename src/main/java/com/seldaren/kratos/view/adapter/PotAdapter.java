/*
 * Draws a fixed grid of 260 cells from a SparseArray whose entry at each row index is a list of
 * drawable resource ids. In each row, columns 1 to 11 show that row's images in order, and column
 * 12 shows "+n" when the row holds more than 11 images. Cells beyond a row's data, rows past the
 * array's size and the text columns all get an invisible image, which keeps the cell's space. Rows
 * are looked up by key 0 up to size - 1.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;

import java.util.ArrayList;

public class PotAdapter extends RecyclerView.Adapter {

  private LayoutInflater inflater;

  private Context context;

  private SparseArray pots;

  public PotAdapter(Context context, SparseArray potsRegion) {
    inflater = LayoutInflater.from(context);
    this.context = context;
    this.pots = potsRegion;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return newViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPot((PotViewHolder) holder, position);
  }

  @Override public int getItemCount() {
    // The count is fixed at 20 rows of 13 cells, however much data pots holds.
    return 260;
  }

  public PotViewHolder newViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.baccarat_item_dialog_pot, parent, false);
    return new PotViewHolder(view);
  }

  // 13 cells per row: the first and last cells of each row hold text, the rest hold pot images
  public void bindPot(PotViewHolder holder, int position) {
    // Only position 0 skips clearing; last-column cells are cleared before any count. Column 0 of
    // later rows, e.g. position 13, falls to the else branch and gets empty text.
    if (position == 0 || (position + 1) % 13 == 0) {
      if (position == 0) {
        holder.tipText.setTextSize(8);//tv_tip 8sp
        holder.tipText.setTextColor(Color.YELLOW);
        holder.tipText.setText("最\n新");
      } else {
        holder.tipText.setText("");
      }
    } else {
      holder.tipText.setText("");
    }
    // Every branch sets the image visibility so that a recycled holder never keeps an image from
    // another position.
    if (position % 13 != 0 && (position + 1) % 13 != 0) {
      // Example: position 27 is row 2, and 27 % 13 - 1 gives col 0, the first image of row 2.
      int row = position / 13;
      if (pots.size() > row) {
        // 有数据
        ArrayList<Integer> pots = (ArrayList<Integer>) this.pots.get(row);
        // Column 0 holds text, so columns 1 to 11 map to list indexes 0 to 10.
        int col = position % 13 - 1;
        if (col < pots.size()) {
          holder.potImage.setBackgroundResource(pots.get(col));
          holder.potImage.setVisibility(View.VISIBLE);
        } else {
          // 没数据
          holder.potImage.setVisibility(View.INVISIBLE);
        }
      } else {
        holder.potImage.setVisibility(View.INVISIBLE);
      }
    } else {
      holder.potImage.setVisibility(View.INVISIBLE);
      if ((position + 1) % 13 == 0) {
        int row = position / 13;
        if (pots.size() > row) {
          // 有数据
          ArrayList<Integer> pots = (ArrayList<Integer>) this.pots.get(row);
          // Only 11 image cells fit in a row. For example, a row with 14 entries shows its first
          // 11 images and "+3" in column 12.
          if (pots.size() > 11) {
            holder.tipText.setTextSize(8);
            holder.tipText.setText(String.format("+%s", String.valueOf(pots.size() - 11))); // 限长
          }
        }
      }
    }
  }

  class PotViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView tipText;
    public ImageView potImage;

    public PotViewHolder(View view) {
      super(view);
      container = (RelativeLayout) view.findViewById(R.id.baccarat_game_container);
      tipText = (TextView) view.findViewById(R.id.tv_tip);
      potImage = (ImageView) view.findViewById(R.id.iv_container);
    }
  }
}
