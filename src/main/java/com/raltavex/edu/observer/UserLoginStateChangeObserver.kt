package com.raltavex.edu.observer

import com.raltavex.edu.observer.UserLoginStateChangeObserver.LoginState

/**
 * Login and logout of the user; published by LoginInfoMMKV.
 */
object UserLoginStateChangeObserver : LifecycleEventBus<(LoginState) -> Unit>() {

    enum class LoginState {
        LOGIN,
        EXIT_LOGIN
    }

    fun publish(state: LoginState) = dispatch { it(state) }
}
