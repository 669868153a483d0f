package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.view.fragment.GameRulesFragment;

/**
 * 游戏规则展示页面
 */
public class GameRulesActivity extends BaseActivity {
    /**
     * Extras key for a serialized Game. The fragment gets the whole extras bundle and reads
     * whichever key is present.
     */
    public static final String EXTRA_KEY_GAME_INFO = "extra_key_game_info";
    public static final String EXTRA_KEY_GAME_ID = "extra_key_game_id";

    /**
     * Instantiates a new intent for this Activity
     *
     * @param context  application context
     * @param gameInfo game info
     * @return intent for GameRulesActivity
     */
    public static Intent newIntentWithGame(Context context, Game gameInfo) {
        // Carries the full Game object, so Game must be Serializable for putSerializable.
        Intent intent = new Intent(context, GameRulesActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable(EXTRA_KEY_GAME_INFO, gameInfo);
        intent.putExtras(extras);
        return intent;
    }

    /**
     * Instantiates a new intent for this Activity
     *
     * @param context application context
     * @param gameId  game id
     * @return intent for GameRulesActivity
     */
    public static Intent newIntentWithGameId(Context context, int gameId) {
        // Carries only the id, for callers that have no Game object.
        Intent intent = new Intent(context, GameRulesActivity.class);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_KEY_GAME_ID, gameId);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);

        Bundle extras = getIntent().getExtras();
        // Only on first creation. After recreation the FragmentManager restores the fragment
        // itself, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            // extras is null if the activity was started without any.
            GameRulesFragment fragment = GameRulesFragment.newInstance(extras);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
