/*
 * Starts a photo capture as soon as it is created, with Luban compression set on the PhotoTaker,
 * and finishes on cancel, failure or success. On success the original path of the first image is
 * put into the result intent under a decoded key, with result code 17.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.PhotoTaker;
import codec.bytes.text.TakeResult;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;

public class SimplePhotoActivity extends TakePhotoActivity {
    /**
     * Only the first image is returned; with a null or empty list no result is set before
     * finishing.
     */
    public final void returnResult(ArrayList<TImage> images) {
        if (images != null && images.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), images.get(0).getOriginalPath());
            this.setResult(17, intent);
        }
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LubanOptions.Builder builder = new LubanOptions.Builder();
        // The builder gets the values 1080, 1080 and 51200 before the options are built.
        builder.llLIiliIILIliiLLLlIIiILLLLiiliILiiIilLiIL(1080);
        builder.llLIILLiLLlilLllLLLiLlliLIiiiiLiIIIII(1080);
        builder.LliIilILLLILIllILLlILiiILiIIiIillIIIIl(51200);
        LubanOptions lubanOptions = builder.iLLiliILiiiLIlLlliIlILllIilLlLIliii();
        CompressConfig compressConfig = CompressConfig.ofLuban(lubanOptions);
        PhotoTaker photoTaker = this.iLLiliILiiiLIlLlliIlILllIilLlLIliii();
        boolean showCompressDialog = true;
        // Compression is enabled before takePhoto so this capture uses the config.
        photoTaker.enableCompress(compressConfig, showCompressDialog);
        photoTaker.takePhoto();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        this.finish();
    }

    @Override
    public void takeFail(TakeResult result, String message) {
        super.takeFail(result, message);
        this.finish();
    }

    @Override
    public void takeSuccess(TakeResult result) {
        super.takeSuccess(result);
        // Success hands the images to returnResult, which sets the result and then finishes.
        this.returnResult(result.getImage());
    }
}
