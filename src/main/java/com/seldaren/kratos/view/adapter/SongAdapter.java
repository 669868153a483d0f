/*
 * Shows a list of SongPojo entries as fixed 60dp-high SongItemView rows. Each row is bound with
 * the adapter's source string, its 1-based rank and the current search keyword. The list is held
 * by reference, so changes the caller makes appear after the usual notify call.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.response.SongPojo;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.SongItemView;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<SongPojo> songs;

    private Context context;

    /**
     * Fixed at construction and passed unchanged to every row.
     */
    private final String source;

    /**
     * Null until setKeyword is called, and setting it does not rebind rows already on screen until
     * the caller notifies.
     */
    private String keyword;

    public SongAdapter(Context context, String source, List<SongPojo> songs) {
        this.context = context;
        this.songs = songs;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongItemView songItemView = (SongItemView) holder.itemView;
        // Rank is position + 1, so the first song is shown as 1.
        songItemView.bindSongItem(source, songs.get(position), position + 1, keyword);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongItemView songItemView = new SongItemView(context);
        // dp2px turns the 60dp row height into pixels for this device.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(60.0F));
        songItemView.setLayoutParams(layoutParams);

        // Uses an empty anonymous subclass because ViewHolder is abstract and no extra fields are
        // needed; onBindViewHolder reads the view back from itemView.
        return new RecyclerView.ViewHolder(songItemView) {};
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
