/*
 * Wires the app's object graph for Hilt. A root singleton component builds and caches the app-wide
 * repositories, gateways, managers and worker factories. Child components for retained activities,
 * activities, fragments, views, view models and services branch from it, and each child keeps
 * references to all of its ancestors so its builders and providers can reach shared bindings.
 * Scoped objects sit behind DoubleCheck or SingleCheck wrappers around a SwitchingProvider that
 * builds by integer id, so nothing is constructed until first requested. Use cases are built fresh
 * on each call, and view models are assembled on demand from a class-keyed provider map.
 */
package com.lanvavel.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.lanvavel.app.core.EmergencyRestoreReceiver;
import com.lanvavel.app.core.EmergencyRestoreReceiver_MembersInjector;
import com.lanvavel.app.core.GameSessionManager;
import com.lanvavel.app.core.GamingOverlayService;
import com.lanvavel.app.core.GamingOverlayService_MembersInjector;
import com.lanvavel.app.core.MonitoringCleanupWorker;
import com.lanvavel.app.core.MonitoringCleanupWorker_AssistedFactory;
import com.lanvavel.app.core.OptimizationNotificationController;
import com.lanvavel.app.core.OptimizationRecoveryCoordinator;
import com.lanvavel.app.core.OptimizationRestoreWorker;
import com.lanvavel.app.core.OptimizationRestoreWorker_AssistedFactory;
import com.lanvavel.app.core.PerformanceMonitoringManager;
import com.lanvavel.app.core.ScanDeviceUseCase;
import com.lanvavel.app.core.ScanManager;
import com.lanvavel.app.core.ShizukuManager;
import com.lanvavel.app.core.SystemClock;
import com.lanvavel.app.core.TrustedBoosterModuleEngine;
import com.lanvavel.app.data.database.AccessDao;
import com.lanvavel.app.data.database.LanvavelDao;
import com.lanvavel.app.data.database.LanvavelDatabase;
import com.lanvavel.app.data.database.GameDao;
import com.lanvavel.app.data.database.MonitoringDao;
import com.lanvavel.app.data.database.OptimizationDao;
import com.lanvavel.app.data.database.OverlayDao;
import com.lanvavel.app.data.datasource.AndroidMonitoringDataSource;
import com.lanvavel.app.data.datasource.AndroidSystemDataSource;
import com.lanvavel.app.data.datasource.InstalledApplicationDataSource;
import com.lanvavel.app.data.datasource.UsageStatsForegroundDetector;
import com.lanvavel.app.data.datastore.SettingsDataSource;
import com.lanvavel.app.data.optimization.AndroidOptimizationGateway;
import com.lanvavel.app.data.optimization.GameInterventionSettings;
import com.lanvavel.app.data.optimization.ShizukuAnimationScaleGateway;
import com.lanvavel.app.data.optimization.ShizukuGameModeGateway;
import com.lanvavel.app.data.privileged.LanvavelLocalProvider;
import com.lanvavel.app.data.privileged.DefaultPrivilegedProviderManager;
import com.lanvavel.app.data.privileged.ShizukuPrivilegedProvider;
import com.lanvavel.app.data.privileged.StandardAndroidProvider;
import com.lanvavel.app.data.repository.DataStoreSettingsRepository;
import com.lanvavel.app.data.repository.RealBatteryRepository;
import com.lanvavel.app.data.repository.RealCapabilityRepository;
import com.lanvavel.app.data.repository.RealDeviceRepository;
import com.lanvavel.app.data.repository.RealDisplayRepository;
import com.lanvavel.app.data.repository.RealGraphicsRepository;
import com.lanvavel.app.data.repository.RealMemoryRepository;
import com.lanvavel.app.data.repository.RealShizukuRepository;
import com.lanvavel.app.data.repository.RealStorageRepository;
import com.lanvavel.app.data.repository.RoomGameLibraryRepository;
import com.lanvavel.app.data.repository.RoomLogRepository;
import com.lanvavel.app.data.repository.RoomOptimizationRepository;
import com.lanvavel.app.data.repository.RoomOverlayStateRepository;
import com.lanvavel.app.data.repository.RoomScanRepository;
import com.lanvavel.app.data.repository.SafePrivilegedOperationRepository;
import com.lanvavel.app.data.shizuku.OfficialShizukuGateway;
import com.lanvavel.app.di.AppModule_AccessDaoFactory;
import com.lanvavel.app.di.AppModule_ApplicationScopeFactory;
import com.lanvavel.app.di.AppModule_DaoFactory;
import com.lanvavel.app.di.AppModule_DatabaseFactory;
import com.lanvavel.app.di.AppModule_GameDaoFactory;
import com.lanvavel.app.di.AppModule_IoDispatcherFactory;
import com.lanvavel.app.di.AppModule_MonitoringDaoFactory;
import com.lanvavel.app.di.AppModule_OptimizationDaoFactory;
import com.lanvavel.app.di.AppModule_OverlayDaoFactory;
import com.lanvavel.app.domain.optimization.OptimizationOperationRegistry;
import com.lanvavel.app.domain.usecase.ApplyOptimizationTransactionUseCase;
import com.lanvavel.app.domain.usecase.AssignGameProfileUseCase;
import com.lanvavel.app.domain.usecase.ConfirmGameUseCase;
import com.lanvavel.app.domain.usecase.DeleteCompletedOptimizationHistoryUseCase;
import com.lanvavel.app.domain.usecase.DeleteSessionHistoryUseCase;
import com.lanvavel.app.domain.usecase.EndGameSessionUseCase;
import com.lanvavel.app.domain.usecase.ExcludeApplicationUseCase;
import com.lanvavel.app.domain.usecase.GetBatteryUseCase;
import com.lanvavel.app.domain.usecase.GetRamUseCase;
import com.lanvavel.app.domain.usecase.HasUsageAccessUseCase;
import com.lanvavel.app.domain.usecase.KeepExternalOptimizationValueUseCase;
import com.lanvavel.app.domain.usecase.LaunchGameUseCase;
import com.lanvavel.app.domain.usecase.LoadSettingsUseCase;
import com.lanvavel.app.domain.usecase.ObserveActiveSessionUseCase;
import com.lanvavel.app.domain.usecase.ObserveActiveTransactionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameLibraryUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameProfilesUseCase;
import com.lanvavel.app.domain.usecase.ObserveGameSuggestionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveOptimizationTransactionsUseCase;
import com.lanvavel.app.domain.usecase.ObserveRestorePointsUseCase;
import com.lanvavel.app.domain.usecase.ObserveSessionHistoryUseCase;
import com.lanvavel.app.domain.usecase.ObserveShizukuStateUseCase;
import com.lanvavel.app.domain.usecase.PreviewGameProfileUseCase;
import com.lanvavel.app.domain.usecase.RefreshGameLibraryUseCase;
import com.lanvavel.app.domain.usecase.RefreshShizukuStateUseCase;
import com.lanvavel.app.domain.usecase.RemoveGameUseCase;
import com.lanvavel.app.domain.usecase.RequestShizukuPermissionUseCase;
import com.lanvavel.app.domain.usecase.RestoreAllActiveTransactionsUseCase;
import com.lanvavel.app.domain.usecase.RollbackOptimizationTransactionUseCase;
import com.lanvavel.app.domain.usecase.RunShizukuDiagnosticUseCase;
import com.lanvavel.app.domain.usecase.SetAutomaticTrackingUseCase;
import com.lanvavel.app.domain.usecase.SetFavoriteGameUseCase;
import com.lanvavel.app.domain.usecase.StartGameSessionUseCase;
import com.lanvavel.app.domain.usecase.UpdateSettingsUseCase;
import com.lanvavel.app.feature.booster.BoosterViewModel;
import com.lanvavel.app.feature.booster.BoosterViewModel_HiltModules;
import com.lanvavel.app.feature.games.GameLibraryViewModel;
import com.lanvavel.app.feature.games.GameLibraryViewModel_HiltModules;
import com.lanvavel.app.feature.games.MonitoringReportViewModel;
import com.lanvavel.app.feature.games.MonitoringReportViewModel_HiltModules;
import com.lanvavel.app.feature.games.OverlayProfileViewModel;
import com.lanvavel.app.feature.games.OverlayProfileViewModel_HiltModules;
import com.lanvavel.app.feature.home.HomeViewModel;
import com.lanvavel.app.feature.home.HomeViewModel_HiltModules;
import com.lanvavel.app.feature.settings.AdvancedEngineViewModel;
import com.lanvavel.app.feature.settings.AdvancedEngineViewModel_HiltModules;
import com.lanvavel.app.feature.settings.SettingsViewModel;
import com.lanvavel.app.feature.settings.SettingsViewModel_HiltModules;
import com.lanvavel.app.feature.tools.ShizukuViewModel;
import com.lanvavel.app.feature.tools.ShizukuViewModel_HiltModules;
import com.lanvavel.app.localengine.client.WirelessDebuggingSetupCoordinator;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * The raw Provider casts in the map builders and the (T) casts in every switch cannot be checked
 * by the compiler, so unchecked warnings are silenced for the whole class.
 */
