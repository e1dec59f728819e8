package we.pressure.light.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

/** Observes the app-level lifecycle of BaseApp. */
object KtxAppLifeObserver : DefaultLifecycleObserver
