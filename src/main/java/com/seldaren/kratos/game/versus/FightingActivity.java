/*
 * Hosts the fight screen. The two static builders pack the player's role, plus either an
 * invitation id or a serialized invitation, into the intent. onCreate reads these back to build
 * the FightingFragment shown in R.id.container. Leaving through exitFight or the back key calls
 * the fragment's exitFight before the activity closes, which relies on onCreate having set the
 * fragment field.
 */
package com.seldaren.kratos.game.versus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.view.activity.BaseActivity;

/**
 * <p>对战界面界面</p>
 */
public class FightingActivity extends BaseActivity {

    public static final String EXTRA_CHARACTER = "fight_character";
    public static final String EXTRA_INVITATION_INFO = "fight_invitation_info";

    public static final String EXTRA_INVITATION_ID = "fight_invitation_id";

    public static Intent createIntent(Context context, FightingCharacter character,
                                      int invitationId) {
        Intent intent = new Intent(context, FightingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CHARACTER, character.name());
        bundle.putInt(EXTRA_INVITATION_ID, invitationId);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds the intent for an accepted invitation. No id extra is put, so onCreate reads the
     * default of -1 for it.
     */
    public static Intent createInvitedIntent(Context context, FightingCharacter character,
                                             FightInvitedResultResponse invitation) {
        Intent intent = new Intent(context, FightingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_CHARACTER, character.name());
        bundle.putSerializable(EXTRA_INVITATION_INFO, invitation);
        intent.putExtras(bundle);
        return intent;
    }

    FightingFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fighting);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getExtras();
        String character = bundle.getString(EXTRA_CHARACTER);
        int invitationId = bundle.getInt(EXTRA_INVITATION_ID, -1);
        FightInvitedResultResponse invitation = (FightInvitedResultResponse) bundle.getSerializable
                (EXTRA_INVITATION_INFO);
        // A present invitation selects the three-argument factory, which still gets the id, always
        // -1 on this path.
        if (invitation != null) {
            fragment = FightingFragment.createFragment(FightingCharacter.valueOf(character),
                    invitation, invitationId);
        } else {
            fragment = FightingFragment.createFragment(FightingCharacter.valueOf(character),
                    invitationId);
        }
        // Only a fresh start adds the fragment. After recreation the manager already holds one, so
        // the field is pointed at it and the instance just built is dropped, keeping exitFight
        // aimed at the attached fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            fragment = (FightingFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

    }

    public void exitFight() {
        fragment.exitFight();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Lets the fragment end the fight before the default back handling closes the activity.
        fragment.exitFight();
        super.onBackPressed();
    }
}
