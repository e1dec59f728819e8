/*
 * Works directly on the shared list from CleanAllFileScanUtil. It fills in each entry's name and
 * date, shows the entry at the intent's position full size, and lets its checkbox write isSelect
 * into that entry. The RecyclerView then lists every entry and starts scrolled to the same
 * position.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.adapter.ImageTextShowAdapter;
import com.quatatec.cleanking.ui.main.bean.FileEntity;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;

import java.io.File;
import java.util.List;

import codec.bytes.text.StringDecoder;

/**
 * The images of a list's group ({@link CleanAllFileScanUtil#clean_image_list}): the tapped one shown with its check,
 * and all of them listed, each opening in the image viewer. The list reads their selection back when this returns.
 */
public class PreviewImageActivity extends SimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initView() {
        List<FileEntity> images = CleanAllFileScanUtil.clean_image_list;
        for (FileEntity image : images) {
            File file = new File(image.path);
            image.displayName = file.getName();
            // format takes the long as milliseconds since the epoch; a missing file reports 0, so
            // its date shows as the epoch's date.
            image.time = DateFormat.getDateFormat(this).format(file.lastModified());
        }
        // The position defaults to 0 and must be a valid index into the list.
        int position = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        FileEntity current = images.get(position);
        ((ImageView) findViewById(R.id.iv_image)).setImageBitmap(BitmapFactory.decodeFile(current.path));
        CheckBox check = findViewById(R.id.cb_select);
        check.setChecked(current.isSelect);
        // The checkbox writes straight into the shared entry, so the list sees the change without
        // anything being copied back.
        check.setOnCheckedChangeListener((view, isChecked) -> current.isSelect = isChecked);

        RecyclerView list = findViewById(R.id.rv_images);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ImageTextShowAdapter(this, images));
        list.scrollToPosition(position);
        // The result is set up front, so it is OK however the screen is closed.
        setResult(RESULT_OK);
    }
}
