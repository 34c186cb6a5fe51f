/*
 * Supplies ShizukuGameModeGateway objects to Dagger, resolving a ShizukuGateway Provider on each
 * get and forwarding the result through newInstance to the constructor.
 */
package com.lanvavel.app.data.optimization;

import com.lanvavel.app.data.shizuku.ShizukuGateway;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShizukuGameModeGateway_Factory implements Factory<ShizukuGameModeGateway> {
  private final Provider<ShizukuGateway> shizukuProvider;

  public ShizukuGameModeGateway_Factory(Provider<ShizukuGateway> shizukuProvider) {
    this.shizukuProvider = shizukuProvider;
  }

  @Override
  public ShizukuGameModeGateway get() {
    return newInstance(shizukuProvider.get());
  }

  /**
   * Wires a factory to its ShizukuGateway Provider; the Provider is not queried until get is
   * called.
   */
  public static ShizukuGameModeGateway_Factory create(Provider<ShizukuGateway> shizukuProvider) {
    return new ShizukuGameModeGateway_Factory(shizukuProvider);
  }

  public static ShizukuGameModeGateway newInstance(ShizukuGateway shizuku) {
    return new ShizukuGameModeGateway(shizuku);
  }
}
