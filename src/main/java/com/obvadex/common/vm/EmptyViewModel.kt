package com.obvadex.common.vm

import nu.vellania.catalyst.base.viewmodel.BaseViewModel

/** The ViewModel of a screen that needs none of its own. */
class EmptyViewModel : BaseViewModel()
