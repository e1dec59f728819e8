/*
 * Lists StorageScanner's image files under the images title through ScannedFilesActivity's hooks.
 */
package com.quatatec.cleanking.ui.main.activity

import codec.bytes.text.StorageScanner
import com.innobi.cleanpro.R

class ImageActivity : ScannedFilesActivity() {
    override val titleRes = R.string.home_images

    override fun files() = StorageScanner.imageFiles
}
