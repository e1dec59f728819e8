/*
 * Finds video files under a storage folder derived from the external storage root and groups them
 * for a list screen, and copies or deletes the files the user picks. init must run before start,
 * because scanning fills the five title groups that init creates in listsChat. Scanning, copying
 * and deleting each run inside an RxJava Observable on the io scheduler, and their results reach
 * the view on the Android main thread. Copy progress is kept in two byte counters shared by
 * copyFile and copyFileUsingFileStreams, and copyFile resets them at the start of each batch.
 */
package com.quatatec.cleanking.ui.main.presenter;

import android.content.Context;
import android.os.Environment;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.RxPresenter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.WXVideoSaveListFragment;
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
import java.util.List;

import javax.inject.Inject;

import codec.bytes.text.StringDecoder;
import codec.bytes.text.FragmentModel;

public class WXCleanVideoPresenter extends RxPresenter<WXVideoSaveListFragment, FragmentModel> {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Root that the scan starts from: the external storage path with a decoded suffix added.
     */
    private String wxRootPath = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private String path;
    /**
     * Groups filled by the scan: index 0 holds files with either of the first two suffixes, and
     * indexes 1 to 4 hold files grouped by how old they are.
     */
    private List<FileTitleEntity> listsChat = new ArrayList();
    private List<FileTitleEntity> listsCamera = new ArrayList();
    /**
     * Total bytes in the current copy batch, set up by copyFile and used as the divisor for the
     * percentage.
     */
    private long mFileTotalSize = 0;
    /**
     * Bytes written so far across every file in the batch, so progress keeps rising from one file
     * to the next.
     */
    private long mFileReadSize = 0;
    /**
     * Set in onSubscribe so that a failed copy can cancel the whole batch.
     */
    private Disposable mDispoableCopyFile;

    @Inject
    public WXCleanVideoPresenter() {
    }

