/*
 * Shows the running processes held in the static list PhoneCoolingActivity.mRunningProcess, one
 * row each in a RecyclerView, with a title giving their count. initView binds the views, tints the
 * status bar, sets the title, then fills the adapter through initData. Clicking an item recounts
 * the same list into the title, and the back image finishes the activity.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.adapter.ProcessInfoAdapter;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.widget.statusbarcompat.StatusBarCompat;

import java.util.List;

import codec.bytes.text.StringDecoder;

//运行的进程列表
@Route(path = "/main/ProcessInfoActivity")
public class ProcessInfoActivity extends SimpleActivity {

   private View mImgBack;
   private TextView mTextTitle;
   private RecyclerView mRecyclerView;

   /**
    * Builds the title as the list size followed by a decoded suffix, the same text initView sets.
    */
   private void updateTitle(List processInfos) {
       String item = StringDecoder.decode(new byte[]{}, new byte[]{});
       mTextTitle.setText(String.valueOf(processInfos.size()) + item);
   }

   private void bindView() {
       mTextTitle = findViewById(R.id.tv_title);
       mRecyclerView = findViewById(R.id.recyclerView);
       mImgBack = findViewById(R.id.img_back);
       // The back image calls finish directly rather than going through onBackPressed.
       mImgBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackClick(v);
           }
       });
   }

   private void onBackClick(View v) {
       onBackPress(v);
   }

   private void initData(final List<FirstJunkInfo> processInfos) {
       ProcessInfoAdapter mAdapter = new ProcessInfoAdapter();
       mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
       mRecyclerView.setAdapter(mAdapter);
       mAdapter.setData(processInfos);
       // The listener keeps the list reference given to the adapter, so each click recounts it at
       // that moment.
       mAdapter.setOnItemClickListener(() -> updateTitle(processInfos));
   }

   @Override
    public int getLayoutId() {
        return R.layout.activity_process_info;
    }

    @Override
    public void initView() {
        setRewardFlag();
        bindView();

        // Both branches use the same color; only the boolean flag differs, true from API 23 (M)
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_4690FD), true);
        } else {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_4690FD), false);
        }

        // The list is read from the static field and shared, not copied, and it may be null.
        List<FirstJunkInfo> processInfos = PhoneCoolingActivity.mRunningProcess;
        // The null check covers only the title; initData still runs and gets the null list.
        if (processInfos != null) {
            String item = StringDecoder.decode(new byte[]{}, new byte[]{});
            mTextTitle.setText(String.valueOf(processInfos.size()) + item);
        }

        initData(processInfos);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onBackPress(View view) {
        finish();
    }
}
