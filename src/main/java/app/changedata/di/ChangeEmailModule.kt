/*
 * Binds the interfaces the change-email screen needs to concrete classes: AuthRepository serves as
 * AuthService, and LoginRepositoryImpl serves as a SessionRepository scoped by @Singleton. Both
 * methods return their argument unchanged.
 */
package app.changedata.di

import auth.AuthService
import recovery.repository.AuthRepository
import login.repository.LoginRepositoryImpl
import app.session.SessionRepository
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity
import app.di2.ActivityModule
import dagger.Provides
import javax.inject.Singleton

class ChangeEmailModule : ActivityModule<ChangeEmailActivity>() {

    @Provides
    fun provideChangeDataRepository(repository: AuthRepository): AuthService {
        return repository
    }

    @Provides
    @Singleton
    fun provideDataRepository(repository: LoginRepositoryImpl): SessionRepository {
        return repository
    }
}
