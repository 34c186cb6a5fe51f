/*
 * Supplies GameInterventionSettings objects, which take no dependencies; a single shared factory
 * builds a new one on each get.
 */
package com.lanvavel.app.data.optimization;

import dagger.internal.Factory;

public final class GameInterventionSettings_Factory implements Factory<GameInterventionSettings> {
  @Override
  public GameInterventionSettings get() {
    return newInstance();
  }

  public static GameInterventionSettings_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GameInterventionSettings newInstance() {
    return new GameInterventionSettings();
  }

  /**
   * This holder class delays building the shared factory until create first reads INSTANCE, and
   * JVM class initialization runs that creation only once.
   */
  private static final class InstanceHolder {
    private static final GameInterventionSettings_Factory INSTANCE = new GameInterventionSettings_Factory();
  }
}
