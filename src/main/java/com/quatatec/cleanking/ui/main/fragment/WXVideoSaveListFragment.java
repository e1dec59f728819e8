/*
 * Shows video files grouped under titled sections in an expandable list, lets the user tick single
 * items or everything, and then deletes or copies the ticked files through the presenter.
 * Selection state lives on the adapter's own FileTitleEntity and FileChildEntity objects, so each
 * helper re-walks mAdapter.getTitleList() and then calls notifyDataSetChanged. Public methods such
 * as updateImgSaveList, copySuccess, onCopyFaile and updateDelFileView apply results to the
 * screen. Image preview passes the tapped group to PreviewImageActivity through the static
 * CleanAllFileScanUtil.clean_image_list and reads it back in onActivityResult. A running byte
 * total in SharedPreferences grows when a list loads and shrinks by the bytes deleted.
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
import com.quatatec.cleanking.ui.main.presenter.WXCleanVideoPresenter;
import com.quatatec.cleanking.utils.CleanAllFileScanUtil;
import com.quatatec.cleanking.utils.FileSizeUtils;
import com.quatatec.cleanking.utils.MusicFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import codec.bytes.text.StringDecoder;

public class WXVideoSaveListFragment extends BaseFragment<WXCleanVideoPresenter> {
    private Button mBtnDel;
    private View mBtnSave;
    private WXVideoChatAdapter mAdapter;
    private ExpandableListView mListView;

    private FileCopyProgressDialogFragment mProgress;
    private CleanFileLoadingDialogFragment mLoading;

    private LinearLayout mLLCheckAll;
    /**
     * Toggled only by the select-all row; ticking single items does not change it, so the row and
     * the items can disagree.
     */
    private boolean mIsCheckAll;
    /**
     * Group whose children were last sent to preview; refreshData writes the returned selection
     * back into this group.
     */
    private int mGroupPosition;
    private LinearLayout mEmptyView;
    private TextView mTxtTitle;

    /**
     * Request code checked in onActivityResult to pick out the return from PreviewImageActivity.
     */
    private static final int REQUEST_CODE_IMG_VIEW = 0x1022;

    /**
     * Save and delete both route to onClickView, which branches on the view id.
     */
    private void onSaveClick(View view) {
        onClickView(view);
    }



    /**
     * Must run before any other view access; initView calls it first because every view field is
     * null until then.
     */
    private void bindView(View view) {
        mListView = (ExpandableListView) view.findViewById(R.id.list_view_save_list);
        mLLCheckAll = (LinearLayout) view.findViewById(R.id.ll_check_all);
        mBtnDel = (Button) view.findViewById(R.id.btn_del);
        mEmptyView = (LinearLayout) view.findViewById(R.id.ll_empty_view);
        mTxtTitle = (TextView) view.findViewById(R.id.txt_empty_title);

        mBtnSave = view.findViewById(R.id.btn_save);
        mBtnDel.setOnClickListener(v -> onDelClick(v));
        mBtnSave.setOnClickListener(v -> onSaveClick(v));
    }

    /**
     * Builds File objects from the paths of ticked children, group by group in list order; returns
     * an empty list when nothing is ticked, which onClickView treats as nothing to save.
     */
    private List<File> getSelectFiles() {
        List<File> list = new ArrayList<>();
        List<FileTitleEntity> titles = mAdapter.getTitleList();
        for (FileTitleEntity item : titles) {
            for (FileChildEntity child : item.lists) {
                if (child.isSelect) {
                    list.add(new File(child.path));
                }
            }
        }
        return list;
    }

    /**
     * Counts ticked children across all groups; the count is formatted into the
     * delete-confirmation text.
     */
    private int getSelectSize() {
        int num = 0;
        List<FileTitleEntity> titles = mAdapter.getTitleList();
        for (FileTitleEntity item : titles) {
            for (FileChildEntity child : item.lists) {
                if (child.isSelect) {
                    num++;
                }
            }
        }
        return num;
    }

    private void onDelClick(View view) {
        onClickView(view);
    }

    /**
     * Creates the fragment without an arguments bundle; all state comes from the presenter after
     * initView.
     */
    public static WXVideoSaveListFragment newInstance() {
        WXVideoSaveListFragment fragment = new WXVideoSaveListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wx_img_save_list;
    }

    /**
     * Loading does not wait for lazy loading; it starts in initView with mPresenter.start().
     */
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initView() {
        // Views are bound and the adapter is created before mPresenter.start(), because result
        // methods such as updateImgSaveList use mAdapter and the views.
        bindView(mView);
        mLoading = CleanFileLoadingDialogFragment.newInstance();
        String str1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Created once and reused for every save; copySuccess and onCopyFaile dismiss this same
        // instance.
        mProgress = FileCopyProgressDialogFragment.newInstance(str1, getString(R.string.msg_save_video));
        mAdapter = new WXVideoChatAdapter(getContext());
        mListView.setAdapter(mAdapter);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Flips isExpand on the tapped group only; returning false still lets
                // ExpandableListView run its own expand or collapse.
                List<FileTitleEntity> list = mAdapter.getTitleList();
                for (int i = 0; i < list.size(); i++) {
                    if (i == groupPosition) {
                        FileTitleEntity entity = list.get(groupPosition);
                        if (entity.isExpand) {
                            entity.isExpand = false;
                        } else {
                            entity.isExpand = true;
                        }
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
        mPresenter.init(mContext);
        mPresenter.start();

        mLLCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then setSelectStatus pushes it to every group that has children,
                // and setDelBtnSize recomputes the button from the new selection.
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
            public void onCheckChanged(int groupPosition, int itemPosition, boolean isChecked) {
                // Only the changed group's flag is recomputed, and then the delete button total.
                setSelectChildStatus(groupPosition);
                setDelBtnSize();
            }

            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                List<FileTitleEntity> list = mAdapter.getTitleList();
                // Both positions are range-checked, so a click that refers to a row no longer in
                // the list is ignored.
                if (groupPosition < list.size()) {
                    FileTitleEntity entity = list.get(groupPosition);
                    List<FileChildEntity> lists = entity.lists;

                    if (childPosition < lists.size()) {
                        FileChildEntity temp = lists.get(childPosition);
                        play(temp.name, temp.path, temp.size);
                    }
                }
            }

            @Override
            public void onImageClick(int groupPosition, int childPosition) {
                // Saved before leaving so refreshData knows which group the returned list belongs
                // to.
                mGroupPosition = groupPosition;
                Intent intent = new Intent(mActivity, PreviewImageActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), childPosition);
                // The static list carries the group's children to the preview screen and back
                // again.
                CleanAllFileScanUtil.clean_image_list = wrapperImg(groupPosition, childPosition);
                startActivityForResult(intent, REQUEST_CODE_IMG_VIEW);
            }
        });
    }

    /**
     * The button is enabled only when the ticked bytes are above zero, so ticking only zero-byte
     * files leaves it disabled. Example: ticked files of 1,048,576 and 2,048 bytes give 1,050,624,
     * which is formatted and appended to the decoded label.
     */
    private void setDelBtnSize() {
        long totalSize = totalSelectSize();
        if (totalSize > 0) {
            mBtnDel.setSelected(true);
            mBtnDel.setEnabled(true);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + FileSizeUtils.formatFileSize(totalSize));
        } else {
            mBtnDel.setSelected(false);
            mBtnDel.setEnabled(false);
            mBtnDel.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A group counts as selected only if every child is ticked; an empty group is always
     * unselected. Example: a group with 3 children and 2 ticked gets isSelect false.
     */
    private void setSelectChildStatus(int groupPosition) {
        List<FileTitleEntity> list = mAdapter.getTitleList();
        for (int i = 0; i < list.size(); i++) {
            if (i == groupPosition) {
            FileTitleEntity temp = list.get(groupPosition);
                if (temp.lists.size() == 0) {
                    temp.isSelect = false;
                } else {
                    boolean isSelect = true;
                    for (FileChildEntity entity : temp.lists) {
                        if (!entity.isSelect) {
                            isSelect = false;
                        }
                    }
                    temp.isSelect = isSelect;
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Groups without children are skipped, so their own isSelect stays as it was.
     */
    private void setSelectStatus(boolean isSelect) {
        List<FileTitleEntity> list = mAdapter.getTitleList();
        for (FileTitleEntity entity : list) {
            if (entity.lists.size() > 0) {
                entity.isSelect = isSelect;
                for (FileChildEntity child : entity.lists) {
                    child.isSelect = isSelect;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sums the long sizes of ticked children; with nothing ticked the result is 0.
     */
    private long totalSelectSize() {
        long totalSize = 0;
        List<FileTitleEntity> titles = mAdapter.getTitleList();
        for (FileTitleEntity item : titles) {
            for (FileChildEntity entity : item.lists) {
                if (entity.isSelect) {
                    totalSize += entity.size;
                }
            }
        }
        return totalSize;
    }

    /**
     * Converts one group's children to FileEntity, with the size as a string and the tick copied.
     * An empty title list gives an empty result; otherwise groupPosition must be in range or get
     * throws.
     */
    private List<FileEntity> wrapperImg(int groupPosition, int childPosition) {
        List<FileEntity> list = new ArrayList<>();
        List<FileTitleEntity> titles = mAdapter.getTitleList();
        if (titles.size() > 0) {
            FileTitleEntity item = titles.get(groupPosition);
            for (FileChildEntity entity : item.lists) {
                FileEntity fileEntity = new FileEntity(String.valueOf(entity.size), entity.path);
                fileEntity.isSelect = entity.isSelect;
                list.add(fileEntity);
            }
        }
        return list;
    }

    /**
     * Progress is read as a percentage; at 100 or more a toast is shown and the dialog closes.
     * dismissAllowingStateLoss avoids an exception if the host state was already saved.
     */
    public void copySuccess(int progress) {
        mProgress.setProgress(progress);
        if (progress >= 100) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mProgress.dismissAllowingStateLoss();
        }
    }

    /**
     * Returns the adapter's own ticked child objects, not copies, in group then child order.
     */
    public List<FileChildEntity> getDelFile() {
        List<FileChildEntity> list = new ArrayList<>();
        List<FileTitleEntity> titleEntities = mAdapter.getTitleList();
        for (FileTitleEntity entity : titleEntities) {
            for (FileChildEntity child : entity.lists) {
                if (child.isSelect) {
                    list.add(child);
                }
            }
        }
        return list;
    }

    /**
     * Adds up the size of every entry in the given list; an empty list gives 0.
     */
    public long getDelTotalFileSize(List<FileChildEntity> list) {
        long totalFileSize = 0;
        for (FileChildEntity entity : list) {
            totalFileSize += entity.size;
        }
        return totalFileSize;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void netError() {

    }

    /**
     * resultCode is not checked; any return with this request code reloads the group from the
     * static list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IMG_VIEW) {
            List<FileEntity> list = new ArrayList<>();
            list.addAll(CleanAllFileScanUtil.clean_image_list);
            refreshData(list);
        }
    }

    /**
     * Keeps only the children whose path still appears in the returned list, and takes their tick
     * from it. Example: group a, b, c with returned a (ticked) and c gives a (ticked), c. The
     * method does nothing when there are no groups, and mGroupPosition must still be in range.
     */
    private void refreshData(List<FileEntity> list) {
        List<FileTitleEntity> titles = mAdapter.getTitleList();
        List<FileChildEntity> temp  = new ArrayList<>();
        if (titles.size() > 0) {
            FileTitleEntity item = titles.get(mGroupPosition);
            List<FileChildEntity> parent = item.lists;
            for (FileChildEntity entity : parent) {
                boolean isBool = false;
                for (FileEntity child : list) {
                    if (child.path.equals(entity.path)) {
                        entity.isSelect = child.isSelect;
                        isBool = true;
                    }
                }
                if (isBool) {
                    temp.add(entity);
                }
            }
            parent.clear();
            parent.addAll(temp);

            // Sizes are recomputed before the redraw, then the group flag and the delete button
            // are refreshed to match the pruned children.
            mPresenter.totalFileSize(titles);
            mAdapter.notifyDataSetChanged();
            setSelectChildStatus(mGroupPosition);
            setDelBtnSize();
        }
    }

    public void onClickView(View view) {
        int id = view.getId();
        // Delete asks for confirmation first; only on confirm does the loading dialog show and the
        // ticked children go to mPresenter.delFile, and updateDelFileView later closes that
        // dialog.
        if (id == R.id.btn_del) {
            int size = getSelectSize();
            DelDialogStyleFragment fragment = DelDialogStyleFragment.newInstance(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size), getString(R.string.msg_del_video));
            fragment.show(getActivity().getFragmentManager(), "");
            fragment.setOnConfirmListener(new DelDialogStyleFragment.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    mLoading.show(getActivity().getSupportFragmentManager(), "");
                    List<FileChildEntity> list = getDelFile();
                    mPresenter.delFile(list);
                }
            });
        } else if (id == R.id.btn_save) {
            // With nothing ticked, a toast is shown and the method returns before the progress
            // dialog or the copy starts.
            List<File> list = getSelectFiles();
            if (list.size() == 0) {
                ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            FragmentManager fragmentManager = getActivity().getFragmentManager();
            mProgress.show(fragmentManager, "");
            mPresenter.copyFile(list);
        }
    }

    /**
     * mProgress is checked for null before dismissal, and the failure dialog is shown whatever the
     * progress state.
     */
    public void onCopyFaile() {
        if (mProgress != null) mProgress.dismissAllowingStateLoss();
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        MFullDialogStyleFragment fragment = MFullDialogStyleFragment.newInstance();
        fragment.show(fragmentManager, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the formatted size and a duration label for the dialog; only confirming it launches
     * playAudio with the same path.
     */
    public void play(final String name, final String path, long size) {
        String s = FileSizeUtils.formatFileSize(size);
        String d = StringDecoder.decode(new byte[]{}, new byte[]{}) + MusicFileUtils.getPlayDuration2(path);
        String c = StringDecoder.decode(new byte[]{}, new byte[]{});
        VideoPlayFragment fragment = VideoPlayFragment.newInstance(name, s, d, c);
        fragment.show(getActivity().getFragmentManager(), "");
        fragment.setOnConfirmListener(new VideoPlayFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                playAudio(path);
            }
        });
    }

    public void playAudio(String path) {
        // Install an empty VM policy so a file URI can be handed to another app
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 24) {
            builder.detectFileUriExposure();
        }
        // Starting the viewer is wrapped so that a failure, for example no activity to handle the
        // intent, is only printed and does not crash the fragment.
        try {
            Intent intent1 = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent1.setDataAndType(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + path), StringDecoder.decode(new byte[]{}, new byte[]{}));
            startActivity(intent1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the group-level size fields, not the children; null or empty input gives 0, which
     * callers use to show the empty view.
     */
    public long totalFileSize(List<FileTitleEntity> lists) {
        long totalFileSize = 0;
        if (lists == null || lists.size() == 0) return totalFileSize;

        for (FileTitleEntity entity : lists) {
            totalFileSize += entity.size;
        }
        return totalFileSize;
    }

    /**
     * Broadcasts an intent whose action and URI prefix come from decoded strings, with the file's
     * absolute path appended.
     */
    public void updateDIM(File filePath) {
        mContext.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath.getAbsolutePath())));

    }

    /**
     * Rebuilds every group as a copy holding only unticked children, so the removed rows are those
     * still ticked now, not the entries of delFiles; selection must not change between confirm and
     * this call.
     */
    public void updateDelFileView(List<FileChildEntity> delFiles) {
        List<FileTitleEntity> tempTitles = new ArrayList<>();
        List<FileTitleEntity> oldTitles = mAdapter.getTitleList();
        for (int i = 0; i < oldTitles.size(); i++) {
            FileTitleEntity entity = oldTitles.get(i);
            FileTitleEntity e = FileTitleEntity.copyObject(entity.id, entity.title, entity.type, entity.size, entity.isExpand, entity.isSelect);
            for (FileChildEntity child : entity.lists) {
                if (!child.isSelect) {
                    e.lists.add(child);
                }
            }
            tempTitles.add(e);
        }

        // The loading dialog opened on confirm is closed here, before the list is replaced.
        mLoading.dismissAllowingStateLoss();
        // The new groups go to the presenter before totalFileSize below reads their size fields to
        // decide on the empty view.
        mPresenter.totalFileSize(tempTitles);
        mAdapter.clearData();
        mAdapter.setData(tempTitles);
        setDelBtnSize();
        // The no-argument overload recomputes every group's flag, since any group may have lost
        // children.
        setSelectChildStatus();
        if (totalFileSize(tempTitles) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // The deleted bytes feed both the success dialog and the stored total. Example: a stored
        // 500 MB total minus 120 MB deleted stores 380 MB.
        long size = getDelTotalFileSize(delFiles);
        DelFileSuccessFragment fragment = DelFileSuccessFragment.newInstance(FileSizeUtils.formatFileSize(size)
                , String.valueOf(delFiles.size()));
        fragment.show(fragmentManager, "");

        SharedPreferences preferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long size2 = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), size2 - size);
        // commit writes synchronously, so the new total is stored before the method returns.
        editor.commit();
    }


    /**
     * Replaces the adapter data and moves to the first group when there is one; the empty view
     * shows when the group sizes add up to 0.
     */
    public void updateImgSaveList(List<FileTitleEntity> lists) {
        mAdapter.setData(lists);
        if (lists.size() > 0) {
            mListView.setSelectedGroup(0);
        }

        if (totalFileSize(lists) == 0) {
            mTxtTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mEmptyView.setVisibility(View.VISIBLE);
        }

        // Each call adds this list's total to the stored value, so every load adds to the running
        // total.
        SharedPreferences preferences = getContext().getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        long size = preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), size + totalFileSize(lists));
        editor.commit();
    }

    /**
     * Same rule as the one-group version (all children ticked, empty means unselected), applied to
     * every group.
     */
    private void setSelectChildStatus() {
        List<FileTitleEntity> list = mAdapter.getTitleList();

        for (int i = 0; i < list.size(); i++) {
            FileTitleEntity temp = list.get(i);
            if (temp.lists.size() == 0) {
                temp.isSelect = false;
            } else {
                boolean isSelect = true;
                for (FileChildEntity entity : temp.lists) {
                    if (!entity.isSelect) {
                        isSelect = false;
                    }
                }
                temp.isSelect = isSelect;
            }
        }

        mAdapter.notifyDataSetChanged();
    }
}
