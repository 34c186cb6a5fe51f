/*
 * Contract a component implements to fill a GamingOverlayService's injected fields.
 */
package com.lanvavel.app.core;

public interface GamingOverlayService_GeneratedInjector {
  void injectGamingOverlayService(GamingOverlayService gamingOverlayService);
}
