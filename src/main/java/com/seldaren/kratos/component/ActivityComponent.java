/*
 * Declares the application-wide graph from ApplicationModule, exposing its Context and filling a
 * BaseActivity's injected members.
 */
package com.seldaren.kratos.component;

import android.content.Context;

import com.seldaren.kratos.di.module.ApplicationModule;
import com.seldaren.kratos.view.activity.BaseActivity;

import dagger.Component;
import javax.inject.Singleton;

@Component(modules = ApplicationModule.class)
@Singleton
public interface ActivityComponent {
    Context getContext();
    void inject(BaseActivity baseActivity);
}
