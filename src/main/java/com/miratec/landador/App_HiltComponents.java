/*
 * Declares the Dagger component tree that Hilt uses to inject this app, with SingletonC as its
 * root. Parentage is set only through the nested builder modules. SingletonC installs the ones for
 * ActivityRetainedC and ServiceC, ActivityRetainedC installs those for ActivityC and ViewModelC,
 * ActivityC installs those for FragmentC and ViewC, and FragmentC installs the one for
 * ViewWithFragmentC. Each child sees its own bindings plus all of its ancestors'. Hilt's component
 * managers reach a child by asking its parent, through an entry point the parent implements, for
 * the bound builder and then calling build().
 */
package com.miratec.landador;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.landador.me.MeFragmentViewModel_HiltModules;
import com.landador.me.MeFragment_GeneratedInjector;
import com.landador.me.about.AboutActivity_GeneratedInjector;
import com.landador.me.about.AboutViewModel_HiltModules;
import com.landador.me.changepassword.ChangePasswordActivity_GeneratedInjector;
import com.landador.me.changepassword.ChangePasswordViewModel_HiltModules;
import com.landador.me.di.MeModule;
import com.landador.me.messagecenter.MessageCenterActivity_GeneratedInjector;
import com.landador.me.messagecenter.MessageCenterViewModel_HiltModules;
import com.landador.me.profile.ChoosePhotoDialog_GeneratedInjector;
import com.landador.me.profile.ClipPictureViewModel_HiltModules;
import com.landador.me.profile.FeoClipPictureActivity_GeneratedInjector;
import com.landador.other.FeedbackDialog_GeneratedInjector;
import com.landador.other.FeedbackViewModel_HiltModules;
import com.landador.other.di.OtherModule;
import com.miratec.landador.di.AppModule;
import com.miratec.landador.jpush.NotificationHandleActivity_GeneratedInjector;
import com.miratec.landador.jpush.PushModule;
import com.miratec.landador.lib_ble.viewmodel.BleViewModel_HiltModules;
import com.miratec.landador.main.AdDialog_GeneratedInjector;
import com.miratec.landador.main.MainActivityViewModel_HiltModules;
import com.miratec.landador.main.MainActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.ExerciseActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.ExerciseFragmentViewModel_HiltModules;
import com.miratec.landador.module_exercise.ExerciseFragment_GeneratedInjector;
import com.miratec.landador.module_exercise.ExerciseViewModel_HiltModules;
import com.miratec.landador.module_exercise.SqueezeAssessmentActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.base.BaseExerciseActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.bluetooth_device.BluetoothDeviceInfoActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.bluetooth_device.guide.DeviceConnectGuideActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.bluetooth_device.guide.DeviceUseGuideActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.bluetooth_device.scan.BluetoothScanActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.di.BluetoothDeviceRepositoryModule;
import com.miratec.landador.module_exercise.di.RepositoryEntryPoint;
import com.miratec.landador.module_exercise.dialog.SqueezeFinishDialog_GeneratedInjector;
import com.miratec.landador.module_exercise.pause.ExercisePauseActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.welldone.WellDoneActivity_GeneratedInjector;
import com.miratec.landador.module_exercise.welldone.WellDoneViewModel_HiltModules;
import com.miratec.landador.repository.CommonModule;
import com.miratec.landador.signin.link.LinkAccountActivity_GeneratedInjector;
import com.miratec.landador.signin.link.LinkAccountViewModel_HiltModules;
import com.miratec.landador.signin.login.SignInViewModel_HiltModules;
import com.miratec.landador.signin.login.SigninComposeActivity_GeneratedInjector;
import com.miratec.landador.signin.register.InputInformationActivity_GeneratedInjector;
import com.miratec.landador.signin.register.InputInformationViewModel_HiltModules;
import com.miratec.landador.signin.start.StartJourneyActivity_GeneratedInjector;
import com.miratec.landador.signin.start.StartJourneyViewModel_HiltModules;
import com.miratec.landador.splash.SplashActivity_GeneratedInjector;
import com.miratec.landador.splash.SplashAdViewModel_HiltModules;
import com.miratec.landador.splash.di.SplashProvider;
import com.miratec.landador.webview.BaseWebViewActivity_GeneratedInjector;
import com.miratec.module.RepositoryModule;
import com.miratec.module.ui.home.DiaryEditDialog_GeneratedInjector;
import com.miratec.module.ui.home.DiaryFragment_GeneratedInjector;
import com.miratec.module.ui.home.DiaryViewModel_HiltModules;
import com.miratec.prime.repository.PrimeModule;
import com.miratec.prime.ui.PrimeStatusActivity_GeneratedInjector;
import com.miratec.prime.ui.PrimeStatusViewModel_HiltModules;
import com.miratec.prime.ui.signup.PrimeSignUpActivity_GeneratedInjector;
import com.miratec.prime.ui.signup.PrimeSignUpViewModel_HiltModules;
import com.miratec.user.di.UserRepositoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only groups the nested components and modules, and has no members of its own to call.
 */
