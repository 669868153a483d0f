/*
 * Connects the dice bet settings dialog to its layout by looking up twenty-nine views by id and
 * assigning each to a field of the dialog. The constructor fills all of the fields at once. unbind
 * nulls the same twenty-nine fields and then clears the binder's reference to the dialog, after
 * which a further unbind call throws. The widget types named in the lookups must match what the
 * layout places at each id, because the typed lookups fail otherwise. The dialog may only use
 * these fields between construction and unbinding.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.AddAndSubView;
import com.seldaren.kratos.view.customview.ToggleButton;

public class DiceBetSettingCenterDialogBinder<T extends DiceBetSettingCenterDialog> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so any id missing from the layout stops construction with an
     * exception whose message contains the quoted field name.
     */
    public DiceBetSettingCenterDialogBinder(T target, Finder finder, Object object) {
        this.target = target;
        // The minimum, maximum and left ids bind the project's AddAndSubView type. A fourth such
        // view is bound later from single_round_max_sub_view, so all four ids must keep that
        // custom class in the layout.
        target.cvMinNum = finder.findRequiredViewAsType(object, R.id.dicebet_minnum, "field 'cvMinNum'", AddAndSubView.class);
        target.cvMaxnum = finder.findRequiredViewAsType(object, R.id.dicebet_maxnum, "field 'cvMaxnum'", AddAndSubView.class);
        target.cvLeft = finder.findRequiredViewAsType(object, R.id.dicebet_left, "field 'cvLeft'", AddAndSubView.class);
        target.tvConfirm = finder.findRequiredViewAsType(object, R.id.game_setting_confirm, "field 'tvConfirm'", TextView.class);
        target.gameSettingTitle = finder.findRequiredViewAsType(object, R.id.game_setting_title, "field 'gameSettingTitle'", TextView.class);
        target.iconPlayer = finder.findRequiredViewAsType(object, R.id.icon_player, "field 'iconPlayer'", TextView.class);
        target.iconEnd = finder.findRequiredViewAsType(object, R.id.icon_end, "field 'iconEnd'", TextView.class);
        // The setting rows pair a LinearLayout container with a split view: minnum with its split,
        // maxnum with its split, and music with its split. The left and single-round rows also
        // have split views, but not at adjacent lines.
        target.gameSettingSelectType = finder.findRequiredViewAsType(object, R.id.game_setting_select_type, "field 'gameSettingSelectType'", LinearLayout.class);
        target.gameSettingMinnumLayout = finder.findRequiredViewAsType(object, R.id.game_setting_minnum_layout, "field 'gameSettingMinnumLayout'", LinearLayout.class);
        // The five split fields use findRequiredView with no type argument, so they are held as
        // plain views. Any view class at those ids is accepted, and only a missing id fails.
        target.gameSettingMinnumSplit = finder.findRequiredView(object, R.id.game_setting_minnum_split, "field 'gameSettingMinnumSplit'");
        target.gameSettingMaxnumLayout = finder.findRequiredViewAsType(object, R.id.game_setting_maxnum_layout, "field 'gameSettingMaxnumLayout'", LinearLayout.class);
        target.gameSettingMaxnumSplit = finder.findRequiredView(object, R.id.game_setting_maxnum_split, "field 'gameSettingMaxnumSplit'");
        target.iconAddDescription = finder.findRequiredViewAsType(object, R.id.icon_add_description, "field 'iconAddDescription'", LinearLayout.class);
        target.gameSettingLeftSplit = finder.findRequiredView(object, R.id.game_setting_left_split, "field 'gameSettingLeftSplit'");
        // iconAdd is typed as the project's own ToggleButton from the customview package, not the
        // Android widget of the same name. The layout element at icon_add must be that class, or
        // the typed lookup rejects it.
        target.iconAdd = finder.findRequiredViewAsType(object, R.id.icon_add, "field 'iconAdd'", ToggleButton.class);
        target.plus = finder.findRequiredViewAsType(object, R.id.plus, "field 'plus'", TextView.class);
        target.equal = finder.findRequiredViewAsType(object, R.id.equal, "field 'equal'", TextView.class);
        target.iconAddTv = finder.findRequiredViewAsType(object, R.id.icon_add_tv, "field 'iconAddTv'", TextView.class);
        target.gameSettingMusicLayout = finder.findRequiredViewAsType(object, R.id.game_setting_music_layout, "field 'gameSettingMusicLayout'", LinearLayout.class);
        target.gameSettingMusicSplit = finder.findRequiredView(object, R.id.game_setting_music_split, "field 'gameSettingMusicSplit'");
        // contentLayout is the only RelativeLayout in the list. Changing that element to another
        // container type in the layout means changing the class given here too.
        target.contentLayout = finder.findRequiredViewAsType(object, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        target.singleRoundMaxnumSplit = finder.findRequiredView(object, R.id.single_round_maxnum_split, "field 'singleRoundMaxnumSplit'");
        target.singleRoundMaxSubView = finder.findRequiredViewAsType(object, R.id.single_round_max_sub_view, "field 'singleRoundMaxSubView'", AddAndSubView.class);
        target.singleRoundMaxBet = finder.findRequiredViewAsType(object, R.id.single_round_max_bet, "field 'singleRoundMaxBet'", LinearLayout.class);
        // These four text views and gameSettingCancel are looked up as TextView, like tvConfirm
        // above. Any element at these ids that extends TextView satisfies the lookup.
        target.minBetText = finder.findRequiredViewAsType(object, R.id.min_bet_text, "field 'minBetText'", TextView.class);
        target.maxBetText = finder.findRequiredViewAsType(object, R.id.max_bet_text, "field 'maxBetText'", TextView.class);
        target.singleRoundMaxBetText = finder.findRequiredViewAsType(object, R.id.single_round_max_bet_text, "field 'singleRoundMaxBetText'", TextView.class);
        target.coinBalanceText = finder.findRequiredViewAsType(object, R.id.coin_balance_text, "field 'coinBalanceText'", TextView.class);
        target.gameSettingCancel = finder.findRequiredViewAsType(object, R.id.game_setting_cancel, "field 'gameSettingCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy and null check make a repeated unbind throw an IllegalStateException
        // instead of nulling fields on a dialog that has already been released.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The order matches the constructor. A field added to the constructor needs a matching
        // null assignment here, or the dialog keeps holding that view after unbinding.
        t.cvMinNum = null;
        t.cvMaxnum = null;
        t.cvLeft = null;
        t.tvConfirm = null;
        t.gameSettingTitle = null;
        t.iconPlayer = null;
        t.iconEnd = null;
        t.gameSettingSelectType = null;
        t.gameSettingMinnumLayout = null;
        t.gameSettingMinnumSplit = null;
        t.gameSettingMaxnumLayout = null;
        t.gameSettingMaxnumSplit = null;
        t.iconAddDescription = null;
        t.gameSettingLeftSplit = null;
        t.iconAdd = null;
        t.plus = null;
        t.equal = null;
        t.iconAddTv = null;
        t.gameSettingMusicLayout = null;
        t.gameSettingMusicSplit = null;
        t.contentLayout = null;
        t.singleRoundMaxnumSplit = null;
        t.singleRoundMaxSubView = null;
        t.singleRoundMaxBet = null;
        t.minBetText = null;
        t.maxBetText = null;
        t.singleRoundMaxBetText = null;
        t.coinBalanceText = null;
        t.gameSettingCancel = null;
        this.target = null;
    }
}
