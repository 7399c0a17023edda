/*
 * Implements SdkComponent and its subcomponents. A builder takes the Context, and SdkComponentImpl
 * keeps the two modules and lazily creates one PushSdkClient, one DbProvider and one
 * NotificationDao, each through a synchronized getter. Each inject method copies these singletons
 * into the target's fields, and several targets receive nothing. The NSPK and browser
 * subcomponents only null-check their ViewModelStoreOwner, while the UNC subcomponent keeps its
 * owner to build the view model through UncModule with the root's client.
 */
package ru.telvolin.push.di;

import android.content.Context;
import androidx.lifecycle.ViewModelStoreOwner;
import dagger.internal.Preconditions;
import ru.telvolin.push.data.db.DbProvider;
import ru.telvolin.push.data.domain.receivers.OnNotificationClearedReceiver;
import ru.telvolin.push.data.domain.workers.NotificationSettingsWorker;
import ru.telvolin.push.data.domain.workers.PushCallbackWorker;
import ru.telvolin.push.data.domain.workers.TokensWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeAckMessagesWorker;
import ru.telvolin.push.mps.domain.interactors.workers.OneTimeInitializerWorker;
import ru.telvolin.push.mps.domain.interactors.workers.PeriodicMpsMessagesWorker;
import ru.telvolin.push.mps.service.core.MpsMessaging;
import ru.telvolin.push.nspk.presentation.NspkActivity;
import ru.telvolin.push.nspk.presentation.NspkChooserFragment;
import ru.telvolin.push.player.SdkPlayerActivity;
import ru.telvolin.push.presentation.browser.SdkWebActivity;
import ru.telvolin.push.presentation.payment.PaymentActivity;
import ru.telvolin.push.presentation.relay.RelayActivity;
import ru.telvolin.push.repeater.domain.receivers.AlarmSignalReceiver;
import ru.telvolin.push.repeater.domain.receivers.ScreenOnReceiver;
import ru.telvolin.push.repeater.domain.repository.NotificationDao;
import ru.telvolin.push.repeater.domain.workers.OnTopPeriodicWorker;
import ru.telvolin.push.sdk.PushSdkClient;
import ru.telvolin.push.sdk.PushSdkImpl;
import ru.telvolin.push.unc.UncImpl;
import ru.telvolin.push.unc.di.UncModule;
import ru.telvolin.push.unc.di.UncSubComponent;
import ru.telvolin.push.unc.presentation.UncActivity;
import ru.telvolin.push.unc.presentation.ui.main.UncWebView;
import ru.telvolin.push.unc.presentation.ui.skeleton.SkeletonWebView;

/** The SDK's graph as Dagger generates it: singletons made once, on first use. */
public final class DaggerSdkComponent {
  /**
   * No instances; the graph is reached only through builder().
   */
  private DaggerSdkComponent() {
  }

