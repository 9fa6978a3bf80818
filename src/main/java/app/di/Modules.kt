/*
 * Builds a Koin module. The preferences helper and the repository are created once and shared.
 * Every presenter, service and the view model is built fresh on each request, and each get() is
 * filled by parameter type from these same definitions.
 */
package app.di

import app.config.AppConfig
import app.data.LockerRepository
import app.presenter.BoxPresenter
import app.presenter.ClockPresenter
import app.presenter.CountdownPresenter
import app.presenter.TipsCountdownPresenter
import app.presenter.EventWatchPresenter
import app.presenter.LockerPresenter
import app.presenter.MainPresenter
import app.presenter.SerialPresenter
import app.presenter.FuguiSetPresenter
import app.presenter.LoginPresenter
import app.presenter.UserManagePresenter
import presenter.FuncSetPresenter
import presenter.RecordPresenter
import presenter.BoxService
import presenter.UserService
import viewmodel.SetViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import vi.com.locker_base.model.prefs.ImplPreferencesHelper

/**
 * What the screens and helpers ask Koin for: the settings and the database as one instance each,
 * and a new presenter for each screen.
 */
fun getModule() = module {
    // androidContext() needs Koin to have been started with an Android context; otherwise
    // resolving this definition fails.
    single { ImplPreferencesHelper(androidContext()) }
    // The box function MainPresenter seeds every box with.
    single { LockerRepository(androidContext(), AppConfig.funcDefault()) }

    // Both arguments resolve to the singles above, so every presenter shares one preferences
    // helper and one repository.
    factory { MainPresenter(get(), get()) }
    factory { SerialPresenter(get(), get()) }
    factory { LockerPresenter(get(), get()) }
    factory { CountdownPresenter(get(), get()) }
    factory { TipsCountdownPresenter(get(), get()) }
    factory { EventWatchPresenter(get(), get()) }
    factory { ClockPresenter(get(), get()) }
    factory { BoxService(get()) }
    factory { LoginPresenter(get()) }
    factory { UserManagePresenter(get()) }
    factory { UserService(get()) }
    factory { FuguiSetPresenter(get()) }
    // As a factory, each request yields a new SetViewModel rather than one kept across screens.
    factory { SetViewModel(get()) }
    factory { FuncSetPresenter(get(), get()) }
    factory { RecordPresenter(get(), get()) }
    factory { BoxPresenter(get()) }
}
