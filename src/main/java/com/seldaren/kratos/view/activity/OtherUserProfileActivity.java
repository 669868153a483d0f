/*
 * Opens another user's profile page, shown by an AvatarFragment in the container. Three factory
 * methods build the intent from an id, a User or a UserDetailInfo, each storing the value under
 * its own key and recording which one was used as the CallingOtherUserProfileType name under
 * CALLING_TYPE.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.view.fragment.AvatarFragment;

/**
 * Other User Profile
 */

public class OtherUserProfileActivity extends BaseActivity {

    public static final String EXTRA_FROM = "from";
    /**
     * Holds the enum name as a string, e.g. "ID" from newIntentById, telling which of the three
     * value extras is set.
     */
    public static final String CALLING_TYPE = "calling_type";
    public static final String EXTRA_ID = "extra_key_id";
    public static final String EXTRA_USER = "extra_key_user";
    public static final String EXTRA_USER_DETAIL = "extra_key_user_detail";

    /**
     * One constant per factory method, naming which extra carries the user.
     */
    public enum CallingOtherUserProfileType {
        USER_DETAIL,
        USER,
        ID
    }

    public static Intent newIntentById(Context context, int id) {
        Intent intent = new Intent(context, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(CALLING_TYPE, CallingOtherUserProfileType.ID.toString());
        return intent;
    }

    public static Intent newIntentByUser(Context context, User user) {
        Intent intent = new Intent(context, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(CALLING_TYPE, CallingOtherUserProfileType.USER.toString());
        return intent;
    }

    public static Intent newIntentByUserDetail(Context context, UserDetailInfo user) {
        Intent intent = new Intent(context, OtherUserProfileActivity.class);
        intent.putExtra(EXTRA_USER_DETAIL, user);
        intent.putExtra(CALLING_TYPE, CallingOtherUserProfileType.USER_DETAIL.toString());
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_container_activity);
        setStatusBarType(StatusBarType.FILL_MAIN);

        // Added only on first creation; the fragment is built with no arguments, so this method
        // passes none of the intent extras to it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new AvatarFragment()).commit();
        }
    }
}
