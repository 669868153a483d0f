/*
 * Shows one user's dice bets in a translucent centered dialog. The constructor inflates the
 * layout, binds the fields through ButterKnife and attaches the close listener. setBets can then
 * be called, more than once, to replace the name, the description and the bet lines.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import java.util.Map;

/**
 * The bets one user placed in a dice game: their name, then a line per bet (what on, how many
 * coins). The close mark closes it.
 */
public class CustomDiceBetDetailDialog extends TranslucentCenterDialog {
    @BindView(R.id.name) NormalTypeFaceTextView nameText;
    @BindView(R.id.alert_share_header_des) NormalTypeFaceTextView alertShareHeaderDes;
    @BindView(R.id.alert_share_close_iv) ImageView alertShareCloseIv;
    @BindView(R.id.alert_share_header) RelativeLayout alertShareHeader;
    @BindView(R.id.bet_content_layout) LinearLayout betContentLayout;

    public CustomDiceBetDetailDialog(Context context) {
        super(context);
        setContentView(R.layout.custom_dice_bet_detail_dialog);
        // Binding has to follow setContentView, because the required views are looked up in that
        // layout.
        ButterKnife.bind(this);
        alertShareCloseIv.setOnClickListener(DiceDetailCloseListener.create(this));
    }

    /** Shows name's bets: each entry is what was bet on and the coins put on it. */
    public void setBets(String name, String description, Map<String, Integer> bets) {
        nameText.setText(name);
        alertShareHeaderDes.setText(description);
        // Old lines are removed first, so a second call to setBets replaces the list instead of
        // adding to it.
        betContentLayout.removeAllViews();
        int pad = ScreenUtil.dpToPx(6);
        // Adds one line per map entry, in the map's own iteration order; an empty map leaves the
        // list empty, and a null map throws.
        for (Map.Entry<String, Integer> bet : bets.entrySet()) {
            TextView line = new TextView(getContext());
            // Key and value are joined by two spaces: a bet on "big" of 500 coins reads "big
            // 500".
            line.setText(bet.getKey() + "  " + bet.getValue());
            line.setTextColor(Color.BLACK);
            line.setPadding(0, pad, 0, pad);
            betContentLayout.addView(line);
        }
    }

    void onCloseClick(View v) {
        dismiss();
    }
}
