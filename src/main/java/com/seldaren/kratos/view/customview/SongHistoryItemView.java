/*
 * A list row that inflates lyrics_item_layout into itself. It fills its song, rank and singer text
 * views from a SongHistory and a rank number.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.SongHistory;

public class SongHistoryItemView extends RelativeLayout {

    private TextView songTextView;
    private TextView rankTextView;
    private TextView singerTextView;

    public SongHistoryItemView(Context context) {
        super(context);
        initViews();
    }

    public SongHistoryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SongHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the three views are looked up once; bindData relies on them
     * being set.
     */
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lyrics_item_layout, this, true);
        songTextView = (TextView) ButterKnife.findById(this, R.id.song_textview);
        rankTextView = (TextView) ButterKnife.findById(this, R.id.rank_textview);
        singerTextView = (TextView) ButterKnife.findById(this, R.id.singer_textview);
    }

    public void bindData(SongHistory history,int rank) {
        songTextView.setText(history.getSongName());
        // String.valueOf is needed because TextView.setText(int) treats an int as a string
        // resource id.
        rankTextView.setText(String.valueOf(rank));
        singerTextView.setText(history.getSingerName());
    }
}
