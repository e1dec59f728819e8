/*
 * Walks external-storage folders named by cache rules, sorts every file of at least five bytes
 * into one of eleven static categories by its rule's type, and reports progress through a listener
 * and local broadcasts. scanFolder resets state, expands and filters the rules, starts two polling
 * loops, then hands each same-type batch of rules to scanRules, which runs scanDirectory on an
 * RxJava io thread and finally flushes and marks its categories loaded. Found files are queued in
 * a category's pending list by addItemToCategory and moved into grouped display rows by
 * flushCategory and groupFile. The categories and totalSize are static, so each call to scanFolder
 * clears the results of any earlier scan in every instance. Scanning also deletes empty
 * directories and some matching files as it goes.
 */
package codec.bytes.text;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatatec.cleanking.utils.FileUtils;

import nu.vellania.catalyst.base.utils.DiDiMMKVUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 按缓存规则扫描外部存储中的文件，并按类别统计和分组。
 */
public class CacheScanner {

    /**
     * Folder passed to scanFolder; compared with two decoded names there and again in the type-2
     * branch of scanDirectory.
     */
    public String folderName;
    /**
     * Static; in this class it is only cleared, once a second, by the reset loop.
     */
    public static boolean refreshPending;
    /**
     * Gets onStart ticks from the progress loop and onFinish from scanStarted() or from
     * scanFolder's early exits.
     */
    public ScanListener listener;
    /**
     * First-stage latch: set by scanStarted() once the junk, log and temp categories auto-show, or
     * by selectAll; with scanComplete it ends the reset loop and allows the -2 broadcast.
     */
    public boolean scanStarted;
    /**
     * Second-stage latch: set by notifyProgress once all seven remaining categories auto-show.
     */
    public boolean scanComplete;
    /**
     * Static sum of counted sizes for rule types 1, 3, 4 and the emptyDir branch of type 2; each
     * update holds the class lock, and scanFolder zeroes it.
     */
    public static long totalSize;
    /**
     * Checked by both polling loops, the batch loop in scanFolder and every entry of
     * scanDirectory, so setting it stops work at the next tick or file; scanFolder sets it back to
     * false.
     */
    public boolean cancelled = false;

