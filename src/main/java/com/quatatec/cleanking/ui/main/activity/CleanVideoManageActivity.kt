package com.quatatec.cleanking.ui.main.activity

import codec.bytes.text.StorageScanner
import com.innobi.cleanpro.R

/** The videos on the device. */
class CleanVideoManageActivity : ScannedFilesActivity() {
    override val titleRes = R.string.home_videos

    override fun files() = StorageScanner.videoFiles
}
