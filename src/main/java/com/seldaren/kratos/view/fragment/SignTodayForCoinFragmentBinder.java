/*
 * Binds twenty views of a SignTodayForCoinFragment through a Butter Knife Finder and clears the
 * same twenty fields in unbind. Each coin-count text and each day layout has a second copy whose
 * id ends in _1, and both copies must exist in the layout or binding throws. The fragment's view
 * fields are valid only between construction and unbind, and unbind may be called once.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SignTodayForCoinFragmentBinder<T extends SignTodayForCoinFragment> implements Unbinder {
    protected T target;

    /**
     * t receives the views and object is the root searched. Every lookup is required, so a missing
     * id or a view of another class stops binding at the failing line, leaving the fields set
     * before it in place.
     */
    public SignTodayForCoinFragmentBinder(T t, Finder finder, Object object) {
        this.target = t;
        // The quoted third argument only names the field in the exception message; it does not
        // affect which view is found.
        t.headerBarTitle = finder.findRequiredViewAsType(object, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
        t.backIcon = finder.findRequiredViewAsType(object, R.id.back_icon, "field 'backIcon'", ImageView.class);
        t.coinNum = finder.findRequiredViewAsType(object, R.id.coin_num, "field 'coinNum'", NormalTypeFaceTextView.class);
        // signLayout is looked up as NormalTypeFaceTextView, so the view with id layout_sign must
        // be that class or a subclass; changing it to another view type in the layout breaks
        // binding here.
        t.signLayout = finder.findRequiredViewAsType(object, R.id.layout_sign, "field 'signLayout'", NormalTypeFaceTextView.class);
        t.oneCoinNum = finder.findRequiredViewAsType(object, R.id.sign_one_coin_num, "field 'oneCoinNum'", TextView.class);
        t.twoCoinNum = finder.findRequiredViewAsType(object, R.id.sign_two_coin_num, "field 'twoCoinNum'", TextView.class);
        t.threeCoinNum = finder.findRequiredViewAsType(object, R.id.sign_three_coin_num, "field 'threeCoinNum'", TextView.class);
        t.moreThanThreeCoin = finder.findRequiredViewAsType(object, R.id.sign_more_than_three_coin_num, "field 'moreThanThreeCoin'", TextView.class);
        // From here the ids with the _1 suffix bind a second set that mirrors the four coin texts
        // above one to one.
        t.oneCoinNum_1 = finder.findRequiredViewAsType(object, R.id.sign_one_coin_num_1, "field 'oneCoinNum_1'", TextView.class);
        t.twoCoinNum_1 = finder.findRequiredViewAsType(object, R.id.sign_two_coin_num_1, "field 'twoCoinNum_1'", TextView.class);
        t.threeCoinNum_1 = finder.findRequiredViewAsType(object, R.id.sign_three_coin_num_1, "field 'threeCoinNum_1'", TextView.class);
        t.moreThanThreeCoin_1 = finder.findRequiredViewAsType(object, R.id.sign_more_than_three_coin_num_1, "field 'moreThanThreeCoin_1'", TextView.class);
        t.signFirstDay = finder.findRequiredViewAsType(object, R.id.sign_first_day, "field 'signFirstDay'", LinearLayout.class);
        t.signFirstDay_1 = finder.findRequiredViewAsType(object, R.id.sign_first_day_1, "field 'signFirstDay_1'", LinearLayout.class);
        t.signSecondDay = finder.findRequiredViewAsType(object, R.id.sign_second_day, "field 'signSecondDay'", LinearLayout.class);
        t.signSecondDay_1 = finder.findRequiredViewAsType(object, R.id.sign_second_day_1, "field 'signSecondDay_1'", LinearLayout.class);
        t.signThidrDay = finder.findRequiredViewAsType(object, R.id.sign_third_day, "field 'signThidrDay'", LinearLayout.class);
        t.signThidrDay_1 = finder.findRequiredViewAsType(object, R.id.sign_third_day_1, "field 'signThidrDay_1'", LinearLayout.class);
        t.signThreeMoreDay = finder.findRequiredViewAsType(object, R.id.sign_third_more_day, "field 'signThreeMoreDay'", LinearLayout.class);
        t.signThreeMoreDay_1 = finder.findRequiredViewAsType(object, R.id.sign_third_more_day_1, "field 'signThreeMoreDay_1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.headerBarTitle = null;
        t.backIcon = null;
        t.coinNum = null;
        t.signLayout = null;
        t.oneCoinNum = null;
        t.twoCoinNum = null;
        t.threeCoinNum = null;
        t.moreThanThreeCoin = null;
        t.oneCoinNum_1 = null;
        t.twoCoinNum_1 = null;
        t.threeCoinNum_1 = null;
        t.moreThanThreeCoin_1 = null;
        t.signFirstDay = null;
        t.signFirstDay_1 = null;
        t.signSecondDay = null;
        t.signSecondDay_1 = null;
        t.signThidrDay = null;
        t.signThidrDay_1 = null;
        t.signThreeMoreDay = null;
        t.signThreeMoreDay_1 = null;
        // Clearing target last means a second unbind hits the null check and throws
        // IllegalStateException.
        this.target = null;
    }
}
