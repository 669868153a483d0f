/*
 * Binds the fight screen's views to fields of a FightingFragment and later clears them. The
 * constructor looks up each view by resource id through the butterknife Finder. It checks the view
 * against the expected class and assigns it straight into the target's field. Required lookups
 * raise an error naming the field instead of leaving it null. unbind nulls the same set of fields
 * and then drops the target. The constructor and unbind must stay in step: a field bound in one
 * needs its mirror in the other, and unbind may run only once per binder.
 */
package com.seldaren.kratos.game.versus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.StrokeTextView;

/**
 * T lets a subclass of FightingFragment be bound with its own type. Fields are written directly
 * from this class, so the fragment must keep them non-private.
 */
public class FightingFragmentBinder<T extends FightingFragment> implements Unbinder {
    /**
     * Holds the fragment so unbind can clear the same fields later. It becomes null once unbind
     * finishes, which marks the binder as used up.
     */
    protected T target;

    /**
     * source is the object the Finder searches for the ids. Each quoted description goes into the
     * error message when that id is missing or holds a view of another class. A failure stops the
     * constructor at that lookup.
     */
    public FightingFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;
        // Score area for both sides: a layout, point count, coin count and coin-change text each
        // for the other player and the user, bound in mirrored pairs.
        target.othersScoreLayout = finder.findRequiredViewAsType(source, R.id.layout_others_score, "field 'othersScoreLayout'", LinearLayout.class);
        target.userScoreLayout = finder.findRequiredViewAsType(source, R.id.layout_user_score, "field 'userScoreLayout'", LinearLayout.class);
        target.othersPointNum = finder.findRequiredViewAsType(source, R.id.others_point_num, "field 'othersPointNum'", TextView.class);
        target.othersCoinNum = finder.findRequiredViewAsType(source, R.id.others_coin_num, "field 'othersCoinNum'", TextView.class);
        target.userPointNum = finder.findRequiredViewAsType(source, R.id.user_point_num, "field 'userPointNum'", TextView.class);
        target.userCoinNum = finder.findRequiredViewAsType(source, R.id.user_coin_num, "field 'userCoinNum'", TextView.class);
        target.othersCoinsChange = finder.findRequiredViewAsType(source, R.id.others_coin_num_change, "field 'othersCoinsChange'", TextView.class);
        target.userCoinsChange = finder.findRequiredViewAsType(source, R.id.user_coin_num_change, "field 'userCoinsChange'", TextView.class);

        // Profile strip: the other player's layout, each side's avatar as a SimpleDraweeView and
        // name as a KratosTextView, plus the exit and invite icons.
        target.othersProfileLayout = finder.findRequiredViewAsType(source, R.id.layout_others_profile, "field 'othersProfileLayout'", RelativeLayout.class);
        target.othersAvatar = finder.findRequiredViewAsType(source, R.id.others_avatar, "field 'othersAvatar'", SimpleDraweeView.class);
        target.othersName = finder.findRequiredViewAsType(source, R.id.others_name, "field 'othersName'", KratosTextView.class);
        target.userAvatar = finder.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", SimpleDraweeView.class);
        target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", KratosTextView.class);
        target.exitIcon = finder.findRequiredViewAsType(source, R.id.icon_exit, "field 'exitIcon'", ImageView.class);
        target.inviteIcon = finder.findRequiredViewAsType(source, R.id.icon_invite, "field 'inviteIcon'", ImageView.class);

        target.othersCardView = finder.findRequiredViewAsType(source, R.id.others_card_view, "field 'othersCardView'", PapercardView.class);
        target.userCardView = finder.findRequiredViewAsType(source, R.id.user_card_view, "field 'userCardView'", PapercardView.class);

