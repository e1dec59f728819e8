/*
 * Scans image folders under external storage and sorts the files it finds into date groups. It
 * also lets the fragment copy selected files into a folder under DCIM, or delete them. init must
 * run first: it builds the group list from a string array and then starts the scan, whose grouping
 * writes into list indexes 0 to 3. Scanning, copying and deleting each run on an io thread and
 * report back to the view on the main thread. Copy progress is tracked in two size fields shared
 * by copyFile and the stream copy helper; copyFile resets them before each batch.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.os.Environment;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoCameraFragment;
import com.quatatec.cleanking.utils.DateUtils;
import com.quatatec.cleanking.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import codec.bytes.text.FragmentModel;
import codec.bytes.text.StringDecoder;

public class QQImgPresenter extends RxPresenter<WXVideoCameraFragment, FragmentModel> {
    /**
     * Holds the copy subscription so that a failed file copy can dispose it and stop further
     * updates.
     */
    private Disposable mDispoableCopyFile;

    /**
     * Base path under external storage that the three scan paths extend.
     */
    private String wxRootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * Public date groups: init fills them with titles, the scan fills them with files, and then
     * they are handed to the view.
     */
    public List<FileTitleEntity> listsCamera = new ArrayList<>();
    private static final String TAG = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Bytes in the whole batch and bytes copied so far; together they give one batch-wide percent
     * rather than one per file.
     */
    private long mFileTotalSize = 0;
    private long mFileReadSize = 0;

    @Inject
    public QQImgPresenter() {

    }

    /**
     * 扫描各目录并按日期分组显示
     */
    private void getImgCamera() {
        // Three directories are scanned. If two of them build the same string, the LinkedHashSet
        // below keeps only the first, so no file is grouped twice and the scan order stays as
        // listed.
        String pathLocal = wxRootPath + StringDecoder.decode(new byte[0], new byte[0]);
        String pathLocal2 = wxRootPath + StringDecoder.decode(new byte[0], new byte[0]);
        String pathLocal3 = wxRootPath + StringDecoder.decode(new byte[0], new byte[0]);
        // The scan body runs on an io thread while the observer callbacks run on the main thread,
        // so this method touches the view only from the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for (String path : new LinkedHashSet<>(Arrays.asList(pathLocal, pathLocal2, pathLocal3))) {
                    scanAllImgCamera(path);
                }
                // One empty item marks that every path is scanned; onNext then totals the group
                // sizes and hands the groups to the view, and onComplete closes the loading
                // dialog.
                emitter.onNext("");
                emitter.onComplete();
            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String value) {
                    totalFileSize(listsCamera);
                    mView.updateImgCamera(listsCamera);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    mView.cancelLoadingDialog();
                }
            });
    }

    /**
     * 递归遍历目录，按修改日期把文件分到各组
     */
    private void scanAllImgCamera(String path) {
        File root = new File(path);

        // A missing path or a plain file ends the scan here, so absent folders are skipped
        // quietly.
        if (!root.isDirectory()) {
            return;
        }

        File files[] = root.listFiles();
        // listFiles returns null when the directory cannot be read; that case is treated as empty.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subfolders are walked depth first, and their files go into the same groups as
                // top-level files.
                scanAllImgCamera(path + StringDecoder.decode(new byte[0], new byte[0]) + f.getName());
            } else {
                FileChildEntity entity = new FileChildEntity();
                entity.name = f.getName();
                entity.path = f.getPath();
                entity.size = f.length();

                // The DateUtils checks run in order and the first that passes picks group index 0,
                // 1, 2 or 3; later checks are not tried. A file passing both the yesterday and
                // same-month checks therefore lands in 1, not 2. The list must already hold four
                // groups from init, or ArrayList.get throws IndexOutOfBoundsException.
                if (DateUtils.isSameDay(System.currentTimeMillis(), f.lastModified())) {
                    listsCamera.get(0).lists.add(entity);
                } else if (DateUtils.isYesterday(f.lastModified())) {
                    listsCamera.get(1).lists.add(entity);
                } else if (DateUtils.isSameMonth(System.currentTimeMillis(), f.lastModified())) {
                    listsCamera.get(2).lists.add(entity);
                } else {
                    listsCamera.get(3).lists.add(entity);
                }

            }
        }
    }


    /**
     * Copies each file into a folder under DCIM, keeping its name, and reports the overall percent
     * to the view as it goes.
     */
    public void copyFile(final List<File> files) {
        // The counters restart so that a second batch does not begin from the first batch's
        // totals.
        mFileTotalSize = 0;
        mFileReadSize = 0;
        final String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + StringDecoder.decode(new byte[0], new byte[0]);
        File file = new File(path);
        // mkdir makes just this one folder level.
        if (!file.exists()) {
            file.mkdir();//创建文件夹
        }
        // The total is summed up front on the calling thread so that percentages can be worked out
        // as bytes arrive.
        for (File file1 : files) {
            mFileTotalSize += file1.length();
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                for (File file : files) {
                    // A file with the same name already in the target folder is overwritten, since
                    // FileOutputStream truncates it.
                    File destFile = new File(path, file.getName());
                    copyFileUsingFileStreams(file, destFile, emitter);
                }
                emitter.onComplete();

            }
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Kept so the copy helper can dispose the stream when a file fails.
                    mDispoableCopyFile = d;
                }

                @Override
                public void onNext(Integer value) {
                    // Receives the batch-wide percent sent after each buffer is written.
                    mView.copySuccess(value);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    mView.cancelLoadingDialog();
                }
            });
    }

    //从一个文件流到另一个文件流的复制
    private void copyFileUsingFileStreams(File source, File dest, ObservableEmitter<Integer> emitter)
        throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            // Copies in chunks of up to 1024 bytes, adding each chunk to the shared read counter.
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
                mFileReadSize += bytesRead;
                // The percent is worked out in float, then truncated. For example, with 2000 bytes
                // in the batch and 500 copied so far, 1.0f*500/2000*100 gives 25.
                emitter.onNext((int) (1.0f * mFileReadSize / mFileTotalSize * 100));
            }
        } catch (Exception ex) {
            // This runs on the io thread, so the failure is posted to the main thread for the
            // view. The subscription is then disposed, so no further progress or completion
            // reaches the view.
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.onCopyFaile());
            if (mDispoableCopyFile != null) {
                mDispoableCopyFile.dispose();
            }
        } finally {
            // Streams are closed in finally whether the copy worked or failed; an IOException from
            // close leaves this method.
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    /**
     * 删除文件
     */
    public void delFile(final List<FileChildEntity> files) {

        // Deletes each listed path on an io thread, then passes the same list back to the view on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                for (FileChildEntity file : files) {
                    File deleteFile = new File(file.path);
                    deleteFile.delete();
                    // Each path is deleted directly and then also handed to
                    // FileUtils.deleteFileAndFolder.
                    FileUtils.deleteFileAndFolder(deleteFile);
                }
                emitter.onNext("");
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String value) {
                    // The view is given the full input list whatever delete returned for each
                    // file.
                    mView.updateDelFileView(files);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * Builds one group per title in the string array, with type and id both set to its index, then
     * starts the scan. The scan needs at least four titles for its indexes 0 to 3, and each call
     * appends a further set of groups.
     */
    public void init(final Context mContext) {
        //按标题建立分组
        String[] wx_file_titles_video = mContext.getResources().getStringArray(R.array.wx_file_titles_video);
        for (int i = 0; i < wx_file_titles_video.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = wx_file_titles_video[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            listsCamera.add(entity);
        }
        //获取图片
        getImgCamera();
    }

    /**
     * 分类view文件总大小统计
     */
    public void totalFileSize(List<FileTitleEntity> showList) {
        // Sums each group's file sizes into its size field; for example, a group holding files of
        // 100 and 250 bytes gets 350. Null or empty input does nothing.
        if (showList == null || showList.size() == 0) return;
        for (FileTitleEntity fileTitleEntity : showList) {
            long totalSize = 0;
            List<FileChildEntity> lists = fileTitleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                totalSize += fileChildEntity.size;
            }
            fileTitleEntity.size = totalSize;
        }
    }
}
