/*
 * Builds the object graph that fills the fields of six activities. The user repository, user
 * service and socket service come from a parent AppComponent, and the views and presenters come
 * from a GourdModule. The constructor runs initialize once, and it wires each feature in the same
 * order: a cached view provider, then a members injector for the presenter implementation, then a
 * factory for that implementation, then a cached presenter provider that the module builds from
 * it. Each inject method only hands its activity to the matching members injector, so views and
 * presenters are first created when an activity is injected. Builder must be given an AppComponent
 * before build.
 */
package com.renlenix.imclass.di.component;

import com.data.http.data.repo.UserRepository;
import com.data.http.data.service.SocketService;
import com.data.http.data.user.UserService;
import com.renlenix.imclass.di.contract.ICreateClassContract;
import com.renlenix.imclass.di.contract.IJoinRoomContract;
import com.renlenix.imclass.di.contract.ILoginContract;
import com.renlenix.imclass.di.contract.ILogoutContract;
import com.renlenix.imclass.di.contract.IMyClassContract;
import com.renlenix.imclass.di.contract.IUpdateContract;
import com.renlenix.imclass.di.module.GourdModule;
import com.renlenix.imclass.di.module.GourdModule_ProvideCreateClassPresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideCreateClassViewFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideJoinRoomPresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideJoinRoomViewFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideLoginPresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideLoginViewFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideLogoutPresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideLogoutViewFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideMyClassPresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideMyClassViewFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideUpdatePresenterFactory;
import com.renlenix.imclass.di.module.GourdModule_ProvideUpdateViewFactory;
import com.renlenix.imclass.di.presenter.CreateClassImpl;
import com.renlenix.imclass.di.presenter.CreateClassImpl_Factory;
import com.renlenix.imclass.di.presenter.CreateClassImpl_MembersInjector;
import com.renlenix.imclass.di.presenter.JoinRoomImpl;
import com.renlenix.imclass.di.presenter.JoinRoomImpl_Factory;
import com.renlenix.imclass.di.presenter.JoinRoomImpl_MembersInjector;
import com.renlenix.imclass.di.presenter.LoginImpl;
import com.renlenix.imclass.di.presenter.LoginImpl_Factory;
import com.renlenix.imclass.di.presenter.LoginImpl_MembersInjector;
import com.renlenix.imclass.di.presenter.LogoutImpl;
import com.renlenix.imclass.di.presenter.LogoutImpl_Factory;
import com.renlenix.imclass.di.presenter.LogoutImpl_MembersInjector;
import com.renlenix.imclass.di.presenter.MyClassImpl;
import com.renlenix.imclass.di.presenter.MyClassImpl_Factory;
import com.renlenix.imclass.di.presenter.MyClassImpl_MembersInjector;
import com.renlenix.imclass.di.presenter.UpdateImpl;
import com.renlenix.imclass.di.presenter.UpdateImpl_Factory;
import com.renlenix.imclass.di.presenter.UpdateImpl_MembersInjector;
import com.renlenix.imclass.ui.ClassRoomActivity;
import com.renlenix.imclass.ui.ClassRoomActivity_MembersInjector;
import com.renlenix.imclass.ui.JoinRoomActivity;
import com.renlenix.imclass.ui.JoinRoomActivity_MembersInjector;
import com.renlenix.imclass.ui.LoginActivity;
import com.renlenix.imclass.ui.LoginActivity_MembersInjector;
import com.renlenix.imclass.ui.MyClassRoomActivity;
import com.renlenix.imclass.ui.MyClassRoomActivity_MembersInjector;
import com.renlenix.imclass.ui.SelectClassActivity;
import com.renlenix.imclass.ui.SelectClassActivity_MembersInjector;
import com.renlenix.imclass.ui.SplashActivity;
import com.renlenix.imclass.ui.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Asks the parent component's USER_REPOSITORY() on each get(). It is shared by all six presenter
   * members injectors: logout, join-room, login, update, create-class and my-class.
   */
  private Provider<UserRepository> USER_REPOSITORYProvider;

  private MembersInjector<ClassRoomActivity> classRoomActivityMembersInjector;

  private MembersInjector<CreateClassImpl> createClassImplMembersInjector;

  private Provider<CreateClassImpl> createClassImplProvider;

  private MembersInjector<JoinRoomActivity> joinRoomActivityMembersInjector;

  private MembersInjector<JoinRoomImpl> joinRoomImplMembersInjector;

  private Provider<JoinRoomImpl> joinRoomImplProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginImpl> loginImplMembersInjector;

  private Provider<LoginImpl> loginImplProvider;

  private MembersInjector<LogoutImpl> logoutImplMembersInjector;

  private Provider<LogoutImpl> logoutImplProvider;

  private MembersInjector<MyClassImpl> myClassImplMembersInjector;

  private Provider<MyClassImpl> myClassImplProvider;

  private MembersInjector<MyClassRoomActivity> myClassRoomActivityMembersInjector;

  /**
   * Presenter providers are wrapped in DoubleCheck in initialize, so each one yields a single
   * presenter for the life of this component.
   */
  private Provider<ICreateClassContract.IPresenter> provideCreateClassPresenterProvider;

  /**
   * View providers are also wrapped in DoubleCheck, so every presenter implementation of one
   * feature built here sees the same view object.
   */
  private Provider<ICreateClassContract.IView> provideCreateClassViewProvider;

  private Provider<IJoinRoomContract.IPresenter> provideJoinRoomPresenterProvider;

  private Provider<IJoinRoomContract.IView> provideJoinRoomViewProvider;

  private Provider<ILoginContract.IPresenter> provideLoginPresenterProvider;

  private Provider<ILoginContract.IView> provideLoginViewProvider;

  private Provider<ILogoutContract.IPresenter> provideLogoutPresenterProvider;

  private Provider<ILogoutContract.IView> provideLogoutViewProvider;

  private Provider<IMyClassContract.IPresenter> provideMyClassPresenterProvider;

  private Provider<IMyClassContract.IView> provideMyClassViewProvider;

  private Provider<IUpdateContract.IPresenter> provideUpdatePresenterProvider;

  private Provider<IUpdateContract.IView> provideUpdateViewProvider;

  private MembersInjector<SelectClassActivity> selectClassActivityMembersInjector;

  private Provider<SocketService> socketServiceProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<UpdateImpl> updateImplMembersInjector;

  private Provider<UpdateImpl> updateImplProvider;

  private Provider<UserService> userServiceProvider;

  /**
   * Private so that instances come only from Builder.build. By then appComponent is known to be
   * set and gourdModule is non-null, and initialize reads both.
   */
  private DaggerActivityComponent(Builder builder) {
    // This is checked only when assertions are enabled. Otherwise a null builder fails with a
    // NullPointerException at the first builder field read in initialize.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is built from fields assigned earlier in this
   * method. Moving a line above its inputs would pass null into a create call. For example, the
   * logout presenter provider needs logoutImplProvider, which needs logoutImplMembersInjector,
   * which needs USER_REPOSITORYProvider and provideLogoutViewProvider.
   */
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so whether repeated get() calls return one repository is left to
    // AppComponent.
    this.USER_REPOSITORYProvider =
        new com_renlenix_imclass_di_component_AppComponent_USER_REPOSITORY(builder.appComponent);

    // Starts the logout chain: the first view instance is cached, and every LogoutImpl built here
    // gets that same view.
    this.provideLogoutViewProvider =
        DoubleCheck.provider(GourdModule_ProvideLogoutViewFactory.create(builder.gourdModule));

    // Fills a LogoutImpl's repository and view fields. It is handed to the factory below, which
    // applies it to the instances it creates.
    this.logoutImplMembersInjector =
        LogoutImpl_MembersInjector.create(USER_REPOSITORYProvider, provideLogoutViewProvider);

    // Unscoped on its own. Caching comes only from the DoubleCheck around the presenter provider
    // built from it.
    this.logoutImplProvider = LogoutImpl_Factory.create(logoutImplMembersInjector);

    // The module turns the LogoutImpl provider into an ILogoutContract.IPresenter binding.
    // DoubleCheck makes every later get() return the first presenter made.
    this.provideLogoutPresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideLogoutPresenterFactory.create(builder.gourdModule, logoutImplProvider));

    // Join-room chain, in the same four steps as logout: cached view, presenter members injector,
    // unscoped factory, cached presenter.
    this.provideJoinRoomViewProvider =
        DoubleCheck.provider(GourdModule_ProvideJoinRoomViewFactory.create(builder.gourdModule));

    this.joinRoomImplMembersInjector =
        JoinRoomImpl_MembersInjector.create(USER_REPOSITORYProvider, provideJoinRoomViewProvider);

    this.joinRoomImplProvider = JoinRoomImpl_Factory.create(joinRoomImplMembersInjector);

    this.provideJoinRoomPresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideJoinRoomPresenterFactory.create(
                builder.gourdModule, joinRoomImplProvider));

    // Asks AppComponent.userService() on each get(). It is reused by the JoinRoom, Login, Splash,
    // ClassRoom and MyClassRoom activity injectors.
    this.userServiceProvider =
        new com_renlenix_imclass_di_component_AppComponent_userService(builder.appComponent);

    // JoinRoomActivity is given both the logout presenter and the join-room presenter. Both chains
    // must therefore be fully assigned before this line.
    this.joinRoomActivityMembersInjector =
        JoinRoomActivity_MembersInjector.create(
            provideLogoutPresenterProvider, provideJoinRoomPresenterProvider, userServiceProvider);

    // Login chain, wired the same way as logout and join-room.
    this.provideLoginViewProvider =
        DoubleCheck.provider(GourdModule_ProvideLoginViewFactory.create(builder.gourdModule));

    this.loginImplMembersInjector =
        LoginImpl_MembersInjector.create(USER_REPOSITORYProvider, provideLoginViewProvider);

    this.loginImplProvider = LoginImpl_Factory.create(loginImplMembersInjector);

    this.provideLoginPresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideLoginPresenterFactory.create(builder.gourdModule, loginImplProvider));

    // LoginActivity receives only the login presenter and the user service.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideLoginPresenterProvider, userServiceProvider);

    // Update chain. Its presenter reaches an activity only through SplashActivity below.
    this.provideUpdateViewProvider =
        DoubleCheck.provider(GourdModule_ProvideUpdateViewFactory.create(builder.gourdModule));

    this.updateImplMembersInjector =
        UpdateImpl_MembersInjector.create(USER_REPOSITORYProvider, provideUpdateViewProvider);

    this.updateImplProvider = UpdateImpl_Factory.create(updateImplMembersInjector);

    this.provideUpdatePresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideUpdatePresenterFactory.create(builder.gourdModule, updateImplProvider));

    // Asks AppComponent.socketService() on each get(). It is used by the Splash, ClassRoom and
    // MyClassRoom injectors.
    this.socketServiceProvider =
        new com_renlenix_imclass_di_component_AppComponent_socketService(builder.appComponent);

    // SplashActivity mixes one GourdModule binding, the update presenter, with two AppComponent
    // services. So the update chain and both service providers must exist first.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(
            userServiceProvider, provideUpdatePresenterProvider, socketServiceProvider);

    // ClassRoomActivity takes only the two AppComponent services and no presenter, so it depends
    // on nothing from GourdModule.
    this.classRoomActivityMembersInjector =
        ClassRoomActivity_MembersInjector.create(socketServiceProvider, userServiceProvider);

    // Create-class chain; its presenter goes only to SelectClassActivity.
    this.provideCreateClassViewProvider =
        DoubleCheck.provider(GourdModule_ProvideCreateClassViewFactory.create(builder.gourdModule));

    this.createClassImplMembersInjector =
        CreateClassImpl_MembersInjector.create(USER_REPOSITORYProvider, provideCreateClassViewProvider);

    this.createClassImplProvider = CreateClassImpl_Factory.create(createClassImplMembersInjector);

    this.provideCreateClassPresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideCreateClassPresenterFactory.create(
                builder.gourdModule, createClassImplProvider));

    this.selectClassActivityMembersInjector =
        SelectClassActivity_MembersInjector.create(provideCreateClassPresenterProvider);

    // My-class chain, the last one; its presenter goes only to MyClassRoomActivity.
    this.provideMyClassViewProvider =
        DoubleCheck.provider(GourdModule_ProvideMyClassViewFactory.create(builder.gourdModule));

    this.myClassImplMembersInjector =
        MyClassImpl_MembersInjector.create(USER_REPOSITORYProvider, provideMyClassViewProvider);

    this.myClassImplProvider = MyClassImpl_Factory.create(myClassImplMembersInjector);

    this.provideMyClassPresenterProvider =
        DoubleCheck.provider(
            GourdModule_ProvideMyClassPresenterFactory.create(builder.gourdModule, myClassImplProvider));

    this.myClassRoomActivityMembersInjector =
        MyClassRoomActivity_MembersInjector.create(
            socketServiceProvider, userServiceProvider, provideMyClassPresenterProvider);
  }

  /**
   * Sets the activity's injected fields; the other inject methods do the same for their own
   * activity types. Calling it again on the same activity sets the fields again, and the cached
   * presenters come back as the same objects.
   */
  @Override
  public void inject(JoinRoomActivity joinRoomActivity) {
    joinRoomActivityMembersInjector.injectMembers(joinRoomActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ClassRoomActivity classRoomActivity) {
    classRoomActivityMembersInjector.injectMembers(classRoomActivity);
  }

  @Override
  public void inject(SelectClassActivity selectClassActivity) {
    selectClassActivityMembersInjector.injectMembers(selectClassActivity);
  }

  @Override
  public void inject(MyClassRoomActivity myClassRoomActivity) {
    myClassRoomActivityMembersInjector.injectMembers(myClassRoomActivity);
  }

  /**
   * Adapts a parent-component provision method to Provider, so the injectors above can use it like
   * a local binding. The two classes below do the same for userService and USER_REPOSITORY.
   */
  private static class com_renlenix_imclass_di_component_AppComponent_socketService
      implements Provider<SocketService> {
    private final AppComponent appComponent;

    com_renlenix_imclass_di_component_AppComponent_socketService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocketService get() {
      // If the parent returns null, checkNotNull throws a NullPointerException with this message
      // instead of injecting null.
      return Preconditions.checkNotNull(
          appComponent.socketService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renlenix_imclass_di_component_AppComponent_userService
      implements Provider<UserService> {
    private final AppComponent appComponent;

    com_renlenix_imclass_di_component_AppComponent_userService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(
          appComponent.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renlenix_imclass_di_component_AppComponent_USER_REPOSITORY
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    com_renlenix_imclass_di_component_AppComponent_USER_REPOSITORY(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.USER_REPOSITORY(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each setter rejects null at once and returns the builder for chaining. A second call to the
   * same setter replaces the earlier value.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private GourdModule gourdModule;

    private Builder() {}

    public Builder gourdModule(GourdModule gourdModule) {
      this.gourdModule = Preconditions.checkNotNull(gourdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivityComponent build() {
      // A missing GourdModule is replaced by a new default instance. A missing AppComponent cannot
      // be made here, so build fails with an IllegalStateException naming the class.
      if (gourdModule == null) {
        this.gourdModule = new GourdModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }
  }
}