        // This lookup alone passes no class, so whatever view sits at this id is accepted without
        // a type check.
        target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
        // The text inside the marquee broadcast must be a MarqueTextView, or binding fails here.
        target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'",
                MarqueTextView.class);

        // Betting controls: the layout holding them and the defeat, no-double and double options,
        // each a TextView.
        target.betOperationLayout = finder.findRequiredViewAsType(source, R.id.layout_bet_operation, "field 'betOperationLayout'", LinearLayout.class);
        target.betDefeat = finder.findRequiredViewAsType(source, R.id.bet_defeat, "field 'betDefeat'", TextView.class);
        target.betNoDouble = finder.findRequiredViewAsType(source, R.id.bet_no_double, "field 'betNoDouble'", TextView.class);
        target.betDouble = finder.findRequiredViewAsType(source, R.id.bet_double, "field 'betDouble'", TextView.class);

        // Per-side operation prompts and the single fight-result prompt are all ImageViews.
        target.othersOperationPrompt = finder.findRequiredViewAsType(source, R.id.icon_others_operation_prompt, "field 'othersOperationPrompt'",
                ImageView.class);
        target.userOperationPrompt = finder.findRequiredViewAsType(source, R.id.icon_user_operation_prompt, "field 'userOperationPrompt'",
                ImageView.class);
        target.fightResultPrompt = finder.findRequiredViewAsType(source, R.id.prompt_fight_result, "field 'fightResultPrompt'", ImageView.class);

        // Waiting-for-invitee panel: its layout, the invitee's avatar, name and action text, the
        // prepare icon for each side, the user's start control (a TextView, not an image) and the
        // game prompt text.
        target.waitInviteeLayout = finder.findRequiredViewAsType(source, R.id.layout_waiting_invitee, "field 'waitInviteeLayout'",
                LinearLayout.class);
        target.inviteeAvatar = finder.findRequiredViewAsType(source, R.id.invitee_avatar, "field 'inviteeAvatar'", SimpleDraweeView.class);
        target.inviteeName = finder.findRequiredViewAsType(source, R.id.invitee_name, "field 'inviteeName'", KratosTextView.class);
        target.inviteeAction = finder.findRequiredViewAsType(source, R.id.invitee_action, "field 'inviteeAction'", KratosTextView.class);
        target.otherPrepareIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_other_prepare, "field 'otherPrepareIcon'",
                ImageView.class);
        target.userPrepareIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_user_prepare, "field 'userPrepareIcon'",
                ImageView.class);
        target.userStartIcon = finder.findRequiredViewAsType(source, R.id.icon_fight_user_start, "field 'userStartIcon'", TextView.class);
        target.gamePrompt = finder.findRequiredViewAsType(source, R.id.fight_game_prompt, "field 'gamePrompt'", TextView.class);

        // Point badges and gold come-up labels for each side. The labels must be StrokeTextViews.
        target.llUserPointLayout = finder.findRequiredViewAsType(source, R.id.user_point_layout, "field 'llUserPointLayout'", LinearLayout.class);
        target.ivUserPoint = finder.findRequiredViewAsType(source, R.id.user_point, "field 'ivUserPoint'", ImageView.class);
        target.stvUserGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_user_gold_come_up, "field 'stvUserGoldComeUp'", StrokeTextView.class);
        target.stvOtherGoldComeUp = finder.findRequiredViewAsType(source, R.id.stv_other_gold_come_up, "field 'stvOtherGoldComeUp'", StrokeTextView.class);
        target.llOtherPointLayout = finder.findRequiredViewAsType(source, R.id.other_point_layout, "field 'llOtherPointLayout'", LinearLayout.class);
        target.ivOtherPoint = finder.findRequiredViewAsType(source, R.id.other_point, "field 'ivOtherPoint'", ImageView.class);
    }

    /**
     * Reads the target into a local and fails at once if this binder was already unbound. It then
     * nulls every bound field so the fragment keeps no references to the old views.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call lands here, because the first one nulled this.target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.othersScoreLayout = null;
        target.userScoreLayout = null;
        target.othersPointNum = null;
        target.othersCoinNum = null;
        target.userPointNum = null;
        target.userCoinNum = null;
        target.othersCoinsChange = null;
        target.userCoinsChange = null;
        target.othersProfileLayout = null;
        target.othersAvatar = null;
        target.othersName = null;
        target.userAvatar = null;
        target.userName = null;
        target.exitIcon = null;
        target.inviteIcon = null;

        target.othersCardView = null;
        target.userCardView = null;

        target.includeMarqueeBroadcast = null;
        target.broadcastContent = null;

        target.betOperationLayout = null;
        target.betDefeat = null;
        target.betNoDouble = null;
        target.betDouble = null;
        target.othersOperationPrompt = null;
        target.userOperationPrompt = null;
        target.fightResultPrompt = null;

        target.waitInviteeLayout = null;
        target.inviteeAvatar = null;
        target.inviteeName = null;
        target.inviteeAction = null;
        target.otherPrepareIcon = null;
        target.userPrepareIcon = null;
        target.userStartIcon = null;
        target.gamePrompt = null;

        target.llUserPointLayout = null;
        target.ivUserPoint = null;
        target.stvUserGoldComeUp = null;
        target.stvOtherGoldComeUp = null;
        target.llOtherPointLayout = null;
        target.ivOtherPoint = null;

        // Cleared last, after the fields, so the fragment's fields are all nulled before the
        // binder counts as unbound.
        this.target = null;
    }
}
