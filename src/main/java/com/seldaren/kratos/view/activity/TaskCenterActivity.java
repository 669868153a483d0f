/*
 * Opens a screen that puts a new TaskCenterFragment into the shared container layout under the
 * MAIN status bar; getStartIntent builds the launching intent.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.TaskCenterFragment;

public class TaskCenterActivity extends BaseActivity
{

	public static Intent getStartIntent(Context context)
	{
		return new Intent(context, TaskCenterActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.container_activity);
		setStatusBarType(BaseActivity.StatusBarType.MAIN);
		// Skipping the add on recreation keeps the restored fragment as the only one in the
		// container.
		if (savedInstanceState == null)
		{
			getFragmentManager().beginTransaction().add(R.id.container,  new TaskCenterFragment()).commit();
		}
	}
}