@SuppressWarnings("unchecked")
public final class DaggerLanvavelApplication_HiltComponents_SingletonC {
  /**
   * The constructor is private and empty, so the only way to get a component is builder() followed
   * by build(); the class itself holds no state.
   */
  private DaggerLanvavelApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh, empty builder; nothing is shared between builders, so two builds
   * produce two independent graphs with separate singleton caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root component cannot create itself, the application-context
   * module that every Context-taking binding below reads from.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to proceed while
     * it is unset.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module, so a null can never reach the
     * component and surface later as a failed Context lookup deep inside a provider.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Returns the root component typed as the interface, hiding SingletonCImpl; everything
     * app-wide is reached through the returned object.
     */
    public LanvavelApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called, so a missing context fails here rather than inside the first provider that needs
      // it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Starts a retained-activity component under the given root; one of these is built per retained
   * activity scope, and the holder is a required input.
   */
  private static final class ActivityRetainedCBuilder implements LanvavelApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required before build(); it is passed to ActivityRetainedCImpl, whose own bindings here do
     * not read it further.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected at once with NullPointerException; the builder is returned so calls can be
     * chained before build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if savedStateHandleHolder was never
     * set; otherwise the new component shares the root passed to this builder.
     */
    @Override
    public LanvavelApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component bound to both the root and one retained component; the Activity
   * is the only input it collects.
   */
  private static final class ActivityCBuilder implements LanvavelApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LanvavelApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component; it carries the root, retained and activity components so that the
   * fragment can reach everything those scopes expose.
   */
  private static final class FragmentCBuilder implements LanvavelApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LanvavelApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a component for a view inside a fragment, chained under the fragment component so the
   * whole ancestry of root, retained, activity and fragment is kept.
   */
  private static final class ViewWithFragmentCBuilder implements LanvavelApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LanvavelApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a component for a view attached directly to an activity; unlike
   * ViewWithFragmentCBuilder it has no fragment in its chain.
   */
  private static final class ViewCBuilder implements LanvavelApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LanvavelApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModel component. Both the SavedStateHandle and the ViewModelLifecycle must be
   * supplied, and the result sits under the retained component rather than under an activity, so
   * view models outlive a single activity instance.
   */
  private static final class ViewModelCBuilder implements LanvavelApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * The handle is null-checked here and again required in build(); calling this more than once
     * simply keeps the last handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both requirements are checked in order, so when neither was set the error names
     * SavedStateHandle first.
     */
    @Override
    public LanvavelApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the root; services have no activity ancestry, so
   * only the singleton component is carried.
   */
  private static final class ServiceCBuilder implements LanvavelApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LanvavelApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds only ancestor references and defines no bindings of its own, so anything resolved for a
   * fragment-hosted view comes from its ancestors.
   */
  private static final class ViewWithFragmentCImpl extends LanvavelApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It adds no bindings and delegates view-model factory creation to its
   * activity, so fragments and their host activity use the same key set and view-model builder
   * chain.
   */
  private static final class FragmentCImpl extends LanvavelApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Forwards to the activity component, so a fragment's view-model factory carries the
     * activity's keys and a ViewModelCBuilder on the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder that carries this fragment component as the parent of the
     * view component it will build.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-hosted view component with no bindings of its own; it only records its ancestors.
   */
  private static final class ViewCImpl extends LanvavelApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It exposes the set of Hilt view-model classes and hands out builders
   * for fragment, view and view-model components, all chained to the same retained component.
   */
  private static final class ActivityCImpl extends LanvavelApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No members are assigned here, so injecting MainActivity leaves its fields unchanged.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new key map and a new ViewModelCBuilder on this activity's retained
     * component; the returned factory uses the keys to decide which view-model classes Hilt
     * constructs and the builder to create their component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a class-to-Boolean map with eight entries, one per Hilt view model; the map is
     * rebuilt on every call, so callers that need it often should keep the result.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are stored as class-name strings from LazyClassKeyProvider and LazyClassKeyMap
      // resolves them against Class objects on lookup, so a view-model class can be renamed by a
      // shrinker as long as those strings are rewritten too. The builder is sized for exactly
      // eight puts; adding a view model means adding a put, a key string and a kept field.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(8).put(LazyClassKeyProvider.com_lanvavel_app_feature_settings_AdvancedEngineViewModel, AdvancedEngineViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_booster_BoosterViewModel, BoosterViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_GameLibraryViewModel, GameLibraryViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_MonitoringReportViewModel, MonitoringReportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_OverlayProfileViewModel, OverlayProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lanvavel_app_feature_tools_ShizukuViewModel, ShizukuViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a fresh builder every call; the caller must still supply a SavedStateHandle and a
     * ViewModelLifecycle before build().
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The new fragment builder inherits this activity component and its retained parent, which
     * keeps the view-model factory delegation in FragmentCImpl pointing back here.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_lanvavel_app_feature_games_OverlayProfileViewModel = "com.lanvavel.app.feature.games.OverlayProfileViewModel";

      static String com_lanvavel_app_feature_settings_AdvancedEngineViewModel = "com.lanvavel.app.feature.settings.AdvancedEngineViewModel";

      static String com_lanvavel_app_feature_booster_BoosterViewModel = "com.lanvavel.app.feature.booster.BoosterViewModel";

      static String com_lanvavel_app_feature_tools_ShizukuViewModel = "com.lanvavel.app.feature.tools.ShizukuViewModel";

      static String com_lanvavel_app_feature_games_GameLibraryViewModel = "com.lanvavel.app.feature.games.GameLibraryViewModel";

      static String com_lanvavel_app_feature_home_HomeViewModel = "com.lanvavel.app.feature.home.HomeViewModel";

