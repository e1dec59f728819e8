package com.obvadex.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog base: inflates the binding from createViewBinding, runs initView once the view exists,
 * and sizes the window to setSize() of the screen width.
 */
public abstract class AbstractFragmentDialog<VB extends ViewBinding> extends DialogFragment {

    protected VB binding;

    private final boolean cancelable;

    private final boolean canceledOnTouchOutside;

    public AbstractFragmentDialog() {
        this(true, true);
    }

    public AbstractFragmentDialog(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    protected abstract void initView();

    protected abstract VB createViewBinding(LayoutInflater inflater);

    /** Whether the binding is a data binding; both kinds are inflated the same way here. */
    protected abstract boolean isUseDataBinding();

    /** The dialog's width as a share of the screen width. */
    protected float setSize() {
        return 0.85f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater);
        setCancelable(cancelable);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = getDialog().getWindow();
            window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * setSize()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void disMissDialog() {
        dismissAllowingStateLoss();
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
