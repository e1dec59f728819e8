/*
 * Lists StorageScanner's video files under the videos title by filling ScannedFilesActivity's two
 * hooks.
 */
package com.quatatec.cleanking.ui.main.activity

import codec.bytes.text.StorageScanner
import com.innobi.cleanpro.R

class CleanVideoManageActivity : ScannedFilesActivity() {
    override val titleRes = R.string.home_videos

    override fun files() = StorageScanner.videoFiles
}