    /**
     * The four first-stage categories, types 1 to 4, take their second argument from stored
     * booleans that default to true, read once when the class loads.
     */
    public static final ScanCategory junkFilesCategory = new ScanCategory(1, DiDiMMKVUtils.get().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
    public static final ScanCategory emptyDirCategory = new ScanCategory(2, DiDiMMKVUtils.get().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
    public static final ScanCategory tempFilesCategory = new ScanCategory(3, DiDiMMKVUtils.get().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
    public static final ScanCategory logFilesCategory = new ScanCategory(4, DiDiMMKVUtils.get().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
    /**
     * Second-stage categories are built with false; trash is type 10 and other is type 11, and no
     * rule case targets type 11 directly, as other is filled by type-9 rules.
     */
    public static final ScanCategory thumbnailCategory = new ScanCategory(5, false);
    public static final ScanCategory adCategory = new ScanCategory(6, false);
    public static final ScanCategory bigFilesCategory = new ScanCategory(7, false);
    public static final ScanCategory apkCategory = new ScanCategory(8, false);
    public static final ScanCategory downloadCategory = new ScanCategory(9, false);
    public static final ScanCategory otherCategory = new ScanCategory(11, false);
    public static final ScanCategory trashCategory = new ScanCategory(10, false);

    /**
     * Inserts a file into a flat list where each ExpandableItemEntity header is followed, when
     * expanded, by its CacheChild rows of up to four files each. The header key is childPosition,
     * matched against the file's day index from getDate. Exceptions in either pass are swallowed,
     * and one in the first pass falls through to creating a new group.
     */
    public static void groupFile(List<MultiItemEntity> category, FileItem file) {
        try {
            //排序，按时间段开始分组
            file.setDateText(SimpleDateFormat.getDateInstance().format(new Date(file.getFile().lastModified())));
            for (int i = 0; i < category.size(); i++) {
                if (category.get(i) instanceof ExpandableItemEntity) {
                    ExpandableItemEntity g = (ExpandableItemEntity) category.get(i);
                    // Only headers are compared; CacheChild rows in the list fail the instanceof
                    // test and are skipped.
                    if (g.getChildPosition() == file.getDate()) {
                        //同一分组时，先放入未满4个文件的子项
                        for (int j = 0; j < g.getSubItems().size(); j++) {
                            // Fills the first child under four files; for example, with children
                            // holding 4 and 3 files the file joins the second, which then holds 4.
                            // parentPosition counts the files in the group.
                            if (g.getSubItems().get(j) != null && ((CacheChild) g.getSubItems().get(j)).getFiles().size() < 4) {
                                ((CacheChild) g.getSubItems().get(j)).getFiles().add(file);
                                g.setParentPosition(g.getParentPosition() + 1);
                                return;
                            }
                        }
                        // Every child is full, so a new child is started; files of types 8 and 10
                        // get child type 12.
                        CacheChild sc = new CacheChild();
                        if (file.getType() == 8 || file.getType() == 10) {
                            sc.setType(12);
                        }
                        sc.setDate(file.getDate());
                        sc.getFiles().add(file);
                        g.setParentPosition(g.getParentPosition() + 1);
                        g.addSubItem(sc);
                        // An expanded header's children sit right after it, so index i plus the
                        // new child count lands after the last child; a header at 3 with two
                        // children at 4 and 5 puts the third at 6.
                        if (g.isExpanded()) {
                            category.add(i + g.getSubItems().size(), sc);
                        }
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }

        // No header matched the day index, so a new expanded group with one child and one counted
        // file is built.
        try {
            ExpandableItemEntity g = new ExpandableItemEntity();
            g.setChildPosition(file.getDate());
            g.setCount(file.getCount());
            g.setExpanded(true);
            g.setTitle(file.getTitle());
            CacheChild sc = new CacheChild();
            if (file.getType() == 8 || file.getType() == 10) {
                sc.setType(12);
            }
            sc.setDate(file.getDate());
            sc.getFiles().add(file);
            g.setParentPosition(g.getParentPosition() + 1);
            sc.setDate(file.getDate());
            g.addSubItem(sc);
            // Inserts before the first header with a smaller key, keeping groups in descending
            // day-index order; with headers 20 and 18, a new 19 goes before 18 and its child right
            // after it.
            for (int i = 0; i < category.size(); i++) {
                if (category.get(i) instanceof ExpandableItemEntity && g.getChildPosition() > ((ExpandableItemEntity) category.get(i)).getChildPosition()) {
                    category.add(i, g);
                    if (g.isExpanded()) {
                        category.add(i + 1, sc);
                    }
                    return;
                }
            }
            // No smaller key exists, so the group and its child are appended at the end.
            category.add(g);
            if (g.isExpanded()) {
                category.add(sc);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Marks both stages done and every category loaded without scanning; used when there is no
     * base directory or no rule remains. It neither flushes pending items nor broadcasts.
     */
    public final void selectAll() {
        scanStarted = true;
        scanComplete = true;
        junkFilesCategory.setLoaded(true);
        logFilesCategory.setLoaded(true);
        tempFilesCategory.setLoaded(true);
        emptyDirCategory.setLoaded(true);
        trashCategory.setLoaded(true);
        downloadCategory.setLoaded(true);
        otherCategory.setLoaded(true);
        apkCategory.setLoaded(true);
        bigFilesCategory.setLoaded(true);
        adCategory.setLoaded(true);
        thumbnailCategory.setLoaded(true);
    }

    /**
     * Runs on the caller's thread only until every batch is dispatched; scanRules returns at once,
     * so returning from here does not mean scanning has ended.
     */
    public void scanFolder(String folder, ScanListener scanListener) {
        folderName = folder;
        listener = scanListener;
        cancelled = false;
        totalSize = 0;
        scanStarted = false;
        scanComplete = false;
        // All eleven categories are reset before the loops start, so the loops never see auto-show
        // state left over from a previous scan.
        junkFilesCategory.reset();
        emptyDirCategory.reset();
        tempFilesCategory.reset();
        logFilesCategory.reset();
        thumbnailCategory.reset();
        adCategory.reset();
        bigFilesCategory.reset();
        apkCategory.reset();
        downloadCategory.reset();
        otherCategory.reset();
        trashCategory.reset();
        //缓存规则
        List<CacheRule> rules;
        ArrayList<String> name = new ArrayList<>();
        // Base directory under the external storage root; if it is missing the whole scan is
        // skipped through the final else branch.
        File filesDir = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (filesDir.exists()) {
            File[] file = filesDir.listFiles();
            if (file != null) {
                for (int i = 0; i < file.length; i++) {
                    // Only entry names exactly 32 characters long become substitution values for
                    // rule expansion.
                    if (file[i].getName().length() == 32) {
                        name.add(file[i].getName());
                    }
                }
            }
            // This method removes and appends entries on the returned list in place.
            rules = CacheRuleProvider.getRules();

            // For either of two decoded folder names the first-stage categories are marked loaded
            // up front and rules of types 1, 3 and 4 are dropped; type-2 rules stay and are
            // filtered per file in scanDirectory.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(folder) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(folder)) {
                junkFilesCategory.setLoaded(true);
                logFilesCategory.setLoaded(true);
                tempFilesCategory.setLoaded(true);
                emptyDirCategory.setLoaded(true);

                for (int i = 0; i < rules.size(); i++) {
                    if (rules.get(i).getType() == 1 || rules.get(i).getType() == 3
                            || rules.get(i).getType() == 4) {
                        rules.remove(i);
                        // Steps the index back after a removal so the element shifted into slot i
                        // is not skipped.
                        i--;
                    }
                }
            }

            // A rule whose path holds the marker is replaced by one copy per 32-character name,
            // appended at the end; a rule with two names yields two new rules and the original is
            // removed. With no names the rule stays unexpanded.
            for (int i = 0; i < rules.size(); i++) {
                if (contains(rules.get(i).getDate(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (name.size() > 0) {
                        //用32位长的目录名展开规则
                        for (String s : name) {
                            //复制并替换到rules中
                            rules.add(new CacheRule(rules.get(i).getType(), rules.get(i).getDate().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), s)));
                        }
                        //删掉被展开的原规则
                        rules.remove(i);
                        i--;
                    }
                }
            }

            // The loops start only when rules remain, since selectAll handles the empty case
            // without them.
            if (rules.size() > 0) {
                if (!cancelled) {
                    //循环检测进度
                    startProgressLoop();
                    //循环重置
                    startResetLoop();
                }


                // Builds one batch per type: the first rule plus every later rule of the same
                // type. Types [1, 2, 1, 5] give batches [1, 1], [2] and [5], and since scanRules
                // does not block, the batches run concurrently.
                while (rules.size() > 0 && !cancelled) {
                    //取同一type组
                    ArrayList<CacheRule> subRules = new ArrayList<>();
                    subRules.add(rules.get(0));
                    rules.remove(0);
                    //把剩下的里面 同类型的拿出合并去执行
                    if (rules.size() > 0) {
                        for (int i = 0; i < rules.size(); i++) {
                            if (rules.get(i).getType() == subRules.get(0).getType()) {
                                subRules.add(rules.get(i));
                                rules.remove(i);
                                i--;
                            }
                        }
                    }

                    if (subRules.size() > 0) {
                        scanRules(subRules);
                    }
                }

            } else {
                // No rule survived filtering: an event is logged, everything is marked loaded and
                // onFinish is called directly on this thread.
                EventTracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectAll();
                if (scanListener != null) {
                    scanListener.onFinish();
                }
            }
        } else {
            // Base directory is missing: same outcome as having no rules, with onFinish sent
            // before the event is logged.
            selectAll();
            if (scanListener != null) {
                scanListener.onFinish();
            }
            EventTracker.onEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
    }

    /**
     * Polls every 50 ms on an executor thread, calling listener.onStart on each tick while any
     * first-stage category has not auto-shown, then once more when all have; a cancel returns
     * without that final call.
     */
    public final void startProgressLoop() {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                while ((!junkFilesCategory.autoShow() || !logFilesCategory.autoShow() || !tempFilesCategory.autoShow() || !emptyDirCategory.autoShow()) && !cancelled) {
                    SystemClock.sleep(50L);
                    if (cancelled) {
                        return;
                    }

                    if (listener != null) {
                        listener.onStart();
                    }
                }
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    /**
     * Synchronized with the other instance methods; once scanComplete latches, every later call
     * with scanStarted set sends the -2 broadcast again, so receivers can get it more than once.
     */
    public synchronized void notifyProgress() {
        if (!scanComplete && trashCategory.autoShow() && downloadCategory.autoShow() && otherCategory.autoShow() && apkCategory.autoShow() && bigFilesCategory.autoShow() && adCategory.autoShow() && thumbnailCategory.autoShow()) {
            scanComplete = true;
        }
        if (scanComplete && scanStarted) {
            // Extra value -2 marks whole-scan completion, set apart from the category type numbers
            // sent by addItemToCategory and scanRules.
            Intent intent = new Intent().setAction(StringDecoder.decode(new byte[]{}, new byte[]{})).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
        }
    }

    /**
     * Queues the item; if the category is shown, every pending item is grouped at once, the
     * pending flag is cleared and the category's type is broadcast. Otherwise items wait for a
     * later add or the batch-end flush in scanRules. The reset loop sets the flag back to true
     * each second.
     */
    public final synchronized void addItemToCategory(ScanCategory category, FileItem item) {
        category.getPending().add(item);
        if (category.isShown()) {
            //通知插入
            flushCategory(category);
            category.setPendingFlag(false);
            Intent intent = new Intent().setAction(StringDecoder.decode(new byte[]{}, new byte[]{})).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), category.getType());
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
        }
    }

    /**
     * Called after each first-stage batch; onFinish fires once, when junk, log and temp first all
     * auto-show, because scanStarted latches. emptyDir is then marked loaded even if its batch has
     * not finished.
     */
    public synchronized void scanStarted() {
        if (!scanStarted && junkFilesCategory.autoShow() && logFilesCategory.autoShow() && tempFilesCategory.autoShow()) {
            emptyDirCategory.setLoaded(true);
            scanStarted = true;
            if (listener != null) {
                listener.onFinish();
            }
        }
        if (scanComplete && scanStarted) {
            Intent intent = new Intent().setAction(StringDecoder.decode(new byte[]{}, new byte[]{})).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -2);
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
        }
    }

    /**
     * Once a second, after the first sleep, sets the pending flag on all eleven categories until
     * both stage latches are set or the scan is cancelled.
     */
    public final void startResetLoop() {
        TaskExecutor2.execute(new Runnable() {
            @Override
            public void run() {
                while ((!scanComplete || !scanStarted) && !cancelled) {
                    SystemClock.sleep(1000L);
                    trashCategory.setPendingFlag(true);
                    downloadCategory.setPendingFlag(true);
                    otherCategory.setPendingFlag(true);
                    apkCategory.setPendingFlag(true);
                    bigFilesCategory.setPendingFlag(true);
                    adCategory.setPendingFlag(true);
                    thumbnailCategory.setPendingFlag(true);
                    logFilesCategory.setPendingFlag(true);
                    tempFilesCategory.setPendingFlag(true);
                    emptyDirCategory.setPendingFlag(true);
                    junkFilesCategory.setPendingFlag(true);
                    refreshPending = false;
                }
            }
        });
    }

    /**
     * subscribeOn(io) runs the body off the main thread; the observer on the main thread ignores
     * every signal, so an exception from the body ends in onError and is dropped.
     */
    public final void scanRules(final List<CacheRule> rules) {
        //用rxJava 线程池管理管理
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {

                for (int i = 0; i < rules.size(); i++) {
                    //执行单个的任务
                    File rootFile = new File(Environment.getExternalStorageDirectory() + rules.get(i).getDate());
                    if (rootFile.exists()) {
                        // The whole batch is passed on, and scanDirectory reads only the first
                        // rule's type, which every rule in the batch shares.
                        scanDirectory(rootFile, rules);
                    }
                }


                // Flushes and marks loaded the categories this batch fills. Types 1, 3 and 4
                // report to the first stage, 5, 6, 8, 9 and 10 to the second, and type 2, which
                // fills both bigFiles and emptyDir, reports to both.
                switch (rules.get(0).getType()) {
                    case 1:
                        flushCategory(junkFilesCategory);
                        junkFilesCategory.setLoaded(true);
                        scanStarted();
                        break;
                    case 2:
                        flushCategory(bigFilesCategory);
                        flushCategory(emptyDirCategory);
                        bigFilesCategory.setLoaded(true);
                        emptyDirCategory.setLoaded(true);
                        scanStarted();
                        notifyProgress();
                        break;
                    case 3:
                        flushCategory(tempFilesCategory);
                        tempFilesCategory.setLoaded(true);
                        scanStarted();
                        break;
                    case 4:
                        flushCategory(logFilesCategory);
                        logFilesCategory.setLoaded(true);
                        scanStarted();
                        break;
                    case 5:
                        flushCategory(thumbnailCategory);
                        thumbnailCategory.setLoaded(true);
                        notifyProgress();
                        break;
                    case 6:
                        flushCategory(adCategory);
                        adCategory.setLoaded(true);
                        notifyProgress();
                        break;
                    case 8:
                        flushCategory(apkCategory);
                        apkCategory.setLoaded(true);
                        notifyProgress();
                        break;
                    case 9:
                        flushCategory(downloadCategory);
                        flushCategory(otherCategory);
                        downloadCategory.setLoaded(true);
                        otherCategory.setLoaded(true);
                        notifyProgress();
                        break;
                    case 10:
                        flushCategory(trashCategory);
                        trashCategory.setLoaded(true);
                        notifyProgress();
                        break;
                    default:
                        break;

                }
                // The batch's type is broadcast whichever case ran, including the default.
                Intent intent = new Intent().setAction(StringDecoder.decode(new byte[]{}, new byte[]{})).putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), rules.get(0).getType());
                LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);

                // A single placeholder value and completion; nothing reads it.
                emitter.onNext(10L);
                emitter.onComplete();
            }

        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Depth-first walk that stops at null input, a null listing or cancellation, checking the flag
     * before each entry.
     */
    public void scanDirectory(File directory, List<CacheRule> rules) {
        if (directory == null || cancelled) {
            return;
        }


        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (cancelled) {
                    return;
                }

                if (file != null) {

                    if (file.isDirectory()) {
                        //检测是否存在文件 没有则删除空目录
                        try {
                            // An empty or unlistable subdirectory is deleted before the recursion;
                            // a deletion exception is logged and the walk goes on.
                            if (file.listFiles() == null || file.listFiles().length == 0) {
                                //执行删除功能
                                FileUtils.deleteFileAndFolder(file);
                            }
                        } catch (Exception e) {
                            EventTracker.onError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }

                        scanDirectory(file, rules);
                    } else {

                        // Entries with one decoded file name are never counted.
                        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(file.getName())) {
                            boolean big5M = false;
                            //只统计不小于5字节的文件
                            if (file.length() >= 5) {
                                big5M = true;
                            }

                            if (big5M && file != null && file.exists()) {
                                FileItem fileItem = new FileItem();
                                fileItem.setType(rules.get(0).getType());
                                fileItem.setFile(file);
                                // The day index of lastModified becomes the group key used by
                                // groupFile.
                                fileItem.setDate(DateFormatter.toDayIndex(fileItem.getFile().lastModified()));
                                fileItem.setSize(file.length());
                                switch (rules.get(0).getType()) {
                                    case 1:
                                        // 分组前先累计数量和大小
                                        synchronized (CacheScanner.class) { totalSize += fileItem.getSize(); }
                                        junkFilesCategory.setSize(junkFilesCategory.getSize() + fileItem.getSize());
                                        junkFilesCategory.setCount(junkFilesCategory.getCount() + 1);
                                        if (junkFilesCategory.isLimited()) {
                                            fileItem.setLimited(true);
                                            junkFilesCategory.setLimitedSize(junkFilesCategory.getLimitedSize() + fileItem.getSize());
                                            junkFilesCategory.setLimitedCount(junkFilesCategory.getLimitedCount() + 1);
                                        }
                                        // Every junk file is keyed to day index 0, so they all
                                        // share one group whatever their modification time.
                                        fileItem.setDate(DateFormatter.toDayIndex(0L));
                                        addItemToCategory(junkFilesCategory, fileItem);
                                        break;
                                    case 2:
                                        // Files without the decoded suffix and without a sibling
                                        // named path plus that suffix go to emptyDir, or to
                                        // bigFiles once emptyDir auto-shows; for the two special
                                        // folder names they are dropped. Other files go to
                                        // bigFiles.
                                        if (!file.getAbsolutePath().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !new File(file.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{})).exists()) {
                                            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(folderName) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(folderName)) {
                                                if (emptyDirCategory.autoShow()) {
                                                    bigFilesCategory.setCount(bigFilesCategory.getCount() + 1);
                                                    bigFilesCategory.setSize(bigFilesCategory.getSize() + fileItem.getSize());
                                                    addItemToCategory(bigFilesCategory, fileItem);
                                                } else {
                                                    // Only this branch of type 2 adds to totalSize;
                                                    // bigFiles sizes never do.
                                                    synchronized (CacheScanner.class) { totalSize += fileItem.getSize(); }
                                                    emptyDirCategory.setCount(emptyDirCategory.getCount() + 1);
                                                    emptyDirCategory.setSize(emptyDirCategory.getSize() + fileItem.getSize());
                                                    if (emptyDirCategory.isLimited()) {
                                                        fileItem.setLimited(true);
                                                        emptyDirCategory.setLimitedCount(emptyDirCategory.getLimitedCount() + 1);
                                                        emptyDirCategory.setLimitedSize(emptyDirCategory.getLimitedSize() + fileItem.getSize());
                                                    }
                                                    addItemToCategory(emptyDirCategory, fileItem);
                                                }
                                            }
                                        } else {
                                            bigFilesCategory.setSize(bigFilesCategory.getSize() + fileItem.getSize());
                                            bigFilesCategory.setCount(bigFilesCategory.getCount() + 1);
                                            addItemToCategory(bigFilesCategory, fileItem);
                                        }
                                        break;
                                    case 3:
                                        // Same bookkeeping as type 1, but the file keeps its own
                                        // modification day as its group key.
                                        synchronized (CacheScanner.class) { totalSize += fileItem.getSize(); }
                                        tempFilesCategory.setSize(tempFilesCategory.getSize() + fileItem.getSize());
                                        tempFilesCategory.setCount(tempFilesCategory.getCount() + 1);
                                        if (tempFilesCategory.isLimited()) {
                                            fileItem.setLimited(true);
                                            tempFilesCategory.setLimitedSize(tempFilesCategory.getLimitedSize() + fileItem.getSize());
                                            tempFilesCategory.setLimitedCount(tempFilesCategory.getLimitedCount() + 1);
                                        }
                                        addItemToCategory(tempFilesCategory, fileItem);
                                        break;
                                    case 4:
                                        // Names with the first decoded prefix are deleted and not
                                        // counted.
                                        if (startsWith(file, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            file.delete();
                                        } else if (!startsWith(file, StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                ? !startsWith(file, StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                || !renamedExists(file, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                : !renamedExists(file, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                && !renamedExists(file, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            // Reached when the name lacks the second prefix and
                                            // either lacks the third prefix or has no renamed
                                            // counterpart, or when it has the second prefix and
                                            // neither of two renamed counterparts exists.
                                            synchronized (CacheScanner.class) { totalSize += fileItem.getSize(); }
                                            logFilesCategory.setSize(logFilesCategory.getSize() + fileItem.getSize());
                                            logFilesCategory.setCount(logFilesCategory.getCount() + 1);
                                            if (logFilesCategory.isLimited()) {
                                                fileItem.setLimited(true);
                                                logFilesCategory.setLimitedSize(logFilesCategory.getLimitedSize() + fileItem.getSize());
                                                logFilesCategory.setLimitedCount(logFilesCategory.getLimitedCount() + 1);
                                            }

                                            addItemToCategory(logFilesCategory, fileItem);
                                        }
                                        break;
                                    case 5:
                                        // Names with the decoded suffix are deleted, names with
                                        // the decoded prefix are not counted, and every other file
                                        // counts as a thumbnail.
                                        if (endsWith(file, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            file.delete();
                                        } else if (startsWith(file, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        } else {
                                            thumbnailCategory.setSize(thumbnailCategory.getSize() + fileItem.getSize());
                                            thumbnailCategory.setCount(thumbnailCategory.getCount() + 1);
                                            addItemToCategory(thumbnailCategory, fileItem);
                                        }
                                        break;
                                    case 6:
                                        // Paths containing the decoded segment are skipped
                                        // entirely.
                                        if (!file.getAbsolutePath().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                                // A file with the decoded suffix whose path, with
                                                // one decoded part replaced, does not exist is
                                                // deleted; if it exists the file is counted under
                                                // apk instead of ad.
                                                if (!new File(file.getAbsolutePath().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).exists()) {
                                                    file.delete();
                                                } else {
                                                    synchronized (this) {
                                                        apkCategory.setSize(apkCategory.getSize() + fileItem.getSize());
                                                        apkCategory.setCount(apkCategory.getCount() + 1);
                                                    }
                                                    addItemToCategory(apkCategory, fileItem);
                                                }
                                            } else {
                                                adCategory.setSize(adCategory.getSize() + fileItem.getSize());
                                                adCategory.setCount(adCategory.getCount() + 1);
                                                addItemToCategory(adCategory, fileItem);
                                            }
                                        }
                                        break;
                                    case 8:
                                        synchronized (this) {
                                            apkCategory.setSize(apkCategory.getSize() + fileItem.getSize());
                                            apkCategory.setCount(apkCategory.getCount() + 1);
                                        }
                                        addItemToCategory(apkCategory, fileItem);
                                        break;
                                    case 9:
                                        // Files without the decoded suffix go to download, the
                                        // rest to other; both are also appended to the category's
                                        // item list besides the pending queue.
                                        if (!file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                            downloadCategory.setSize(downloadCategory.getSize() + fileItem.getSize());
                                            downloadCategory.setCount(downloadCategory.getCount() + 1);
                                            downloadCategory.getItems().add(fileItem);
                                            addItemToCategory(downloadCategory, fileItem);
                                        } else {
                                            otherCategory.setSize(otherCategory.getSize() + fileItem.getSize());
                                            otherCategory.setCount(otherCategory.getCount() + 1);
                                            otherCategory.getItems().add(fileItem);
                                            addItemToCategory(otherCategory, fileItem);
                                        }

                                        break;
                                    case 10:
                                        trashCategory.setSize(trashCategory.getSize() + fileItem.getSize());
                                        trashCategory.setCount(trashCategory.getCount() + 1);
                                        addItemToCategory(trashCategory, fileItem);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    // The log and thumbnail rules' hidden names and the rules' folder marker decode to nothing: an empty name matches
    // no file and an empty marker expands no rule, so that the rules don't take every file for one to delete, nor grow
    // without end.
    private static boolean contains(String rule, String marker) {
        return !marker.isEmpty() && rule.contains(marker);
    }

    /**
     * Name-only test; an empty prefix yields false.
     */
    private static boolean startsWith(File file, String prefix) {
        return !prefix.isEmpty() && file.getName().startsWith(prefix);
    }

    /**
     * Name-only test; an empty suffix yields false.
     */
    private static boolean endsWith(File file, String suffix) {
        return !suffix.isEmpty() && file.getName().endsWith(suffix);
    }

    /**
     * String.replace swaps every occurrence in the full path: for /d/name.A with .A to .B it
     * checks whether /d/name.B exists.
     */
    private static boolean renamedExists(File file, String from, String to) {
        return !from.isEmpty() && new File(file.getAbsolutePath().replace(from, to)).exists();
    }

    /**
     * Shares the instance lock with addItemToCategory, so adds and flushes through these methods
     * do not interleave. Pending items are grouped in order, then cleared; six pending files of
     * one day make one group with children of 4 and 2 files.
     */
    public synchronized void flushCategory(ScanCategory category) {
        for (int i = 0; i < category.getPending().size(); i++) {
            groupFile(category.getGroups(), (FileItem) category.getPending().get(i));
        }
        category.getPending().clear();
    }

    /**
     * onStart comes repeatedly from the executor thread, while onFinish comes from an io thread
     * or, on early exit, from the thread that called scanFolder.
     */
    public interface ScanListener {
        void onStart();

        void onFinish();
    }
}
