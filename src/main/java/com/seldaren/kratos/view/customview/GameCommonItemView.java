/*
 * List row that shows a game's icon, name and description. setGame fills the three views and makes
 * the whole row clickable. A tap opens the game's rules through the host BaseActivity, or shows a
 * toast when the game has no description URL.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.view.activity.BaseActivity;

public class GameCommonItemView extends RelativeLayout {

    @BindView(R.id.game_icon)
    SimpleDraweeView imgGameIcon;
    @BindView(R.id.game_name)
    NormalTypeFaceTextView tvGameName;
    @BindView(R.id.game_des)
    NormalTypeFaceTextView tvGameDes;

    public GameCommonItemView(Context context) {
        super(context);
        initViews();
    }

    public GameCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameCommonItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates into this RelativeLayout with attachToRoot true, then binds the three fields; the
     * bind depends on the inflate happening first.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_list_common_item, this, true);
        ButterKnife.bind(this);
    }

    public void setGame(final Game game) {
        // This row uses buildImageUrl, not the buildIconUrl used by the card tiles, and asks for a
        // square size taken from game_common_icon_size.
        imgGameIcon.setImageURI(DataClient.buildImageUrl(game.getGameCover(),
                getResources().getDimensionPixelSize(R.dimen.game_common_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_common_icon_size),
                -1));
        tvGameName.setText(game.getName());
        tvGameDes.setText(game.getDescription());
        // Each call replaces the row's listener, so a tap always refers to the game set most
        // recently.
        setOnClickListener(v -> onGameClick(game, v));
    }

    final void onGameClick(Game game, View v){
        // A null or an empty description URL both take the toast branch. The other branch requires
        // the context to be a BaseActivity.
        if (TextUtils.isEmpty(game.getDescriptionUrl())) {
            Toast.makeText(getContext(), "\u656c\u8bf7\u5173\u6ce8\uff5e", Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity) getContext()).getFightManager().openGameRules(getContext(),game);
        }
    }
}
