/*
 * Opens a screen that puts a new SystemSessionDetailFragment into the shared container layout
 * under the MAIN status bar; getStartIntent builds the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.SystemSessionDetailFragment;

public class SystemSessionDetailActivity extends BaseActivity
{
    /**
     * This field is assigned only on a fresh start; after recreation it stays null while the
     * restored fragment sits in the container.
     */
    SystemSessionDetailFragment fragment;

    public static Intent getStartIntent(Context context)
    {
        return new Intent(context, SystemSessionDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBarType(BaseActivity.StatusBarType.MAIN);
        if (savedInstanceState == null)
        {
            fragment = new SystemSessionDetailFragment();
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
