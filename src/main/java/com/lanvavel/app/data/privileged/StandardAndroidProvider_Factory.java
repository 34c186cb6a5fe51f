/*
 * Supplies StandardAndroidProvider objects to Dagger by resolving the stored Context Provider in
 * get and passing the Context through newInstance to the constructor.
 */
package com.lanvavel.app.data.privileged;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardAndroidProvider_Factory implements Factory<StandardAndroidProvider> {
  private final Provider<Context> contextProvider;

  public StandardAndroidProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StandardAndroidProvider get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Pairs a factory with its Context Provider without resolving it yet.
   */
  public static StandardAndroidProvider_Factory create(Provider<Context> contextProvider) {
    return new StandardAndroidProvider_Factory(contextProvider);
  }

  public static StandardAndroidProvider newInstance(Context context) {
    return new StandardAndroidProvider(context);
  }
}
