/*
 * Builds OverlayProfileViewModel objects from one overlay state repository provider. The injector
 * calls create once. Each get call resolves the repository and passes it to newInstance, which
 * calls the constructor.
 */
package com.lanvavel.app.feature.games;

import com.lanvavel.app.data.repository.OverlayStateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverlayProfileViewModel_Factory implements Factory<OverlayProfileViewModel> {
  private final Provider<OverlayStateRepository> repositoryProvider;

  public OverlayProfileViewModel_Factory(
      Provider<OverlayStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OverlayProfileViewModel get() {
    // Every call returns a new view model. Whether those view models share one repository depends
    // on how the repository provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OverlayProfileViewModel_Factory create(
      Provider<OverlayStateRepository> repositoryProvider) {
    return new OverlayProfileViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from an already resolved repository, without any check.
   */
  public static OverlayProfileViewModel newInstance(OverlayStateRepository repository) {
    return new OverlayProfileViewModel(repository);
  }
}
