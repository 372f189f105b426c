/*
 * Builds the app's object graph and hands it to screens. Builder checks that an Application is
 * set, and the private constructor turns it into one Context provider and one Gson provider.
 * inject(MainApp) gives the app a DispatchingAndroidInjector whose map ties 75 activity, fragment
 * and dialog classes to injector factories. When a screen is injected, its map entry yields a
 * factory, the factory yields an inner injector, and that injector calls the private getters.
 * Those getters build presenters bottom-up from token stores, auth interceptors, repositories and
 * caches. The memoized dispatcher and the three memoized caches are the only state carried from
 * one injection to the next, so this class decides which objects two screens share.
 */
package com.lanbetec.blitzandapp1.component;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.lanbetec.blitzandapp1.MainApp;
import com.lanbetec.blitzandapp1.activity.BankTransferActivity;
import com.lanbetec.blitzandapp1.activity.BankTransferActivityInjector;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivity;
import com.lanbetec.blitzandapp1.activity.BankTransferInfoActivityInjector;
import com.lanbetec.blitzandapp1.activity.BaseWebViewActivity;
import com.lanbetec.blitzandapp1.activity.BaseWebViewActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingActivity;
import com.lanbetec.blitzandapp1.activity.BookingActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingCGVPayActivity;
import com.lanbetec.blitzandapp1.activity.BookingCGVPayActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingCGVPointActivity;
import com.lanbetec.blitzandapp1.activity.BookingCGVPointActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivity;
import com.lanbetec.blitzandapp1.activity.BookingCompleteActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingEcouponActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingEcouponNewActivity;
import com.lanbetec.blitzandapp1.activity.BookingEcouponNewActivityInjector;
import com.lanbetec.blitzandapp1.activity.BookingVoucherActivity;
import com.lanbetec.blitzandapp1.activity.BookingVoucherActivityInjector;
import com.lanbetec.blitzandapp1.activity.CSStoreActivity;
import com.lanbetec.blitzandapp1.activity.CSStoreActivityInjector;
import com.lanbetec.blitzandapp1.activity.ChangePasswordActivity;
import com.lanbetec.blitzandapp1.activity.ChangePasswordActivityInjector;
import com.lanbetec.blitzandapp1.activity.ChangePinActivity;
import com.lanbetec.blitzandapp1.activity.ChangePinActivityInjector;
import com.lanbetec.blitzandapp1.activity.ChooseSeatActivity;
import com.lanbetec.blitzandapp1.activity.ChooseSeatActivityInjector;
import com.lanbetec.blitzandapp1.activity.CinemaDetailActivity;
import com.lanbetec.blitzandapp1.activity.CinemaDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.CinemaSearchActivity;
import com.lanbetec.blitzandapp1.activity.CinemaSearchActivityInjector;
import com.lanbetec.blitzandapp1.activity.ContactUsActivity;
import com.lanbetec.blitzandapp1.activity.ContactUsActivityInjector;
import com.lanbetec.blitzandapp1.activity.CreatePINActivity;
import com.lanbetec.blitzandapp1.activity.CreatePINActivityInjector;
import com.lanbetec.blitzandapp1.activity.CreatePasswordActivity;
import com.lanbetec.blitzandapp1.activity.CreatePasswordActivityInjector;
import com.lanbetec.blitzandapp1.activity.CreditCardInfoActivity;
import com.lanbetec.blitzandapp1.activity.CreditCardInfoActivityInjector;
import com.lanbetec.blitzandapp1.activity.DanaActivity;
import com.lanbetec.blitzandapp1.activity.DanaActivityInjector;
import com.lanbetec.blitzandapp1.activity.EcouponActivity;
import com.lanbetec.blitzandapp1.activity.EcouponActivityInjector;
import com.lanbetec.blitzandapp1.activity.EcouponDetailActivity;
import com.lanbetec.blitzandapp1.activity.EcouponDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.EcouponNewActivity;
import com.lanbetec.blitzandapp1.activity.EcouponNewActivityInjector;
import com.lanbetec.blitzandapp1.activity.EditAddressActivity;
import com.lanbetec.blitzandapp1.activity.EditAddressActivityInjector;
import com.lanbetec.blitzandapp1.activity.EditProfileActivity;
import com.lanbetec.blitzandapp1.activity.EditProfileActivityInjector;
import com.lanbetec.blitzandapp1.activity.FaqActivity;
import com.lanbetec.blitzandapp1.activity.FaqActivityInjector;
import com.lanbetec.blitzandapp1.activity.FaqDetailActivity;
import com.lanbetec.blitzandapp1.activity.FaqDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.FaqSearchActivity;
import com.lanbetec.blitzandapp1.activity.FaqSearchActivityInjector;
import com.lanbetec.blitzandapp1.activity.FavoriteCinemasActivity;
import com.lanbetec.blitzandapp1.activity.FavoriteCinemasActivityInjector;
import com.lanbetec.blitzandapp1.activity.FavoriteMoviesActivity;
import com.lanbetec.blitzandapp1.activity.FavoriteMoviesActivityInjector;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivity;
import com.lanbetec.blitzandapp1.activity.FoodDrinkOnlyActivityInjector;
import com.lanbetec.blitzandapp1.activity.LoginActivity;
import com.lanbetec.blitzandapp1.activity.LoginActivityInjector;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivity;
import com.lanbetec.blitzandapp1.activity.LoginPasswordActivityInjector;
import com.lanbetec.blitzandapp1.activity.MainActivity;
import com.lanbetec.blitzandapp1.activity.MainActivityInjector;
import com.lanbetec.blitzandapp1.activity.ManageCardActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardActivityInjector;
import com.lanbetec.blitzandapp1.activity.ManageCardAddPinActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardAddPinActivityInjector;
import com.lanbetec.blitzandapp1.activity.ManageCardChangePINActivity;
import com.lanbetec.blitzandapp1.activity.ManageCardChangePINActivityInjector;
import com.lanbetec.blitzandapp1.activity.MovieDetailActivity;
import com.lanbetec.blitzandapp1.activity.MovieDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.MyCGVPayActivity;
import com.lanbetec.blitzandapp1.activity.MyCGVPayActivityInjector;
import com.lanbetec.blitzandapp1.activity.MyCGVPointsActivity;
import com.lanbetec.blitzandapp1.activity.MyCGVPointsActivityInjector;
import com.lanbetec.blitzandapp1.activity.NicePayActivity;
import com.lanbetec.blitzandapp1.activity.NicePayActivityInjector;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivity;
import com.lanbetec.blitzandapp1.activity.NotLoggedIdActivityInjector;
import com.lanbetec.blitzandapp1.activity.NotificationActivity;
import com.lanbetec.blitzandapp1.activity.NotificationActivityInjector;
import com.lanbetec.blitzandapp1.activity.OtherPaymentInfoActivity;
import com.lanbetec.blitzandapp1.activity.OtherPaymentInfoActivityInjector;
import com.lanbetec.blitzandapp1.activity.PaymentActivity;
import com.lanbetec.blitzandapp1.activity.PaymentActivityInjector;
import com.lanbetec.blitzandapp1.activity.PendingInfoActivity;
import com.lanbetec.blitzandapp1.activity.PendingInfoActivityInjector;
import com.lanbetec.blitzandapp1.activity.ProfileActivity;
import com.lanbetec.blitzandapp1.activity.ProfileActivityInjector;
import com.lanbetec.blitzandapp1.activity.PromoNewsActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsActivityInjector;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.PromoNewsSearchActivity;
import com.lanbetec.blitzandapp1.activity.PromoNewsSearchActivityInjector;
import com.lanbetec.blitzandapp1.activity.RegisterActivity;
import com.lanbetec.blitzandapp1.activity.RegisterActivityInjector;
import com.lanbetec.blitzandapp1.activity.ReportCardPINActivity;
import com.lanbetec.blitzandapp1.activity.ReportCardPINActivityInjector;
import com.lanbetec.blitzandapp1.activity.ResetPasswordActivity;
import com.lanbetec.blitzandapp1.activity.ResetPasswordActivityInjector;
import com.lanbetec.blitzandapp1.activity.SplashActivity;
import com.lanbetec.blitzandapp1.activity.SplashActivityInjector;
import com.lanbetec.blitzandapp1.activity.TopUpActivity;
import com.lanbetec.blitzandapp1.activity.TopUpActivityInjector;
import com.lanbetec.blitzandapp1.activity.TopUpCompleteActivity;
import com.lanbetec.blitzandapp1.activity.TopUpCompleteActivityInjector;
import com.lanbetec.blitzandapp1.activity.TopUpCreditCardActivity;
import com.lanbetec.blitzandapp1.activity.TopUpCreditCardActivityInjector;
import com.lanbetec.blitzandapp1.activity.TopUpNicePayActivity;
import com.lanbetec.blitzandapp1.activity.TopUpNicePayActivityInjector;
import com.lanbetec.blitzandapp1.activity.TransactionHistoryActivity;
import com.lanbetec.blitzandapp1.activity.TransactionHistoryActivityInjector;
import com.lanbetec.blitzandapp1.activity.VerifyNumberActivity;
import com.lanbetec.blitzandapp1.activity.VerifyNumberActivityInjector;
import com.lanbetec.blitzandapp1.activity.VoucherActivity;
import com.lanbetec.blitzandapp1.activity.VoucherActivityInjector;
import com.lanbetec.blitzandapp1.activity.VoucherDetailActivity;
import com.lanbetec.blitzandapp1.activity.VoucherDetailActivityInjector;
import com.lanbetec.blitzandapp1.activity.VoucherNewActivity;
import com.lanbetec.blitzandapp1.activity.VoucherNewActivityInjector;
import com.lanbetec.blitzandapp1.base.PresenterInjector;
import com.lanbetec.blitzandapp1.base.UpdateCheckPresenter;
import com.lanbetec.blitzandapp1.booking.BookingCache;
import com.lanbetec.blitzandapp1.booking.BookingCacheFactory;
import com.lanbetec.blitzandapp1.booking.LocationCache;
import com.lanbetec.blitzandapp1.booking.LocationCacheFactory;
import com.lanbetec.blitzandapp1.booking.ProfileCache;
import com.lanbetec.blitzandapp1.booking.ProfileCacheFactory;
import com.lanbetec.blitzandapp1.booking.RegistrationCache;
import com.lanbetec.blitzandapp1.booking.RegistrationCacheFactory;
import com.lanbetec.blitzandapp1.booking.TicketCache;
import com.lanbetec.blitzandapp1.booking.TicketCacheFactory;
import com.lanbetec.blitzandapp1.booking.TopupCache;
import com.lanbetec.blitzandapp1.booking.TopupCacheFactory;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragment;
import com.lanbetec.blitzandapp1.dialog.LocationDialogFragmentInjector;
import com.lanbetec.blitzandapp1.dialog.PaymentDetailDialogFragment;
import com.lanbetec.blitzandapp1.dialog.PaymentDetailDialogFragmentInjector;
import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragment;
import com.lanbetec.blitzandapp1.dialog.SeatPreviewDialogFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragment;
import com.lanbetec.blitzandapp1.fragment.CinemaDetailFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.CinemasFragment;
import com.lanbetec.blitzandapp1.fragment.CinemasFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.Home2Fragment;
import com.lanbetec.blitzandapp1.fragment.Home2FragmentInjector;
import com.lanbetec.blitzandapp1.fragment.HomeFragment;
import com.lanbetec.blitzandapp1.fragment.HomeFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragment;
import com.lanbetec.blitzandapp1.fragment.MovieDetailFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.MoviesFragment;
import com.lanbetec.blitzandapp1.fragment.MoviesFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragment;
import com.lanbetec.blitzandapp1.fragment.MyCgvFragmentInjector;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragment;
import com.lanbetec.blitzandapp1.fragment.PromoNewsFragmentInjector;
import com.lanbetec.blitzandapp1.injection.fragment.CinemaDetailSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.CinemasSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.HomeSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.LocationDialogSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.MovieDetailSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.MoviesSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.MyCgvSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.PaymentDetailDialogSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.PromoNewsSubcomponent;
import com.lanbetec.blitzandapp1.injection.fragment.SeatPreviewDialogSubcomponent;
import com.lanbetec.blitzandapp1.injection.module.ContextFactory;
import com.lanbetec.blitzandapp1.injection.module.ContextModule;
import com.lanbetec.blitzandapp1.injection.module.GsonFactory;
import com.lanbetec.blitzandapp1.injection.module.GsonModule;
import com.lanbetec.blitzandapp1.interactor.AppSettingsPresenter;
import com.lanbetec.blitzandapp1.interactor.BankInteractor;
import com.lanbetec.blitzandapp1.interactor.BankInteractorFactory;
import com.lanbetec.blitzandapp1.interactor.BannerService;
import com.lanbetec.blitzandapp1.interactor.BannerServiceFactory;
import com.lanbetec.blitzandapp1.interactor.CardRepository;
import com.lanbetec.blitzandapp1.interactor.CinemaRepository;
import com.lanbetec.blitzandapp1.interactor.ContextScopedFactory;
import com.lanbetec.blitzandapp1.interactor.CouponRepository;
import com.lanbetec.blitzandapp1.interactor.FaqRepository;
import com.lanbetec.blitzandapp1.interactor.LocationRepository;
import com.lanbetec.blitzandapp1.interactor.LocationRepositoryFactory;
import com.lanbetec.blitzandapp1.interactor.LoginTokenPresenter;
import com.lanbetec.blitzandapp1.interactor.MovieRepository;
import com.lanbetec.blitzandapp1.interactor.NotificationRepository;
import com.lanbetec.blitzandapp1.interactor.OtherPaymentRepository;
import com.lanbetec.blitzandapp1.interactor.OtherPaymentRepositoryFactory;
import com.lanbetec.blitzandapp1.interactor.ProfileService;
import com.lanbetec.blitzandapp1.interactor.PromotionRepository;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractor;
import com.lanbetec.blitzandapp1.interactor.RegisterInteractorFactory;
import com.lanbetec.blitzandapp1.interactor.SettingsInteractorFactory;
import com.lanbetec.blitzandapp1.interactor.SnackPresenter;
import com.lanbetec.blitzandapp1.interactor.TicketPresenter;
import com.lanbetec.blitzandapp1.interactor.VoucherInteractor;
import com.lanbetec.blitzandapp1.model.SettingsManager;
import com.lanbetec.blitzandapp1.model.SettingsManager_Factory;
import com.lanbetec.blitzandapp1.presenter.AccountPresenter;
import com.lanbetec.blitzandapp1.presenter.AuthPresenter2;
import com.lanbetec.blitzandapp1.presenter.BookingDetailPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingFormPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingPaymentPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingPollingDelayedPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingPollingPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter2;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter3;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter4;
import com.lanbetec.blitzandapp1.presenter.BookingPresenter5;
import com.lanbetec.blitzandapp1.presenter.BookingStatusPresenter;
import com.lanbetec.blitzandapp1.presenter.BookingSummaryPresenter;
import com.lanbetec.blitzandapp1.presenter.CardPaymentPresenter;
import com.lanbetec.blitzandapp1.presenter.CardPresenter;
import com.lanbetec.blitzandapp1.presenter.CheckoutPresenter;
import com.lanbetec.blitzandapp1.presenter.CinemaDetailPresenter;
import com.lanbetec.blitzandapp1.presenter.CinemaPresenter;
import com.lanbetec.blitzandapp1.presenter.CinemaPresenter2;
import com.lanbetec.blitzandapp1.presenter.CinemaSnackPresenter;
import com.lanbetec.blitzandapp1.presenter.CinemasPresenter;
import com.lanbetec.blitzandapp1.presenter.CouponPresenter;
import com.lanbetec.blitzandapp1.presenter.CouponPresenter2;
import com.lanbetec.blitzandapp1.presenter.FaqDetailPresenter;
import com.lanbetec.blitzandapp1.presenter.FaqPresenter;
import com.lanbetec.blitzandapp1.presenter.FaqPresenter2;
import com.lanbetec.blitzandapp1.presenter.HomePresenter;
import com.lanbetec.blitzandapp1.presenter.HomePresenter2;
import com.lanbetec.blitzandapp1.presenter.InsurancePresenter;
import com.lanbetec.blitzandapp1.presenter.LocationPresenter;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter2;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter3;
import com.lanbetec.blitzandapp1.presenter.LoginPresenter4;
import com.lanbetec.blitzandapp1.presenter.MemberPresenter;
import com.lanbetec.blitzandapp1.presenter.MovieDetailPresenter;
import com.lanbetec.blitzandapp1.presenter.MoviePresenter;
import com.lanbetec.blitzandapp1.presenter.NavigationPresenter;
import com.lanbetec.blitzandapp1.presenter.NearbyCinemasPresenter;
import com.lanbetec.blitzandapp1.presenter.NoticePresenter;
import com.lanbetec.blitzandapp1.presenter.NotificationPresenter;
import com.lanbetec.blitzandapp1.presenter.PasswordPresenter;
import com.lanbetec.blitzandapp1.presenter.PayHistoryPresenter;
import com.lanbetec.blitzandapp1.presenter.PaymentPresenter;
import com.lanbetec.blitzandapp1.presenter.PaymentPresenter2;
import com.lanbetec.blitzandapp1.presenter.PhoneVerifyPresenter;
import com.lanbetec.blitzandapp1.presenter.PointHistoryPresenter;
import com.lanbetec.blitzandapp1.presenter.ProfileCardPresenter;
import com.lanbetec.blitzandapp1.presenter.ProfilePresenter;
import com.lanbetec.blitzandapp1.presenter.ProfilePresenter2;
import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter;
import com.lanbetec.blitzandapp1.presenter.ProfileUpdatePresenter2;
import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter;
import com.lanbetec.blitzandapp1.presenter.PromotionDetailPresenter2;
import com.lanbetec.blitzandapp1.presenter.PromotionListPresenter;
import com.lanbetec.blitzandapp1.presenter.QrCodePresenter;
import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter;
import com.lanbetec.blitzandapp1.presenter.QuickRegisterPresenter2;
import com.lanbetec.blitzandapp1.presenter.TopupPresenter2;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter2;
import com.lanbetec.blitzandapp1.presenter.VoucherPresenter3;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStore;
import com.lanbetec.blitzandapp1.presenter.contract.local.TokenStoreFactory;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptor;
import com.lanbetec.blitzandapp1.presenter.contract.remote.AuthInterceptorFactory;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.InstanceFactory;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The application component, written by hand in the shape Dagger would generate: it builds each screen's
 * presenter (with its interactors, caches and Gson) and sets the screen's fields through its *Injector.
 * Nothing is scoped: like the factories, every request builds a new instance, except the booking, location and
 * profile caches (see getProfileCache). The booking cache: one per
 * app, as the screens read the order their presenters have just cached in it (BookingEcouponActivity after
 * BookingPresenter3.applyCoupon, PaymentActivity after PaymentPresenter2.confirmBooking ...).
 */
