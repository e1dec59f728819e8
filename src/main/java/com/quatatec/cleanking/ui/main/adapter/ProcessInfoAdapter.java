/*
 * Shows running apps as a list of rows, each with an icon, an app name, a stop button and a
 * divider. Tapping stop kills that app's processes through CleanUtil, drops the entry from the
 * list, tells the click listener, then redraws every row. setData stores the caller's list itself,
 * so removals also change the list the caller holds.
 */
package com.quatatec.cleanking.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.utils.CleanUtil;

import java.util.List;

import app.common.listener.OnItemClickListener;

public class ProcessInfoAdapter extends RecyclerView.Adapter<ProcessInfoAdapter.ProcessViewHolder> {

    private List<FirstJunkInfo> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Removal goes by equality, not by position. The listener fires before the refresh, so at that
     * point it already sees the shortened list.
     */
    private void killProcessAndRemove(FirstJunkInfo garbageBean, View stopView) {
        CleanUtil.killAppProcesses(garbageBean.getAppPackageName(), garbageBean.getPid());
        mList.remove(garbageBean);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.click();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Until setData supplies a list, the adapter reports zero rows instead of failing on null.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<FirstJunkInfo> list) {
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ProcessViewHolder holder, int position) {
        FirstJunkInfo garbageBean = mList.get(position);
        holder.iconView.setImageDrawable(garbageBean.getGarbageIcon());
        holder.nameView.setText(garbageBean.getAppName());
        // The handler captures the entry, not the position, so a tap removes the entry this row
        // was last bound to.
        holder.stopView.setOnClickListener(v -> {
            killProcessAndRemove(garbageBean, v);
        });
        // Only the last row hides its divider; with three entries, position 2 hides it. A removal
        // rebinds every row, so the new last row hides its divider too.
        if (position == mList.size() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_process_info, parent, false);
        ProcessViewHolder holder = new ProcessViewHolder(view);
        return holder;
    }

    public static class ProcessViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView stopView;
        public View dividerView;

        public ProcessViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every rebind.
            iconView = (ImageView) view.findViewById(R.id.icon);
            nameView = (TextView) view.findViewById(R.id.text_name);
            stopView = (TextView) view.findViewById(R.id.text_stop);
            dividerView = view.findViewById(R.id.view_divider);
        }
    }
}
