// Stand-in for TakePhoto's base screen (org.devio.takephoto): hands out its picture taker (under the code's own,
// scrambled, name for getTakePhoto) and passes the camera's result to it, which calls back takeSuccess, takeCancel or
// takeFail.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import codec.bytes.text.PhotoTaker;
import codec.bytes.text.TakeResult;

public class TakePhotoActivity extends Activity {
    private PhotoTaker takePhoto;

    public PhotoTaker iLLiliILiiiLIlLlliIlILllIilLlLIliii() {
        if (takePhoto == null) {
            takePhoto = new PhotoTaker(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        iLLiliILiiiLIlLlliIlILllIilLlLIliii().onActivityResult(requestCode, resultCode);
    }

    public void takeSuccess(TakeResult result) {
    }

    public void takeFail(TakeResult result, String msg) {
    }

    public void takeCancel() {
    }
}
