/*
 * Routes one edit screen to one of several fragments, chosen by the intent's extras. Three
 * factories fill those extras: a settings item under extra_key_setting_item, a group under
 * group_info with its is-name flag, or a register flag under is_edit_register. onCreate tests them
 * in a fixed order, first the group, then the register flag, then the item's content type, and
 * adds the chosen fragment into the shared container.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.view.fragment.AboutUsFragment;
import com.seldaren.kratos.view.fragment.BlackFragment;
import com.seldaren.kratos.view.fragment.CityEditFragment;
import com.seldaren.kratos.view.fragment.EditNickNameFragment;
import com.seldaren.kratos.view.fragment.GainAndGiftFragment;
import com.seldaren.kratos.view.fragment.MusclemenFragment;
import com.seldaren.kratos.view.fragment.PrivacyFragment;
import com.seldaren.kratos.view.fragment.SettingEditFragment;
import com.seldaren.kratos.view.fragment.SexEditFragment;

public class SettingEditActivity extends BaseActivity
{
    public static final String IS_EDIT_REGISTER = "is_edit_register";
    public static final String GROUP_INFO = "group_info";
    public static final String GROUP_INFO_IS_NAME = "group_info_is_name";
    public static final String EXTRA_KEY_SETTING_ITEM = "extra_key_setting_item";
    /**
     * Passed as requestPageCode to the GainAndGiftFragment built for the GIFT_CASH item.
     */
    private static final int REQUEST_PAGE_CODE = 4;

    public static Intent getStartIntent(Context context, SettingFragmentPresenter.Item item)
    {
        Intent intent = new Intent(context, SettingEditActivity.class);
        intent.putExtra(EXTRA_KEY_SETTING_ITEM, item);
        return intent;
    }

    public static Intent getGroupIntent(Context context, Group group, boolean isName)
    {
        Intent intent = new Intent(context, SettingEditActivity.class);
        // The is-name flag is stored next to the group, but onCreate checks only whether the group
        // is present.
        intent.putExtra("group_info_is_name", isName);
        intent.putExtra("group_info", group);
        return intent;
    }

    public static Intent getRegisterIntent(Context context)
    {
        Intent intent = new Intent(context, SettingEditActivity.class);
        intent.putExtra("is_edit_register", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(BaseActivity.StatusBarType.MAIN);
        if (savedInstanceState == null) {
            // The group is tested first, so a group intent opens SettingEditFragment even if the
            // other extras are set too.
            if ((Group)getIntent().getSerializableExtra("group_info") != null) {
                getFragmentManager().beginTransaction().add(R.id.container, new SettingEditFragment()).commit();
            } else if (getIntent().getBooleanExtra("is_edit_register", false)) {
                SexEditFragment sexEditFragment = SexEditFragment.newInstance(true);
                getFragmentManager().beginTransaction().add(R.id.container, sexEditFragment).commit();
            } else {
                // Every later branch repeats the null check on item, so a missing item falls
                // through to the final branch.
                SettingFragmentPresenter.Item item = (SettingFragmentPresenter.Item)getIntent().getExtras().get("extra_key_setting_item");
                if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.GENDER))) {
                    SexEditFragment sexEditFragment = SexEditFragment.newInstance(false);
                    getFragmentManager().beginTransaction().add(R.id.container, sexEditFragment).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.BLACK_MANAGE))) {
                    getFragmentManager().beginTransaction().add(R.id.container, BlackFragment.newInstance()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.MUSCLEMEN_MANAGE))) {
                    getFragmentManager().beginTransaction().add(R.id.container, MusclemenFragment.newInstance()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.CITY))) {
                    getFragmentManager().beginTransaction().add(R.id.container, new CityEditFragment()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.PRIVACY_PERMISSION_NEGOTIATE))) {
                    getFragmentManager().beginTransaction().add(R.id.container, new PrivacyFragment()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.ABOUT))) {
                    getFragmentManager().beginTransaction().add(R.id.container, new AboutUsFragment()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.NICK_NAME))) {
                    getFragmentManager().beginTransaction().add(R.id.container, new EditNickNameFragment()).commit();
                } else if ((item != null) && (((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.GIFT_CASH))) {
                    // This is the only branch that sets fragment arguments here; the fragment
                    // reads the code 4 under requestPageCode.
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestPageCode", REQUEST_PAGE_CODE);
                    GainAndGiftFragment fragment = new GainAndGiftFragment();
                    fragment.setArguments(bundle);
                    getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
                } else if ((item == null) || (!((SettingFragmentPresenter.Item)item).getContentType().equals(SettingFragmentPresenter.Item.ContentType.LIVE_STORY_SETTING))) {
                    getFragmentManager().beginTransaction().add(R.id.container, new SettingEditFragment()).commit();
                }
            }
        }
    }

    @Override
    protected void onDestroy() { super.onDestroy(); }
}