public final class AppComponentImpl implements AppInjector {
  private final Application application;

  /**
   * Built once in the constructor and asked for a value by each getter that needs a Context. The
   * getters call get() every time instead of keeping a Context field of their own.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Gson handed to the caches, TokenStore and SettingsManager. Like the Context
   * provider it is created once, but it is queried again on each getter call.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Null until getDispatchingAndroidInjector first runs, then reused. MainApp and every activity
   * handed a dispatcher therefore hold this one object and the one factory map behind it.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

  /**
   * Private, so a component can only come from Builder.build, which rejects a missing Application.
   * Only the two providers are made here; the caches and the dispatcher stay null until a getter
   * first needs them.
   */
  private AppComponentImpl(Application application) {
    this.application = application;
    // The Application is wrapped in an InstanceFactory so that ContextModule can derive the
    // Context from it through the provider chain.
    this.contextProvider = ContextFactory.create(new ContextModule(), InstanceFactory.create(application));
    // GsonModule takes no input, so this provider does not depend on the Application at all.
    this.gsonProvider = GsonFactory.create(new GsonModule());
  }

  /**
   * The only way to obtain a component. For example, builder().application(app).build() yields a
   * ready component, while builder().build() on its own throws inside Builder.build.
   */
  public static AppInjector.AppInjectorBuilder builder() {
    return new Builder();
  }

  /**
   * Apart from builder(), the only public method that exposes the graph. It builds the dispatcher
   * and its map if no injector has asked for them yet, then hands the dispatcher to the app.
   */
  @Override
  public void inject(MainApp app) {
    // Written with the full package name because the simple name AppInjector already means the
    // interface this class implements, which is a different type.
    com.lanbetec.blitzandapp1.AppInjector.setAndroidInjector(app, getDispatchingAndroidInjector());
  }

  /**
   * Creates the single dispatcher lazily. The first call, whether from inject(MainApp) or from an
   * activity injector, builds the map and wraps it; later calls return the same object without
   * rebuilding the map.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    if (dispatchingAndroidInjector == null) {
      // The second map is for injector factories keyed by class-name strings. It is empty, so all
      // lookups go through the class-keyed map alone.
      dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }
    return dispatchingAndroidInjector;
  }

  /**
   * Keys are exact screen classes, so a subclass that is not listed finds no entry even if its
   * parent is listed. Values are providers, so a factory is only created when its screen is
   * actually injected.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new LinkedHashMap<>();
    // Each provider lambda makes a new factory on every get(). The factories have no fields, so
    // nothing is kept between two injections of the same screen.
    map.put(BankTransferActivity.class, () -> new BankTransferActivityFactory());
    map.put(BankTransferInfoActivity.class, () -> new BankTransferInfoActivityFactory());
    map.put(BaseWebViewActivity.class, () -> new BaseWebViewActivityFactory());
    map.put(BookingActivity.class, () -> new BookingActivityFactory());
    map.put(BookingCGVPayActivity.class, () -> new BookingCGVPayActivityFactory());
    map.put(BookingCGVPointActivity.class, () -> new BookingCGVPointActivityFactory());
    map.put(BookingCompleteActivity.class, () -> new BookingCompleteActivityFactory());
    map.put(BookingEcouponActivity.class, () -> new BookingEcouponActivityFactory());
    map.put(BookingEcouponNewActivity.class, () -> new BookingEcouponNewActivityFactory());
    map.put(BookingVoucherActivity.class, () -> new BookingVoucherActivityFactory());
    map.put(CSStoreActivity.class, () -> new CSStoreActivityFactory());
    map.put(ChangePasswordActivity.class, () -> new ChangePasswordActivityFactory());
    map.put(ChangePinActivity.class, () -> new ChangePinActivityFactory());
    map.put(ChooseSeatActivity.class, () -> new ChooseSeatActivityFactory());
    map.put(CinemaDetailActivity.class, () -> new CinemaDetailActivityFactory());
    // A CinemaDetailSubcomponent.Builder is accepted here only because it is an
    // AndroidInjector.Factory, which the map's value type demands at compile time. The same holds
    // for the other nine fragment and dialog entries backed by a subcomponent builder.
    map.put(CinemaDetailFragment.class, () -> new CinemaDetailFragmentFactory());
    map.put(CinemaSearchActivity.class, () -> new CinemaSearchActivityFactory());
    map.put(CinemasFragment.class, () -> new CinemasFragmentFactory());
    map.put(ContactUsActivity.class, () -> new ContactUsActivityFactory());
    map.put(CreatePINActivity.class, () -> new CreatePINActivityFactory());
    map.put(CreatePasswordActivity.class, () -> new CreatePasswordActivityFactory());
    map.put(CreditCardInfoActivity.class, () -> new CreditCardInfoActivityFactory());
    map.put(DanaActivity.class, () -> new DanaActivityFactory());
    map.put(EcouponActivity.class, () -> new EcouponActivityFactory());
    map.put(EcouponDetailActivity.class, () -> new EcouponDetailActivityFactory());
    map.put(EcouponNewActivity.class, () -> new EcouponNewActivityFactory());
    map.put(EditAddressActivity.class, () -> new EditAddressActivityFactory());
    map.put(EditProfileActivity.class, () -> new EditProfileActivityFactory());
    map.put(FaqActivity.class, () -> new FaqActivityFactory());
    map.put(FaqDetailActivity.class, () -> new FaqDetailActivityFactory());
    map.put(FaqSearchActivity.class, () -> new FaqSearchActivityFactory());
    map.put(FavoriteCinemasActivity.class, () -> new FavoriteCinemasActivityFactory());
    map.put(FavoriteMoviesActivity.class, () -> new FavoriteMoviesActivityFactory());
    map.put(FoodDrinkOnlyActivity.class, () -> new FoodDrinkOnlyActivityFactory());
    // Home2Fragment uses a plain AndroidInjector.Factory, while HomeFragment goes through
    // HomeSubcomponent.Builder. Both injectors still give their fragment a fresh HomePresenter and
    // a fresh SettingsManager.
    map.put(Home2Fragment.class, () -> new Home2FragmentFactory());
    map.put(HomeFragment.class, () -> new HomeFragmentFactory());
    map.put(LocationDialogFragment.class, () -> new LocationDialogFragmentFactory());
    map.put(LoginActivity.class, () -> new LoginActivityFactory());
    map.put(LoginPasswordActivity.class, () -> new LoginPasswordActivityFactory());
    map.put(MainActivity.class, () -> new MainActivityFactory());
    map.put(ManageCardActivity.class, () -> new ManageCardActivityFactory());
    map.put(ManageCardAddPinActivity.class, () -> new ManageCardAddPinActivityFactory());
    map.put(ManageCardChangePINActivity.class, () -> new ManageCardChangePINActivityFactory());
    map.put(MovieDetailActivity.class, () -> new MovieDetailActivityFactory());
    map.put(MovieDetailFragment.class, () -> new MovieDetailFragmentFactory());
    map.put(MoviesFragment.class, () -> new MoviesFragmentFactory());
    map.put(MyCGVPayActivity.class, () -> new MyCGVPayActivityFactory());
    map.put(MyCGVPointsActivity.class, () -> new MyCGVPointsActivityFactory());
    map.put(MyCgvFragment.class, () -> new MyCgvFragmentFactory());
    map.put(NicePayActivity.class, () -> new NicePayActivityFactory());
    map.put(NotLoggedIdActivity.class, () -> new NotLoggedIdActivityFactory());
    map.put(NotificationActivity.class, () -> new NotificationActivityFactory());
    map.put(OtherPaymentInfoActivity.class, () -> new OtherPaymentInfoActivityFactory());
    map.put(PaymentActivity.class, () -> new PaymentActivityFactory());
    map.put(PaymentDetailDialogFragment.class, () -> new PaymentDetailDialogFragmentFactory());
    map.put(PendingInfoActivity.class, () -> new PendingInfoActivityFactory());
    map.put(ProfileActivity.class, () -> new ProfileActivityFactory());
    map.put(PromoNewsActivity.class, () -> new PromoNewsActivityFactory());
    map.put(PromoNewsDetailActivity.class, () -> new PromoNewsDetailActivityFactory());
    map.put(PromoNewsFragment.class, () -> new PromoNewsFragmentFactory());
    map.put(PromoNewsSearchActivity.class, () -> new PromoNewsSearchActivityFactory());
    map.put(RegisterActivity.class, () -> new RegisterActivityFactory());
    map.put(ReportCardPINActivity.class, () -> new ReportCardPINActivityFactory());
    map.put(ResetPasswordActivity.class, () -> new ResetPasswordActivityFactory());
    map.put(SeatPreviewDialogFragment.class, () -> new SeatPreviewDialogFragmentFactory());
    map.put(SplashActivity.class, () -> new SplashActivityFactory());
    map.put(TopUpActivity.class, () -> new TopUpActivityFactory());
    map.put(TopUpCompleteActivity.class, () -> new TopUpCompleteActivityFactory());
    map.put(TopUpCreditCardActivity.class, () -> new TopUpCreditCardActivityFactory());
    map.put(TopUpNicePayActivity.class, () -> new TopUpNicePayActivityFactory());
    map.put(TransactionHistoryActivity.class, () -> new TransactionHistoryActivityFactory());
    map.put(VerifyNumberActivity.class, () -> new VerifyNumberActivityFactory());
    map.put(VoucherActivity.class, () -> new VoucherActivityFactory());
    map.put(VoucherDetailActivity.class, () -> new VoucherDetailActivityFactory());
    // The last of 75 entries: 64 of them are activities and 11 are fragments or dialog fragments.
    map.put(VoucherNewActivity.class, () -> new VoucherNewActivityFactory());
    // LinkedHashMap keeps insertion order, but the dispatcher looks entries up by class, so the
    // order of the puts has no effect on which factory is found.
    return map;
  }

  /**
   * Made fresh for each activity injection, since each activity injector asks for one first. It
   * holds the shared ProfileCache, its own TicketCache and its own AppSettingsPresenter; no
   * fragment or dialog injector requests one.
   */
  private UpdateCheckPresenter getUpdateCheckPresenter() {
    return new UpdateCheckPresenter(contextProvider.get(), getProfileCache(), getTicketCache(), getAppSettingsPresenter());
  }

