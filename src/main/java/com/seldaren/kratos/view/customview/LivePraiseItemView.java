/*
 * Shows one praise message row. setData stores the message and fills the name, description, icon,
 * avatar and time, and a tap anywhere on the row opens the story the message refers to. Each
 * constructor inflates the same layout into this view, binds the fields with ButterKnife and
 * installs the click handler.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.view.activity.StoryActivity;

import java.io.File;

public class LivePraiseItemView extends RelativeLayout {

    @BindView(R.id.praise_avatar)
    SimpleDraweeView praiseAvatar;
    @BindView(R.id.praise_desc)
    TextView praiseDesc;
    @BindView(R.id.praise_icon)
    SimpleDraweeView praiseIcon;
    @BindView(R.id.praise_name)
    TextView praiseName;
    @BindView(R.id.praise_time)
    TextView praiseTime;

    /**
     * Set by setData; a tap before setData dereferences null.
     */
    private RealmMessage message;

    public LivePraiseItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(v -> onItemClick(v));
    }

    public LivePraiseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(v -> onItemClick(v));
    }

    public LivePraiseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(v -> onItemClick(v));
    }

    /**
     * Opens the stored message's story id, as text, with the ATTITUDE story type.
     */
    final void onItemClick(View v){
        Navigator.openStoryWithValue(getContext(), StoryActivity.Type.ATTITUDE, String.valueOf(message.getStoryId()));
    }


    /**
     * The icon is read from a local file named by the attitude value plus .png in the attitude
     * directory, and is set only when that file exists; otherwise the icon keeps what it showed
     * before. The avatar uri is the pic value appended to a fixed base url.
     */
    public void setData(RealmMessage data){
        this.message = data;
        praiseName.setText(data.getTitle());
        File file = new File(FileUtils.getAttitudeDir() + "/" + data.getAttitude() + ".png");
        if (file.exists()) {
            praiseIcon.setImageURI(Uri.fromFile(file));
        }
        praiseDesc.setText(data.getContentMessage());
        praiseAvatar.setImageURI(Uri.parse("https://images.example/" + data.getPic()));
        praiseTime.setText(TimeFormatter.formatTime(data.getCreateTime()));
    }
}
