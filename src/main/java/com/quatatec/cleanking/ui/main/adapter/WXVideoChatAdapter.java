/*
 * Feeds an ExpandableListView from a list of FileTitleEntity groups, each with its own child list.
 * Check state lives in the entities, not the views: every bind copies isSelect into the CheckBox,
 * and each tap changes the entity and reports to the single listener. A group tap sets all its
 * children to the group's new state and refreshes the list, while a child tap changes only that
 * child. The groups shown are the caller's own list, not a copy.
 */
package com.quatatec.cleanking.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.FileChildEntity;
import com.quatatec.cleanking.ui.main.bean.FileTitleEntity;
import com.quatatec.cleanking.utils.FileSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * File groups (title, total size, a check for the whole group) and their files (a picture to preview, name, size,
 * a check); tapping a file's row asks to play it.
 */
public class WXVideoChatAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * The list is empty until setData, so every count is 0 at first.
     */
    private List<FileTitleEntity> mTitleList = new ArrayList<>();
    /**
     * The listener is optional, and each callback checks it for null first.
     */
    private OnCheckListener mOnCheckListener;

    public interface OnCheckListener {
        /**
         * childPosition is -1 when a group's check was tapped.
         */
        void onCheckChanged(int groupPosition, int childPosition, boolean isSelect);

        void onImageClick(int groupPosition, int childPosition);

        void onItemClick(int groupPosition, int childPosition);
    }

    public WXVideoChatAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<FileTitleEntity> list) {
        // setData keeps the caller's list itself, and getData, getTitleList and clear all act on
        // that same object.
        mTitleList = list;
        notifyDataSetChanged();
    }

    public List<FileTitleEntity> getData() {
        return mTitleList;
    }

    public List<FileTitleEntity> getTitleList() {
        return mTitleList;
    }

    public void clear() {
        // clear empties the list in place, so a list passed to setData is emptied for its owner
        // too.
        mTitleList.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public void setOnCheckListener(OnCheckListener listener) {
        mOnCheckListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mTitleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // lists starts as an empty ArrayList in FileTitleEntity, so a group with no files counts 0
        // children.
        return mTitleList.get(groupPosition).lists.size();
    }

    @Override
    public FileTitleEntity getGroup(int groupPosition) {
        return mTitleList.get(groupPosition);
    }

    @Override
    public FileChildEntity getChild(int groupPosition, int childPosition) {
        return mTitleList.get(groupPosition).lists.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is reused, so the listeners are set again at each bind to point at this
        // position's group.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_wx_video_title, parent, false);
        FileTitleEntity group = getGroup(groupPosition);
        ((TextView) view.findViewById(R.id.tv_title)).setText(group.title);
        ((TextView) view.findViewById(R.id.tv_size)).setText(FileSizeUtils.formatFileSize(group.size));
        CheckBox check = view.findViewById(R.id.check);
        check.setChecked(group.isSelect);
        // This is a click listener rather than a checked-change listener, so the setChecked above
        // on a reused view fires nothing.
        check.setOnClickListener(v -> {
            // For example, take a group of three files with one checked and the group unchecked: a
            // tap sets the group and all three files to true.
            group.isSelect = !group.isSelect;
            for (FileChildEntity child : group.lists) {
                child.isSelect = group.isSelect;
            }
            // Rebinding the visible rows makes the children's checks show the new state.
            notifyDataSetChanged();
            if (mOnCheckListener != null) {
                mOnCheckListener.onCheckChanged(groupPosition, -1, group.isSelect);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_wx_video_child, parent, false);
        FileChildEntity child = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_name)).setText(child.name);
        ((TextView) view.findViewById(R.id.tv_size)).setText(FileSizeUtils.formatFileSize(child.size));
        CheckBox check = view.findViewById(R.id.check);
        check.setChecked(child.isSelect);
        check.setOnClickListener(v -> {
            // The CheckBox toggles itself on click, so this only mirrors the new state into the
            // entry; the group's isSelect and the list are left as they are.
            child.isSelect = !child.isSelect;
            if (mOnCheckListener != null) {
                mOnCheckListener.onCheckChanged(groupPosition, childPosition, child.isSelect);
            }
        });
        view.findViewById(R.id.img).setOnClickListener(v -> {
            if (mOnCheckListener != null) {
                mOnCheckListener.onImageClick(groupPosition, childPosition);
            }
        });
        view.setOnClickListener(v -> {
            if (mOnCheckListener != null) {
                mOnCheckListener.onItemClick(groupPosition, childPosition);
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
