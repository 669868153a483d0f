/*
 * Opens a fragment page showing a user's album images. newIntent flattens the album list to URL
 * strings and packs them with the user detail and a name string into the extras; onCreate reads
 * the same three keys back and hands them to MoreAvatarFragment.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.view.fragment.MoreAvatarFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * More Avatar Page
 */

public class MoreAvatarActivity extends BaseActivity {

    public static Intent newIntent(Context context, List<Album> albumList, UserDetailInfo userDetailInfo, String path) {
        Intent intent = new Intent(context, MoreAvatarActivity.class);

        // Keeps just each album's URL, in the list's order; an empty album list yields an empty
        // ArrayList.
        ArrayList<String> result = new ArrayList<>();
        for (Album bean : albumList) {
            result.add(bean.getUrl());
        }

        Bundle b = new Bundle();
        b.putSerializable("user_info", userDetailInfo);
        b.putStringArrayList("avatar_list", result);
        b.putString("user_name", path);
        intent.putExtras(b);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(StatusBarType.MAIN);
        // On recreation the fragment manager restores the fragment, so building a new one is
        // skipped.
        if (savedInstanceState != null) return;

        Bundle b = getIntent().getExtras();
        MoreAvatarFragment fragment = MoreAvatarFragment.newInstance(b.getStringArrayList("avatar_list"),
                (UserDetailInfo) b.getSerializable("user_info"),
                b.getString("user_name"));
        getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
}
