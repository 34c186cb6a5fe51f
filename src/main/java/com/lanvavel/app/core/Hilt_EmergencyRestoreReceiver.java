/*
 * Injects EmergencyRestoreReceiver's fields at the start of its first broadcast. Double-checked
 * locking lets concurrent broadcasts inject at most once.
 */
package com.lanvavel.app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base that @AndroidEntryPoint gives EmergencyRestoreReceiver: the subclass calls
 * super.onReceive first, which injects its fields from the singleton component once.
 */
public abstract class Hilt_EmergencyRestoreReceiver extends BroadcastReceiver {
  /**
   * Volatile, so the first check outside the lock sees a write made under the lock on another
   * thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((EmergencyRestoreReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectEmergencyRestoreReceiver(UnsafeCasts.<EmergencyRestoreReceiver>unsafeCast(this));
          // Set only after the injector returns; if injection throws, the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
  }
}
