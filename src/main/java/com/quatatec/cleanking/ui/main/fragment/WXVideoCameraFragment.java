/*
 * Lists video files grouped under title entries in an expandable list, and lets the user select
 * them one by one or all at once, then delete, save, preview or play them. The adapter's list of
 * FileTitleEntity groups is the shared state. Each group holds FileChildEntity children that carry
 * an isSelect flag. Selection handlers change those flags, then setSelectChildStatus recomputes
 * the group flag and setDelBtnSize rebuilds the delete button from the summed child sizes. Delete
 * and save go through the presenter behind a confirm or progress dialog, and their results come
 * back through updateDelFileView, copySuccess and onCopyFaile. A running byte total in shared
 * preferences goes up when data loads and down after a delete.
 */
package com.quatatec.cleanking.ui.main.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.app.injector.component.FragmentComponent;
import com.quatatec.cleanking.base.BaseFragment;
import com.quatatec.cleanking.ui.main.activity.PreviewImageActivity;
import com.quatatec.cleanking.ui.main.adapter.WXVideoChatAdapter;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.ui.main.fragment.dialog.CleanFileLoadingDialogFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.DelFileSuccessFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.FileCopyProgressDialogFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.MFullDialogStyleFragment;
import com.quatatec.cleanking.ui.main.fragment.dialog.VideoPlayFragment;
import com.quatatec.cleanking.ui.main.presenter.QQImgPresenter;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileSizeUtils;
import com.quatatec.cleanking.utils.MusicFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import codec.bytes.text.FileListEvent;
import codec.bytes.text.StringDecoder;

public class WXVideoCameraFragment extends BaseFragment<QQImgPresenter> {

    /**
     * Request code for the preview activity; onActivityResult refreshes the list only for this
     * code.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0x1022;
    private WXVideoChatAdapter mAdapter;
    /**
     * Created once in initView and reused for every save; copySuccess and onCopyFaile dismiss it.
     */
    private FileCopyProgressDialogFragment mProgress;
    /**
     * Flipped on each tap of the check-all row; single child checks and deletes never recompute
     * it.
     */
    private boolean mIsCheckAll;
    private LinearLayout mEmptyView;
    private TextView mTxtTitle;
    private Button mBtnDel;
    private LinearLayout mLLCheckAll;
    private View mBtnSave;
    private ExpandableListView mListView;

    /**
     * Shown when a delete is confirmed and dismissed in updateDelFileView.
     */
    private CleanFileLoadingDialogFragment mLoading;
    /**
     * Group of the last opened preview, 0 by default; refreshData applies the returned preview
     * list to this group only.
     */
    private int mGroupPosition;

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_camera;
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void inject(FragmentComponent component) {
        // mPresenter is used right after injection, so the injection call must come first.
        component.inject(this);
        mPresenter.init(getContext());
    }

    private void bindView(View view) {
        mListView = view.findViewById(R.id.list_view_camera);
        mBtnDel = view.findViewById(R.id.btn_del);
        mLLCheckAll = view.findViewById(R.id.ll_check_all);
        mEmptyView = view.findViewById(R.id.ll_empty_view);
        mTxtTitle = view.findViewById(R.id.txt_empty_title);
        mBtnSave = view.findViewById(R.id.btn_save);
        // Both buttons forward to onClickView, which dispatches by view id.
        mBtnDel.setOnClickListener(view1 -> onDelClick(view1));
        mBtnSave.setOnClickListener(view1 -> onSaveClick(view1));
    }

    @Override
    public void netError() {
    }

    private void onSaveClick(View view) {
        onClickView(view);
    }

