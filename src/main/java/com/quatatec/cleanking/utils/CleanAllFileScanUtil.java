package com.quatatec.cleanking.utils;

import com.quatatec.cleanking.ui.main.bean.FileEntity;

import java.util.ArrayList;
import java.util.List;

public class CleanAllFileScanUtil {

    /** The images that a list hands to the preview screen, with their selection, and reads back when it returns. */
    public static List<FileEntity> clean_image_list = new ArrayList<>();
}
