/*
 * Gives LanvavelApplication its application-wide dependency component and performs its injection.
 * The component manager builds the singleton component from a supplier that passes this
 * application into the context module. onCreate injects the application before
 * Application.onCreate runs, so the injected fields are already set for any subclass code that
 * follows super.onCreate.
 */
package com.lanvavel.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that @HiltAndroidApp gives LanvavelApplication: it owns the one singleton component and
 * injects the application before its own onCreate runs.
 */
public abstract class Hilt_LanvavelApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerLanvavelApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_LanvavelApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag limits injection to one run, even if hiltInternalInject is called again.
    if (!injected) {
      injected = true;
      ((LanvavelApplication_GeneratedInjector) generatedComponent()).injectLanvavelApplication(UnsafeCasts.<LanvavelApplication>unsafeCast(this));
    }
  }
}
