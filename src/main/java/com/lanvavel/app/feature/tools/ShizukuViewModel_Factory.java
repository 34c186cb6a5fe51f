/*
 * Produces ShizukuViewModel objects for Dagger from six providers. Four are use cases that observe
 * and refresh Shizuku state, request its permission and run a diagnostic; the other two are the
 * privileged operation repository and the ShizukuManager. The constructor, or the equivalent
 * static create(), stores the providers once. get() then resolves all six on each call and passes
 * them to newInstance(). newInstance() performs only the constructor call and also accepts
 * dependencies resolved elsewhere.
 */
package com.lanvavel.app.feature.tools;

import com.lanvavel.app.core.ShizukuManager;
import com.lanvavel.app.domain.repository.PrivilegedOperationRepository;
import com.lanvavel.app.domain.usecase.ObserveShizukuStateUseCase;
import com.lanvavel.app.domain.usecase.RefreshShizukuStateUseCase;
import com.lanvavel.app.domain.usecase.RequestShizukuPermissionUseCase;
import com.lanvavel.app.domain.usecase.RunShizukuDiagnosticUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShizukuViewModel_Factory implements Factory<ShizukuViewModel> {
  private final Provider<ObserveShizukuStateUseCase> observeStateProvider;

  private final Provider<RefreshShizukuStateUseCase> refreshStateProvider;

  private final Provider<RequestShizukuPermissionUseCase> requestPermissionProvider;

  private final Provider<RunShizukuDiagnosticUseCase> runDiagnosticProvider;

  private final Provider<PrivilegedOperationRepository> privilegedProvider;

  private final Provider<ShizukuManager> managerProvider;

  public ShizukuViewModel_Factory(Provider<ObserveShizukuStateUseCase> observeStateProvider,
      Provider<RefreshShizukuStateUseCase> refreshStateProvider,
      Provider<RequestShizukuPermissionUseCase> requestPermissionProvider,
      Provider<RunShizukuDiagnosticUseCase> runDiagnosticProvider,
      Provider<PrivilegedOperationRepository> privilegedProvider,
      Provider<ShizukuManager> managerProvider) {
    this.observeStateProvider = observeStateProvider;
    this.refreshStateProvider = refreshStateProvider;
    this.requestPermissionProvider = requestPermissionProvider;
    this.runDiagnosticProvider = runDiagnosticProvider;
    this.privilegedProvider = privilegedProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ShizukuViewModel get() {
    // Providers are resolved left to right in constructor order, and every call builds a new
    // ShizukuViewModel. Whether the use cases and the manager are shared across view models is
    // decided by the scopes of their bindings, not here.
    return newInstance(observeStateProvider.get(), refreshStateProvider.get(), requestPermissionProvider.get(), runDiagnosticProvider.get(), privilegedProvider.get(), managerProvider.get());
  }

  public static ShizukuViewModel_Factory create(
      Provider<ObserveShizukuStateUseCase> observeStateProvider,
      Provider<RefreshShizukuStateUseCase> refreshStateProvider,
      Provider<RequestShizukuPermissionUseCase> requestPermissionProvider,
      Provider<RunShizukuDiagnosticUseCase> runDiagnosticProvider,
      Provider<PrivilegedOperationRepository> privilegedProvider,
      Provider<ShizukuManager> managerProvider) {
    // Does the same as the constructor. A null provider is accepted here and only surfaces as a
    // NullPointerException when get() calls it.
    return new ShizukuViewModel_Factory(observeStateProvider, refreshStateProvider, requestPermissionProvider, runDiagnosticProvider, privilegedProvider, managerProvider);
  }

  /**
   * Parameters are positional and mirror the ShizukuViewModel constructor.
   */
  public static ShizukuViewModel newInstance(ObserveShizukuStateUseCase observeState,
      RefreshShizukuStateUseCase refreshState, RequestShizukuPermissionUseCase requestPermission,
      RunShizukuDiagnosticUseCase runDiagnostic, PrivilegedOperationRepository privileged,
      ShizukuManager manager) {
    return new ShizukuViewModel(observeState, refreshState, requestPermission, runDiagnostic, privileged, manager);
  }
}
