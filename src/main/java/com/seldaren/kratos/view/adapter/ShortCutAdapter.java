/*
 * Shows quick comment phrases as tappable text chips. Tapping one posts a LiveSendCommentTextEvent
 * carrying that ShortCutWord on the default EventBus, and whatever subscribes does the rest. Chips
 * are built in code rather than inflated, and their text size, color, spacing and background all
 * come from resources. setWords replaces the list that count, bind and click all read.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.ShortCutWord;
import com.seldaren.kratos.event.LiveSendCommentTextEvent;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ShortCutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<ShortCutWord> words;

  public ShortCutAdapter(Context context, List<ShortCutWord> words) {
    this.context = context;
    this.words = words;
  }

  @Override public int getItemCount() {
    return words.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ShortCutViewHolder shortCutViewHolder = (ShortCutViewHolder) holder;
    shortCutViewHolder.wordView.setText(words.get(position).getContent());
    // The position is captured at bind time, and the word is fetched from the current list only
    // when the chip is tapped.
    shortCutViewHolder.wordView.setOnClickListener(view -> onWordClick(position, view));
  }

  private void onWordClick(int position, View view) {
    // Subscribers receive the whole ShortCutWord, not just its text.
    EventBus.getDefault().post(new LiveSendCommentTextEvent(words.get(position)));
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    NormalTypeFaceTextView itemView = new NormalTypeFaceTextView(context);
    // getDimensionPixelSize already returns pixels, so the unit must be PX; a scaled unit such as
    // SP would scale the size a second time.
    itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
        context.getResources().getDimensionPixelSize(R.dimen.subtitle));
    itemView.setTextColor(context.getResources().getColor(R.color.opacity_5_white));
    itemView.setGravity(Gravity.CENTER);
    // Each chip's width follows its text while the height is fixed by the dimension.
    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        context.getResources().getDimensionPixelSize(R.dimen.bigger_margin_size));
    // Only a left margin is set, so each chip is spaced from the one before it and from the start
    // edge.
    params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.smallest_margin_size);
    itemView.setLayoutParams(params);
    // Padding is horizontal only; the height comes from the fixed layout height, and the center
    // gravity places the text within it.
    itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.small_margin_size), 0,
        context.getResources().getDimensionPixelSize(R.dimen.small_margin_size), 0);
    itemView.setBackgroundResource(R.drawable.live_comment_text_item_black_shape);
    return new ShortCutViewHolder(itemView);
  }

  /**
   * Every position uses one view type, so every holder is a ShortCutViewHolder and the cast in
   * onBindViewHolder holds.
   */
  @Override public int getItemViewType(int position) {
    return 0;
  }

  public void setWords(List<ShortCutWord> words) {
    this.words = words;
  }

  private static class ShortCutViewHolder extends RecyclerView.ViewHolder {

    private TextView wordView;

    public ShortCutViewHolder(TextView wordView) {
      super(wordView);
      this.wordView = wordView;
    }
  }
}