  /**
   * Null until first requested. From then on the same BookingCache goes to each presenter and
   * screen field that takes one, for as long as this component lives.
   */
  private BookingCache bookingCache;

  /**
   * The null check is the only guard and the field is never reset. A screen injected later
   * therefore receives the very object that an earlier screen's presenter wrote to.
   */
  private BookingCache getBookingCache() {
    if (bookingCache == null) {
      bookingCache = BookingCacheFactory.newInstance(contextProvider.get(), gsonProvider.get());
    }
    return bookingCache;
  }

  /**
   * Same lazy pattern as bookingCache. getLocationCache is called only from getLocationRepository,
   * so this cache reaches screens only inside LocationRepository objects.
   */
  private LocationCache locationCache;

  /**
   * One per app, like the booking cache: LocationCache keeps the recent list in memory only, and a pushed screen
   * (MoviesFragment from the home tab's "see all") reads the list that the home tab's presenter has loaded.
   */
  private LocationCache getLocationCache() {
    // Only the first call constructs the cache, from both Context and Gson, whereas
    // ProfileCacheFactory takes Gson alone.
    if (locationCache == null) {
      locationCache = LocationCacheFactory.newInstance(contextProvider.get(), gsonProvider.get());
    }
    return locationCache;
  }

  /**
   * Passed into most presenter getters and into UpdateCheckPresenter. For many activities, the
   * screen's own presenter and its update-check presenter therefore hold the same ProfileCache
   * object.
   */
  private ProfileCache profileCache;

  /**
   * One per app, like the booking cache: a screen reads the profile that another screen's presenter has just
   * refreshed (the e-coupon and voucher lists after registering one, the member hub after a profile edit), and each
   * ProfileCache keeps the profile it has read in memory.
   */
  private ProfileCache getProfileCache() {
    // ProfileCacheFactory needs only Gson. Once the field is set, later calls return the cache
    // built by the first.
    if (profileCache == null) {
      profileCache = ProfileCacheFactory.newInstance(gsonProvider.get());
    }
    return profileCache;
  }

  /**
   * Not memoized: each call returns a new RegistrationCache. For instance, RegisterActivity's
   * repository field and the cache inside CreatePINActivity's QuickRegisterPresenter are different
   * objects.
   */
  private RegistrationCache getRegistrationCache() {
    return RegistrationCacheFactory.newInstance(gsonProvider.get());
  }

