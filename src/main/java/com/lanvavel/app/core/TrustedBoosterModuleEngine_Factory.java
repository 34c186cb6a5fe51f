/*
 * Supplies TrustedBoosterModuleEngine objects to Dagger from a Context provider. The provider is
 * resolved again on every get call and its result is passed straight to the engine's constructor.
 */
package com.lanvavel.app.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustedBoosterModuleEngine_Factory implements Factory<TrustedBoosterModuleEngine> {
  private final Provider<Context> contextProvider;

  public TrustedBoosterModuleEngine_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrustedBoosterModuleEngine get() {
    // Each call creates a new engine.
    return newInstance(contextProvider.get());
  }

  public static TrustedBoosterModuleEngine_Factory create(Provider<Context> contextProvider) {
    return new TrustedBoosterModuleEngine_Factory(contextProvider);
  }

  public static TrustedBoosterModuleEngine newInstance(Context context) {
    return new TrustedBoosterModuleEngine(context);
  }
}
