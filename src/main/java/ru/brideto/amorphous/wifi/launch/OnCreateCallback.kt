/*
 * Branches on the first-launch flag. True calls firstAttr on the launch activity. False stores a
 * true boolean under a decoded key, then opens the privacy dialog with a new callback bound to the
 * same activity.
 */
package ru.brideto.amorphous.wifi.launch

import codec.bytes.text.StringDecoder
import com.quatatec.cleanking.utils.update.MmkvUtil

class OnCreateCallback(private val activity: LaunchActivity) : (Boolean) -> Unit {
    override fun invoke(isFirst: Boolean) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isFirst
        if (isFirst) {
            activity.firstAttr()
        } else {
            // The flag is saved before the dialog opens, so it is stored whatever the user does in
            // the dialog.
            MmkvUtil.saveBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            activity.showPrivacyDialog(PrivacyDialogCallback(activity))
        }
    }
}
