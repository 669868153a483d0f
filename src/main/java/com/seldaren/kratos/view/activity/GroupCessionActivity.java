/*
 * Hosts GroupCessionFragment in the shared container layout with the main status bar style.
 * newIntent puts the given Group under GROUP_KEY, so Group must be Serializable or Parcelable for
 * that putExtra overload to apply.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.view.fragment.GroupCessionFragment;

public class GroupCessionActivity extends BaseActivity {
    public static final String GROUP_KEY = "group";

    public static Intent newIntent(Context context, Group group) {
        Intent intent = new Intent(context, GroupCessionActivity.class);
        intent.putExtra(GROUP_KEY, group);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);

        // The fragment gets no arguments here, so any use of the Group extra happens outside this
        // method.
        GroupCessionFragment fragment = GroupCessionFragment.newInstance();
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