    /**
     * Builds a File for every selected child across all groups, in group then child order; the
     * save action copies these.
     */
    private List<File> getSelectFiles() {
        List<File> list = new ArrayList<>();
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        for (FileTitleEntity titleEntity : titleEntities) {
            for (FileChildEntity childEntity : titleEntity.lists) {
                if (childEntity.isSelect) {
                    File file = new File(childEntity.path);
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * Counts selected children across all groups; only the delete dialog's message uses it.
     */
    private int getSelectSize() {
        int count = 0;
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        for (FileTitleEntity titleEntit : titleEntities) {
            for (FileChildEntity childEntity : titleEntit.lists) {
                if (childEntity.isSelect) {
                    count++;
                }
            }
        }
        return count;
    }

    private void onDelClick(View view) {
        onClickView(view);
    }

    public static WXVideoCameraFragment newInstance() {
        return new WXVideoCameraFragment();
    }


    /**
     * Matches the group at mGroupPosition against the list returned from preview. A child whose
     * path appears in the list takes that entry's isSelect, and a child with no match is dropped.
     * Example: the group holds a, b, c and the list holds a selected and c unselected; afterwards
     * the group holds a selected and c unselected, and b is gone. With no groups in the adapter
     * nothing happens.
     */
    private void refreshData(List<FileEntity> list) {
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        FileTitleEntity fileTitleEntity = null;
        List<FileChildEntity> tempList = new ArrayList<>();
        if (titleEntities.size() > 0) {
            fileTitleEntity = titleEntities.get(mGroupPosition);
            List<FileChildEntity> lists = fileTitleEntity.lists;
            for (FileChildEntity fileChildEntity : lists) {
                boolean isExitFile = false;
                // No break here, so if a path appears twice the last entry's flag wins.
                for (FileEntity s : list) {
                    if (s.path.equals(fileChildEntity.path)) {
                        fileChildEntity.isSelect = s.isSelect;
                        isExitFile = true;
                    }
                }
                if (isExitFile) {
                    tempList.add(fileChildEntity);
                }
            }
            // Clearing and refilling the same list object keeps every reference to this group's
            // children valid.
            lists.clear();
            lists.addAll(tempList);
            // The presenter gets the titles after removal, so it sees the shortened child lists.
            mPresenter.totalFileSize(titleEntities);
            mAdapter.notifyDataSetChanged();
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }

    }

    /**
     * Enables and highlights the button only when the selected bytes sum above zero, and then
     * appends the formatted size to the label. Example: two selected files of 1,000 and 2,500
     * bytes give 3,500, so the button is enabled. A selection of only zero-byte files leaves the
     * button disabled.
     */
    private void setDelBtnSize() {
        long totalSize = totalSelectSize();
        if (totalSize > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + FileSizeUtils.formatFileSize(totalSize));

        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates only the group at groupPosition, because every other index is skipped; an
     * out-of-range index changes nothing. An empty group is unflagged and returns early; otherwise
     * the group is flagged only if every child is selected.
     */
    private void setSelectChildStatus(int groupPosition) {
        List<FileTitleEntity> fileTitleEntityList = mAdapter.getData();
        for (int i = 0; i < fileTitleEntityList.size(); i++) {
            if (i != groupPosition) {
                continue;
            }
            FileTitleEntity fileTitleEntity = fileTitleEntityList.get(groupPosition);
            if (fileTitleEntity.lists.size() == 0) {
                fileTitleEntity.isSelect = false;
                mAdapter.notifyDataSetChanged();
                return;
            }
            //全选
            boolean isSelectAll = true;
            // The loop has no break, but any unselected child still leaves the flag false.
            for (FileChildEntity fileChildEntity : fileTitleEntity.lists) {
                if (!fileChildEntity.isSelect) {
                    isSelectAll = false;
                }
            }
            fileTitleEntity.isSelect = isSelectAll;
            mAdapter.notifyDataSetChanged();
            break;
        }
    }

    /**
     * Binds the views, creates both dialogs once, and attaches the adapter along with the group,
     * check-all and item listeners.
     */
    @Override
    public void initView() {
        bindView(mView);
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        mProgress = FileCopyProgressDialogFragment
                .newInstance(StringDecoder.decode(new byte[]{}, new byte[]{}), getString(R.string.msg_save_video));
        mAdapter = new WXVideoChatAdapter(getContext());
        mListView.setAdapter(mAdapter);
        // Toggles the clicked group's isExpand. Returning false lets ExpandableListView also
        // expand or collapse, so the flag follows the widget.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                List<FileTitleEntity> titleEntities = mAdapter.getData();
                for (int j = 0; j < titleEntities.size(); j++) {
                    if (j != i) {
                        continue;
                    }
                    FileTitleEntity titleEntity = titleEntities.get(i);
                    if (titleEntity.isExpand) {
                        titleEntity.isExpand = false;
                    } else {
                        titleEntity.isExpand = true;
                    }
                    break;
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });

        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap flips the check-all state, pushes it to every non-empty group and its
                // children, and then rebuilds the delete button.
                if (mIsCheckAll) {
                    mIsCheckAll = false;
                } else {
                    mIsCheckAll = true;
                }
                mLLCheckAll.setSelected(mIsCheckAll);
                setSelectStatus(mIsCheckAll);
                setDelBtnSize();
            }
        });


        mAdapter.setOnCheckListener(new WXVideoChatAdapter.OnCheckListener() {
            @Override
            public void onCheckChanged(int groupPosition, int childPosition, boolean isSelect) {
                // Only the touched group's flag is recomputed, but the button total is summed over
                // all groups.
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onImageClick(int groupPosition, int childPosition) {
                // Stored before launch so that refreshData, on return, targets the group that was
                // previewed.
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                // Carries the tapped child's position to the preview.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), childPosition);
                // The group's files go through a static list, and onActivityResult reads the same
                // list back after the preview.
                CleanAllFileScanUtil.clean_image_list = wrapperImg(groupPosition, childPosition);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }

            @Override
            public void onItemClick(int groupPos, int childPosition) {
                List<FileTitleEntity> titleEntities = mAdapter.getData();
                // Bounds checks skip the tap when the positions no longer fit the current data.
                if (groupPos < titleEntities.size()) {
                    FileTitleEntity titleEntity = titleEntities.get(groupPos);
                    if (childPosition < titleEntity.lists.size()) {
                        FileChildEntity childEntity = titleEntity.lists.get(childPosition);
                        play(childEntity.name, childEntity.path, childEntity.size);
                    }
                }
            }
        });
    }

    /**
     * Sets every child of every non-empty group, and those groups' flags, to selectAll. Empty
     * groups keep their previous flag.
     */
    private void setSelectStatus(boolean selectAll) {
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        for (FileTitleEntity titleEntity : titleEntities) {
            if (titleEntity.lists.size() > 0) {
                titleEntity.isSelect = selectAll;
                for (FileChildEntity fileChildEntity : titleEntity.lists) {
                    fileChildEntity.isSelect = selectAll;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sums the sizes of selected children over all groups as a long; with nothing selected it
     * returns 0.
     */
    private long totalSelectSize() {
        long totalSize = 0;
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        for (FileTitleEntity titleEntity : titleEntities) {
            for (FileChildEntity fileChildEntity : titleEntity.lists) {
                if (fileChildEntity.isSelect) {
                    totalSize += fileChildEntity.size;
                }
            }
        }
        return totalSize;
    }

    /**
     * Turns the group's children into FileEntity objects built from the size as text and the path,
     * and copies each isSelect. Returns an empty list when the adapter has no groups.
     */
    private List<FileEntity> wrapperImg(int groupPosition, int childPosition) {
        List<FileEntity> list = new ArrayList<>();
        List<FileTitleEntity> listData = mAdapter.getData();
        if (listData.size() > 0) {
            FileTitleEntity fileTitleEntity = listData.get(groupPosition);
            for (FileChildEntity fileabc : fileTitleEntity.lists) {
                FileEntity bean = new FileEntity(String.valueOf(fileabc.size), fileabc.path);
                bean.isSelect = fileabc.isSelect;
                list.add(bean);
            }
        }
        return list;
    }


    /**
     * Updates the progress bar with finishedPercent. At 100 or more it also shows a toast and
     * closes the dialog; lower values only move the bar.
     */
    public void copySuccess(int finishedPercent) {
        mProgress.setProgress(finishedPercent);
        if (finishedPercent >= 100) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mProgress.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns the selected child objects themselves, not copies, from all groups; this is the list
     * handed to the presenter for deletion.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> list = new ArrayList<>();
        List<FileTitleEntity> titleEntities = mAdapter.getData();
        for (FileTitleEntity titleEntity : titleEntities) {
            for (FileChildEntity childEntity : titleEntity.lists) {
                if (childEntity.isSelect) {
                    list.add(childEntity);
                }
            }
        }
        return list;
    }

    /**
     * Sums the sizes of the given children; an empty list gives 0.
     */
    public long getDelTotalFileSize(List<FileChildEntity> delList) {
        long size = 0;
        for (FileChildEntity delFile : delList) {
            size += delFile.size;
        }
        return size;
    }

    /**
     * Rebuilds the groups after a delete, keeping each group but only its unselected children. It
     * chooses children by their isSelect flag, not by membership in delList. It then swaps the
     * data into the adapter, resets the flags and button, shows the empty view if needed, reports
     * the delete, and lowers the stored total.
     */
    public void updateDelFileView(List<FileChildEntity> delList) {
        List<FileTitleEntity> newTitleEntityList = new ArrayList<>();
        List<FileTitleEntity> oldTitleEntityList = mAdapter.getData();

        for (int i = 0; i < oldTitleEntityList.size(); i++) {
            FileTitleEntity titleEntity = oldTitleEntityList.get(i);

            // Copies id, title, type, size and the expand and select state; the child list is
            // filled below.
            FileTitleEntity newFileTitleEntity = FileTitleEntity
                    .copyObject(titleEntity.id, titleEntity.title, titleEntity.type, titleEntity.size, titleEntity.isExpand,
                            titleEntity.isSelect);
            for (FileChildEntity fileChildEntity : titleEntity.lists) {
                if (!fileChildEntity.isSelect) {
                    newFileTitleEntity.lists.add(fileChildEntity);
                }
            }
            newTitleEntityList.add(newFileTitleEntity);

        }
        mLoading.dismissAllowingStateLoss();
        // The presenter gets the new groups before they become adapter data.
        mPresenter.totalFileSize(newTitleEntityList);
        mAdapter.clear();
        mAdapter.setData(newTitleEntityList);
        setDelBtnSize();
        // This overload re-flags every group, so groups emptied by the delete become unselected.
        setSelectChildStatus();
        // Tests the summed group size fields, not the child counts.
        if (totalFileSize(newTitleEntityList) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        FragmentManager manager = getActivity().getFragmentManager();
        // Reported size and count come from delList. Example: three files of 1, 2 and 3 MB show 6
        // MB and count 3.
        long totalSelectSize = getDelTotalFileSize(delList);
        DelFileSuccessFragment.newInstance(
                FileSizeUtils.formatFileSize(totalSelectSize),
                String.valueOf(delList.size())).show(manager, "");

        SharedPreferences sp = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long aLong = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        aLong = aLong - totalSelectSize;
        // Lowers the stored total by the deleted bytes, and commit writes it at once. Example:
        // 10,000 stored minus 4,000 deleted leaves 6,000. There is no floor at zero.
        sp.edit().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), aLong).commit();
    }

    /**
     * Same rule as the one-group overload, applied to every group, with a single notify at the
     * end.
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> fileTitleEntityList = mAdapter.getData();
        for (int i = 0; i < fileTitleEntityList.size(); i++) {
            FileTitleEntity fileTitleEntity = fileTitleEntityList.get(i);
            if (fileTitleEntity.lists.size() == 0) {
                fileTitleEntity.isSelect = false;
                continue;
            }
            //全选
            boolean isSelectAll = true;
            for (FileChildEntity fileChildEntity : fileTitleEntity.lists) {
                if (!fileChildEntity.isSelect) {
                    isSelectAll = false;
                }
            }
            fileTitleEntity.isSelect = isSelectAll;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads new groups, moves to the first group if there is one, and shows the empty view when
     * the summed group sizes are zero. The loaded total is added to the stored value on every
     * call. Example: 5,000 stored plus groups of 1,200 and 800 gives 7,000.
     */
    public void updateImgCamera(List<FileTitleEntity> listData) {
        mAdapter.setData(listData);
        if (listData.size() > 0) {
            mListView.setSelectedGroup(0);
        }
        if (totalFileSize(listData) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }
        SharedPreferences sp = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long aLong = sp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), totalFileSize(listData) + aLong);
        edit.commit();
    }


    /**
     * Sums the size fields of the groups, not their children; a null or empty list gives 0.
     */
    public long totalFileSize(List<FileTitleEntity> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        long total = 0;
        for (FileTitleEntity fileTitleEntity : list) {
            total += fileTitleEntity.size;
        }
        return total;
    }

    /**
     * Sends a broadcast whose Uri is a fixed prefix followed by the file's absolute path.
     */
    public void updateDIM(File file) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsolutePath()));
        mContext.sendBroadcast(intent);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the two buttons do nothing.
     */
    public void onClickView(View view) {
        int i = view.getId();

        /**
         * 批量删除
         */
        if (i == R.id.btn_del) {
            // The number of selected children is formatted into the dialog's message.
            DelDialogStyleFragment dialogFragment = DelDialogStyleFragment
                    .newInstance(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getSelectSize()),
                            getString(R.string.msg_del_video));
            dialogFragment.show(getActivity().getFragmentManager(), "");
            dialogFragment.setOnConfirmListener(new DelDialogStyleFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Loading is shown before the presenter starts deleting; updateDelFileView
                    // dismisses it.
                    mLoading.show(getActivity().getSupportFragmentManager(), "");
                    List<FileChildEntity> fileList = getDelFile();
                    mPresenter.delFile(fileList);
                }
            });
        } else if (i == R.id.btn_save) {
            List<File> list = getSelectFiles();
            // With nothing selected, it shows a toast and returns without opening the progress
            // dialog or copying.
            if (list.size() == 0) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            FragmentManager manager = getActivity().getFragmentManager();
            mProgress.show(manager, "");
            mPresenter.copyFile(list);
        }
    }

    /**
     * Closes the progress dialog if it exists, then shows a separate dialog for the failed copy.
     */
    public void onCopyFaile() {
        if (mProgress != null) {
            mProgress.dismissAllowingStateLoss();
        }
        FragmentManager manager = getActivity().getFragmentManager();
        MFullDialogStyleFragment.newInstance().show(manager, "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the shared list is read back however the preview ended.
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> selectImgList = new ArrayList<>();
            // Copies the shared static list into a local one before refreshData reads it.
            selectImgList.addAll(CleanAllFileScanUtil.clean_image_list);
            refreshData(selectImgList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEnvent(FileListEvent fileEntity) {
        List<FileTitleEntity> listData = (List<FileTitleEntity>) fileEntity.tag;
        mAdapter.setData(listData);
    }

    /**
     * Opens a dialog showing the file's name, formatted size and play duration; playback starts
     * only when the dialog is confirmed.
     */
    public void play(final String fileName, final String path, long length) {
        VideoPlayFragment dialogFragment = VideoPlayFragment
                .newInstance(fileName, FileSizeUtils.formatFileSize(length),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + MusicFileUtils.getPlayDuration2(path),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialogFragment.show(getActivity().getFragmentManager(), "");
        dialogFragment.setOnConfirmListener(new VideoPlayFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        });
    }

    /**
     * Installs a freshly built VM policy, then starts an activity with a Uri built from the path
     * and a fixed type. Any exception, such as ActivityNotFoundException when no app handles the
     * intent, is printed and swallowed.
     */
    public void playAudio(String path) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        try {
            Intent it = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            it.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
