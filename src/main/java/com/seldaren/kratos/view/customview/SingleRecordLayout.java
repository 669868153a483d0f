/*
 * Three singleRecordItemView children, bound from single_record_layout and each given a fixed
 * title, act as exclusive tabs. A click selects one child and deselects the others. It calls
 * animateArrow(1) on the child becoming selected and animateArrow(2) on any child losing its
 * selection. setList feeds up to three lists to the children by position and selects the first
 * child when its list is non-empty.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.List;

public class SingleRecordLayout extends RelativeLayout {

    @BindView(R.id.qian_one)
    singleRecordItemView qianOne;
    @BindView(R.id.qian_two)
    singleRecordItemView qianTwo;
    @BindView(R.id.qian_three)
    singleRecordItemView qianThree;

    public SingleRecordLayout(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating first puts the children in place. ButterKnife.bind then fills the fields, and
        // setupViews must come after it because it dereferences them.
        inflater.inflate(R.layout.single_record_layout, this, true);
        ButterKnife.bind(this);
        setupViews();
    }

    public SingleRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_record_layout, this, true);
        ButterKnife.bind(this);
        setupViews();
    }

    public SingleRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.single_record_layout, this, true);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        qianOne.setTitle("前一局");
        qianTwo.setTitle("前两局");
        qianThree.setTitle("前三局");

        // Only the first child gets this padding, converted from 11 dp to pixels.
        qianOne.setClickItemPadding(0, ScreenUtil.dpToPx(11.0F));

        // Starts with no child selected; setList may later select the first one.
        clearSelection();
        setClickListeners();
    }

    private void clearSelection() {
        qianOne.setSelected(false);
        qianTwo.setSelected(false);
        qianThree.setSelected(false);
    }

    private void setClickListeners() {
        qianOne.setOnClickListener(this::selectQianOne);
        qianTwo.setOnClickListener(this::selectQianTwo);
        qianThree.setOnClickListener(this::selectQianThree);
    }

    final void selectQianOne(View view) {
        // Animates the clicked child only if it was not already selected, and each other child
        // only if it was. A repeat click on the selected child therefore triggers no animation.
        if (!qianOne.isSelected()) {
            qianOne.animateArrow(1);
        }
        if (qianTwo.isSelected()) {
            qianTwo.animateArrow(2);
        }
        if (qianThree.isSelected()) {
            qianThree.animateArrow(2);
        }
        // Selection is assigned only after the checks above, because those checks read the old
        // states.
        qianOne.setSelected(true);
        qianTwo.setSelected(false);
        qianThree.setSelected(false);
    }

    final void selectQianTwo(View view) {
        if (!qianTwo.isSelected()) {
            qianTwo.animateArrow(1);
        }
        if (qianOne.isSelected()) {
            qianOne.animateArrow(2);
        }
        if (qianThree.isSelected()) {
            qianThree.animateArrow(2);
        }
        qianOne.setSelected(false);
        qianTwo.setSelected(true);
        qianThree.setSelected(false);
    }

    final void selectQianThree(View view) {
        if (!qianThree.isSelected()) {
            qianThree.animateArrow(1);
        }
        if (qianOne.isSelected()) {
            qianOne.animateArrow(2);
        }
        if (qianTwo.isSelected()) {
            qianTwo.animateArrow(2);
        }
        qianOne.setSelected(false);
        qianTwo.setSelected(false);
        qianThree.setSelected(true);
    }

    /**
     * Positions 0, 1 and 2 go to the three children and further entries are ignored. An empty
     * inner list leaves that child's existing data untouched.
     */
    public void setList(List<List<TyrantTodayResponse>> list) {
        for (int index = 0;index<list.size(); index++) {
            switch (index) {
                case 0:
                    List<TyrantTodayResponse> qian1 = list.get(0);
                    if (qian1.size() > 0) {
                        qianOne.setList(qian1);
                        // Only the first list selects its child and runs animateArrow(1), even if
                        // the child was already selected. The other children keep whatever
                        // selection they had.
                        qianOne.setSelected(true);
                        qianOne.animateArrow(1);
                    }
                    break;
                case 1:
                    List<TyrantTodayResponse> qian2 = list.get(1);
                    if (qian2.size() > 0) {
                        qianTwo.setList(qian2);
                    }
                    break;
                case 2:
                    List<TyrantTodayResponse> qian3 = list.get(2);
                    if (qian3.size() > 0) {
                        qianThree.setList(qian3);
                    }
                    break;
            }
        }
    }
}