      static String com_lanvavel_app_feature_settings_SettingsViewModel = "com.lanvavel.app.feature.settings.SettingsViewModel";

      static String com_lanvavel_app_feature_games_MonitoringReportViewModel = "com.lanvavel.app.feature.games.MonitoringReportViewModel";

      @KeepFieldType
      OverlayProfileViewModel com_lanvavel_app_feature_games_OverlayProfileViewModel2;

      @KeepFieldType
      AdvancedEngineViewModel com_lanvavel_app_feature_settings_AdvancedEngineViewModel2;

      @KeepFieldType
      BoosterViewModel com_lanvavel_app_feature_booster_BoosterViewModel2;

      @KeepFieldType
      ShizukuViewModel com_lanvavel_app_feature_tools_ShizukuViewModel2;

      @KeepFieldType
      GameLibraryViewModel com_lanvavel_app_feature_games_GameLibraryViewModel2;

      @KeepFieldType
      HomeViewModel com_lanvavel_app_feature_home_HomeViewModel2;

      @KeepFieldType
      SettingsViewModel com_lanvavel_app_feature_settings_SettingsViewModel2;

      @KeepFieldType
      MonitoringReportViewModel com_lanvavel_app_feature_games_MonitoringReportViewModel2;
    }
  }

  /**
   * One component per view model being created. Its eight SwitchingProviders are unscoped, so
   * every get() constructs a new view model, and the helper methods below build a new use case on
   * each call around a shared singleton repository or manager.
   */
  private static final class ViewModelCImpl extends LanvavelApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned in initialize() from the constructor; the get() of each of these providers
     * dispatches on the id it was given there.
     */
    private Provider<AdvancedEngineViewModel> advancedEngineViewModelProvider;

    private Provider<BoosterViewModel> boosterViewModelProvider;

    private Provider<GameLibraryViewModel> gameLibraryViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MonitoringReportViewModel> monitoringReportViewModelProvider;

    private Provider<OverlayProfileViewModel> overlayProfileViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<ShizukuViewModel> shizukuViewModelProvider;

    /**
     * The SavedStateHandle and ViewModelLifecycle are only passed through to initialize(); none of
     * the view models here takes them as a constructor argument.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Each helper below returns a new use-case object, so two view models built from this
     * component do not share use-case instances, only the singleton repository or manager behind
     * them.
     */
    private UpdateSettingsUseCase updateSettingsUseCase() {
      return new UpdateSettingsUseCase(singletonCImpl.dataStoreSettingsRepositoryProvider.get());
    }

    private ObserveGameLibraryUseCase observeGameLibraryUseCase() {
      return new ObserveGameLibraryUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ObserveGameProfilesUseCase observeGameProfilesUseCase() {
      return new ObserveGameProfilesUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ObserveOptimizationTransactionsUseCase observeOptimizationTransactionsUseCase() {
      return new ObserveOptimizationTransactionsUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private ObserveActiveTransactionsUseCase observeActiveTransactionsUseCase() {
      return new ObserveActiveTransactionsUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private ObserveRestorePointsUseCase observeRestorePointsUseCase() {
      return new ObserveRestorePointsUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    /**
     * The session-related use cases all wrap the same GameSessionManager singleton, so a session
     * started through one view model is visible to the others observing it.
     */
    private ObserveActiveSessionUseCase observeActiveSessionUseCase() {
      return new ObserveActiveSessionUseCase(singletonCImpl.gameSessionManagerProvider.get());
    }

    private ObserveShizukuStateUseCase observeShizukuStateUseCase() {
      return new ObserveShizukuStateUseCase(singletonCImpl.realShizukuRepositoryProvider.get());
    }

    private PreviewGameProfileUseCase previewGameProfileUseCase() {
      return new PreviewGameProfileUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private ApplyOptimizationTransactionUseCase applyOptimizationTransactionUseCase() {
      return new ApplyOptimizationTransactionUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private RollbackOptimizationTransactionUseCase rollbackOptimizationTransactionUseCase() {
      return new RollbackOptimizationTransactionUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private RestoreAllActiveTransactionsUseCase restoreAllActiveTransactionsUseCase() {
      return new RestoreAllActiveTransactionsUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private KeepExternalOptimizationValueUseCase keepExternalOptimizationValueUseCase() {
      return new KeepExternalOptimizationValueUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    private DeleteCompletedOptimizationHistoryUseCase deleteCompletedOptimizationHistoryUseCase() {
      return new DeleteCompletedOptimizationHistoryUseCase(singletonCImpl.roomOptimizationRepositoryProvider.get());
    }

    /**
     * Starting a session and observing it go through the same gameSessionManagerProvider, whose
     * DoubleCheck cache guarantees one manager per root component.
     */
    private StartGameSessionUseCase startGameSessionUseCase() {
      return new StartGameSessionUseCase(singletonCImpl.gameSessionManagerProvider.get());
    }

    private LaunchGameUseCase launchGameUseCase() {
      return new LaunchGameUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ObserveGameSuggestionsUseCase observeGameSuggestionsUseCase() {
      return new ObserveGameSuggestionsUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ObserveSessionHistoryUseCase observeSessionHistoryUseCase() {
      return new ObserveSessionHistoryUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private LoadSettingsUseCase loadSettingsUseCase() {
      return new LoadSettingsUseCase(singletonCImpl.dataStoreSettingsRepositoryProvider.get());
    }

    private RefreshGameLibraryUseCase refreshGameLibraryUseCase() {
      return new RefreshGameLibraryUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ConfirmGameUseCase confirmGameUseCase() {
      return new ConfirmGameUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private ExcludeApplicationUseCase excludeApplicationUseCase() {
      return new ExcludeApplicationUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private RemoveGameUseCase removeGameUseCase() {
      return new RemoveGameUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private SetFavoriteGameUseCase setFavoriteGameUseCase() {
      return new SetFavoriteGameUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private AssignGameProfileUseCase assignGameProfileUseCase() {
      return new AssignGameProfileUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private DeleteSessionHistoryUseCase deleteSessionHistoryUseCase() {
      return new DeleteSessionHistoryUseCase(singletonCImpl.roomGameLibraryRepositoryProvider.get());
    }

    private SetAutomaticTrackingUseCase setAutomaticTrackingUseCase() {
      return new SetAutomaticTrackingUseCase(singletonCImpl.gameSessionManagerProvider.get());
    }

    private EndGameSessionUseCase endGameSessionUseCase() {
      return new EndGameSessionUseCase(singletonCImpl.gameSessionManagerProvider.get());
    }

    /**
     * Usage-access checks read the same UsageStatsForegroundDetector singleton that
     * GameSessionManager and SettingsViewModel receive.
     */
    private HasUsageAccessUseCase hasUsageAccessUseCase() {
      return new HasUsageAccessUseCase(singletonCImpl.usageStatsForegroundDetectorProvider.get());
    }

    private ScanDeviceUseCase scanDeviceUseCase() {
      return new ScanDeviceUseCase(singletonCImpl.scanManagerProvider.get());
    }

    private GetBatteryUseCase getBatteryUseCase() {
      return new GetBatteryUseCase(singletonCImpl.realBatteryRepositoryProvider.get());
    }

    private GetRamUseCase getRamUseCase() {
      return new GetRamUseCase(singletonCImpl.realMemoryRepositoryProvider.get());
    }

    private RefreshShizukuStateUseCase refreshShizukuStateUseCase() {
      return new RefreshShizukuStateUseCase(singletonCImpl.realShizukuRepositoryProvider.get());
    }

    private RequestShizukuPermissionUseCase requestShizukuPermissionUseCase() {
      return new RequestShizukuPermissionUseCase(singletonCImpl.realShizukuRepositoryProvider.get());
    }

    private RunShizukuDiagnosticUseCase runShizukuDiagnosticUseCase() {
      return new RunShizukuDiagnosticUseCase(singletonCImpl.safePrivilegedOperationRepositoryProvider.get());
    }

    /**
     * Ids 0 to 7 follow the alphabetical order of the view-model fields and must match the case
     * labels in SwitchingProvider.get(); a mismatch would build the wrong view model under a class
     * key and fail the (T) cast at the caller.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.advancedEngineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.boosterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.gameLibraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.monitoringReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.overlayProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.shizukuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    }

    /**
     * Maps each view-model class to its unscoped provider, so the framework calling get() receives
     * a brand-new instance each time; the raw Provider casts widen each typed provider to
     * Provider<ViewModel>.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(8).put(LazyClassKeyProvider.com_lanvavel_app_feature_settings_AdvancedEngineViewModel, ((Provider) advancedEngineViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_booster_BoosterViewModel, ((Provider) boosterViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_GameLibraryViewModel, ((Provider) gameLibraryViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_home_HomeViewModel, ((Provider) homeViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_MonitoringReportViewModel, ((Provider) monitoringReportViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_games_OverlayProfileViewModel, ((Provider) overlayProfileViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_settings_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.com_lanvavel_app_feature_tools_ShizukuViewModel, ((Provider) shizukuViewModelProvider)).build());
    }

    /**
     * The empty map means none of these view models is built through an assisted factory; all of
     * them come from getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * Same class-name keys as the activity's LazyClassKeyProvider, kept separate here so that this
     * map's string keys are rewritten by the shrinker alongside that one's.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      static String com_lanvavel_app_feature_games_GameLibraryViewModel = "com.lanvavel.app.feature.games.GameLibraryViewModel";

      static String com_lanvavel_app_feature_games_MonitoringReportViewModel = "com.lanvavel.app.feature.games.MonitoringReportViewModel";

      static String com_lanvavel_app_feature_home_HomeViewModel = "com.lanvavel.app.feature.home.HomeViewModel";

      static String com_lanvavel_app_feature_tools_ShizukuViewModel = "com.lanvavel.app.feature.tools.ShizukuViewModel";

      static String com_lanvavel_app_feature_settings_AdvancedEngineViewModel = "com.lanvavel.app.feature.settings.AdvancedEngineViewModel";

      static String com_lanvavel_app_feature_settings_SettingsViewModel = "com.lanvavel.app.feature.settings.SettingsViewModel";

      static String com_lanvavel_app_feature_games_OverlayProfileViewModel = "com.lanvavel.app.feature.games.OverlayProfileViewModel";

      static String com_lanvavel_app_feature_booster_BoosterViewModel = "com.lanvavel.app.feature.booster.BoosterViewModel";

      @KeepFieldType
      MonitoringReportViewModel com_lanvavel_app_feature_games_MonitoringReportViewModel2;

      @KeepFieldType
      SettingsViewModel com_lanvavel_app_feature_settings_SettingsViewModel2;

      @KeepFieldType
      AdvancedEngineViewModel com_lanvavel_app_feature_settings_AdvancedEngineViewModel2;

      @KeepFieldType
      HomeViewModel com_lanvavel_app_feature_home_HomeViewModel2;

      @KeepFieldType
      BoosterViewModel com_lanvavel_app_feature_booster_BoosterViewModel2;

      @KeepFieldType
      ShizukuViewModel com_lanvavel_app_feature_tools_ShizukuViewModel2;

      @KeepFieldType
      GameLibraryViewModel com_lanvavel_app_feature_games_GameLibraryViewModel2;

      @KeepFieldType
      OverlayProfileViewModel com_lanvavel_app_feature_games_OverlayProfileViewModel2;
    }

    /**
     * Builds the view model matching its id on every get(). It keeps references to the component
     * chain so that construction can pull singletons from the root and fresh use cases from the
     * view-model component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * No caching happens here: calling get() twice with the same id constructs two separate view
       * models, each with its own newly built use cases.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.lanvavel.app.feature.settings.AdvancedEngineViewModel 
          // Case 0 mixes three singletons with one fresh use case; the settings repository is
          // passed both directly and inside UpdateSettingsUseCase, so both routes reach the same
          // DataStoreSettingsRepository instance.
          return (T) new AdvancedEngineViewModel(singletonCImpl.defaultPrivilegedProviderManagerProvider.get(), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), viewModelCImpl.updateSettingsUseCase(), singletonCImpl.wirelessDebuggingSetupCoordinatorProvider.get());

          case 1: // com.lanvavel.app.feature.booster.BoosterViewModel 
          // Case 1 takes twenty arguments. Its fifteen use cases are new objects, while the
          // optimization repository, settings repository, intervention settings and booster engine
          // are singletons, so the view model and its use cases all act on the same
          // RoomOptimizationRepository.
          return (T) new BoosterViewModel(viewModelCImpl.observeGameLibraryUseCase(), viewModelCImpl.observeGameProfilesUseCase(), viewModelCImpl.observeOptimizationTransactionsUseCase(), viewModelCImpl.observeActiveTransactionsUseCase(), viewModelCImpl.observeRestorePointsUseCase(), viewModelCImpl.observeActiveSessionUseCase(), viewModelCImpl.observeShizukuStateUseCase(), viewModelCImpl.previewGameProfileUseCase(), viewModelCImpl.applyOptimizationTransactionUseCase(), viewModelCImpl.rollbackOptimizationTransactionUseCase(), viewModelCImpl.restoreAllActiveTransactionsUseCase(), viewModelCImpl.keepExternalOptimizationValueUseCase(), viewModelCImpl.deleteCompletedOptimizationHistoryUseCase(), viewModelCImpl.startGameSessionUseCase(), viewModelCImpl.launchGameUseCase(), singletonCImpl.trustedBoosterModuleEngineProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), singletonCImpl.roomOptimizationRepositoryProvider.get(), singletonCImpl.gameInterventionSettingsProvider.get());

          case 2: // com.lanvavel.app.feature.games.GameLibraryViewModel 
          // Case 2 builds nineteen fresh use cases; most wrap RoomGameLibraryRepository, and the
          // session use cases wrap GameSessionManager, so every call in this view model ends up on
          // one of those two singletons.
          return (T) new GameLibraryViewModel(viewModelCImpl.observeGameLibraryUseCase(), viewModelCImpl.observeGameSuggestionsUseCase(), viewModelCImpl.observeGameProfilesUseCase(), viewModelCImpl.observeSessionHistoryUseCase(), viewModelCImpl.observeActiveSessionUseCase(), viewModelCImpl.loadSettingsUseCase(), viewModelCImpl.updateSettingsUseCase(), viewModelCImpl.refreshGameLibraryUseCase(), viewModelCImpl.confirmGameUseCase(), viewModelCImpl.excludeApplicationUseCase(), viewModelCImpl.removeGameUseCase(), viewModelCImpl.launchGameUseCase(), viewModelCImpl.setFavoriteGameUseCase(), viewModelCImpl.assignGameProfileUseCase(), viewModelCImpl.deleteSessionHistoryUseCase(), viewModelCImpl.setAutomaticTrackingUseCase(), viewModelCImpl.startGameSessionUseCase(), viewModelCImpl.endGameSessionUseCase(), viewModelCImpl.hasUsageAccessUseCase());

          case 3: // com.lanvavel.app.feature.home.HomeViewModel 
          // Case 3 is the lightest view model: a scan use case over ScanManager plus battery and
          // memory readers over their singleton repositories.
          return (T) new HomeViewModel(viewModelCImpl.scanDeviceUseCase(), viewModelCImpl.getBatteryUseCase(), viewModelCImpl.getRamUseCase());

          case 4: // com.lanvavel.app.feature.games.MonitoringReportViewModel 
          // monitoringDao() is not cached; it asks the database provider for the shared database
          // and obtains a DAO from it on each construction.
          return (T) new MonitoringReportViewModel(singletonCImpl.performanceMonitoringManagerProvider.get(), singletonCImpl.monitoringDao());

          case 5: // com.lanvavel.app.feature.games.OverlayProfileViewModel 
          return (T) new OverlayProfileViewModel(singletonCImpl.roomOverlayStateRepositoryProvider.get());

          case 6: // com.lanvavel.app.feature.settings.SettingsViewModel 
          // Case 6 receives the application Context from the root module, not an activity, so
          // holding it in a view model does not tie the view model to any activity instance.
          return (T) new SettingsViewModel(viewModelCImpl.loadSettingsUseCase(), viewModelCImpl.updateSettingsUseCase(), singletonCImpl.roomOptimizationRepositoryProvider.get(), singletonCImpl.gameSessionManagerProvider.get(), singletonCImpl.usageStatsForegroundDetectorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.lanvavel.app.feature.tools.ShizukuViewModel 
          // The diagnostic use case and the direct SafePrivilegedOperationRepository argument
          // resolve to the same singleton, as do the Shizuku state use cases via
          // RealShizukuRepository.
          return (T) new ShizukuViewModel(viewModelCImpl.observeShizukuStateUseCase(), viewModelCImpl.refreshShizukuStateUseCase(), viewModelCImpl.requestShizukuPermissionUseCase(), viewModelCImpl.runShizukuDiagnosticUseCase(), singletonCImpl.safePrivilegedOperationRepositoryProvider.get(), singletonCImpl.shizukuManagerProvider.get());

          // Reached only by an id outside 0 to 7; initialize() hands out only those ids, so this
          // throws only if that assignment and the cases drift apart.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component. It owns one cached ActivityRetainedLifecycle and is the parent of
   * activity and view-model builders, which is why view models are created at this level rather
   * than per activity.
   */
  private static final class ActivityRetainedCImpl extends LanvavelApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on this component
     * returns the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * The SavedStateHandleHolder is accepted but not used by any binding set up here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first lifecycle returned by id 0, giving one lifecycle per retained
      // component instead of one per call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Delegates to the cached provider; the first call creates the lifecycle, and later calls
     * return that same instance.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case dispatcher for this component; any id other than 0 throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle object comes from Hilt's own lifecycle module; the DoubleCheck wrapper
          // above is what makes it one per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component; it defines no bindings and only injects members of GamingOverlayService
   * from root singletons.
   */
  private static final class ServiceCImpl extends LanvavelApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to the private helper, which returns the instance so injections can be chained.
     */
    @Override
    public void injectGamingOverlayService(GamingOverlayService gamingOverlayService) {
      injectGamingOverlayService2(gamingOverlayService);
    }

    /**
     * Sets four fields on the service from the root's cached providers, so the overlay service
     * shares its overlay, privileged-provider, optimization and settings objects with the rest of
     * the app.
     */
    private GamingOverlayService injectGamingOverlayService2(GamingOverlayService instance) {
      GamingOverlayService_MembersInjector.injectProfiles(instance, singletonCImpl.roomOverlayStateRepositoryProvider.get());
      GamingOverlayService_MembersInjector.injectProviders(instance, singletonCImpl.defaultPrivilegedProviderManagerProvider.get());
      GamingOverlayService_MembersInjector.injectOptimizations(instance, singletonCImpl.roomOptimizationRepositoryProvider.get());
      GamingOverlayService_MembersInjector.injectSettings(instance, singletonCImpl.dataStoreSettingsRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * Root component. Its initialize() wraps each app-wide binding in a caching provider. Its
   * private helpers build unscoped objects, namely DAOs, data sources and the worker factory, on
   * each call, and its inject methods fill the application and a broadcast receiver. The context
   * module passed in is kept for every Context-taking constructor.
   */
  private static final class SingletonCImpl extends LanvavelApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder, so they can read this
     * component's provider fields lazily at get() time.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * All provider fields stay null until initialize() runs in the constructor; every get()
     * happens after the constructor returns, so no provider sees a null sibling.
     */
    private Provider<AndroidMonitoringDataSource> androidMonitoringDataSourceProvider;

    private Provider<AndroidOptimizationGateway> androidOptimizationGatewayProvider;

    private Provider<CoroutineScope> applicationScopeProvider;

    private Provider<LanvavelLocalProvider> lanvavelLocalProvider;

    private Provider<DataStoreSettingsRepository> dataStoreSettingsRepositoryProvider;

    private Provider<LanvavelDatabase> databaseProvider;

    private Provider<DefaultPrivilegedProviderManager> defaultPrivilegedProviderManagerProvider;

    private Provider<GameInterventionSettings> gameInterventionSettingsProvider;

    private Provider<GameSessionManager> gameSessionManagerProvider;

    private Provider<MonitoringCleanupWorker_AssistedFactory> monitoringCleanupWorker_AssistedFactoryProvider;

    private Provider<OfficialShizukuGateway> officialShizukuGatewayProvider;

    private Provider<OptimizationNotificationController> optimizationNotificationControllerProvider;

    private Provider<OptimizationOperationRegistry> optimizationOperationRegistryProvider;

    private Provider<OptimizationRecoveryCoordinator> optimizationRecoveryCoordinatorProvider;

    private Provider<OptimizationRestoreWorker_AssistedFactory> optimizationRestoreWorker_AssistedFactoryProvider;

    private Provider<PerformanceMonitoringManager> performanceMonitoringManagerProvider;

    private Provider<RealBatteryRepository> realBatteryRepositoryProvider;

    private Provider<RealCapabilityRepository> realCapabilityRepositoryProvider;

    private Provider<RealDeviceRepository> realDeviceRepositoryProvider;

    private Provider<RealDisplayRepository> realDisplayRepositoryProvider;

    private Provider<RealGraphicsRepository> realGraphicsRepositoryProvider;

    private Provider<RealMemoryRepository> realMemoryRepositoryProvider;

    private Provider<RealShizukuRepository> realShizukuRepositoryProvider;

    private Provider<RealStorageRepository> realStorageRepositoryProvider;

    private Provider<RoomGameLibraryRepository> roomGameLibraryRepositoryProvider;

    private Provider<RoomLogRepository> roomLogRepositoryProvider;

    private Provider<RoomOptimizationRepository> roomOptimizationRepositoryProvider;

    private Provider<RoomOverlayStateRepository> roomOverlayStateRepositoryProvider;

    private Provider<RoomScanRepository> roomScanRepositoryProvider;

    private Provider<SafePrivilegedOperationRepository> safePrivilegedOperationRepositoryProvider;

    private Provider<ScanManager> scanManagerProvider;

    private Provider<ShizukuAnimationScaleGateway> shizukuAnimationScaleGatewayProvider;

    private Provider<ShizukuGameModeGateway> shizukuGameModeGatewayProvider;

    private Provider<ShizukuManager> shizukuManagerProvider;

    private Provider<ShizukuPrivilegedProvider> shizukuPrivilegedProvider;

    private Provider<StandardAndroidProvider> standardAndroidProvider;

    private Provider<TrustedBoosterModuleEngine> trustedBoosterModuleEngineProvider;

    private Provider<UsageStatsForegroundDetector> usageStatsForegroundDetectorProvider;

    private Provider<WirelessDebuggingSetupCoordinator> wirelessDebuggingSetupCoordinatorProvider;

    /**
     * The module is stored before initialize() so that context lookups inside providers find it;
     * initialize() itself only builds wrappers and constructs nothing.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Each DAO helper calls databaseProvider.get(), so DAOs always come from the single cached
     * database, although the helpers themselves cache nothing.
     */
    private OptimizationDao optimizationDao() {
      return AppModule_OptimizationDaoFactory.optimizationDao(databaseProvider.get());
    }

    private LanvavelDao lanvavelDao() {
      return AppModule_DaoFactory.dao(databaseProvider.get());
    }

    /**
     * Unscoped: every call makes a new data source from the application Context, and only
     * RoomGameLibraryRepository asks for one, once, while it is being built.
     */
    private InstalledApplicationDataSource installedApplicationDataSource() {
      return new InstalledApplicationDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private GameDao gameDao() {
      return AppModule_GameDaoFactory.gameDao(databaseProvider.get());
    }

    private SettingsDataSource settingsDataSource() {
      return new SettingsDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MonitoringDao monitoringDao() {
      return AppModule_MonitoringDaoFactory.monitoringDao(databaseProvider.get());
    }

    /**
     * Maps worker class names to their assisted-factory providers; the keys are plain strings and
     * must equal the fully qualified names of the worker classes for the factory to find them.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Two entries, matching the builder's capacity of 2. The raw javax.inject.Provider casts let
      // the typed factory providers sit under the wildcard value type.
      return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(2).put("com.lanvavel.app.core.MonitoringCleanupWorker", ((javax.inject.Provider) monitoringCleanupWorker_AssistedFactoryProvider)).put("com.lanvavel.app.core.OptimizationRestoreWorker", ((javax.inject.Provider) optimizationRestoreWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Builds a new HiltWorkerFactory over a new map on each call; only injectLanvavelApplication2
     * calls it here, so the application receives one factory per injection.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private AccessDao accessDao() {
      return AppModule_AccessDaoFactory.accessDao(databaseProvider.get());
    }

    private AndroidSystemDataSource androidSystemDataSource() {
      return new AndroidSystemDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private OverlayDao overlayDao() {
      return AppModule_OverlayDaoFactory.overlayDao(databaseProvider.get());
    }

    /**
     * Assignment order does not need to follow dependencies. A SwitchingProvider reads sibling
     * fields only inside get(), and all fields are set before the constructor returns. For
     * example, shizukuManagerProvider (id 0) is assigned after ids 1 and 2 but would work in any
     * order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck caches the first instance with locking, so the single OfficialShizukuGateway
      // is shared by ShizukuManager and both Shizuku optimization gateways, and by
      // SafePrivilegedOperationRepository.
      this.officialShizukuGatewayProvider = DoubleCheck.provider(new SwitchingProvider<OfficialShizukuGateway>(singletonCImpl, 1));
      this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 2));
      // Ids come from the switch labels, not from their position here; id 0 is ShizukuManager even
      // though it is the third assignment.
      this.shizukuManagerProvider = DoubleCheck.provider(new SwitchingProvider<ShizukuManager>(singletonCImpl, 0));
      this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<LanvavelDatabase>(singletonCImpl, 5));
      this.optimizationOperationRegistryProvider = DoubleCheck.provider(new SwitchingProvider<OptimizationOperationRegistry>(singletonCImpl, 6));
      this.androidOptimizationGatewayProvider = DoubleCheck.provider(new SwitchingProvider<AndroidOptimizationGateway>(singletonCImpl, 7));
      this.shizukuGameModeGatewayProvider = DoubleCheck.provider(new SwitchingProvider<ShizukuGameModeGateway>(singletonCImpl, 8));
      this.shizukuAnimationScaleGatewayProvider = DoubleCheck.provider(new SwitchingProvider<ShizukuAnimationScaleGateway>(singletonCImpl, 9));
      this.gameInterventionSettingsProvider = DoubleCheck.provider(new SwitchingProvider<GameInterventionSettings>(singletonCImpl, 10));
      this.roomLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoomLogRepository>(singletonCImpl, 11));
      this.optimizationNotificationControllerProvider = DoubleCheck.provider(new SwitchingProvider<OptimizationNotificationController>(singletonCImpl, 12));
      // RoomOptimizationRepository is id 4 and depends on ids 6 to 12 and 2, each resolved through
      // its own cached provider the first time the repository is requested.
      this.roomOptimizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoomOptimizationRepository>(singletonCImpl, 4));
      this.usageStatsForegroundDetectorProvider = DoubleCheck.provider(new SwitchingProvider<UsageStatsForegroundDetector>(singletonCImpl, 14));
      this.dataStoreSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreSettingsRepository>(singletonCImpl, 16));
      this.roomGameLibraryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoomGameLibraryRepository>(singletonCImpl, 15));
      this.gameSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<GameSessionManager>(singletonCImpl, 13));
      this.trustedBoosterModuleEngineProvider = DoubleCheck.provider(new SwitchingProvider<TrustedBoosterModuleEngine>(singletonCImpl, 17));
      // Requesting OptimizationRecoveryCoordinator (id 3) builds ids 4, 13, 16, 15, 17 and 14 on
      // first use, so the first get() here constructs most of the optimization and game-library
      // graph.
      this.optimizationRecoveryCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<OptimizationRecoveryCoordinator>(singletonCImpl, 3));
      this.androidMonitoringDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AndroidMonitoringDataSource>(singletonCImpl, 19));
      this.performanceMonitoringManagerProvider = DoubleCheck.provider(new SwitchingProvider<PerformanceMonitoringManager>(singletonCImpl, 18));
      // SingleCheck caches without locking, so two threads racing on the first get() might each
      // build a factory. The factories hold no state of their own and only read the root
      // component, so either result behaves the same.
      this.monitoringCleanupWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<MonitoringCleanupWorker_AssistedFactory>(singletonCImpl, 20));
      this.optimizationRestoreWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<OptimizationRestoreWorker_AssistedFactory>(singletonCImpl, 21));
      this.standardAndroidProvider = DoubleCheck.provider(new SwitchingProvider<StandardAndroidProvider>(singletonCImpl, 23));
      this.realShizukuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealShizukuRepository>(singletonCImpl, 25));
      this.shizukuPrivilegedProvider = DoubleCheck.provider(new SwitchingProvider<ShizukuPrivilegedProvider>(singletonCImpl, 24));
      this.lanvavelLocalProvider = DoubleCheck.provider(new SwitchingProvider<LanvavelLocalProvider>(singletonCImpl, 26));
      this.defaultPrivilegedProviderManagerProvider = DoubleCheck.provider(new SwitchingProvider<DefaultPrivilegedProviderManager>(singletonCImpl, 22));
      this.wirelessDebuggingSetupCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<WirelessDebuggingSetupCoordinator>(singletonCImpl, 27));
      this.realDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealDeviceRepository>(singletonCImpl, 29));
      this.realBatteryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealBatteryRepository>(singletonCImpl, 30));
      this.realMemoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealMemoryRepository>(singletonCImpl, 31));
      this.realStorageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealStorageRepository>(singletonCImpl, 32));
      this.realGraphicsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealGraphicsRepository>(singletonCImpl, 33));
      this.realDisplayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealDisplayRepository>(singletonCImpl, 34));
      this.realCapabilityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RealCapabilityRepository>(singletonCImpl, 35));
      this.roomScanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoomScanRepository>(singletonCImpl, 36));
      this.scanManagerProvider = DoubleCheck.provider(new SwitchingProvider<ScanManager>(singletonCImpl, 28));
      this.roomOverlayStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RoomOverlayStateRepository>(singletonCImpl, 37));
      this.safePrivilegedOperationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SafePrivilegedOperationRepository>(singletonCImpl, 38));
    }

    /**
     * Delegates to the helper that sets four fields on the application.
     */
    @Override
    public void injectLanvavelApplication(LanvavelApplication lanvavelApplication) {
      injectLanvavelApplication2(lanvavelApplication);
    }

    @Override
    public void injectEmergencyRestoreReceiver(EmergencyRestoreReceiver emergencyRestoreReceiver) {
      injectEmergencyRestoreReceiver2(emergencyRestoreReceiver);
    }

    /**
     * No value is bound into this set, so Hilt's default for the fragment-context setting applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call starts a new retained-activity builder on this root; every retained component
     * built from it shares these singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Order matters for cost, not correctness. ShizukuManager builds the Shizuku gateway and
     * coroutine scope first; the recovery coordinator then pulls in the optimization repository,
     * session manager and database. By the time monitoring is requested most of its dependencies
     * are already cached.
     */
    private LanvavelApplication injectLanvavelApplication2(LanvavelApplication instance) {
      LanvavelApplication_MembersInjector.injectShizukuManager(instance, shizukuManagerProvider.get());
      // This single get() is where the database, optimization DAO and game-library repository are
      // first created, because RoomOptimizationRepository and GameSessionManager are arguments of
      // the coordinator.
      LanvavelApplication_MembersInjector.injectOptimizationRecovery(instance, optimizationRecoveryCoordinatorProvider.get());
      LanvavelApplication_MembersInjector.injectPerformanceMonitoring(instance, performanceMonitoringManagerProvider.get());
      // The worker factory is created fresh here; the assisted factories behind it are cached by
      // SingleCheck, so workers later created through it share the same optimization repository
      // and database.
      LanvavelApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Gives the receiver the shared optimization repository, notification controller and
     * application scope, the same instances the rest of the app uses.
     */
    private EmergencyRestoreReceiver injectEmergencyRestoreReceiver2(
        EmergencyRestoreReceiver instance) {
      EmergencyRestoreReceiver_MembersInjector.injectRepository(instance, roomOptimizationRepositoryProvider.get());
      EmergencyRestoreReceiver_MembersInjector.injectNotifications(instance, optimizationNotificationControllerProvider.get());
      EmergencyRestoreReceiver_MembersInjector.injectScope(instance, applicationScopeProvider.get());
      return instance;
    }

    /**
     * Root dispatcher: get() constructs the binding for its id from the component's other
     * providers. Since it is always wrapped in DoubleCheck or SingleCheck, each case runs at most
     * once per component, apart from the SingleCheck race.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case calls other providers while building its arguments, so requesting one binding
        // can recursively create a chain; for example, id 25 needs id 0, which needs ids 1 and 2.
        switch (id) {
          case 0: // com.lanvavel.app.core.ShizukuManager 
          // The manager and its gateway share the one application coroutine scope from id 2.
          return (T) new ShizukuManager(singletonCImpl.officialShizukuGatewayProvider.get(), singletonCImpl.applicationScopeProvider.get());

          case 1: // com.lanvavel.app.data.shizuku.OfficialShizukuGateway 
          return (T) new OfficialShizukuGateway(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // kotlinx.coroutines.CoroutineScope 
          // The scope is built on the IO dispatcher returned by AppModule; that dispatcher factory
          // is called directly wherever needed, without going through a cached provider.
          return (T) AppModule_ApplicationScopeFactory.applicationScope(AppModule_IoDispatcherFactory.ioDispatcher());

          case 3: // com.lanvavel.app.core.OptimizationRecoveryCoordinator 
          return (T) new OptimizationRecoveryCoordinator(singletonCImpl.roomOptimizationRepositoryProvider.get(), singletonCImpl.gameSessionManagerProvider.get(), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), singletonCImpl.roomGameLibraryRepositoryProvider.get(), singletonCImpl.trustedBoosterModuleEngineProvider.get(), singletonCImpl.usageStatsForegroundDetectorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationScopeProvider.get());

          case 4: // com.lanvavel.app.data.repository.RoomOptimizationRepository 
          // Twelve arguments; SystemClock is created new here, so the repository owns its own
          // clock, and the optimization DAO is obtained fresh from the cached database.
          return (T) new RoomOptimizationRepository(singletonCImpl.optimizationDao(), singletonCImpl.optimizationOperationRegistryProvider.get(), singletonCImpl.androidOptimizationGatewayProvider.get(), singletonCImpl.shizukuGameModeGatewayProvider.get(), singletonCImpl.shizukuAnimationScaleGatewayProvider.get(), singletonCImpl.gameInterventionSettingsProvider.get(), singletonCImpl.roomLogRepositoryProvider.get(), new SystemClock(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.optimizationNotificationControllerProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher(), singletonCImpl.applicationScopeProvider.get());

          case 5: // com.lanvavel.app.data.database.LanvavelDatabase 
          return (T) AppModule_DatabaseFactory.database(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.lanvavel.app.domain.optimization.OptimizationOperationRegistry 
          // The registry has no dependencies, but DoubleCheck still makes it one shared instance
          // for the repository.
          return (T) new OptimizationOperationRegistry();

          case 7: // com.lanvavel.app.data.optimization.AndroidOptimizationGateway 
          return (T) new AndroidOptimizationGateway(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.lanvavel.app.data.optimization.ShizukuGameModeGateway 
          return (T) new ShizukuGameModeGateway(singletonCImpl.officialShizukuGatewayProvider.get());

          case 9: // com.lanvavel.app.data.optimization.ShizukuAnimationScaleGateway 
          return (T) new ShizukuAnimationScaleGateway(singletonCImpl.officialShizukuGatewayProvider.get());

          case 10: // com.lanvavel.app.data.optimization.GameInterventionSettings 
          return (T) new GameInterventionSettings();

          case 11: // com.lanvavel.app.data.repository.RoomLogRepository 
          return (T) new RoomLogRepository(singletonCImpl.lanvavelDao(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 12: // com.lanvavel.app.core.OptimizationNotificationController 
          return (T) new OptimizationNotificationController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.lanvavel.app.core.GameSessionManager 
          // GameSessionManager needs the game-library repository (id 15), which in turn needs
          // settings (id 16). Its own SystemClock is separate from the one
          // RoomOptimizationRepository received.
          return (T) new GameSessionManager(singletonCImpl.usageStatsForegroundDetectorProvider.get(), singletonCImpl.roomGameLibraryRepositoryProvider.get(), singletonCImpl.gameDao(), singletonCImpl.roomLogRepositoryProvider.get(), new SystemClock(), singletonCImpl.applicationScopeProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 14: // com.lanvavel.app.data.datasource.UsageStatsForegroundDetector 
          return (T) new UsageStatsForegroundDetector(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.applicationScopeProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 15: // com.lanvavel.app.data.repository.RoomGameLibraryRepository 
          return (T) new RoomGameLibraryRepository(singletonCImpl.installedApplicationDataSource(), singletonCImpl.gameDao(), singletonCImpl.roomLogRepositoryProvider.get(), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher(), singletonCImpl.applicationScopeProvider.get());

          case 16: // com.lanvavel.app.data.repository.DataStoreSettingsRepository 
          return (T) new DataStoreSettingsRepository(singletonCImpl.settingsDataSource(), singletonCImpl.applicationScopeProvider.get());

          case 17: // com.lanvavel.app.core.TrustedBoosterModuleEngine 
          return (T) new TrustedBoosterModuleEngine(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.lanvavel.app.core.PerformanceMonitoringManager 
          return (T) new PerformanceMonitoringManager(singletonCImpl.gameSessionManagerProvider.get(), singletonCImpl.androidMonitoringDataSourceProvider.get(), singletonCImpl.monitoringDao(), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), singletonCImpl.applicationScopeProvider.get(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 19: // com.lanvavel.app.data.datasource.AndroidMonitoringDataSource 
          return (T) new AndroidMonitoringDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // com.lanvavel.app.core.MonitoringCleanupWorker_AssistedFactory 
          // The anonymous factory reads monitoringDao() at each create() call, so every worker
          // gets a DAO over the shared database without the factory keeping one.
          return (T) new MonitoringCleanupWorker_AssistedFactory() {
            @Override
            public MonitoringCleanupWorker create(Context appContext, WorkerParameters params) {
              return new MonitoringCleanupWorker(appContext, params, singletonCImpl.monitoringDao());
            }
          };

          case 21: // com.lanvavel.app.core.OptimizationRestoreWorker_AssistedFactory 
          return (T) new OptimizationRestoreWorker_AssistedFactory() {
            @Override
            public OptimizationRestoreWorker create(Context appContext, WorkerParameters params) {
              // Each restore worker receives the singleton optimization repository, so rollback
              // work done in the background acts on the same state the UI observes.
              return new OptimizationRestoreWorker(appContext, params, singletonCImpl.roomOptimizationRepositoryProvider.get());
            }
          };

          case 22: // com.lanvavel.app.data.privileged.DefaultPrivilegedProviderManager 
          // The manager combines the standard, Shizuku and local providers with settings, an
          // access DAO and the application scope; requesting it builds ids 23, 24, 25, 0 and 26 on
          // first use.
          return (T) new DefaultPrivilegedProviderManager(singletonCImpl.standardAndroidProvider.get(), singletonCImpl.shizukuPrivilegedProvider.get(), singletonCImpl.lanvavelLocalProvider.get(), singletonCImpl.dataStoreSettingsRepositoryProvider.get(), singletonCImpl.accessDao(), singletonCImpl.applicationScopeProvider.get());

          case 23: // com.lanvavel.app.data.privileged.StandardAndroidProvider 
          return (T) new StandardAndroidProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // com.lanvavel.app.data.privileged.ShizukuPrivilegedProvider 
          // ShizukuPrivilegedProvider depends on RealShizukuRepository (id 25), which wraps the
          // ShizukuManager singleton, so all three share one Shizuku connection state.
          return (T) new ShizukuPrivilegedProvider(singletonCImpl.realShizukuRepositoryProvider.get(), singletonCImpl.applicationScopeProvider.get());

          case 25: // com.lanvavel.app.data.repository.RealShizukuRepository 
          // A thin wrapper over ShizukuManager; because both are cached, every Shizuku use case
          // sees one manager.
          return (T) new RealShizukuRepository(singletonCImpl.shizukuManagerProvider.get());

          case 26: // com.lanvavel.app.data.privileged.LanvavelLocalProvider 
          return (T) new LanvavelLocalProvider(singletonCImpl.applicationScopeProvider.get());

          case 27: // com.lanvavel.app.localengine.client.WirelessDebuggingSetupCoordinator 
          return (T) new WirelessDebuggingSetupCoordinator();

          case 28: // com.lanvavel.app.core.ScanManager 
          // ScanManager pulls nine cached dependencies; six of the repositories each receive their
          // own AndroidSystemDataSource, since androidSystemDataSource() makes a new one per call.
          return (T) new ScanManager(singletonCImpl.realDeviceRepositoryProvider.get(), singletonCImpl.realBatteryRepositoryProvider.get(), singletonCImpl.realMemoryRepositoryProvider.get(), singletonCImpl.realStorageRepositoryProvider.get(), singletonCImpl.realGraphicsRepositoryProvider.get(), singletonCImpl.realDisplayRepositoryProvider.get(), singletonCImpl.realCapabilityRepositoryProvider.get(), singletonCImpl.roomScanRepositoryProvider.get(), singletonCImpl.roomLogRepositoryProvider.get());

          case 29: // com.lanvavel.app.data.repository.RealDeviceRepository 
          return (T) new RealDeviceRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 30: // com.lanvavel.app.data.repository.RealBatteryRepository 
          return (T) new RealBatteryRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 31: // com.lanvavel.app.data.repository.RealMemoryRepository 
          return (T) new RealMemoryRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 32: // com.lanvavel.app.data.repository.RealStorageRepository 
          return (T) new RealStorageRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 33: // com.lanvavel.app.data.repository.RealGraphicsRepository 
          return (T) new RealGraphicsRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 34: // com.lanvavel.app.data.repository.RealDisplayRepository 
          return (T) new RealDisplayRepository(singletonCImpl.androidSystemDataSource(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 35: // com.lanvavel.app.data.repository.RealCapabilityRepository 
          return (T) new RealCapabilityRepository();

          case 36: // com.lanvavel.app.data.repository.RoomScanRepository 
          return (T) new RoomScanRepository(singletonCImpl.lanvavelDao(), AppModule_IoDispatcherFactory.ioDispatcher());

          case 37: // com.lanvavel.app.data.repository.RoomOverlayStateRepository 
          // The overlay repository also reads settings, so overlay state and app settings come
          // from the same DataStoreSettingsRepository.
          return (T) new RoomOverlayStateRepository(singletonCImpl.overlayDao(), singletonCImpl.dataStoreSettingsRepositoryProvider.get());

          case 38: // com.lanvavel.app.data.repository.SafePrivilegedOperationRepository 
          // Reuses the cached Shizuku repository, gateway and log repository but gets a fresh
          // optimization DAO from the shared database.
          return (T) new SafePrivilegedOperationRepository(singletonCImpl.realShizukuRepositoryProvider.get(), singletonCImpl.officialShizukuGatewayProvider.get(), singletonCImpl.roomLogRepositoryProvider.get(), singletonCImpl.optimizationDao(), AppModule_IoDispatcherFactory.ioDispatcher());

          // Thrown only for an id outside 0 to 38; initialize() assigns ids only in that range, so
          // this guards against adding a provider without adding its case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
