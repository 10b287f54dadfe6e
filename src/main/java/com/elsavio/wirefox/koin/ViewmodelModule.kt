/*
 * Koin definitions whose constructor arguments come from get(), so each such type must be
 * registered in a loaded module.
 */
package com.elsavio.wirefox.koin

import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.model.viewmodel.ConnectViewModel
import com.elsavio.wirefox.model.viewmodel.IKEV2VpnManagerModel
import org.koin.dsl.module

val viewModelModule = module{
    // factory builds a new ConnectViewModel for every request, unlike the single definitions
    // below, which share one instance.
    factory { ConnectViewModel(get()) }
    single { IKEV2VpnManagerModel(get()) }
    single { LoginRepository() }
}
