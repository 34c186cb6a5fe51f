package com.lanvavel.app;

/**
 * Hilt calls this once, from Hilt_LanvavelApplication.onCreate, to set the application's fields.
 */
public interface LanvavelApplication_GeneratedInjector {
  void injectLanvavelApplication(LanvavelApplication lanvavelApplication);
}