  /**
   * A new TicketCache on every call. UpdateCheckPresenter, TicketPresenter and QrCodePresenter
   * each get their own, so state kept only in one object's memory is not seen through another.
   */
  private TicketCache getTicketCache() {
    return TicketCacheFactory.newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * New on every call. Within one TopUpCreditCardActivity injection, the router field and the
   * TopupCache inside the interactor TopupPresenter are two separate objects.
   */
  private TopupCache getTopupCache() {
    return TopupCacheFactory.newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Needs a TokenStore and an AuthInterceptor, and the interceptor builds a second TokenStore of
   * its own. UpdateCheckPresenter, HomePresenter2, LoginPresenter2, LoginPresenter3,
   * NavigationPresenter and ProfileUpdatePresenter take it.
   */
  private AppSettingsPresenter getAppSettingsPresenter() {
    return new AppSettingsPresenter(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * The interactor-package AuthPresenter, fully qualified because presenter.AuthPresenter has the
   * same simple name. It goes to BookingFormPresenter, LoginPresenter2, LoginPresenter3 and
   * QrCodePresenter.
   */
  private com.lanbetec.blitzandapp1.interactor.AuthPresenter getInteractorAuthPresenter() {
    return new com.lanbetec.blitzandapp1.interactor.AuthPresenter(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Built from the Context alone, with no TokenStore or AuthInterceptor. BookingPaymentPresenter,
   * PaymentPresenter2 and TopupPresenter2 take it.
   */
  private BankInteractor getBankInteractor() {
    return BankInteractorFactory.newInstance(contextProvider.get());
  }

  /**
   * BannerServiceFactory exposes provide rather than newInstance, and it needs only the Context.
   * HomePresenter is the only presenter given a BannerService.
   */
  private BannerService getBannerService() {
    return BannerServiceFactory.provide(contextProvider.get());
  }

  /**
   * Fully qualified to keep it apart from presenter.BookingPresenter. Many booking-flow presenters
   * take one, for example the polling, status, card-payment and voucher presenters, each getting a
   * fresh instance.
   */
  private com.lanbetec.blitzandapp1.interactor.BookingPresenter getInteractorBookingPresenter() {
    return new com.lanbetec.blitzandapp1.interactor.BookingPresenter(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Has its own TokenStore and AuthInterceptor. getProfileService builds another CardRepository
   * internally, so a presenter given both ends up holding two CardRepository objects.
   */
  private CardRepository getCardRepository() {
    return new CardRepository(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * CinemaDetailPresenter, CinemaPresenter, CinemaPresenter2, CinemaSnackPresenter,
   * CinemasPresenter and NearbyCinemasPresenter each get their own repository from here.
   */
  private CinemaRepository getCinemaRepository() {
    return new CinemaRepository(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * CouponPresenter, CheckoutPresenter and PhoneVerifyPresenter take this repository, each with a
   * separate TokenStore and interceptor inside.
   */
  private CouponRepository getCouponRepository() {
    return new CouponRepository(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Built from the Context alone, unlike the repositories that carry a TokenStore and
   * AuthInterceptor. Only the three FAQ presenters receive it.
   */
  private FaqRepository getFaqRepository() {
    return new FaqRepository(contextProvider.get());
  }

  /**
   * The only place the shared LocationCache leaves the component. Each new LocationRepository
   * wraps that same cache, so state held in the cache object is common to all of them.
   */
  private LocationRepository getLocationRepository() {
    return LocationRepositoryFactory.newInstance(contextProvider.get(), getLocationCache());
  }

  /**
   * Obtained from SettingsInteractorFactory and called only from getAuthInterceptor, so each
   * AuthInterceptor receives a LoginTokenPresenter of its own.
   */
  private LoginTokenPresenter getLoginTokenPresenter() {
    return SettingsInteractorFactory.newInstance(contextProvider.get());
  }

  /**
   * Carries a SettingsManager on top of the TokenStore and AuthInterceptor. That manager is a
   * fresh one, distinct from any SettingsManager a screen receives through an injectSettings call.
   */
  private MovieRepository getMovieRepository() {
    return new MovieRepository(contextProvider.get(), getTokenStore(), getAuthInterceptor(), getSettingsManager());
  }

  /**
   * HomePresenter and NotificationPresenter each receive a separate instance.
   */
  private NotificationRepository getNotificationRepository() {
    return new NotificationRepository(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Built from the Context alone through the factory's provide method. PaymentPresenter and
   * PaymentPresenter2 take it.
   */
  private OtherPaymentRepository getOtherPaymentRepository() {
    return OtherPaymentRepositoryFactory.provide(contextProvider.get());
  }

  /**
   * Wraps its own CardRepository plus a TokenStore and an AuthInterceptor. Most account-side
   * presenters pair it with the shared ProfileCache.
   */
  private ProfileService getProfileService() {
    return new ProfileService(contextProvider.get(), getTokenStore(), getAuthInterceptor(), getCardRepository());
  }

  /**
   * The PromotionRepository comes from ContextScopedFactory with only a Context. HomePresenter and
   * the three promotion presenters take it.
   */
  private PromotionRepository getPromotionRepository() {
    return ContextScopedFactory.newInstance(contextProvider.get());
  }

  /**
   * Built through RegisterInteractorFactory with a TokenStore and an AuthInterceptor. The login,
   * profile, password, notice and register presenters each get a new one.
   */
  private RegisterInteractor getRegisterInteractor() {
    return RegisterInteractorFactory.newInstance(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * CinemaSnackPresenter is its only consumer.
   */
  private SnackPresenter getSnackPresenter() {
    return new SnackPresenter(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Carries its own TicketCache. MainActivity, for example, holds one ticket cache through
   * HomePresenter2's TicketPresenter and another through its UpdateCheckPresenter.
   */
  private TicketPresenter getTicketPresenter() {
    return new TicketPresenter(contextProvider.get(), getTicketCache(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Fully qualified to tell it apart from presenter.TopupPresenter, which wraps it. It holds its
   * own TopupCache and no TokenStore or interceptor.
   */
  private com.lanbetec.blitzandapp1.interactor.TopupPresenter getInteractorTopupPresenter() {
    return new com.lanbetec.blitzandapp1.interactor.TopupPresenter(contextProvider.get(), getTopupCache());
  }

  /**
   * LoginPresenter4, VoucherPresenter2 and VoucherPresenter3 each get one.
   */
  private VoucherInteractor getVoucherInteractor() {
    return new VoucherInteractor(contextProvider.get(), getTokenStore(), getAuthInterceptor());
  }

  /**
   * Takes only Gson, with no Context. Because each call makes a new TokenStore, a repository and
   * the AuthInterceptor passed to it hold separate TokenStore objects.
   */
  private TokenStore getTokenStore() {
    return TokenStoreFactory.newInstance(gsonProvider.get());
  }

  /**
   * New on every call, so a screen's settings field and the SettingsManager inside its presenter's
   * MovieRepository are different objects.
   */
  private SettingsManager getSettingsManager() {
    return SettingsManager_Factory.newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Used only for VerifyNumberActivity. It combines the register interactor with the shared
   * ProfileCache and a fresh ProfileService.
   */
  private AccountPresenter getAccountPresenter() {
    return new AccountPresenter(getRegisterInteractor(), getProfileCache(), getProfileService());
  }

  /**
   * The presenter-package AuthPresenter, used only by ReportCardPINActivity. It ends up with two
   * CardRepository objects: one passed directly and one inside ProfileService.
   */
  private com.lanbetec.blitzandapp1.presenter.AuthPresenter getPresenterAuthPresenter() {
    return new com.lanbetec.blitzandapp1.presenter.AuthPresenter(getCardRepository(), getProfileCache(), getProfileService());
  }

  /**
   * Same three dependencies as presenter.AuthPresenter, in the same order. Only
   * ManageCardAddPinActivity receives it.
   */
  private AuthPresenter2 getAuthPresenter2() {
    return new AuthPresenter2(getCardRepository(), getProfileCache(), getProfileService());
  }

  /**
   * Used only by PendingInfoActivity. Unlike most booking presenters it takes no BookingCache,
   * only the ProfileCache and the booking interactor.
   */
  private BookingDetailPresenter getBookingDetailPresenter() {
    return new BookingDetailPresenter(getProfileCache(), getInteractorBookingPresenter());
  }

  /**
   * Given to CreatePasswordActivity. Besides the TokenStores inside its interactors it gets one
   * more passed directly, and none of them is the same object.
   */
  private BookingFormPresenter getBookingFormPresenter() {
    return new BookingFormPresenter(getRegisterInteractor(), getProfileCache(), getProfileService(), getInteractorAuthPresenter(), getTokenStore());
  }

  /**
   * Used by BankTransferInfoActivity. Its BookingCache is the same object that injector puts in
   * the screen's component field, while its TopupCache comes fresh through the interactor
   * TopupPresenter.
   */
  private BookingPaymentPresenter getBookingPaymentPresenter() {
    return new BookingPaymentPresenter(getBankInteractor(), getBookingCache(), getInteractorBookingPresenter(), getProfileCache(), getInteractorTopupPresenter());
  }

  /**
   * Same constructor arguments as BookingPollingPresenter. Only one activity injector uses it, and
   * that activity also gets the shared BookingCache in a field of its own.
   */
  private BookingPollingDelayedPresenter getBookingPollingDelayedPresenter() {
    return new BookingPollingDelayedPresenter(getInteractorBookingPresenter(), getBookingCache(), getProfileCache());
  }

  /**
   * Given to BaseWebViewActivity and to one other activity, each as a separate instance around the
   * shared BookingCache.
   */
  private BookingPollingPresenter getBookingPollingPresenter() {
    return new BookingPollingPresenter(getInteractorBookingPresenter(), getBookingCache(), getProfileCache());
  }

  /**
   * Used only by CreditCardInfoActivity. It reads the same BookingCache object as that screen's
   * bookingStore field.
   */
  private com.lanbetec.blitzandapp1.presenter.BookingPresenter getPresenterBookingPresenter() {
    return new com.lanbetec.blitzandapp1.presenter.BookingPresenter(getInteractorBookingPresenter(), getProfileCache(), getBookingCache());
  }

  /**
   * Same arguments as presenter.BookingPresenter. One activity injector uses it and also sets the
   * shared cache on the screen's component field.
   */
  private BookingPresenter2 getBookingPresenter2() {
    return new BookingPresenter2(getInteractorBookingPresenter(), getProfileCache(), getBookingCache());
  }

  /**
   * Used by BookingEcouponActivity, whose component field receives the very BookingCache passed in
   * here.
   */
  private BookingPresenter3 getBookingPresenter3() {
    return new BookingPresenter3(getInteractorBookingPresenter(), getProfileCache(), getBookingCache());
  }

  /**
   * Needs only the shared BookingCache, with no interactor or profile cache. CSStoreActivity is
   * its only user.
   */
  private BookingPresenter4 getBookingPresenter4() {
    return new BookingPresenter4(getBookingCache());
  }

  /**
   * Used by ChooseSeatActivity, which gets the same shared cache through injectBookingSession.
   */
  private BookingPresenter5 getBookingPresenter5() {
    return new BookingPresenter5(getInteractorBookingPresenter(), getProfileCache(), getBookingCache());
  }

  /**
   * BookingCompleteActivity's presenter. Its ProfileService, TicketPresenter and booking
   * interactor are fresh objects, while its BookingCache is the shared one.
   */
  private BookingStatusPresenter getBookingStatusPresenter() {
    // getProfileCache() is passed twice. Because that getter is memoized, the first and fourth
    // arguments are the same object.
    return new BookingStatusPresenter(getProfileCache(), getProfileService(), getTicketPresenter(), getProfileCache(), getInteractorBookingPresenter(), getBookingCache());
  }

  /**
   * Takes the shared BookingCache and a fresh TopupCache. BankTransferActivity gets this presenter
   * but, unlike BankTransferInfoActivity, no BookingCache field of its own.
   */
  private BookingSummaryPresenter getBookingSummaryPresenter() {
    return new BookingSummaryPresenter(getBookingCache(), getTopupCache());
  }

  /**
   * Same three dependencies as presenter.BookingPresenter, but with ProfileCache first. A single
   * activity injector uses it.
   */
  private CardPaymentPresenter getCardPaymentPresenter() {
    return new CardPaymentPresenter(getProfileCache(), getInteractorBookingPresenter(), getBookingCache());
  }

  /**
   * ChangePinActivity and ManageCardChangePINActivity each get their own instance.
   */
  private CardPresenter getCardPresenter() {
    return new CardPresenter(getProfileService(), getProfileCache());
  }

  /**
   * BookingEcouponNewActivity's presenter, built from the coupon repository, ProfileCache,
   * ProfileService and the shared BookingCache. The screen itself receives no cache field.
   */
  private CheckoutPresenter getCheckoutPresenter() {
    return new CheckoutPresenter(getCouponRepository(), getProfileCache(), getProfileService(), getBookingCache());
  }

  /**
   * Goes to CinemaDetailFragment. CinemaDetailActivity's injector passes only the dispatcher.
   */
  private CinemaDetailPresenter getCinemaDetailPresenter() {
    return new CinemaDetailPresenter(getCinemaRepository(), getProfileCache());
  }

  /**
   * Used by FavoriteCinemasActivity, with the same two dependencies as CinemaDetailPresenter.
   */
  private CinemaPresenter getCinemaPresenter() {
    return new CinemaPresenter(getCinemaRepository(), getProfileCache());
  }

  /**
   * Used by BookingActivity. It combines movie, cinema and location repositories with the booking
   * interactor, and its LocationRepository gives it the shared LocationCache.
   */
  private CinemaPresenter2 getCinemaPresenter2() {
    return new CinemaPresenter2(getMovieRepository(), getCinemaRepository(), getLocationRepository(), getInteractorBookingPresenter(), getProfileCache());
  }

  /**
   * Like CinemaPresenter2, but with a SnackPresenter and the shared BookingCache in place of the
   * movie repository. FoodDrinkOnlyActivity uses it and also receives the same cache directly.
   */
  private CinemaSnackPresenter getCinemaSnackPresenter() {
    return new CinemaSnackPresenter(getCinemaRepository(), getLocationRepository(), getInteractorBookingPresenter(), getProfileCache(), getSnackPresenter(), getBookingCache());
  }

  /**
   * Depends only on a cinema repository. CinemaSearchActivity uses it.
   */
  private CinemasPresenter getCinemasPresenter() {
    return new CinemasPresenter(getCinemaRepository());
  }

  /**
   * EcouponDetailActivity's presenter: a coupon repository plus the shared ProfileCache.
   */
  private CouponPresenter getCouponPresenter() {
    return new CouponPresenter(getCouponRepository(), getProfileCache());
  }

  /**
   * Used by EcouponActivity. Its only dependency is the shared ProfileCache, so it works from the
   * profile data that other presenters store there.
   */
  private CouponPresenter2 getCouponPresenter2() {
    return new CouponPresenter2(getProfileCache());
  }

  /**
   * FaqDetailActivity's presenter. Like the other two FAQ presenters it never receives the
   * ProfileCache.
   */
  private FaqDetailPresenter getFaqDetailPresenter() {
    return new FaqDetailPresenter(getFaqRepository());
  }

  /**
   * Used by FaqActivity, with a fresh FaqRepository.
   */
  private FaqPresenter getFaqPresenter() {
    return new FaqPresenter(getFaqRepository());
  }

  /**
   * Used by FaqSearchActivity, with a fresh FaqRepository.
   */
  private FaqPresenter2 getFaqPresenter2() {
    return new FaqPresenter2(getFaqRepository());
  }

  /**
   * Takes six dependencies and serves both HomeFragment and Home2Fragment. Through its
   * LocationRepository it reaches the same LocationCache that MemberPresenter reads through its
   * own repository.
   */
  private HomePresenter getHomePresenter() {
    return new HomePresenter(getBannerService(), getMovieRepository(), getPromotionRepository(), getLocationRepository(), getNotificationRepository(), getProfileCache());
  }

  /**
   * MainActivity's presenter. It mixes location, ticket, register, profile and app-settings
   * dependencies, and each of them except the ProfileCache is a fresh object.
   */
  private HomePresenter2 getHomePresenter2() {
    return new HomePresenter2(getLocationRepository(), getTicketPresenter(), getProfileCache(), getRegisterInteractor(), getProfileService(), getAppSettingsPresenter());
  }

  /**
   * Used by TransactionHistoryActivity. Its TicketPresenter carries a TicketCache separate from
   * the one in that screen's UpdateCheckPresenter.
   */
  private InsurancePresenter getInsurancePresenter() {
    return new InsurancePresenter(getProfileService(), getTicketPresenter(), getProfileCache());
  }

  /**
   * EditAddressActivity's presenter. Through its LocationRepository it shares the single
   * LocationCache.
   */
  private LocationPresenter getLocationPresenter() {
    return new LocationPresenter(getProfileService(), getLocationRepository(), getProfileCache());
  }

  /**
   * Only TopUpCompleteActivity receives it, next to a separate TopupCache on that screen's router
   * field.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(getProfileCache(), getProfileService());
  }

  /**
   * Used by LoginPasswordActivity. It and LoginPresenter3 take the same six dependencies,
   * differing only in the order of ProfileService and the interactor AuthPresenter.
   */
  private LoginPresenter2 getLoginPresenter2() {
    return new LoginPresenter2(getRegisterInteractor(), getProfileCache(), getInteractorAuthPresenter(), getProfileService(), getTokenStore(), getAppSettingsPresenter());
  }

  /**
   * Given to both LoginActivity and NotLoggedIdActivity, each getting a fresh instance.
   */
  private LoginPresenter3 getLoginPresenter3() {
    return new LoginPresenter3(getRegisterInteractor(), getProfileCache(), getProfileService(), getInteractorAuthPresenter(), getTokenStore(), getAppSettingsPresenter());
  }

  /**
   * VoucherNewActivity's presenter, built on the voucher interactor rather than the register
   * interactor.
   */
  private LoginPresenter4 getLoginPresenter4() {
    return new LoginPresenter4(getVoucherInteractor(), getProfileCache(), getProfileService());
  }

  /**
   * Used by MoviesFragment. Its LocationRepository wraps the same LocationCache as HomePresenter's
   * repository.
   */
  private MemberPresenter getMemberPresenter() {
    return new MemberPresenter(getMovieRepository(), getLocationRepository(), getProfileCache());
  }

  /**
   * Goes to MovieDetailFragment. MovieDetailActivity's injector passes only the dispatcher.
   */
  private MovieDetailPresenter getMovieDetailPresenter() {
    return new MovieDetailPresenter(getMovieRepository(), getProfileCache());
  }

  /**
   * Used by FavoriteMoviesActivity, with the same two-argument shape as MovieDetailPresenter.
   */
  private MoviePresenter getMoviePresenter() {
    return new MoviePresenter(getMovieRepository(), getProfileCache());
  }

  /**
   * SplashActivity's presenter, holding only an AppSettingsPresenter. That screen gets a second
   * AppSettingsPresenter inside its UpdateCheckPresenter.
   */
  private NavigationPresenter getNavigationPresenter() {
    return new NavigationPresenter(getAppSettingsPresenter());
  }

  /**
   * Used by CinemasFragment together with a separate SettingsManager. Its LocationRepository
   * shares the single LocationCache.
   */
  private NearbyCinemasPresenter getNearbyCinemasPresenter() {
    return new NearbyCinemasPresenter(getCinemaRepository(), getLocationRepository(), getProfileCache());
  }

  /**
   * ResetPasswordActivity's presenter; it needs only the register interactor.
   */
  private NoticePresenter getNoticePresenter() {
    return new NoticePresenter(getRegisterInteractor());
  }

  /**
   * NotificationActivity's presenter, built from a notification repository and the shared
   * ProfileCache.
   */
  private NotificationPresenter getNotificationPresenter() {
    return new NotificationPresenter(getNotificationRepository(), getProfileCache());
  }

  /**
   * ChangePasswordActivity's presenter: the register interactor plus the shared ProfileCache.
   */
  private PasswordPresenter getPasswordPresenter() {
    return new PasswordPresenter(getRegisterInteractor(), getProfileCache());
  }

  /**
   * A ProfileService plus the shared ProfileCache. One activity injector uses it.
   */
  private PayHistoryPresenter getPayHistoryPresenter() {
    return new PayHistoryPresenter(getProfileService(), getProfileCache());
  }

  /**
   * Used by OtherPaymentInfoActivity, which also receives the shared BookingCache as its
   * bookingRepository field.
   */
  private PaymentPresenter getPaymentPresenter() {
    return new PaymentPresenter(getOtherPaymentRepository(), getBookingCache(), getInteractorBookingPresenter(), getProfileCache());
  }

  /**
   * PaymentActivity's presenter, and the payment presenter with the most dependencies. It takes
   * the bank interactor, the other-payment repository, the booking interactor and ProfileService
   * on top of both shared caches.
   */
  private PaymentPresenter2 getPaymentPresenter2() {
    return new PaymentPresenter2(getBankInteractor(), getProfileCache(), getProfileService(), getOtherPaymentRepository(), getInteractorBookingPresenter(), getBookingCache());
  }

  /**
   * EcouponNewActivity's presenter: a coupon repository, the ProfileCache and a ProfileService.
   */
  private PhoneVerifyPresenter getPhoneVerifyPresenter() {
    return new PhoneVerifyPresenter(getCouponRepository(), getProfileCache(), getProfileService());
  }

  /**
   * Same two dependencies as PayHistoryPresenter. A different activity injector uses it.
   */
  private PointHistoryPresenter getPointHistoryPresenter() {
    return new PointHistoryPresenter(getProfileService(), getProfileCache());
  }

  /**
   * Used by ManageCardActivity. Like AuthPresenter2, it holds a direct CardRepository and a second
   * one inside ProfileService.
   */
  private ProfileCardPresenter getProfileCardPresenter() {
    return new ProfileCardPresenter(getProfileCache(), getCardRepository(), getRegisterInteractor(), getProfileService());
  }

  /**
   * ProfileActivity's presenter.
   */
  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(getRegisterInteractor(), getProfileCache(), getProfileService());
  }

  /**
   * Used by TopUpCreditCardActivity. The TopupCache inside its interactor TopupPresenter is not
   * the one set on the screen's router field.
   */
  private ProfilePresenter2 getProfilePresenter2() {
    return new ProfilePresenter2(getInteractorTopupPresenter(), getProfileCache());
  }

  /**
   * ContactUsActivity's presenter; only an AppSettingsPresenter goes in.
   */
  private ProfileUpdatePresenter getProfileUpdatePresenter() {
    return new ProfileUpdatePresenter(getAppSettingsPresenter());
  }

  /**
   * EditProfileActivity's presenter, pairing the shared ProfileCache with a fresh ProfileService.
   */
  private ProfileUpdatePresenter2 getProfileUpdatePresenter2() {
    return new ProfileUpdatePresenter2(getProfileCache(), getProfileService());
  }

  /**
   * Used by PromoNewsDetailActivity.
   */
  private PromotionDetailPresenter getPromotionDetailPresenter() {
    return new PromotionDetailPresenter(getPromotionRepository());
  }

  /**
   * Used by PromoNewsSearchActivity, with a repository separate from the detail screen's.
   */
  private PromotionDetailPresenter2 getPromotionDetailPresenter2() {
    return new PromotionDetailPresenter2(getPromotionRepository());
  }

  /**
   * Goes to PromoNewsFragment. PromoNewsActivity's injector passes only the dispatcher.
   */
  private PromotionListPresenter getPromotionListPresenter() {
    return new PromotionListPresenter(getPromotionRepository());
  }

  /**
   * A fragment's presenter with its own TicketCache plus ProfileService, ProfileCache and the
   * interactor AuthPresenter.
   */
  private QrCodePresenter getQrCodePresenter() {
    return new QrCodePresenter(getProfileService(), getProfileCache(), getTicketCache(), getInteractorAuthPresenter());
  }

  /**
   * CreatePINActivity's presenter, and the only presenter that takes a RegistrationCache, which is
   * a fresh one.
   */
  private QuickRegisterPresenter getQuickRegisterPresenter() {
    return new QuickRegisterPresenter(getRegisterInteractor(), getProfileService(), getProfileCache(), getRegistrationCache());
  }

  /**
   * RegisterActivity's presenter. The RegistrationCache that screen receives goes to its
   * repository field instead.
   */
  private QuickRegisterPresenter2 getQuickRegisterPresenter2() {
    return new QuickRegisterPresenter2(getRegisterInteractor(), getProfileCache());
  }

  /**
   * presenter.TopupPresenter, wrapping a fresh interactor TopupPresenter. One top-up activity
   * injector uses it.
   */
  private com.lanbetec.blitzandapp1.presenter.TopupPresenter getPresenterTopupPresenter() {
    return new com.lanbetec.blitzandapp1.presenter.TopupPresenter(getInteractorTopupPresenter(), getProfileCache());
  }

  /**
   * TopUpActivity's presenter. It adds the bank interactor to the ProfileCache and the interactor
   * TopupPresenter.
   */
  private TopupPresenter2 getTopupPresenter2() {
    return new TopupPresenter2(getProfileCache(), getInteractorTopupPresenter(), getBankInteractor());
  }

  /**
   * BookingVoucherActivity's presenter, reading the same BookingCache as that screen's component
   * field.
   */
  private VoucherPresenter getVoucherPresenter() {
    return new VoucherPresenter(getInteractorBookingPresenter(), getProfileCache(), getBookingCache());
  }

  /**
   * Used by VoucherDetailActivity; its only dependency is the voucher interactor.
   */
  private VoucherPresenter2 getVoucherPresenter2() {
    return new VoucherPresenter2(getVoucherInteractor());
  }

  /**
   * VoucherActivity's presenter: the voucher interactor plus the shared ProfileCache.
   */
  private VoucherPresenter3 getVoucherPresenter3() {
    return new VoucherPresenter3(getVoucherInteractor(), getProfileCache());
  }

  /**
   * Builds its own TokenStore and LoginTokenPresenter, so an interceptor and the repository it is
   * handed to never hold the same TokenStore object.
   */
  private AuthInterceptor getAuthInterceptor() {
    return AuthInterceptorFactory.newInstance(contextProvider.get(), getTokenStore(), getLoginTokenPresenter());
  }

  /**
   * The factory ignores the instance passed to create and returns a new injector with no fields.
   * That injector reads everything from the enclosing component, which is why it is a non-static
   * inner class.
   */
  private final class BankTransferActivityFactory implements AndroidInjector.Factory<BankTransferActivity> {
    @Override
    public AndroidInjector<BankTransferActivity> create(BankTransferActivity instance) {
      return new BankTransferActivityInjectorImpl();
    }
  }

  private final class BankTransferActivityInjectorImpl implements AndroidInjector<BankTransferActivity> {
    @Override
    public void inject(BankTransferActivity instance) {
      // Each activity injector starts with this call. The two calls take unrelated arguments, so
      // swapping them would not change the objects either one receives.
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Only a presenter is set. This screen reaches booking data through BookingSummaryPresenter,
      // not through a cache field of its own.
      BankTransferActivityInjector.injectPresenter(instance, getBookingSummaryPresenter());
    }
  }

  private final class BankTransferInfoActivityFactory implements AndroidInjector.Factory<BankTransferInfoActivity> {
    @Override
    public AndroidInjector<BankTransferInfoActivity> create(BankTransferInfoActivity instance) {
      return new BankTransferInfoActivityInjectorImpl();
    }
  }

  private final class BankTransferInfoActivityInjectorImpl implements AndroidInjector<BankTransferInfoActivity> {
    @Override
    public void inject(BankTransferInfoActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The component field receives the shared BookingCache, the same object held by the
      // BookingPaymentPresenter set next.
      BankTransferInfoActivityInjector.injectComponent(instance, getBookingCache());
      BankTransferInfoActivityInjector.injectPresenter(instance, getBookingPaymentPresenter());
    }
  }

  private final class BaseWebViewActivityFactory implements AndroidInjector.Factory<BaseWebViewActivity> {
    @Override
    public AndroidInjector<BaseWebViewActivity> create(BaseWebViewActivity instance) {
      return new BaseWebViewActivityInjectorImpl();
    }
  }

  private final class BaseWebViewActivityInjectorImpl implements AndroidInjector<BaseWebViewActivity> {
    @Override
    public void inject(BaseWebViewActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The same BookingCache that the BookingPollingPresenter set next holds.
      BaseWebViewActivityInjector.injectComponent(instance, getBookingCache());
      BaseWebViewActivityInjector.injectPresenter(instance, getBookingPollingPresenter());
    }
  }

  private final class BookingActivityFactory implements AndroidInjector.Factory<BookingActivity> {
    @Override
    public AndroidInjector<BookingActivity> create(BookingActivity instance) {
      return new BookingActivityInjectorImpl();
    }
  }

  private final class BookingActivityInjectorImpl implements AndroidInjector<BookingActivity> {
    @Override
    public void inject(BookingActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      BookingActivityInjector.injectComponent(instance, getBookingCache());
      // Hands the activity the shared dispatcher, so it can look up injectors in the same class
      // map.
      BookingActivityInjector.injectSubject(instance, getDispatchingAndroidInjector());
      BookingActivityInjector.injectPresenter(instance, getCinemaPresenter2());
      // A fresh SettingsManager, distinct from the one inside CinemaPresenter2's MovieRepository.
      BookingActivityInjector.injectSettings(instance, getSettingsManager());
    }
  }

  private final class BookingCGVPayActivityFactory implements AndroidInjector.Factory<BookingCGVPayActivity> {
    @Override
    public AndroidInjector<BookingCGVPayActivity> create(BookingCGVPayActivity instance) {
      return new BookingCGVPayActivityInjectorImpl();
    }
  }

  private final class BookingCGVPayActivityInjectorImpl implements AndroidInjector<BookingCGVPayActivity> {
    @Override
    public void inject(BookingCGVPayActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The shared cache goes into the screen's component field; CardPaymentPresenter holds that
      // same object.
      BookingCGVPayActivityInjector.injectComponent(instance, getBookingCache());
      BookingCGVPayActivityInjector.injectPresenter(instance, getCardPaymentPresenter());
    }
  }

  private final class BookingCGVPointActivityFactory implements AndroidInjector.Factory<BookingCGVPointActivity> {
    @Override
    public AndroidInjector<BookingCGVPointActivity> create(BookingCGVPointActivity instance) {
      return new BookingCGVPointActivityInjectorImpl();
    }
  }

  private final class BookingCGVPointActivityInjectorImpl implements AndroidInjector<BookingCGVPointActivity> {
    @Override
    public void inject(BookingCGVPointActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Shared cache field; BookingPresenter2 receives the same BookingCache.
      BookingCGVPointActivityInjector.injectComponent(instance, getBookingCache());
      BookingCGVPointActivityInjector.injectPresenter(instance, getBookingPresenter2());
    }
  }

  private final class BookingCompleteActivityFactory implements AndroidInjector.Factory<BookingCompleteActivity> {
    @Override
    public AndroidInjector<BookingCompleteActivity> create(BookingCompleteActivity instance) {
      return new BookingCompleteActivityInjectorImpl();
    }
  }

  private final class BookingCompleteActivityInjectorImpl implements AndroidInjector<BookingCompleteActivity> {
    @Override
    public void inject(BookingCompleteActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      BookingCompleteActivityInjector.injectComponent(instance, getBookingCache());
      // BookingCompleteActivity also gets the shared dispatcher, like BookingActivity,
      // FoodDrinkOnlyActivity and MainActivity.
      BookingCompleteActivityInjector.injectSubject(instance, getDispatchingAndroidInjector());
      BookingCompleteActivityInjector.injectPresenter(instance, getBookingStatusPresenter());
    }
  }

  private final class BookingEcouponActivityFactory implements AndroidInjector.Factory<BookingEcouponActivity> {
    @Override
    public AndroidInjector<BookingEcouponActivity> create(BookingEcouponActivity instance) {
      return new BookingEcouponActivityInjectorImpl();
    }
  }

  private final class BookingEcouponActivityInjectorImpl implements AndroidInjector<BookingEcouponActivity> {
    @Override
    public void inject(BookingEcouponActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The screen and BookingPresenter3 share one BookingCache.
      BookingEcouponActivityInjector.injectComponent(instance, getBookingCache());
      BookingEcouponActivityInjector.injectPresenter(instance, getBookingPresenter3());
    }
  }

  private final class BookingEcouponNewActivityFactory implements AndroidInjector.Factory<BookingEcouponNewActivity> {
    @Override
    public AndroidInjector<BookingEcouponNewActivity> create(BookingEcouponNewActivity instance) {
      return new BookingEcouponNewActivityInjectorImpl();
    }
  }

  private final class BookingEcouponNewActivityInjectorImpl implements AndroidInjector<BookingEcouponNewActivity> {
    @Override
    public void inject(BookingEcouponNewActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // No cache field here, even though CheckoutPresenter holds the shared BookingCache.
      BookingEcouponNewActivityInjector.injectPresenter(instance, getCheckoutPresenter());
    }
  }

  private final class BookingVoucherActivityFactory implements AndroidInjector.Factory<BookingVoucherActivity> {
    @Override
    public AndroidInjector<BookingVoucherActivity> create(BookingVoucherActivity instance) {
      return new BookingVoucherActivityInjectorImpl();
    }
  }

  private final class BookingVoucherActivityInjectorImpl implements AndroidInjector<BookingVoucherActivity> {
    @Override
    public void inject(BookingVoucherActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The screen field and VoucherPresenter share the one BookingCache.
      BookingVoucherActivityInjector.injectComponent(instance, getBookingCache());
      BookingVoucherActivityInjector.injectPresenter(instance, getVoucherPresenter());
    }
  }

  private final class CSStoreActivityFactory implements AndroidInjector.Factory<CSStoreActivity> {
    @Override
    public AndroidInjector<CSStoreActivity> create(CSStoreActivity instance) {
      return new CSStoreActivityInjectorImpl();
    }
  }

  private final class CSStoreActivityInjectorImpl implements AndroidInjector<CSStoreActivity> {
    @Override
    public void inject(CSStoreActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // BookingPresenter4 is built from the shared BookingCache alone.
      CSStoreActivityInjector.injectPresenter(instance, getBookingPresenter4());
    }
  }

  private final class ChangePasswordActivityFactory implements AndroidInjector.Factory<ChangePasswordActivity> {
    @Override
    public AndroidInjector<ChangePasswordActivity> create(ChangePasswordActivity instance) {
      return new ChangePasswordActivityInjectorImpl();
    }
  }

  private final class ChangePasswordActivityInjectorImpl implements AndroidInjector<ChangePasswordActivity> {
    @Override
    public void inject(ChangePasswordActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      ChangePasswordActivityInjector.injectPresenter(instance, getPasswordPresenter());
    }
  }

  private final class ChangePinActivityFactory implements AndroidInjector.Factory<ChangePinActivity> {
    @Override
    public AndroidInjector<ChangePinActivity> create(ChangePinActivity instance) {
      return new ChangePinActivityInjectorImpl();
    }
  }

  private final class ChangePinActivityInjectorImpl implements AndroidInjector<ChangePinActivity> {
    @Override
    public void inject(ChangePinActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ChangePinActivity and ManageCardChangePINActivity receive the same presenter type, but as
      // separate instances.
      ChangePinActivityInjector.injectPresenter(instance, getCardPresenter());
    }
  }

  private final class ChooseSeatActivityFactory implements AndroidInjector.Factory<ChooseSeatActivity> {
    @Override
    public AndroidInjector<ChooseSeatActivity> create(ChooseSeatActivity instance) {
      return new ChooseSeatActivityInjectorImpl();
    }
  }

  private final class ChooseSeatActivityInjectorImpl implements AndroidInjector<ChooseSeatActivity> {
    @Override
    public void inject(ChooseSeatActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The cache goes in through injectBookingSession instead of injectComponent, but it is the
      // same shared object.
      ChooseSeatActivityInjector.injectBookingSession(instance, getBookingCache());
      ChooseSeatActivityInjector.injectPresenter(instance, getBookingPresenter5());
    }
  }

  private final class CinemaDetailActivityFactory implements AndroidInjector.Factory<CinemaDetailActivity> {
    @Override
    public AndroidInjector<CinemaDetailActivity> create(CinemaDetailActivity instance) {
      return new CinemaDetailActivityInjectorImpl();
    }
  }

  private final class CinemaDetailActivityInjectorImpl implements AndroidInjector<CinemaDetailActivity> {
    @Override
    public void inject(CinemaDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Besides the update check, only the dispatcher is set. CinemaDetailPresenter reaches
      // CinemaDetailFragment through that fragment's own injector.
      CinemaDetailActivityInjector.injectInjector(instance, getDispatchingAndroidInjector());
    }
  }

  /**
   * Implements CinemaDetailSubcomponent.Builder rather than AndroidInjector.Factory, but create
   * has the same shape and returns the injector as an AndroidInjector.
   */
  private final class CinemaDetailFragmentFactory implements CinemaDetailSubcomponent.Builder {
    @Override
    public AndroidInjector<CinemaDetailFragment> create(CinemaDetailFragment instance) {
      return new CinemaDetailFragmentInjectorImpl();
    }
  }

  private final class CinemaDetailFragmentInjectorImpl implements CinemaDetailSubcomponent {
    @Override
    public void inject(CinemaDetailFragment instance) {
      // Fragment and dialog injectors receive no UpdateCheckPresenter; this one sets only the
      // fragment's presenter.
      CinemaDetailFragmentInjector.injectCinemaDetailDependency(instance, getCinemaDetailPresenter());
    }
  }

  private final class CinemaSearchActivityFactory implements AndroidInjector.Factory<CinemaSearchActivity> {
    @Override
    public AndroidInjector<CinemaSearchActivity> create(CinemaSearchActivity instance) {
      return new CinemaSearchActivityInjectorImpl();
    }
  }

  private final class CinemaSearchActivityInjectorImpl implements AndroidInjector<CinemaSearchActivity> {
    @Override
    public void inject(CinemaSearchActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      CinemaSearchActivityInjector.injectPresenter(instance, getCinemasPresenter());
    }
  }

  private final class CinemasFragmentFactory implements CinemasSubcomponent.Builder {
    @Override
    public AndroidInjector<CinemasFragment> create(CinemasFragment instance) {
      return new CinemasFragmentInjectorImpl();
    }
  }

  private final class CinemasFragmentInjectorImpl implements CinemasSubcomponent {
    @Override
    public void inject(CinemasFragment instance) {
      CinemasFragmentInjector.injectCinemasDependency(instance, getNearbyCinemasPresenter());
      // A SettingsManager separate from any held by NearbyCinemasPresenter's repositories.
      CinemasFragmentInjector.injectCinemasSettings(instance, getSettingsManager());
    }
  }

  private final class ContactUsActivityFactory implements AndroidInjector.Factory<ContactUsActivity> {
    @Override
    public AndroidInjector<ContactUsActivity> create(ContactUsActivity instance) {
      return new ContactUsActivityInjectorImpl();
    }
  }

  private final class ContactUsActivityInjectorImpl implements AndroidInjector<ContactUsActivity> {
    @Override
    public void inject(ContactUsActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ContactUsActivity receives ProfileUpdatePresenter, which wraps only an
      // AppSettingsPresenter.
      ContactUsActivityInjector.injectPresenter(instance, getProfileUpdatePresenter());
    }
  }

  private final class CreatePINActivityFactory implements AndroidInjector.Factory<CreatePINActivity> {
    @Override
    public AndroidInjector<CreatePINActivity> create(CreatePINActivity instance) {
      return new CreatePINActivityInjectorImpl();
    }
  }

  private final class CreatePINActivityInjectorImpl implements AndroidInjector<CreatePINActivity> {
    @Override
    public void inject(CreatePINActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The RegistrationCache sits inside QuickRegisterPresenter; this screen gets no cache field.
      CreatePINActivityInjector.injectPresenter(instance, getQuickRegisterPresenter());
    }
  }

  private final class CreatePasswordActivityFactory implements AndroidInjector.Factory<CreatePasswordActivity> {
    @Override
    public AndroidInjector<CreatePasswordActivity> create(CreatePasswordActivity instance) {
      return new CreatePasswordActivityInjectorImpl();
    }
  }

  private final class CreatePasswordActivityInjectorImpl implements AndroidInjector<CreatePasswordActivity> {
    @Override
    public void inject(CreatePasswordActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      CreatePasswordActivityInjector.injectPresenter(instance, getBookingFormPresenter());
      // A new RegistrationCache, separate from the one RegisterActivity or CreatePINActivity's
      // presenter receives.
      CreatePasswordActivityInjector.injectPasswordStore(instance, getRegistrationCache());
    }
  }

  private final class CreditCardInfoActivityFactory implements AndroidInjector.Factory<CreditCardInfoActivity> {
    @Override
    public AndroidInjector<CreditCardInfoActivity> create(CreditCardInfoActivity instance) {
      return new CreditCardInfoActivityInjectorImpl();
    }
  }

  private final class CreditCardInfoActivityInjectorImpl implements AndroidInjector<CreditCardInfoActivity> {
    @Override
    public void inject(CreditCardInfoActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Field and presenter.BookingPresenter share the BookingCache.
      CreditCardInfoActivityInjector.injectBookingStore(instance, getBookingCache());
      CreditCardInfoActivityInjector.injectPresenter(instance, getPresenterBookingPresenter());
    }
  }

  private final class DanaActivityFactory implements AndroidInjector.Factory<DanaActivity> {
    @Override
    public AndroidInjector<DanaActivity> create(DanaActivity instance) {
      return new DanaActivityInjectorImpl();
    }
  }

  private final class DanaActivityInjectorImpl implements AndroidInjector<DanaActivity> {
    @Override
    public void inject(DanaActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The booking field and BookingPollingDelayedPresenter hold the same BookingCache object.
      DanaActivityInjector.injectBookingStore(instance, getBookingCache());
      DanaActivityInjector.injectPresenter(instance, getBookingPollingDelayedPresenter());
    }
  }

  private final class EcouponActivityFactory implements AndroidInjector.Factory<EcouponActivity> {
    @Override
    public AndroidInjector<EcouponActivity> create(EcouponActivity instance) {
      return new EcouponActivityInjectorImpl();
    }
  }

  private final class EcouponActivityInjectorImpl implements AndroidInjector<EcouponActivity> {
    @Override
    public void inject(EcouponActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // CouponPresenter2 depends only on the shared ProfileCache.
      EcouponActivityInjector.injectPresenter(instance, getCouponPresenter2());
    }
  }

  private final class EcouponDetailActivityFactory implements AndroidInjector.Factory<EcouponDetailActivity> {
    @Override
    public AndroidInjector<EcouponDetailActivity> create(EcouponDetailActivity instance) {
      return new EcouponDetailActivityInjectorImpl();
    }
  }

  private final class EcouponDetailActivityInjectorImpl implements AndroidInjector<EcouponDetailActivity> {
    @Override
    public void inject(EcouponDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      EcouponDetailActivityInjector.injectPresenter(instance, getCouponPresenter());
    }
  }

  private final class EcouponNewActivityFactory implements AndroidInjector.Factory<EcouponNewActivity> {
    @Override
    public AndroidInjector<EcouponNewActivity> create(EcouponNewActivity instance) {
      return new EcouponNewActivityInjectorImpl();
    }
  }

  private final class EcouponNewActivityInjectorImpl implements AndroidInjector<EcouponNewActivity> {
    @Override
    public void inject(EcouponNewActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // EcouponNewActivity is handed PhoneVerifyPresenter.
      EcouponNewActivityInjector.injectPresenter(instance, getPhoneVerifyPresenter());
    }
  }

  private final class EditAddressActivityFactory implements AndroidInjector.Factory<EditAddressActivity> {
    @Override
    public AndroidInjector<EditAddressActivity> create(EditAddressActivity instance) {
      return new EditAddressActivityInjectorImpl();
    }
  }

  private final class EditAddressActivityInjectorImpl implements AndroidInjector<EditAddressActivity> {
    @Override
    public void inject(EditAddressActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // EditAddressActivity's LocationPresenter reaches the shared LocationCache through its
      // LocationRepository.
      EditAddressActivityInjector.injectPresenter(instance, getLocationPresenter());
    }
  }

  private final class EditProfileActivityFactory implements AndroidInjector.Factory<EditProfileActivity> {
    @Override
    public AndroidInjector<EditProfileActivity> create(EditProfileActivity instance) {
      return new EditProfileActivityInjectorImpl();
    }
  }

  private final class EditProfileActivityInjectorImpl implements AndroidInjector<EditProfileActivity> {
    @Override
    public void inject(EditProfileActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      EditProfileActivityInjector.injectPresenter(instance, getProfileUpdatePresenter2());
    }
  }

  private final class FaqActivityFactory implements AndroidInjector.Factory<FaqActivity> {
    @Override
    public AndroidInjector<FaqActivity> create(FaqActivity instance) {
      return new FaqActivityInjectorImpl();
    }
  }

  private final class FaqActivityInjectorImpl implements AndroidInjector<FaqActivity> {
    @Override
    public void inject(FaqActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Each FAQ screen gets a different FAQ presenter, each with its own FaqRepository.
      FaqActivityInjector.injectPresenter(instance, getFaqPresenter());
    }
  }

  private final class FaqDetailActivityFactory implements AndroidInjector.Factory<FaqDetailActivity> {
    @Override
    public AndroidInjector<FaqDetailActivity> create(FaqDetailActivity instance) {
      return new FaqDetailActivityInjectorImpl();
    }
  }

  private final class FaqDetailActivityInjectorImpl implements AndroidInjector<FaqDetailActivity> {
    @Override
    public void inject(FaqDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      FaqDetailActivityInjector.injectPresenter(instance, getFaqDetailPresenter());
    }
  }

  private final class FaqSearchActivityFactory implements AndroidInjector.Factory<FaqSearchActivity> {
    @Override
    public AndroidInjector<FaqSearchActivity> create(FaqSearchActivity instance) {
      return new FaqSearchActivityInjectorImpl();
    }
  }

  private final class FaqSearchActivityInjectorImpl implements AndroidInjector<FaqSearchActivity> {
    @Override
    public void inject(FaqSearchActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      FaqSearchActivityInjector.injectPresenter(instance, getFaqPresenter2());
    }
  }

  private final class FavoriteCinemasActivityFactory implements AndroidInjector.Factory<FavoriteCinemasActivity> {
    @Override
    public AndroidInjector<FavoriteCinemasActivity> create(FavoriteCinemasActivity instance) {
      return new FavoriteCinemasActivityInjectorImpl();
    }
  }

  private final class FavoriteCinemasActivityInjectorImpl implements AndroidInjector<FavoriteCinemasActivity> {
    @Override
    public void inject(FavoriteCinemasActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // FavoriteCinemasActivity receives CinemaPresenter.
      FavoriteCinemasActivityInjector.injectPresenter(instance, getCinemaPresenter());
    }
  }

  private final class FavoriteMoviesActivityFactory implements AndroidInjector.Factory<FavoriteMoviesActivity> {
    @Override
    public AndroidInjector<FavoriteMoviesActivity> create(FavoriteMoviesActivity instance) {
      return new FavoriteMoviesActivityInjectorImpl();
    }
  }

  private final class FavoriteMoviesActivityInjectorImpl implements AndroidInjector<FavoriteMoviesActivity> {
    @Override
    public void inject(FavoriteMoviesActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // FavoriteMoviesActivity receives MoviePresenter.
      FavoriteMoviesActivityInjector.injectPresenter(instance, getMoviePresenter());
    }
  }

  private final class FoodDrinkOnlyActivityFactory implements AndroidInjector.Factory<FoodDrinkOnlyActivity> {
    @Override
    public AndroidInjector<FoodDrinkOnlyActivity> create(FoodDrinkOnlyActivity instance) {
      return new FoodDrinkOnlyActivityInjectorImpl();
    }
  }

  private final class FoodDrinkOnlyActivityInjectorImpl implements AndroidInjector<FoodDrinkOnlyActivity> {
    @Override
    public void inject(FoodDrinkOnlyActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The shared BookingCache goes to the screen, while CinemaSnackPresenter, set below, holds
      // the same object.
      FoodDrinkOnlyActivityInjector.injectComponent(instance, getBookingCache());
      // Shared dispatcher, as for BookingActivity.
      FoodDrinkOnlyActivityInjector.injectSubject(instance, getDispatchingAndroidInjector());
      FoodDrinkOnlyActivityInjector.injectPresenter(instance, getCinemaSnackPresenter());
      // A fresh SettingsManager, set after the presenter just as in BookingActivity's injector.
      FoodDrinkOnlyActivityInjector.injectSettings(instance, getSettingsManager());
    }
  }

  private final class Home2FragmentFactory implements AndroidInjector.Factory<Home2Fragment> {
    @Override
    public AndroidInjector<Home2Fragment> create(Home2Fragment instance) {
      return new Home2FragmentInjectorImpl();
    }
  }

  private final class Home2FragmentInjectorImpl implements AndroidInjector<Home2Fragment> {
    @Override
    public void inject(Home2Fragment instance) {
      // Home2Fragment gets no UpdateCheckPresenter; it receives only a fresh HomePresenter.
      Home2FragmentInjector.injectPresenter(instance, getHomePresenter());
      Home2FragmentInjector.injectSettings(instance, getSettingsManager());
    }
  }

  private final class HomeFragmentFactory implements HomeSubcomponent.Builder {
    @Override
    public AndroidInjector<HomeFragment> create(HomeFragment instance) {
      return new HomeFragmentInjectorImpl();
    }
  }

  private final class HomeFragmentInjectorImpl implements HomeSubcomponent {
    @Override
    public void inject(HomeFragment instance) {
      // Same presenter type as Home2Fragment, but through the HomeSubcomponent builder path.
      HomeFragmentInjector.injectHomeDependency(instance, getHomePresenter());
      HomeFragmentInjector.injectHomeSettings(instance, getSettingsManager());
    }
  }

  private final class LocationDialogFragmentFactory implements LocationDialogSubcomponent.Builder {
    @Override
    public AndroidInjector<LocationDialogFragment> create(LocationDialogFragment instance) {
      return new LocationDialogFragmentInjectorImpl();
    }
  }

  private final class LocationDialogFragmentInjectorImpl implements LocationDialogSubcomponent {
    @Override
    public void inject(LocationDialogFragment instance) {
      // The location dialog receives only a SettingsManager and no presenter.
      LocationDialogFragmentInjector.injectSettingsManager(instance, getSettingsManager());
    }
  }

  private final class LoginActivityFactory implements AndroidInjector.Factory<LoginActivity> {
    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity instance) {
      return new LoginActivityInjectorImpl();
    }
  }

  private final class LoginActivityInjectorImpl implements AndroidInjector<LoginActivity> {
    @Override
    public void inject(LoginActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // LoginActivity and NotLoggedIdActivity share a presenter type, each with its own instance.
      LoginActivityInjector.injectPresenter(instance, getLoginPresenter3());
    }
  }

  private final class LoginPasswordActivityFactory implements AndroidInjector.Factory<LoginPasswordActivity> {
    @Override
    public AndroidInjector<LoginPasswordActivity> create(LoginPasswordActivity instance) {
      return new LoginPasswordActivityInjectorImpl();
    }
  }

  private final class LoginPasswordActivityInjectorImpl implements AndroidInjector<LoginPasswordActivity> {
    @Override
    public void inject(LoginPasswordActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // LoginPasswordActivity receives LoginPresenter2.
      LoginPasswordActivityInjector.injectPresenter(instance, getLoginPresenter2());
    }
  }

  private final class MainActivityFactory implements AndroidInjector.Factory<MainActivity> {
    @Override
    public AndroidInjector<MainActivity> create(MainActivity instance) {
      return new MainActivityInjectorImpl();
    }
  }

  private final class MainActivityInjectorImpl implements AndroidInjector<MainActivity> {
    @Override
    public void inject(MainActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Shared dispatcher, so MainActivity can look up injectors in the same map.
      MainActivityInjector.injectSubject(instance, getDispatchingAndroidInjector());
      // HomePresenter2, not HomePresenter, which goes to the home fragments instead.
      MainActivityInjector.injectPresenter(instance, getHomePresenter2());
      // MainActivity receives a fresh SettingsManager.
      MainActivityInjector.injectSettings(instance, getSettingsManager());
    }
  }

  private final class ManageCardActivityFactory implements AndroidInjector.Factory<ManageCardActivity> {
    @Override
    public AndroidInjector<ManageCardActivity> create(ManageCardActivity instance) {
      return new ManageCardActivityInjectorImpl();
    }
  }

  private final class ManageCardActivityInjectorImpl implements AndroidInjector<ManageCardActivity> {
    @Override
    public void inject(ManageCardActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ProfileCardPresenter is set; it holds two separate CardRepository objects.
      ManageCardActivityInjector.injectPresenter(instance, getProfileCardPresenter());
    }
  }

  private final class ManageCardAddPinActivityFactory implements AndroidInjector.Factory<ManageCardAddPinActivity> {
    @Override
    public AndroidInjector<ManageCardAddPinActivity> create(ManageCardAddPinActivity instance) {
      return new ManageCardAddPinActivityInjectorImpl();
    }
  }

  private final class ManageCardAddPinActivityInjectorImpl implements AndroidInjector<ManageCardAddPinActivity> {
    @Override
    public void inject(ManageCardAddPinActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // AuthPresenter2 is set here.
      ManageCardAddPinActivityInjector.injectPresenter(instance, getAuthPresenter2());
    }
  }

  private final class ManageCardChangePINActivityFactory implements AndroidInjector.Factory<ManageCardChangePINActivity> {
    @Override
    public AndroidInjector<ManageCardChangePINActivity> create(ManageCardChangePINActivity instance) {
      return new ManageCardChangePINActivityInjectorImpl();
    }
  }

  private final class ManageCardChangePINActivityInjectorImpl implements AndroidInjector<ManageCardChangePINActivity> {
    @Override
    public void inject(ManageCardChangePINActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      ManageCardChangePINActivityInjector.injectPresenter(instance, getCardPresenter());
    }
  }

  private final class MovieDetailActivityFactory implements AndroidInjector.Factory<MovieDetailActivity> {
    @Override
    public AndroidInjector<MovieDetailActivity> create(MovieDetailActivity instance) {
      return new MovieDetailActivityInjectorImpl();
    }
  }

  private final class MovieDetailActivityInjectorImpl implements AndroidInjector<MovieDetailActivity> {
    @Override
    public void inject(MovieDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Only the dispatcher besides the update check; MovieDetailPresenter goes to
      // MovieDetailFragment.
      MovieDetailActivityInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    }
  }

  private final class MovieDetailFragmentFactory implements MovieDetailSubcomponent.Builder {
    @Override
    public AndroidInjector<MovieDetailFragment> create(MovieDetailFragment instance) {
      return new MovieDetailFragmentInjectorImpl();
    }
  }

  private final class MovieDetailFragmentInjectorImpl implements MovieDetailSubcomponent {
    @Override
    public void inject(MovieDetailFragment instance) {
      // MovieDetailFragment receives MovieDetailPresenter and no settings.
      MovieDetailFragmentInjector.injectMovieDetailDependency(instance, getMovieDetailPresenter());
    }
  }

  private final class MoviesFragmentFactory implements MoviesSubcomponent.Builder {
    @Override
    public AndroidInjector<MoviesFragment> create(MoviesFragment instance) {
      return new MoviesFragmentInjectorImpl();
    }
  }

  private final class MoviesFragmentInjectorImpl implements MoviesSubcomponent {
    @Override
    public void inject(MoviesFragment instance) {
      // MemberPresenter shares the LocationCache with HomePresenter through separate repositories.
      MoviesFragmentInjector.injectMoviesDependency(instance, getMemberPresenter());
      // A SettingsManager separate from the one in MemberPresenter's MovieRepository.
      MoviesFragmentInjector.injectMoviesSettings(instance, getSettingsManager());
    }
  }

  private final class MyCGVPayActivityFactory implements AndroidInjector.Factory<MyCGVPayActivity> {
    @Override
    public AndroidInjector<MyCGVPayActivity> create(MyCGVPayActivity instance) {
      return new MyCGVPayActivityInjectorImpl();
    }
  }

  private final class MyCGVPayActivityInjectorImpl implements AndroidInjector<MyCGVPayActivity> {
    @Override
    public void inject(MyCGVPayActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Receives PayHistoryPresenter.
      MyCGVPayActivityInjector.injectPresenter(instance, getPayHistoryPresenter());
    }
  }

  private final class MyCGVPointsActivityFactory implements AndroidInjector.Factory<MyCGVPointsActivity> {
    @Override
    public AndroidInjector<MyCGVPointsActivity> create(MyCGVPointsActivity instance) {
      return new MyCGVPointsActivityInjectorImpl();
    }
  }

  private final class MyCGVPointsActivityInjectorImpl implements AndroidInjector<MyCGVPointsActivity> {
    @Override
    public void inject(MyCGVPointsActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Receives PointHistoryPresenter.
      MyCGVPointsActivityInjector.injectPresenter(instance, getPointHistoryPresenter());
    }
  }

  private final class MyCgvFragmentFactory implements MyCgvSubcomponent.Builder {
    @Override
    public AndroidInjector<MyCgvFragment> create(MyCgvFragment instance) {
      return new MyCgvFragmentInjectorImpl();
    }
  }

  private final class MyCgvFragmentInjectorImpl implements MyCgvSubcomponent {
    @Override
    public void inject(MyCgvFragment instance) {
      // Only QrCodePresenter is set, with no settings or cache fields.
      MyCgvFragmentInjector.injectPresenter(instance, getQrCodePresenter());
    }
  }

  private final class NicePayActivityFactory implements AndroidInjector.Factory<NicePayActivity> {
    @Override
    public AndroidInjector<NicePayActivity> create(NicePayActivity instance) {
      return new NicePayActivityInjectorImpl();
    }
  }

  private final class NicePayActivityInjectorImpl implements AndroidInjector<NicePayActivity> {
    @Override
    public void inject(NicePayActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Named injectPaymentData, but what it receives is the shared BookingCache.
      NicePayActivityInjector.injectPaymentData(instance, getBookingCache());
      // BookingPollingPresenter, of the same type as BaseWebViewActivity's but a separate
      // instance.
      NicePayActivityInjector.injectPresenter(instance, getBookingPollingPresenter());
    }
  }

  private final class NotLoggedIdActivityFactory implements AndroidInjector.Factory<NotLoggedIdActivity> {
    @Override
    public AndroidInjector<NotLoggedIdActivity> create(NotLoggedIdActivity instance) {
      return new NotLoggedIdActivityInjectorImpl();
    }
  }

  private final class NotLoggedIdActivityInjectorImpl implements AndroidInjector<NotLoggedIdActivity> {
    @Override
    public void inject(NotLoggedIdActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // NotLoggedIdActivity is handed LoginPresenter3, like LoginActivity.
      NotLoggedIdActivityInjector.injectPresenter(instance, getLoginPresenter3());
    }
  }

  private final class NotificationActivityFactory implements AndroidInjector.Factory<NotificationActivity> {
    @Override
    public AndroidInjector<NotificationActivity> create(NotificationActivity instance) {
      return new NotificationActivityInjectorImpl();
    }
  }

  private final class NotificationActivityInjectorImpl implements AndroidInjector<NotificationActivity> {
    @Override
    public void inject(NotificationActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // NotificationActivity receives NotificationPresenter.
      NotificationActivityInjector.injectPresenter(instance, getNotificationPresenter());
    }
  }

  private final class OtherPaymentInfoActivityFactory implements AndroidInjector.Factory<OtherPaymentInfoActivity> {
    @Override
    public AndroidInjector<OtherPaymentInfoActivity> create(OtherPaymentInfoActivity instance) {
      return new OtherPaymentInfoActivityInjectorImpl();
    }
  }

  private final class OtherPaymentInfoActivityInjectorImpl implements AndroidInjector<OtherPaymentInfoActivity> {
    @Override
    public void inject(OtherPaymentInfoActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The shared BookingCache goes to the bookingRepository field; PaymentPresenter holds the
      // same object.
      OtherPaymentInfoActivityInjector.injectBookingRepository(instance, getBookingCache());
      OtherPaymentInfoActivityInjector.injectPresenter(instance, getPaymentPresenter());
    }
  }

  private final class PaymentActivityFactory implements AndroidInjector.Factory<PaymentActivity> {
    @Override
    public AndroidInjector<PaymentActivity> create(PaymentActivity instance) {
      return new PaymentActivityInjectorImpl();
    }
  }

  private final class PaymentActivityInjectorImpl implements AndroidInjector<PaymentActivity> {
    @Override
    public void inject(PaymentActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // The shared BookingCache goes into bookingStore; PaymentPresenter2 holds the same object.
      PaymentActivityInjector.injectBookingStore(instance, getBookingCache());
      PaymentActivityInjector.injectPresenter(instance, getPaymentPresenter2());
    }
  }

  private final class PaymentDetailDialogFragmentFactory implements PaymentDetailDialogSubcomponent.Builder {
    @Override
    public AndroidInjector<PaymentDetailDialogFragment> create(PaymentDetailDialogFragment instance) {
      return new PaymentDetailDialogFragmentInjectorImpl();
    }
  }

  private final class PaymentDetailDialogFragmentInjectorImpl implements PaymentDetailDialogSubcomponent {
    @Override
    public void inject(PaymentDetailDialogFragment instance) {
      // The argument is the shared BookingCache rather than a presenter, so the dialog sees the
      // same booking object as the booking screens.
      PaymentDetailDialogFragmentInjector.injectPresenter(instance, getBookingCache());
    }
  }

  private final class PendingInfoActivityFactory implements AndroidInjector.Factory<PendingInfoActivity> {
    @Override
    public AndroidInjector<PendingInfoActivity> create(PendingInfoActivity instance) {
      return new PendingInfoActivityInjectorImpl();
    }
  }

  private final class PendingInfoActivityInjectorImpl implements AndroidInjector<PendingInfoActivity> {
    @Override
    public void inject(PendingInfoActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // PendingInfoActivity receives BookingDetailPresenter.
      PendingInfoActivityInjector.injectPresenter(instance, getBookingDetailPresenter());
    }
  }

  private final class ProfileActivityFactory implements AndroidInjector.Factory<ProfileActivity> {
    @Override
    public AndroidInjector<ProfileActivity> create(ProfileActivity instance) {
      return new ProfileActivityInjectorImpl();
    }
  }

  private final class ProfileActivityInjectorImpl implements AndroidInjector<ProfileActivity> {
    @Override
    public void inject(ProfileActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ProfileActivity receives ProfilePresenter.
      ProfileActivityInjector.injectPresenter(instance, getProfilePresenter());
    }
  }

  private final class PromoNewsActivityFactory implements AndroidInjector.Factory<PromoNewsActivity> {
    @Override
    public AndroidInjector<PromoNewsActivity> create(PromoNewsActivity instance) {
      return new PromoNewsActivityInjectorImpl();
    }
  }

  private final class PromoNewsActivityInjectorImpl implements AndroidInjector<PromoNewsActivity> {
    @Override
    public void inject(PromoNewsActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Only the dispatcher; PromotionListPresenter reaches PromoNewsFragment through its own
      // injector.
      PromoNewsActivityInjector.injectInjector(instance, getDispatchingAndroidInjector());
    }
  }

  private final class PromoNewsDetailActivityFactory implements AndroidInjector.Factory<PromoNewsDetailActivity> {
    @Override
    public AndroidInjector<PromoNewsDetailActivity> create(PromoNewsDetailActivity instance) {
      return new PromoNewsDetailActivityInjectorImpl();
    }
  }

  private final class PromoNewsDetailActivityInjectorImpl implements AndroidInjector<PromoNewsDetailActivity> {
    @Override
    public void inject(PromoNewsDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // PromoNewsDetailActivity receives PromotionDetailPresenter.
      PromoNewsDetailActivityInjector.injectPresenter(instance, getPromotionDetailPresenter());
    }
  }

  private final class PromoNewsFragmentFactory implements PromoNewsSubcomponent.Builder {
    @Override
    public AndroidInjector<PromoNewsFragment> create(PromoNewsFragment instance) {
      return new PromoNewsFragmentInjectorImpl();
    }
  }

  private final class PromoNewsFragmentInjectorImpl implements PromoNewsSubcomponent {
    @Override
    public void inject(PromoNewsFragment instance) {
      // PromoNewsFragment receives PromotionListPresenter.
      PromoNewsFragmentInjector.injectPresenter(instance, getPromotionListPresenter());
    }
  }

  private final class PromoNewsSearchActivityFactory implements AndroidInjector.Factory<PromoNewsSearchActivity> {
    @Override
    public AndroidInjector<PromoNewsSearchActivity> create(PromoNewsSearchActivity instance) {
      return new PromoNewsSearchActivityInjectorImpl();
    }
  }

  private final class PromoNewsSearchActivityInjectorImpl implements AndroidInjector<PromoNewsSearchActivity> {
    @Override
    public void inject(PromoNewsSearchActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // PromoNewsSearchActivity receives PromotionDetailPresenter2.
      PromoNewsSearchActivityInjector.injectPresenter(instance, getPromotionDetailPresenter2());
    }
  }

  private final class RegisterActivityFactory implements AndroidInjector.Factory<RegisterActivity> {
    @Override
    public AndroidInjector<RegisterActivity> create(RegisterActivity instance) {
      return new RegisterActivityInjectorImpl();
    }
  }

  private final class RegisterActivityInjectorImpl implements AndroidInjector<RegisterActivity> {
    @Override
    public void inject(RegisterActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      RegisterActivityInjector.injectPresenter(instance, getQuickRegisterPresenter2());
      // A new RegistrationCache for this screen; QuickRegisterPresenter2 does not take one.
      RegisterActivityInjector.injectRepository(instance, getRegistrationCache());
    }
  }

  private final class ReportCardPINActivityFactory implements AndroidInjector.Factory<ReportCardPINActivity> {
    @Override
    public AndroidInjector<ReportCardPINActivity> create(ReportCardPINActivity instance) {
      return new ReportCardPINActivityInjectorImpl();
    }
  }

  private final class ReportCardPINActivityInjectorImpl implements AndroidInjector<ReportCardPINActivity> {
    @Override
    public void inject(ReportCardPINActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ReportCardPINActivity receives presenter.AuthPresenter.
      ReportCardPINActivityInjector.injectPresenter(instance, getPresenterAuthPresenter());
    }
  }

  private final class ResetPasswordActivityFactory implements AndroidInjector.Factory<ResetPasswordActivity> {
    @Override
    public AndroidInjector<ResetPasswordActivity> create(ResetPasswordActivity instance) {
      return new ResetPasswordActivityInjectorImpl();
    }
  }

  private final class ResetPasswordActivityInjectorImpl implements AndroidInjector<ResetPasswordActivity> {
    @Override
    public void inject(ResetPasswordActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // ResetPasswordActivity receives NoticePresenter.
      ResetPasswordActivityInjector.injectPresenter(instance, getNoticePresenter());
    }
  }

  private final class SeatPreviewDialogFragmentFactory implements SeatPreviewDialogSubcomponent.Builder {
    @Override
    public AndroidInjector<SeatPreviewDialogFragment> create(SeatPreviewDialogFragment instance) {
      return new SeatPreviewDialogFragmentInjectorImpl();
    }
  }

  private final class SeatPreviewDialogFragmentInjectorImpl implements SeatPreviewDialogSubcomponent {
    @Override
    public void inject(SeatPreviewDialogFragment instance) {
      // Like the payment-detail dialog, it receives the shared BookingCache through a method named
      // injectPresenter.
      SeatPreviewDialogFragmentInjector.injectPresenter(instance, getBookingCache());
    }
  }

  private final class SplashActivityFactory implements AndroidInjector.Factory<SplashActivity> {
    @Override
    public AndroidInjector<SplashActivity> create(SplashActivity instance) {
      return new SplashActivityInjectorImpl();
    }
  }

  private final class SplashActivityInjectorImpl implements AndroidInjector<SplashActivity> {
    @Override
    public void inject(SplashActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // SplashActivity ends up with two AppSettingsPresenter objects: one here and one in its
      // update check.
      SplashActivityInjector.injectPresenter(instance, getNavigationPresenter());
    }
  }

  private final class TopUpActivityFactory implements AndroidInjector.Factory<TopUpActivity> {
    @Override
    public AndroidInjector<TopUpActivity> create(TopUpActivity instance) {
      return new TopUpActivityInjectorImpl();
    }
  }

  private final class TopUpActivityInjectorImpl implements AndroidInjector<TopUpActivity> {
    @Override
    public void inject(TopUpActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // TopUpActivity receives TopupPresenter2.
      TopUpActivityInjector.injectPresenter(instance, getTopupPresenter2());
    }
  }

  private final class TopUpCompleteActivityFactory implements AndroidInjector.Factory<TopUpCompleteActivity> {
    @Override
    public AndroidInjector<TopUpCompleteActivity> create(TopUpCompleteActivity instance) {
      return new TopUpCompleteActivityInjectorImpl();
    }
  }

  private final class TopUpCompleteActivityInjectorImpl implements AndroidInjector<TopUpCompleteActivity> {
    @Override
    public void inject(TopUpCompleteActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      TopUpCompleteActivityInjector.injectPresenter(instance, getLoginPresenter());
      // A fresh TopupCache, unrelated to any other TopupCache in the graph.
      TopUpCompleteActivityInjector.injectRouter(instance, getTopupCache());
    }
  }

  private final class TopUpCreditCardActivityFactory implements AndroidInjector.Factory<TopUpCreditCardActivity> {
    @Override
    public AndroidInjector<TopUpCreditCardActivity> create(TopUpCreditCardActivity instance) {
      return new TopUpCreditCardActivityInjectorImpl();
    }
  }

  private final class TopUpCreditCardActivityInjectorImpl implements AndroidInjector<TopUpCreditCardActivity> {
    @Override
    public void inject(TopUpCreditCardActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      TopUpCreditCardActivityInjector.injectPresenter(instance, getProfilePresenter2());
      // This TopupCache is not the one inside ProfilePresenter2's interactor TopupPresenter.
      TopUpCreditCardActivityInjector.injectRouter(instance, getTopupCache());
    }
  }

  private final class TopUpNicePayActivityFactory implements AndroidInjector.Factory<TopUpNicePayActivity> {
    @Override
    public AndroidInjector<TopUpNicePayActivity> create(TopUpNicePayActivity instance) {
      return new TopUpNicePayActivityInjectorImpl();
    }
  }

  private final class TopUpNicePayActivityInjectorImpl implements AndroidInjector<TopUpNicePayActivity> {
    @Override
    public void inject(TopUpNicePayActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Receives presenter.TopupPresenter, with its own TopupCache inside.
      TopUpNicePayActivityInjector.injectPresenter(instance, getPresenterTopupPresenter());
    }
  }

  private final class TransactionHistoryActivityFactory implements AndroidInjector.Factory<TransactionHistoryActivity> {
    @Override
    public AndroidInjector<TransactionHistoryActivity> create(TransactionHistoryActivity instance) {
      return new TransactionHistoryActivityInjectorImpl();
    }
  }

  private final class TransactionHistoryActivityInjectorImpl implements AndroidInjector<TransactionHistoryActivity> {
    @Override
    public void inject(TransactionHistoryActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // TransactionHistoryActivity receives InsurancePresenter.
      TransactionHistoryActivityInjector.injectPresenter(instance, getInsurancePresenter());
    }
  }

  private final class VerifyNumberActivityFactory implements AndroidInjector.Factory<VerifyNumberActivity> {
    @Override
    public AndroidInjector<VerifyNumberActivity> create(VerifyNumberActivity instance) {
      return new VerifyNumberActivityInjectorImpl();
    }
  }

  private final class VerifyNumberActivityInjectorImpl implements AndroidInjector<VerifyNumberActivity> {
    @Override
    public void inject(VerifyNumberActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // VerifyNumberActivity receives AccountPresenter.
      VerifyNumberActivityInjector.injectPresenter(instance, getAccountPresenter());
    }
  }

  private final class VoucherActivityFactory implements AndroidInjector.Factory<VoucherActivity> {
    @Override
    public AndroidInjector<VoucherActivity> create(VoucherActivity instance) {
      return new VoucherActivityInjectorImpl();
    }
  }

  private final class VoucherActivityInjectorImpl implements AndroidInjector<VoucherActivity> {
    @Override
    public void inject(VoucherActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // VoucherActivity receives VoucherPresenter3.
      VoucherActivityInjector.injectPresenter(instance, getVoucherPresenter3());
    }
  }

  private final class VoucherDetailActivityFactory implements AndroidInjector.Factory<VoucherDetailActivity> {
    @Override
    public AndroidInjector<VoucherDetailActivity> create(VoucherDetailActivity instance) {
      return new VoucherDetailActivityInjectorImpl();
    }
  }

  private final class VoucherDetailActivityInjectorImpl implements AndroidInjector<VoucherDetailActivity> {
    @Override
    public void inject(VoucherDetailActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // VoucherDetailActivity receives VoucherPresenter2.
      VoucherDetailActivityInjector.injectPresenter(instance, getVoucherPresenter2());
    }
  }

  private final class VoucherNewActivityFactory implements AndroidInjector.Factory<VoucherNewActivity> {
    @Override
    public AndroidInjector<VoucherNewActivity> create(VoucherNewActivity instance) {
      return new VoucherNewActivityInjectorImpl();
    }
  }

  private final class VoucherNewActivityInjectorImpl implements AndroidInjector<VoucherNewActivity> {
    @Override
    public void inject(VoucherNewActivity instance) {
      PresenterInjector.injectPresenter(instance, getUpdateCheckPresenter());
      // Last activity injector: VoucherNewActivity receives LoginPresenter4 after the update
      // check.
      VoucherNewActivityInjector.injectPresenter(instance, getLoginPresenter4());
    }
  }

  /**
   * Collects the Application before build. It is static because it needs nothing from a component
   * that does not exist yet.
   */
  private static final class Builder implements AppInjector.AppInjectorBuilder {
    /**
     * Stays null until application is called; build checks this field.
     */
    private Application application;

    @Override
    public AppInjector.AppInjectorBuilder application(Application application) {
      this.application = application;
      return this;
    }

    @Override
    public AppInjector build() {
      // With no Application set, build throws IllegalStateException naming
      // android.app.Application. For example, builder().build() fails before any provider is made.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Each build makes a separate component with its own providers, caches and dispatcher, so
      // two components would not share a BookingCache.
      return new AppComponentImpl(application);
    }
  }
}
