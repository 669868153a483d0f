/*
 * A song row on the same lyrics_item_layout. It fills name, singer and rank from a SongPojo, and
 * when a search keyword is given it colours every occurrence of that keyword in the song name
 * yellow.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.SongPojo;

public class SongItemView extends RelativeLayout {

    private TextView songTextView;
    private TextView rankTextView;
    private TextView singerTextView;

    public SongItemView(Context context) {
        super(context);
        initViews();
    }

    public SongItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SongItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.lyrics_item_layout, this, true);
        songTextView = (TextView) ButterKnife.findById(this, R.id.song_textview);
        rankTextView = (TextView) ButterKnife.findById(this, R.id.rank_textview);
        singerTextView = (TextView) ButterKnife.findById(this, R.id.singer_textview);
    }

    public void bindSongItem(String name, SongPojo song, int rank, String index) {
        // isEmpty covers both a null and an empty keyword. An empty one would match at every
        // position with a zero-length step, so the loop below would never end.
        if (!TextUtils.isEmpty(index)) {
            String songName = song.getName();
            SpannableString spannableString = new SpannableString(songName);
            int firstIndex = songName.indexOf(index);
            int idex = firstIndex;
            // 高亮歌名中所有匹配的关键字
            while (idex >= 0) {
                // INCLUSIVE_EXCLUSIVE extends the span to text inserted at its start but not to
                // text inserted at its end.
                spannableString.setSpan(new ForegroundColorSpan(Color.YELLOW), idex, idex + index.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of each match, so matches never overlap. Name
                // abab with keyword ab gets spans 0-2 and 2-4; aaa with aa gets only 0-2.
                idex = songName.indexOf(index, idex + index.length());
            }
            songTextView.setText(spannableString);
        } else {
            songTextView.setText(song.getName());
        }
        singerTextView.setText(song.getSinger());
        rankTextView.setText(String.valueOf(rank));
    }
}
