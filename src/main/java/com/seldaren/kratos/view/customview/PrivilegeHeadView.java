/*
 * Builds in code a vertical column holding the current grade text, a horizontal progress bar with
 * a maximum of 100, and a line listing further grades. setGrade, setGradeRate and bindGrades each
 * update one of these three rows on their own, in any order.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.UserGrade;
import java.util.ArrayList;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The head of the privilege list: the user's grade, how far they are into it, and the grades
 * above it (with a "more" hint when the list goes on).
 */
public class PrivilegeHeadView extends RelativeLayout {
    public PrivilegeHeadView(Context context) {
        this(context, null);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        gradeText = new TextView(context);
        column.addView(gradeText);
        rateBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 makes setGradeRate's value a percent. ProgressBar clamps values outside
        // 0 to 100 to that range.
        rateBar.setMax(100);
        RelativeLayout progress = new RelativeLayout(context);
        // The bar sits in its own RelativeLayout, which is given the id R.id.rl_progress.
        progress.setId(R.id.rl_progress);
        progress.addView(rateBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(progress, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gradesText = new TextView(context);
        column.addView(gradesText);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView gradeText;
    private ProgressBar rateBar;
    private TextView gradesText;

    public void setGrade(int grade) {
        gradeText.setText("Lv." + grade);
    }

    /** gradeRate is the percent of the way to the next grade. */
    public void setGradeRate(int gradeRate) {
        rateBar.setProgress(gradeRate);
    }

    /**
     * Joins the levels with two spaces and adds " …" when hasMore is set. For example, levels 3,
     * 4, 5 with hasMore give "Lv.3  Lv.4  Lv.5 …", and an empty list with hasMore gives " …". A
     * null list throws NullPointerException in the loop.
     */
    public void bindGrades(ArrayList<UserGrade> grades, boolean hasMore) {
        StringBuilder text = new StringBuilder();
        for (UserGrade grade : grades) {
            // The separator only goes between entries, so the text never starts with spaces.
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append("Lv.").append(grade.level);
        }
        if (hasMore) {
            text.append(" …");
        }
        gradesText.setText(text);
    }
}
