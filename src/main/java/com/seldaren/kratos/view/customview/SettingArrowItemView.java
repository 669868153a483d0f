/*
 * A settings row with name text, note text, an arrow, a select mark, a copy label and a divider
 * line, inflated from one layout by both attribute constructors. Setters toggle single pieces.
 * setItem, setNameResource and setName each also set the divider's left margin: a dimension indent
 * when isShowSpitLine is true, and 0 otherwise. The note's right margin follows the copy label's
 * visibility, widening to 110 dp when it is visible and 15 dp otherwise.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

public class SettingArrowItemView extends RelativeLayout {

    @BindView(R.id.name)
    NormalTypeFaceTextView nameView;
    @BindView(R.id.note)
    NormalTypeFaceTextView noteView;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.imageview_select)
    ImageView imageviewSelect;
    @BindView(R.id.textview_copy)
    NormalTypeFaceTextView textviewCopy;
    @BindView(R.id.spit_line)
    View spitLine;

    public SettingArrowItemView(Context context) {
        // Delegates with null attrs to the two-argument constructor, which inflates and binds.
        this(context, (AttributeSet) null);
    }

    public SettingArrowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.setting_arrow_view, this, true);
        ButterKnife.bind(this);
    }

    public SettingArrowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.setting_arrow_view, this, true);
        ButterKnife.bind(this);
    }

    public void setArrowVisibility(int visibility) {
        arrowIcon.setVisibility(visibility);
    }

    public void setSelectVisibility(int visibility) {
        imageviewSelect.setVisibility(visibility);
    }

    public void setCopyVisibility(int visibility) {
        textviewCopy.setVisibility(visibility);
        // LayoutParams here resolves to RelativeLayout.LayoutParams through the superclass, so the
        // note view must sit in a RelativeLayout parent.
        LayoutParams rlParams = (LayoutParams) noteView.getLayoutParams();
        // Only VISIBLE gives the wide margin. INVISIBLE and GONE both fall to 15 dp.
        if(visibility == VISIBLE){
            rlParams.rightMargin = ScreenUtil.dpToPx(110.0F);
            noteView.setLayoutParams(rlParams);
        }else {
            rlParams.rightMargin = ScreenUtil.dpToPx(15.0F);
            noteView.setLayoutParams(rlParams);
        }
    }

    public void setItem(String nameText, String noteText, int color, boolean isShowSpitLine) {
        // The same margin logic appears in setNameResource and setName. Reassigning the params is
        // what applies the changed margin.
        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (isShowSpitLine) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(nameText);
        // color is a color resource id. Zero or a negative value falls back to gray rather than
        // being resolved.
        if (color > 0) {
            noteView.setTextColor(getResources().getColor(color));
        } else {
            noteView.setTextColor(getResources().getColor(R.color.gray));
        }
        noteView.setText(noteText);
    }

    public void setNameResource(int id, boolean isShowSpitLine) {
        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (isShowSpitLine) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        // The int overload of setText treats id as a string resource, not literal text.
        nameView.setText(id);
    }

    public void setName(String name, boolean isShowSpitLine) {
        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (isShowSpitLine) {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.spit_line_ml);
        } else {
            layoutParams.leftMargin = 0;
        }
        spitLine.setLayoutParams(layoutParams);
        nameView.setText(name);
    }

    /**
     * Returns the bound copy label so callers can work on it directly.
     */
    public NormalTypeFaceTextView getTextviewCopy() {
        return textviewCopy;
    }


}
