package ru.brideto.amorphous.wifi.launch

/** What follows the privacy dialog once the terms are agreed: the launch's first attribution. */
class PrivacyDialogCallback(private val activity: LaunchActivity) : () -> Unit {
    override fun invoke() {
        activity.firstAttr()
    }
}
