/*
 * Builds ShizukuAnimationScaleGateway objects for Dagger from a ShizukuGateway. The gateway is
 * taken from the stored Provider each time get runs and passed straight to the constructor.
 */
package com.lanvavel.app.data.optimization;

import com.lanvavel.app.data.shizuku.ShizukuGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShizukuAnimationScaleGateway_Factory implements Factory<ShizukuAnimationScaleGateway> {
  private final Provider<ShizukuGateway> shizukuProvider;

  public ShizukuAnimationScaleGateway_Factory(Provider<ShizukuGateway> shizukuProvider) {
    this.shizukuProvider = shizukuProvider;
  }

  @Override
  public ShizukuAnimationScaleGateway get() {
    return newInstance(shizukuProvider.get());
  }

  public static ShizukuAnimationScaleGateway_Factory create(
      Provider<ShizukuGateway> shizukuProvider) {
    return new ShizukuAnimationScaleGateway_Factory(shizukuProvider);
  }

  /**
   * Used by get and by direct callers; it adds no checks, so whatever ShizukuGateway is passed
   * reaches the constructor unchanged.
   */
  public static ShizukuAnimationScaleGateway newInstance(ShizukuGateway shizuku) {
    return new ShizukuAnimationScaleGateway(shizuku);
  }
}
