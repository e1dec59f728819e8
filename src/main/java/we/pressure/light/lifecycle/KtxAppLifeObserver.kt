package we.pressure.light.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

object KtxAppLifeObserver : DefaultLifecycleObserver
