/*
 * Holds the application-level graph that activity components draw from. It contains the user
 * service, socket service and user repository, the HTTP stack behind them, the application, its
 * context and a location service. Every binding is wrapped in DoubleCheck, so each provision
 * method returns the same instance on every call for the life of this component. The HTTP API
 * service is built from the user service, an OkHttpClient and an ApiConfig. The user repository is
 * built from that API service and the user service. Builder requires an ApplicationModule; the
 * service and repository modules default to new instances.
 */
package com.renlenix.imclass.di.component;

import android.content.Context;

import com.data.http.data.di.RepositoryModule;
import com.data.http.data.di.RepositoryModule_ProvideUserRepositoryFactory;
import com.data.http.data.di.ServiceModule;
import com.data.http.data.di.ServiceModule_ProvideHttpApiServiceFactory;
import com.data.http.data.di.ServiceModule_ProvideLocationServiceFactory;
import com.data.http.data.di.ServiceModule_ProvideOkHttpClientFactory;
import com.data.http.data.di.ServiceModule_ProvideSocketServiceFactory;
import com.data.http.data.di.ServiceModule_ProvideUserServiceFactory;
import com.data.http.data.http.ApiConfig;
import com.data.http.data.http.HttpApiService;
import com.data.http.data.repo.UserRepository;
import com.data.http.data.service.LocationService;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.app.MyApplication;
import com.renlenix.imclass.app.MyApplication_MembersInjector;
import com.renlenix.imclass.base.BaseActivity;
import com.renlenix.imclass.base.BaseFragment;
import com.renlenix.imclass.di.module.ApplicationModule;
import com.renlenix.imclass.di.module.ApplicationModule_ProvideApiConfigFactory;
import com.renlenix.imclass.di.module.ApplicationModule_ProvideApplicationFactory;
import com.renlenix.imclass.di.module.ApplicationModule_ProvideContextFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<UserService> provideUserServiceProvider;

  private MembersInjector<MyApplication> myApplicationMembersInjector;

  private Provider<MyApplication> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<LocationService> provideLocationServiceProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ApiConfig> provideApiConfigProvider;

  private Provider<HttpApiService> provideHttpApiServiceProvider;

  private Provider<SocketService> provideSocketServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private DaggerAppComponent(Builder builder) {
    // This is checked only with assertions enabled; a null builder otherwise fails on the first
    // module field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies. The user service comes first because the application injector, the
   * HTTP API service and the repository all use it. The HTTP API service must exist before the
   * repository.
   */
  private void initialize(final Builder builder) {

    this.provideUserServiceProvider =
        DoubleCheck.provider(ServiceModule_ProvideUserServiceFactory.create(builder.serviceModule));

    // MyApplication receives the same cached UserService instance that userService() returns.
    this.myApplicationMembersInjector =
        MyApplication_MembersInjector.create(provideUserServiceProvider);

    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // The cached context is also the input to the location service below.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    this.provideLocationServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideLocationServiceFactory.create(
                builder.serviceModule, provideContextProvider));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideOkHttpClientFactory.create(builder.serviceModule));

    this.provideApiConfigProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApiConfigFactory.create(builder.applicationModule));

    // Combines three cached inputs, so every caller shares one API service, one client and one
    // config.
    this.provideHttpApiServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideHttpApiServiceFactory.create(
                builder.serviceModule,
                provideUserServiceProvider,
                provideOkHttpClientProvider,
                provideApiConfigProvider));

    this.provideSocketServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideSocketServiceFactory.create(builder.serviceModule));

    // Both inputs are the single cached instances above, so the repository and the rest of the
    // graph share one user service.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideUserRepositoryFactory.create(
                builder.repositoryModule, provideHttpApiServiceProvider, provideUserServiceProvider));
  }

  @Override
  public void inject(MyApplication application) {
    myApplicationMembersInjector.injectMembers(application);
  }

  @Override
  public void inject(BaseActivity activity) {
    // The no-op injector sets no fields, so this call leaves the activity unchanged; the fragment
    // overload below behaves the same.
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(BaseFragment fragment) {
    MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public MyApplication application() {
    // Every provision method below calls get() on a DoubleCheck provider, so repeated calls return
    // the first instance built.
    return provideApplicationProvider.get();
  }

  @Override
  public Context applicationContext() {
    return provideContextProvider.get();
  }

  @Override
  public LocationService locationService() {
    return provideLocationServiceProvider.get();
  }

  @Override
  public HttpApiService httpApiService() {
    return provideHttpApiServiceProvider.get();
  }

  @Override
  public UserService userService() {
    return provideUserServiceProvider.get();
  }

  @Override
  public SocketService socketService() {
    return provideSocketServiceProvider.get();
  }

  @Override
  public UserRepository USER_REPOSITORY() {
    // An activity component built on this one reaches the repository through this method, so all
    // its presenters share this instance.
    return provideUserRepositoryProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ServiceModule serviceModule;

    private RepositoryModule repositoryModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppComponent build() {
      // ServiceModule and RepositoryModule fall back to new default instances. ApplicationModule
      // has no default, so build throws an IllegalStateException if it was not set.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(this);
    }
  }
}