  /**
   * Each call returns a new builder, and each build makes a separate graph with its own
   * singletons.
   */
  public static SdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SdkComponent.Builder {
    private Context withContext;

    @Override
    public Builder withContext(Context context) {
      // Rejects a null Context at once, not at build time.
      this.withContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public SdkComponent build() {
      // Throws if withContext was never called, so every component has a Context.
      Preconditions.checkBuilderRequirement(withContext, Context.class);
      // Both modules are created here without arguments; the Context is passed to them on each
      // provision.
      return new SdkComponentImpl(new SdkClientModule(), new SdkDbModule(), withContext);
    }
  }

  private static final class SdkComponentImpl implements SdkComponent {
    private final SdkClientModule sdkClientModule;
    private final SdkDbModule sdkDbModule;
    private final Context withContext;
    /**
     * Stays null until first requested, then is reused for every later injection.
     */
    private PushSdkClient pushSdkClient;
    private DbProvider dbProvider;
    private NotificationDao notificationDao;

    private SdkComponentImpl(SdkClientModule sdkClientModule, SdkDbModule sdkDbModule, Context withContext) {
      this.sdkClientModule = sdkClientModule;
      this.sdkDbModule = sdkDbModule;
      this.withContext = withContext;
    }

    /**
     * synchronized makes concurrent first calls from workers, receivers and activities create a
     * single client.
     */
    synchronized PushSdkClient pushSdkClient() {
      if (pushSdkClient == null) {
        pushSdkClient = sdkClientModule.pushSdkClient(withContext);
      }
      return pushSdkClient;
    }

    /**
     * The provider is built before the DAO that needs it, and only on the first DAO request.
     */
    synchronized NotificationDao notificationDao() {
      if (dbProvider == null) {
        dbProvider = sdkDbModule.providesDb(withContext);
      }
      if (notificationDao == null) {
        notificationDao = sdkDbModule.providesNotificationDao(dbProvider);
      }
      return notificationDao;
    }

    @Override
    public void inject(OnNotificationClearedReceiver receiver) {
      // The receiver reads this field only after inject returns.
      receiver.notificationDao = notificationDao();
    }

    /**
     * Empty bodies leave the worker untouched; the workers in PushWorkers call PushServer
     * themselves.
     */
    @Override
    public void inject(NotificationSettingsWorker worker) {
    }

    @Override
    public void inject(PushCallbackWorker worker) {
    }

    @Override
    public void inject(TokensWorker worker) {
    }

    @Override
    public void inject(OneTimeAckMessagesWorker worker) {
    }

    @Override
    public void inject(OneTimeInitializerWorker worker) {
    }

    @Override
    public void inject(PeriodicMpsMessagesWorker worker) {
    }

    @Override
    public void inject(MpsMessaging mpsMessaging) {
      // Every target that takes pushSdkClient gets the same instance from this component.
      mpsMessaging.pushSdkClient = pushSdkClient();
    }

    @Override
    public void inject(NspkChooserFragment fragment) {
      fragment.pushSdkClient = pushSdkClient();
    }

    @Override
    public void inject(SdkPlayerActivity activity) {
      activity.pushSdkClient = pushSdkClient();
    }

    @Override
    public void inject(PaymentActivity activity) {
    }

    @Override
    public void inject(RelayActivity activity) {
      activity.pushSdkClient = pushSdkClient();
    }

    @Override
    public void inject(AlarmSignalReceiver receiver) {
    }

    @Override
    public void inject(ScreenOnReceiver receiver) {
    }

    @Override
    public void inject(OnTopPeriodicWorker worker) {
      // Shares its DAO with OnNotificationClearedReceiver, so both work on the same store.
      worker.notificationDao = notificationDao();
      worker.pushSdkClient = pushSdkClient();
    }

    @Override
    public void inject(PushSdkImpl pushSdkImpl) {
    }

    @Override
    public void inject(UncActivity activity) {
      activity.pushSdkClient = pushSdkClient();
    }

    @Override
    public NspkSubComponent.Builder nspkSubComponentBuilder() {
      return new NspkSubComponent.Builder() {
        @Override
        public NspkSubComponent.Builder withViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
          // The owner is null-checked but not kept; this subcomponent never uses it.
          Preconditions.checkNotNull(viewModelStoreOwner);
          return this;
        }

        @Override
        public NspkSubComponent build() {
          // The subcomponent is a lambda for its single inject method and gives NspkActivity the
          // root's client.
          return activity -> activity.pushSdkClient = pushSdkClient();
        }
      };
    }

    @Override
    public BrowserSubComponent.Builder browserSubComponentBuilder() {
      return new BrowserSubComponent.Builder() {
        @Override
        public BrowserSubComponent.Builder withViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
          Preconditions.checkNotNull(viewModelStoreOwner);
          return this;
        }

        @Override
        public BrowserSubComponent build() {
          // Same shape as the NSPK subcomponent, here for SdkWebActivity.
          return activity -> activity.pushSdkClient = pushSdkClient();
        }
      };
    }

    @Override
    public UncSubComponent.Builder uncSubComponentBuilder() {
      // A fresh builder on each call, linked to this component so the subcomponent can reach
      // pushSdkClient.
      return new UncSubComponentBuilder(this);
    }
  }

  private static final class UncSubComponentBuilder implements UncSubComponent.Builder {
    private final SdkComponentImpl sdkComponentImpl;
    /**
     * Required: build throws if this was never set.
     */
    private ViewModelStoreOwner withViewModelStoreOwner;

    private UncSubComponentBuilder(SdkComponentImpl sdkComponentImpl) {
      this.sdkComponentImpl = sdkComponentImpl;
    }

    @Override
    public UncSubComponentBuilder withViewModelStoreOwner(ViewModelStoreOwner viewModelStoreOwner) {
      this.withViewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public UncSubComponent build() {
      Preconditions.checkBuilderRequirement(withViewModelStoreOwner, ViewModelStoreOwner.class);
      // Creates a new UncModule for each subcomponent; only the client comes from the root graph.
      return new UncSubComponentImpl(sdkComponentImpl, new UncModule(), withViewModelStoreOwner);
    }
  }

  private static final class UncSubComponentImpl implements UncSubComponent {
    private final SdkComponentImpl sdkComponentImpl;
    private final UncModule uncModule;
    private final ViewModelStoreOwner withViewModelStoreOwner;

    private UncSubComponentImpl(SdkComponentImpl sdkComponentImpl, UncModule uncModule,
        ViewModelStoreOwner withViewModelStoreOwner) {
      this.sdkComponentImpl = sdkComponentImpl;
      this.uncModule = uncModule;
      this.withViewModelStoreOwner = withViewModelStoreOwner;
    }

    @Override
    public void inject(UncImpl uncImpl) {
      // The view model is obtained for the owner given to the builder, with the root's single
      // client.
      uncImpl.viewModel = uncModule.uncViewModel(withViewModelStoreOwner, sdkComponentImpl.pushSdkClient());
      uncImpl.lifecycleOwner = uncModule.lifecycleOwner();
    }

    /**
     * The web views take nothing from this graph.
     */
    @Override
    public void inject(UncWebView view) {
    }

    @Override
    public void inject(SkeletonWebView view) {
    }
  }
}
