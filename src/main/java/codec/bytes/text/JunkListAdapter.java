/*
 * Feeds an ExpandableListView with junk-cleaning groups keyed by position, where each group holds
 * child entries that carry a name, icon, size and check flag. Group rows show a three-state check
 * (none, part, all) and child rows show their own check. Tapping either one changes the model
 * flags, recounts the group where needed, refreshes the list and reports to the clean listener.
 * Children of one decoded garbage type can also open a whitelist dialog that adds or removes their
 * trimmed catalog path in a string set in private SharedPreferences. Each bind reads that set
 * back, then locks and unchecks the child when its path is there, so group toggles skip it.
 */
package codec.bytes.text;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.callback.OnCleanListSelectListener;
import com.quatatec.cleanking.callback.OnItemSelectListener;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.main.bean.JunkGroup;
import com.quatatec.cleanking.utils.CleanUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JunkListAdapter extends BaseExpandableListAdapter {

    /**
     * Used for inflating layouts, reading resources and drawables, building the dialog and opening
     * the preference file.
     */
    public Context context;

    /**
     * getGroup and getChild look groups up by position while getGroupCount returns the map size,
     * so the keys must run from 0 to size-1 for every row to find its group.
     */
    public HashMap<Integer, JunkGroup> groups = new HashMap<>();
    /**
     * Told after every group toggle and child recount. It may be null, and each call site checks
     * for that first.
     */
    public OnCleanListSelectListener cleanListener;
    public OnItemSelectListener adHolder;


    /**
     * Keeps only the context. The list stays empty until setGroups supplies data.
     */
    public JunkListAdapter(Context context, ExpandableListView expandableListView) {
        this.context = context;
    }


    // 设置白名单界面，初始化数据
    public void showWhiteDialog(FirstJunkInfo info) {
        // A new dialog and content view are built on every call, so the listeners below capture
        // this entry and these views only.
        Dialog whiteDialog = new Dialog(context, R.style.custom_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_white_apk, null);
        TextView text_title = contentView.findViewById(R.id.text_title);
        View bg_blue_view = contentView.findViewById(R.id.bg_blue_view);
        TextView text_tips = contentView.findViewById(R.id.text_tips);
        TextView text_divider = contentView.findViewById(R.id.text_divider);
        TextView text_size = contentView.findViewById(R.id.text_size);
        CheckBox icon_check = contentView.findViewById(R.id.icon_check);
        TextView text_trace = contentView.findViewById(R.id.text_trace);
        TextView text_close = contentView.findViewById(R.id.text_close);

        text_title.setText(info.getAppName());
        // A decoded prefix followed by the entry's total size, formatted short by CleanUtil.
        String appSize = StringDecoder.decode(new byte[]{}, new byte[]{})
                + CleanUtil.formatShortFileSize(context, info.getTotalSize());
        text_size.setText(appSize);
        String appTrace = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getGarbageCatalog();
        text_trace.setText(appTrace);
        // Starts from the lock flag, which getChildView sets from the stored whitelist when the
        // row is bound.
        icon_check.setChecked(info.isLock());

        text_close.setOnClickListener(v -> whiteDialog.dismiss());

        // Attached after setChecked, so the initial state shown does not itself add or remove a
        // whitelist entry.
        icon_check.setOnCheckedChangeListener((compoundButton, isCheck) ->
                applyWhiteCheck(bg_blue_view, text_tips, text_divider, info, compoundButton, isCheck));

        whiteDialog.setContentView(contentView);
        if (whiteDialog.isShowing()) {
            return;
        }
        whiteDialog.show();
    }

    // 新增/移除白名单设置的信息，由本地持久化。
    private void applyWhiteCheck(View bg_blue_view, TextView text_tips,
                                 TextView text_divider, FirstJunkInfo info, CompoundButton compoundButton, boolean isCheck) {
        // Both directions show the blue background and tip text and hide the divider. Only the tip
        // text and the preference change differ.
        bg_blue_view.setVisibility(View.VISIBLE);
        text_tips.setVisibility(View.VISIBLE);
        text_divider.setVisibility(View.GONE);
        if (isCheck) {
            text_tips.setText(context.getResources().getString(R.string.text_apk_white_add));
            // The trimmed catalog is stored in the same form that getChildView trims and looks up,
            // so a later bind finds it.
            addWhiteApk(trimSuffix(info.getGarbageCatalog()));
        } else {
            text_tips.setText(context.getResources().getString(R.string.text_white_removed));
            removeWhiteApk(trimSuffix(info.getGarbageCatalog()));
        }
    }

    // 新增白名单设置的信息，由本地持久化。
    public final void addWhiteApk(String apk) {
        // The empty set is the default for a missing key. The first add therefore starts from an
        // empty set instead of null.
        Set<String> stringSet = new HashSet<>();
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        stringSet = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        if (null != stringSet) {
            // 复制一份，直接修改返回的集合不会被写入
            stringSet = new HashSet<>(stringSet);
            stringSet.add(apk);
        }
        edit.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        // commit writes synchronously, so the getWhiteList reads made during the rebind below
        // already see the new set.
        edit.commit();
        // Rebinding makes getChildView lock the entry, uncheck it and recount its group.
        notifyDataSetChanged();
    }

    // 移除白名单设置的信息，由本地持久化。
    public final void removeWhiteApk(String apk) {
        // Mirrors addWhiteApk. Removing a path that is not stored leaves the set unchanged, but it
        // is still written back and the list refreshed.
        Set<String> stringSet = new HashSet<>();
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        stringSet = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        if (null != stringSet) {
            // 复制一份，直接修改返回的集合不会被写入
            stringSet = new HashSet<>(stringSet);
            stringSet.remove(apk);
        }
        edit.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        edit.commit();
        // On rebind the entry is unlocked, but its check flag stays false until the user checks it
        // again.
        notifyDataSetChanged();
    }


    /**
     * 点击子项时打开白名单设置界面
     */
    private void onWhiteClick(FirstJunkInfo info, View view) {
        showWhiteDialog(info);
    }

    /**
     * Returns everything before the last occurrence of the decoded separator and drops the
     * separator and whatever follows. For example, a-s-b-s-c with separator s gives a-s-b. Null or
     * empty input returns an empty string.
     */
    public final String trimSuffix(String apk) {
        if (!TextUtils.isEmpty(apk)) {
            int index = apk.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String substring = apk.substring(0, index);
            return substring;
        }
        return "";
    }

    /**
     * 处理一级分组复选框点击
     */
    private void handleGroupCheck(JunkGroup group, int groupPosition, View view) {
        // toggleGroupCheck does the refresh and the listener call. The view argument is not read.
        toggleGroupCheck(group, groupPosition);
    }

    /**
     * 处理二级子项勾选逻辑
     */
    private void toggleChildCheck(FirstJunkInfo childVal, int groupPosition, int childPosition, View view) {
        // Flips only this child, then recounts the whole group from every child's flag.
        childVal.setAllchecked(!childVal.isAllchecked());
        JunkGroup topBean = groups.get(groupPosition);
        updateGroupState(topBean, groupPosition, childPosition, childVal.isAllchecked());
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).mChildren.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child id is 0. hasStableIds returns false, so the list does not rely on these ids.
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // The model is fetched before the view is reused, so the listeners set below capture this
        // entry.
        FirstJunkInfo childVal = groups.get(groupPosition).mChildren.get(childPosition);
        // Inflates once per recycled row and caches the looked-up views in the tag, so later binds
        // skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.level1_item_list01, null);
            childViewHolder = new ChildViewHolder();

            childViewHolder.appNameText = convertView.findViewById(R.id.text_app_name);
            childViewHolder.logoView = convertView.findViewById(R.id.app_logo);
            childViewHolder.sizeText = convertView.findViewById(R.id.junk_size);
            childViewHolder.checkIcon = convertView.findViewById(R.id.icon_check);
            childViewHolder.versionText = convertView.findViewById(R.id.text_version);
            childViewHolder.rootLayout = convertView.findViewById(R.id.layout_root);
            childViewHolder.checkLayout = convertView.findViewById(R.id.layout_check);
            childViewHolder.lineView = convertView.findViewById(R.id.view_line);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The separator line is hidden only under the last child of the group.
        childViewHolder.lineView.setVisibility(childPosition == groups.get(groupPosition).mChildren.size() - 1 ? View.GONE : View.VISIBLE);
        childViewHolder.appNameText.setText(childVal.getAppName());
        childViewHolder.logoView.setImageDrawable(childVal.getGarbageIcon());
        childViewHolder.sizeText.setText(CleanUtil.formatShortFileSize(context, childVal.getTotalSize()));
        childViewHolder.checkLayout.setSelected(childVal.isAllchecked());// 是否选中
        // Only children whose garbage type equals this decoded constant get the version text, the
        // row click and lock handling. The other branch resets all three because row views are
        // recycled across types.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(childVal.getGarbageType())) {
            childViewHolder.versionText.setVisibility(View.VISIBLE);
            childViewHolder.versionText.setText(childVal.getDescp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + childVal.getVersionName());
            // Clicking the whole row opens the whitelist dialog for this entry.
            childViewHolder.rootLayout.setOnClickListener(view ->
                    onWhiteClick(childVal, view));
            if (!TextUtils.isEmpty(childVal.getGarbageCatalog())) {
                // The preference set is read on every bind, so a change made in the dialog shows
                // up at the next refresh.
                Set<String> whiteList = getWhiteList();
                String whiteApk = trimSuffix(childVal.getGarbageCatalog());
                if (whiteList.contains(whiteApk)) {
                    childViewHolder.checkIcon.setBackground(context.getResources().getDrawable(R.mipmap.icon_lock));
                    // Worked case: on the first bind after an add, the entry is checked and not
                    // locked, so changed is true and the group is recounted with another refresh.
                    // On that rebind it is unchecked and locked, so changed is false and no
                    // further refresh happens.
                    boolean changed = childVal.isAllchecked() || !childVal.isLock();
                    childVal.setAllchecked(false);
                    childVal.setLock(true);
                    // 只在状态变化时刷新, 否则notifyDataSetChanged会再次绑定本行
                    if (changed)
                        updateGroupState(groups.get(groupPosition), groupPosition, childPosition, false);
                } else {
                    childViewHolder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
                    // The check flag is left as it is. Only the lock is cleared.
                    childVal.setLock(false);
                }
            }
        } else {
            childViewHolder.versionText.setVisibility(View.GONE);
            childViewHolder.rootLayout.setOnClickListener(null);
            // Puts back the normal check selector in case a recycled view last showed the lock
            // icon.
            childViewHolder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
        }

        // Re-set on every bind, so the lambda holds the current entry and positions instead of
        // those from the view's previous use.
        childViewHolder.checkLayout.setOnClickListener(view -> toggleChildCheck(childVal, groupPosition, childPosition, view));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing group or a null child list counts as zero children instead of throwing.
        if (groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).mChildren == null) {
            return 0;
        } else {
            return groups.get(groupPosition).mChildren.size();
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Same holder pattern as the child rows, with the views cached in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_list, null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.nameText = convertView.findViewById(R.id.package_name);
            groupViewHolder.sizeText = convertView.findViewById(R.id.package_size);
            groupViewHolder.checkIcon = convertView.findViewById(R.id.icon_check);
            groupViewHolder.arrowIcon = convertView.findViewById(R.id.icon_arrow);
            groupViewHolder.dividerView = convertView.findViewById(R.id.view_divider);
            FrameLayout fy_layout = convertView.findViewById(R.id.layout_check);
            groupViewHolder.topText = convertView.findViewById(R.id.tv_item_top01);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final JunkGroup group = groups.get(groupPosition);
        // The header text is shown only above the first group.
        groupViewHolder.topText.setVisibility(groupPosition == 0 ? View.VISIBLE : View.GONE);
        groupViewHolder.nameText.setText(group.mName);
        groupViewHolder.sizeText.setText(CleanUtil.formatShortFileSize(context, group.mSize));
        // A partial selection uses its own icon and ignores selected. Otherwise the selector icon
        // follows isChecked through setSelected.
        if (group.isCheckPart) {
            // 局部选中
            groupViewHolder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_cb_contain));
        } else {
            groupViewHolder.checkIcon.setBackground(context.getResources().getDrawable(R.drawable.icon_clean_choose_selector));
            groupViewHolder.checkIcon.setSelected(group.isChecked);
        }
        if (!group.needExpand) {
            groupViewHolder.arrowIcon.setVisibility(View.GONE);
        } else {
            groupViewHolder.arrowIcon.setVisibility(View.VISIBLE);
        }
        // The arrow points down when the group is collapsed, and also when the group's size is
        // zero or less, even if it is expanded.
        if (!isExpanded || group.mSize <= 0) {
            groupViewHolder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_down));
        } else {
            groupViewHolder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_arrow_up));
        }

        // Follows the model's isExpand flag, not the isExpanded argument passed in by the list.
        groupViewHolder.dividerView.setVisibility(group.isExpand ? View.GONE : View.VISIBLE);

        groupViewHolder.checkIcon.setOnClickListener(view -> handleGroupCheck(group, groupPosition, view));
        return convertView;
    }

    /**
     * 切换一级项选中状态
     */
    public final void toggleGroupCheck(JunkGroup group, int groupPosition) {
        // There are three cases: all checked becomes none, part checked becomes none and clears
        // isCheckPart, and none becomes all. The group flags are set directly here, not recounted
        // from the children.
        if (group.isChecked && !group.isCheckPart) {
            /*
             * 如果是全选并且不是部分选择
             * 则改成全不选
             * */
            group.isChecked = !group.isChecked;
            List<FirstJunkInfo> children = group.mChildren;
            for (FirstJunkInfo child : children) {
                // Locked children keep their flag. For example, if one of three children is
                // locked, checking the group checks only the other two, yet isChecked becomes true
                // and isCheckPart stays false.
                if (!child.isLock()) {
                    // 过滤掉白名单，不受全选影响
                    child.setAllchecked(group.isChecked);
                }
            }
        } else if (group.isChecked && group.isCheckPart) {
            /*
             * 如果是部分选择
             * 则改成全不选
             * */
            group.isChecked = !group.isChecked;
            group.isCheckPart = !group.isCheckPart;
            List<FirstJunkInfo> children = group.mChildren;
            for (FirstJunkInfo child : children) {
                if (!child.isLock()) {
                    // 过滤掉白名单，不受全选影响
                    child.setAllchecked(group.isChecked);
                }
            }
        } else if (!group.isChecked) {
            /*
             * 如果是全不选
             * 则改成全选
             * */
            group.isChecked = !group.isChecked;
            List<FirstJunkInfo> children = group.mChildren;
            for (FirstJunkInfo child : children) {
                if (!child.isLock()) {
                    // 过滤掉白名单，不受全选影响
                    child.setAllchecked(group.isChecked);
                }
            }
        }

        // The list is refreshed before the listener hears of the change, so the new icons are
        // already queued when it reacts.
        notifyDataSetChanged();

        if (cleanListener != null)
            cleanListener.onGroupSelected(groupPosition, group.isChecked);


    }

    // 更新一级项状态
    public final void updateGroupState(JunkGroup group, int groupPosition, int childPosition, boolean isChecked) {
        /*
         * 如果有部分二级项没被选中 则 isChecked置true， isCheckPart置true
         *
         * 如果都被选中 则isChecked 置ture， isCheckPart置false
         *
         * 如果都没被选 则isChecked 置false， isCheckPart置false
         *
         * */
        int flag = 0;
        // Counts the checked children. For example, with 3 children and 2 checked, flag is 2 and
        // the group becomes partly checked. With 3 checked it becomes fully checked.
        final List<FirstJunkInfo> children = group.mChildren;
        for (FirstJunkInfo child : children) {
            if (child.isAllchecked()) {
                flag++;
            }
        }

        // An empty child list also lands here, because its count is 0, so the group is left
        // unchecked.
        if (flag == 0) {
            group.isChecked = false;
            group.isCheckPart = false;
        } else if (flag >= 0 && flag < group.mChildren.size()) {
            group.isChecked = true;
            group.isCheckPart = true;
        } else if (flag == group.mChildren.size()) {
            group.isChecked = true;
            group.isCheckPart = false;
        }

        notifyDataSetChanged();

        if (cleanListener != null)
            cleanListener.onFistChilSelected(groupPosition, childPosition, isChecked);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Null is replaced by an empty map, so the count and lookup methods keep working on an empty
     * list.
     */
    public void setGroups(HashMap<Integer, JunkGroup> groups) {
        this.groups = groups;
        if (groups == null) {
            this.groups = new HashMap<>();
        }
        notifyDataSetChanged();
    }

    // 获取白名单
    public final Set<String> getWhiteList() {
        // Returns the preference set itself, or the empty default when the key is missing. Callers
        // that change it must copy it first, as addWhiteApk and removeWhiteApk do.
        Set<String> stringSet = new HashSet<>();
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        stringSet = sp.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        return stringSet;
    }

    /**
     * Cached in a child row's tag by getChildView and read back when that row view is recycled.
     */
    public static class ChildViewHolder {
        public LinearLayout checkLayout;
        public TextView appNameText;
        public ImageView logoView;
        public TextView sizeText;
        public ImageView checkIcon;
        public TextView versionText;
        public LinearLayout rootLayout;
        public View lineView;
    }

    /**
     * Cached in a group row's tag by getGroupView. The check icon also receives the group toggle
     * click.
     */
    public class GroupViewHolder {
        public TextView nameText;
        public TextView sizeText;
        public ImageView checkIcon;
        public ImageView arrowIcon;
        public View dividerView;
        public TextView topText;
    }

    /**
     * Replaces any previous listener. Passing null stops the notifications, because both call
     * sites check for null.
     */
    public void setOnCleanListSelectListener(OnCleanListSelectListener listener) {
        cleanListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener adHolder) {
        this.adHolder = adHolder;
    }
}
