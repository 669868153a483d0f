/*
 * Inflates its layout into itself and binds the child views once; setGroup then fills them for
 * each group shown.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.MaterialListResponse;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A group of room sounds in the field control panel: its icon, name and the grade it needs. The
 * preview link opens the group.
 */
public class FieldCenterItemView extends RelativeLayout {
    @BindView(R.id.sound_icon) SimpleDraweeView soundIcon;
    @BindView(R.id.sound_level) LevelIcon soundLevel;
    @BindView(R.id.sound_name) KratosTextView soundName;
    @BindView(R.id.preview) KratosTextView preview;

    public FieldCenterItemView(Context context) {
        this(context, null);
    }

    public FieldCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FieldCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.field_center_item_view, this, true);
        // Binding has to follow the inflate, since the bound ids are looked up among the children
        // it just added.
        ButterKnife.bind(this);
    }

    public void setGroup(MaterialListResponse group, boolean unlocked, View.OnClickListener openListener) {
        soundIcon.setImageURI(group.getIcon());
        soundName.setText(group.getName());
        soundLevel.setLevel(group.getGrade());
        // A locked group is only drawn at half opacity; the open listener is still attached, so
        // whether a locked group opens is left to that listener.
        setAlpha(unlocked ? 1f : 0.5f);
        // The preview link and the whole row use the same listener, so either tap opens the group.
        preview.setOnClickListener(openListener);
        setOnClickListener(openListener);
    }
}