public final class App_HiltComponents {
  /**
   * Private so no instance can be made; only the nested types are referenced.
   */
  private App_HiltComponents() {
  }

  /**
   * Leaf component for views created inside fragments. As FragmentC's child it sees fragment,
   * activity, retained and singleton bindings, and it installs no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder, whose setter and build() methods come from Hilt's
     * ViewWithFragmentComponentBuilder; ViewWithFragmentCBuilderModule binds it to that type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that injects the fragments and dialogs whose injector interfaces it
   * implements. Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and
   * ViewWithFragmentComponentBuilderEntryPoint lets ViewComponentManager fetch that builder from a
   * fragment's component. FragmentEntryPoint supplies fragments with their default ViewModel
   * factories.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements MeFragment_GeneratedInjector,
      ChoosePhotoDialog_GeneratedInjector,
      FeedbackDialog_GeneratedInjector,
      AdDialog_GeneratedInjector,
      ExerciseFragment_GeneratedInjector,
      SqueezeFinishDialog_GeneratedInjector,
      DiaryEditDialog_GeneratedInjector,
      DiaryFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder to FragmentComponentBuilder, and
     * FragmentComponentManager retrieves it through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity; as ActivityC's child it lacks FragmentC
   * bindings, unlike ViewWithFragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager reaches this builder through ActivityC's ViewComponentBuilderEntryPoint
     * after ViewCBuilderModule binds it to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component and child of ActivityRetainedC. It has no child components, so
   * bindings from CommonModule and the BindsModules listed here can be injected only into objects
   * built in this component, such as ViewModels. Each of the 19 ViewModels named here also has its
   * KeyModule in ActivityRetainedC, and the two lists name the same ViewModels. Keep them in step,
   * since the keys and the bindings are looked up in separate components.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          BleViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          ClipPictureViewModel_HiltModules.BindsModule.class,
          CommonModule.class,
          DiaryViewModel_HiltModules.BindsModule.class,
          ExerciseFragmentViewModel_HiltModules.BindsModule.class,
          ExerciseViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InputInformationViewModel_HiltModules.BindsModule.class,
          LinkAccountViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MeFragmentViewModel_HiltModules.BindsModule.class,
          MessageCenterViewModel_HiltModules.BindsModule.class,
          PrimeSignUpViewModel_HiltModules.BindsModule.class,
          PrimeStatusViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SplashAdViewModel_HiltModules.BindsModule.class,
          StartJourneyViewModel_HiltModules.BindsModule.class,
          WellDoneViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Hilt's ViewModel factory builds a fresh ViewModelC for each ViewModel it creates, so
    // anything scoped to this component is not shared between ViewModels.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, built once per activity instance, that injects every activity
   * whose injector interface it implements. Its builder modules make FragmentC and ViewC its
   * children, and the two builder entry points let FragmentComponentManager and
   * ViewComponentManager obtain those builders from it. ActivityEntryPoint supplies the activity's
   * default ViewModel factory.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AboutActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      MessageCenterActivity_GeneratedInjector,
      FeoClipPictureActivity_GeneratedInjector,
      NotificationHandleActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ExerciseActivity_GeneratedInjector,
      SqueezeAssessmentActivity_GeneratedInjector,
      BaseExerciseActivity_GeneratedInjector,
      BluetoothDeviceInfoActivity_GeneratedInjector,
      DeviceConnectGuideActivity_GeneratedInjector,
      DeviceUseGuideActivity_GeneratedInjector,
      BluetoothScanActivity_GeneratedInjector,
      ExercisePauseActivity_GeneratedInjector,
      WellDoneActivity_GeneratedInjector,
      LinkAccountActivity_GeneratedInjector,
      SigninComposeActivity_GeneratedInjector,
      InputInformationActivity_GeneratedInjector,
      StartJourneyActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      BaseWebViewActivity_GeneratedInjector,
      PrimeStatusActivity_GeneratedInjector,
      PrimeSignUpActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder inside ActivityRetainedC, which exposes it to
    // ActivityComponentManager through ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          BleViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          ClipPictureViewModel_HiltModules.KeyModule.class,
          DiaryViewModel_HiltModules.KeyModule.class,
          ExerciseFragmentViewModel_HiltModules.KeyModule.class,
          ExerciseViewModel_HiltModules.KeyModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InputInformationViewModel_HiltModules.KeyModule.class,
          LinkAccountViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MeFragmentViewModel_HiltModules.KeyModule.class,
          MessageCenterViewModel_HiltModules.KeyModule.class,
          PrimeSignUpViewModel_HiltModules.KeyModule.class,
          PrimeStatusViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SplashAdViewModel_HiltModules.KeyModule.class,
          StartJourneyViewModel_HiltModules.KeyModule.class,
          WellDoneViewModel_HiltModules.KeyModule.class
      }
  )
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder inside SingletonC, which exposes it through the
    // builder entry point wrapper it implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services. It installs no modules, so a service sees only singleton
   * bindings plus the service instance given to its builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder from SingletonC through
     * ServiceComponentBuilderEntryPoint once ServiceCBuilderModule has bound it.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          BluetoothDeviceRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          MeModule.class,
          OtherModule.class,
          PrimeModule.class,
          PushModule.class,
          RepositoryModule.class,
          SplashProvider.class,
          UserRepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      RepositoryEntryPoint,
      com.miratec.user.di.RepositoryEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Naming ViewWithFragmentC in subcomponents makes it a child of whichever component installs
   * this module, here FragmentC, and lets that component inject its Builder.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes the concrete builder under the generic ViewWithFragmentComponentBuilder type that
     * the entry point returns; without this binding ViewComponentManager could not build
     * ViewWithFragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC that component's child.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets FragmentComponentManager request FragmentComponentBuilder and receive FragmentC's
     * builder.
     */
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a sibling of FragmentC rather than its child.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC's builder to the type that ActivityC's ViewComponentBuilderEntryPoint returns.
     */
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ViewModelC sits beside ActivityC and cannot see activity or
   * fragment bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Hilt's ViewModel factory requests ViewModelComponentBuilder, and this binding hands it
     * ViewModelC's builder.
     */
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each retained component can build ActivityC children.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityComponentManager asks the retained component for ActivityComponentBuilder through
     * its entry point and receives this builder.
     */
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, this module is the only link from the root to the activity side of
   * the tree.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedC's builder to the type that the singleton entry point hands to the
     * retained component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root with no
   * activity-level bindings.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceC's builder to ServiceComponentBuilder, the type ServiceComponentManager
     * requests.
     */
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
