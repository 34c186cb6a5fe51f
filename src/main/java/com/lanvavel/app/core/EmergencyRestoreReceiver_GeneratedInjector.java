/*
 * Contract for filling an EmergencyRestoreReceiver's injected fields from a component.
 */
package com.lanvavel.app.core;

public interface EmergencyRestoreReceiver_GeneratedInjector {
  void injectEmergencyRestoreReceiver(EmergencyRestoreReceiver emergencyRestoreReceiver);
}
