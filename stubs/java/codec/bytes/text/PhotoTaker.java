// Stand-in for TakePhoto's picture taker (org.devio.takephoto's TakePhoto, under the name the code imports): takePhoto
// asks the camera app, through the capture intent, for a picture in a new file of shared storage's Pictures, which it
// hands to the camera as a content Uri of the app's file provider (authority: the package name). The result comes back
// to the activity: the file's path once the camera has written it, a cancel, or a failure. The compression settings are
// kept; no compressed copy is made, since the code reads only the picture as it was taken.
package codec.bytes.text;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhotoTaker {
    private static final int REQUEST_CAPTURE = 1006;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private File output;

    public PhotoTaker(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void enableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    public void takePhoto() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        output = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName(), output))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            dir.mkdirs();
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            activity.takeFail(new TakeResult(new ArrayList<>()), e.getMessage());
        }
    }

    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
        } else if (output.length() > 0) {
            activity.takeSuccess(new TakeResult(new ArrayList<>(Collections.singletonList(new TImage(output.getPath())))));
        } else {
            activity.takeFail(new TakeResult(new ArrayList<>()), "no picture");
        }
    }
}
