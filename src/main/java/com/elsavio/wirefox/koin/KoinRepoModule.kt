/*
 * Declares the Koin bindings for the three repositories that the rest of the app resolves.
 */
package com.elsavio.wirefox.koin

import com.elsavio.wirefox.loginRepo.LoginRepository
import com.elsavio.wirefox.repo.ServerRepository
import com.elsavio.wirefox.repo.WFVpnManager
import org.koin.dsl.module

/**
 * single keeps one shared instance of each class per Koin container.
 */
val repositoryModule = module {
    single { WFVpnManager() }
    single { LoginRepository() }
    // ServerRepository is given as a value, not constructed, so the container hands out that
    // existing object.
    single { ServerRepository }
}
