/*
 * Builds Intents that point at one file, each pairing a data Uri with a type string decoded at
 * call time. Every method follows the same steps: create the Intent with a decoded action, add a
 * decoded category, set flags, then attach the Uri and type. The methods are static and share no
 * state, so they can be called in any order, and callers start the returned Intent themselves.
 */
package com.quatatec.cleanking.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import codec.bytes.text.StringDecoder;

public class IntentDocumentUtil {
    public IntentDocumentUtil() {
    }

    public static Intent getChmFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which lets the Intent be
        // started from a context that is not an Activity.
        intent.addFlags(268435456);
        // Uri.fromFile builds a file: scheme Uri from the path as given, and nothing checks that
        // the file exists.
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static Intent getExcelFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static Intent getPdfFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static Intent getPptFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    /**
     * The param flag selects how path becomes a Uri: true parses it as a Uri string such as a
     * content: Uri, and false treats it as a filesystem path.
     */
    public static Intent getTextFileIntent(String path, boolean param) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces all flags, so on API 24 and above the Intent carries only flag 1
            // (FLAG_GRANT_READ_URI_PERMISSION) and not the new-task flag used in the other branch
            // and methods.
            intent.setFlags(1);
        } else {
            intent.addFlags(268435456);
        }

        Uri text1;
        if(param) {
            // Uri.parse does not validate its input, so a plain path such as /sdcard/a.txt becomes
            // a Uri with no scheme.
            text1 = Uri.parse(path);
            intent.setDataAndType(text1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            text1 = Uri.fromFile(new File(path));
            intent.setDataAndType(text1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return intent;
    }

    public static Intent getWordFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }

    public static Intent getZipRarFileIntent(String path) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        // As in the other methods, a null path makes new File throw NullPointerException before
        // any Uri is built.
        Uri text = Uri.fromFile(new File(path));
        intent.setDataAndType(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return intent;
    }
}