    /**
     * Copies one file in 1 KB chunks and sends the batch-wide percent after each chunk; for
     * example, a 4096-byte batch that has written 1024 bytes gives (int)(1024 / 4096 * 100) = 25.
     */
    private void copyFileUsingFileStreams(File source, File dest, ObservableEmitter<Integer> e) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        int count;
        try {
            input = new FileInputStream(source);
            output = new FileOutputStream(dest);
            byte[] buf = new byte[1024];
            while ((count = input.read(buf)) > 0) {
                output.write(buf, 0, count);
                mFileReadSize += count;
                // The cast truncates, so a percentage that works out to 99.9 is reported as 99.
                int count1 = (int) (mFileReadSize * 1.0f / mFileTotalSize * 100.0f);
                e.onNext(count1);

            }
        } catch (Exception ex) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.onCopyFaile());
            if (mDispoableCopyFile != null) {
                mDispoableCopyFile.dispose();
            }
        } finally {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            AndroidSchedulers.mainThread().scheduleDirect(() -> mView.updateDIM(dest));
        }
    }

    /**
     * Returns the path of the first child folder whose name is longer than 20 characters and which
     * holds an entry with the decoded name; returns null if the root is not a directory, cannot be
     * listed, or has no such folder.
     */
    private String getPath(String wxRootPath) {
        File file = new File(wxRootPath);
        File[] array = file.listFiles();
        if (file.isDirectory()) {
            if (null == array) {
                return null;
            }
            for (int i = 0; i < array.length; i++) {
                File f = array[i];
                if (!f.isDirectory()) {
                    continue;
                }
                if (f.getName().length() > 20) {
                    File[] listFile2 = f.listFiles();
                    if (null == listFile2) {
                        continue;
                    }
                    for (File file2 : listFile2) {
                        if (file2.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            f.getPath();
                            String path = f.getPath();
                            return path;
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * Scans on an io thread; on the main thread it then fills in the group sizes, hands listsChat
     * to the view, and closes the loading dialog when the stream completes.
     */
    private void getVideoChat() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Adds to the existing groups without clearing them first, so a second scan
                // appends the same files again.
                scanAllVideoChat(wxRootPath);

                e.onNext("");
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }


                    @Override
                    public void onNext(String s) {
                        totalFileSize(listsChat);
                        mView.updateImgSaveList(listsChat);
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
     * Walks three levels down: folders whose names are longer than 20 characters, then subfolders
     * that pass the decoded folder filter, then the plain files inside those subfolders.
     */
    private void scanAllVideoChat(String path) {
        File f = new File(path);
        File[] files = f.listFiles();
        if (f.isDirectory()) {
            if (files == null)
                return;
            for (File file1 : files) {
                if (file1.isDirectory() && file1.getName().length() > 20) {
                    File[] files1 = file1.listFiles();
                    if (files1 == null) {
                        continue;
                    }
                    String folder = StringDecoder.decode(new byte[]{}, new byte[]{});
                    for (File file2 : files1) {
                        // When the decoded folder name is empty, every subfolder passes this test;
                        // otherwise only the subfolder with that exact name does.
                        if (file2.isDirectory() && (folder.isEmpty() || file2.getName().equals(folder))) {
                            File[] files2 = file2.listFiles();
                            if (files2 == null) {
                                continue;
                            }
                            for (File file3 : files2) {
                                // skip subdirectories
                                if (file3.isDirectory()) {
                                    continue;
                                }

                                // Files with either of these suffixes go to group 0 without a date
                                // check; the continue keeps them out of the dated branch below.
                                if (file3.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        || file3.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    FileChildEntity entity = new FileChildEntity();
                                    entity.name = file3.getName();
                                    entity.path = file3.getPath();
                                    entity.size = file3.length();
                                    entity.parentId = 0;
                                    listsChat.get(0).lists.add(entity);
                                    continue;
                                }

                                if (file3.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    FileChildEntity entity = new FileChildEntity();
                                    entity.name = file3.getName();
                                    entity.path = file3.getPath();
                                    entity.size = file3.length();
                                    entity.fileType = 1;
                                    String current = StringDecoder.decode(new byte[]{}, new byte[]{}) + file3.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + file3.lastModified();
                                    // Groups are tested in order (today, then yesterday, then this
                                    // month, then older), so each file lands in exactly one group.
                                    if (DateUtils.isSameDay(System.currentTimeMillis(), file3.lastModified())) {
                                        //是同一天
                                        entity.parentId = 1;
                                        listsChat.get(1).lists.add(entity);
                                    } else if (DateUtils.isYesterday(file3.lastModified())) {
                                        //是昨天
                                        entity.parentId = 2;
                                        listsChat.get(2).lists.add(entity);
                                    } else if (DateUtils.isSameMonth(System.currentTimeMillis(), file3.lastModified())) {
                                        //是本月
                                        entity.parentId = 3;
                                        listsChat.get(3).lists.add(entity);
                                    } else {
                                        //以前
                                        entity.parentId = 4;
                                        listsChat.get(4).lists.add(entity);
                                    }
                                    //是视频
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The destination folder under DCIM is created if it is missing, the batch total is summed on
     * the calling thread, and then each file is copied under its own name on an io thread, with
     * each percentage sent to the view on the main thread.
     */
    public void copyFile(List<File> files) {
        mFileTotalSize = 0;
        mFileReadSize = 0;
        final String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        //判断路径是否存在
        File file = new File(path);
        // mkdir creates only the last folder in the path, so it fails if a parent folder is
        // missing.
        if (!file.exists()) {
            //不存在就创建一个
            file.mkdir();
        }

        for (File file1 : files) {
            mFileTotalSize += file1.length();
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                for (File f : files) {
                    File file2 = new File(path, f.getName());
                    copyFileUsingFileStreams(f, file2, e);
                }
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDispoableCopyFile = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        mView.copySuccess(integer);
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
     * Removes each entry's path on an io thread, then gives the same list back to the view on the
     * main thread so the view can take those rows out.
     */
    public void delFile(List<FileChildEntity> files) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                for (FileChildEntity file : files) {
                    File f = new File(file.path);
                    f.delete();
                    // Runs after the plain delete, so a path the plain delete could not remove,
                    // such as a non-empty folder, is passed to FileUtils as well.
                    FileUtils.deleteFileAndFolder(f);
                }
                e.onNext("");
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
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
     * Adds one group per title in the string array, using the array index as type and id; the scan
     * uses indexes up to 4, so fewer than five titles would make it throw.
     */
    public void init(Context context) {
        String[] titles = context.getResources().getStringArray(R.array.wx_file_titles);
        for (int i = 0; i < titles.length; i++) {
            FileTitleEntity entity = new FileTitleEntity();
            entity.title = titles[i];
            entity.type = i;
            entity.id = String.valueOf(i);
            listsChat.add(entity);
        }
    }

    public void start() {
        getVideoChat();
    }

    /**
     * Stores in each group the sum of its children's sizes, for example children of 100 and 250
     * bytes give 350; a null or empty list is left as it is.
     */
    public void totalFileSize(List<FileTitleEntity> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }
        for (FileTitleEntity entity : entities) {
            long totalSize = 0;
            for (FileChildEntity childEntity : entity.lists) {
                totalSize += childEntity.size;
            }
            entity.size = totalSize;

        }

    }
}
