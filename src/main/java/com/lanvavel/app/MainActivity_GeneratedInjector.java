package com.lanvavel.app;

/**
 * Hilt calls this when the activity's context becomes available. MainActivity has no injected
 * fields, so the component's implementation does nothing.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
