/*
 * Lists StorageScanner's audio files under the music title by filling ScannedFilesActivity's two
 * hooks.
 */
package com.quatatec.cleanking.ui.main.activity

import codec.bytes.text.StorageScanner
import com.innobi.cleanpro.R

class CleanMusicManageActivity : ScannedFilesActivity() {
    override val titleRes = R.string.home_music

    override fun files() = StorageScanner.audioFiles
}
