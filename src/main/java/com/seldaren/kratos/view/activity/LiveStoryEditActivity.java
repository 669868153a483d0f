/*
 * Opens a full-screen story editor that keeps the screen on while it hosts LiveStoryEditFragment.
 * createIntent stores a screenshots path and a user id as extras. The activity holds the fragment,
 * whether new or restored, and passes it each touch that reaches the activity before normal
 * handling.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.LiveStoryEditFragment;

public class LiveStoryEditActivity extends BaseActivity {

    private LiveStoryEditFragment editFragment;

    public static final String SCREENSHOTS_PATH = "screenshotsPath";
    public static final String USER_ID = "user_id";

    public static Intent createIntent(Context context, String path, int uid) {
        Intent intent = new Intent(context, LiveStoryEditActivity.class);
        intent.putExtra(SCREENSHOTS_PATH, path);
        intent.putExtra(USER_ID, uid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (savedInstanceState == null) {
            editFragment = LiveStoryEditFragment.newInstance();
            getFragmentManager().beginTransaction().add(R.id.container,editFragment).commit();
        } else {
            // On recreation the restored fragment is looked up in the container so onTouchEvent
            // still has a target. The cast expects that container to hold this fragment type.
            editFragment = (LiveStoryEditFragment) getFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        editFragment.handleTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
