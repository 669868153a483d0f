/*
 * Dagger component built on ActivityComponent and ActivityModule that hands out the Activity.
 */
package com.seldaren.kratos.component;

import android.app.Activity;

import com.seldaren.kratos.di.module.ActivityModule;

import dagger.Component;

@Component(dependencies = ActivityComponent.class, modules = ActivityModule.class)
public interface ActivityProvisionComponent {
    Activity getActivity();
}
