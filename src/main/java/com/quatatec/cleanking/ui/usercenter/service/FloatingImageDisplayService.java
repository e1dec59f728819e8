/*
 * Shows a floating overlay window above other apps that displays one image at a time, taken from
 * the static arrays, which callers must fill before the service is created. When the service is
 * created it builds the window parameters, places the window near the bottom-right corner and
 * inflates the view. The buttons then page through the images by currentIndex, switch between the
 * image and a control pair, or stop the service. Stopping leads to onDestroy, which hides the
 * views and detaches the window.
 */
package com.quatatec.cleanking.ui.usercenter.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.innobi.cleanpro.R;

import codec.bytes.text.StringDecoder;

public class FloatingImageDisplayService extends Service {

    /**
     * Parallel arrays indexed by currentIndex: a drawable id plus its width and height in dp; the
     * widths and heights need at least as many entries as imageResources, since bounds are checked
     * only against its length.
     */
    public static int[] imageResources;
    public static int[] imageWidths;
    public static int[] imageHeights;
    public WindowManager windowManager;
    public View rootView;
    public WindowManager.LayoutParams layoutParams;
    public ImageView imageView;
    public ImageView expandView;
    public ImageView deleteView;

    /**
     * Position of the shown image; inflateView resets it to 0 and the two paging methods keep it
     * within 0 to imageResources.length - 1.
     */
    public int currentIndex = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        addFloatingWindow();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No intent extras are read, so images come only from the static arrays set before
        // onCreate.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        hideViews();
        // removeView on a view that is not attached throws IllegalArgumentException; rootView
        // stays null when inflateView returned early.
        if (rootView != null && rootView.isAttachedToWindow()) {
            windowManager.removeView(rootView);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // The window service's hidden name decodes to nothing: it is asked for by class.
    public void addFloatingWindow() {
        windowManager = getSystemService(WindowManager.class);
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O only TYPE_APPLICATION_OVERLAY is allowed for app overlay windows;
            // either type needs the draw-over-other-apps permission.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        // LEFT|TOP makes x and y offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window takes no key focus, and touches outside it go to the windows behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = dpToPx(275);
        layoutParams.height = dpToPx(206);
        // The window is 275x206 dp, with 16 dp right and 46 dp bottom margins; at density 2 on a
        // 1080 px wide screen, x = 1080 - 582 = 498.
        layoutParams.x = getScreenWidth() - dpToPx(275 + 16);
        layoutParams.y = getScreenHeight() - dpToPx(206 + 46);
        inflateView();
    }

    public void hideViews() {
        if (expandView != null) {
            expandView.setVisibility(View.GONE);
        }
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        if (rootView != null) {
            rootView.setVisibility(View.GONE);
        }
    }

    public int getScreenWidth() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = getSystemService(WindowManager.class);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 275 dp at density 1.5 gives 412.5 + 0.5 = 413.
        return (int) (dp * scale + 0.5f);
    }

    public final void inflateView() {
        // With no images nothing is inflated or added, and rootView and the other views stay null.
        if (imageResources == null) {
            return;
        }
        // A null parent is passed because the window's layoutParams size the root once it is
        // added.
        rootView = LayoutInflater.from(this).inflate(R.layout.image_display, null);

        imageView = rootView.findViewById(R.id.image_display_imageview);
        ImageView ivNext = rootView.findViewById(R.id.iv_next);
        ImageView ivPre = rootView.findViewById(R.id.iv_pre);
        expandView = rootView.findViewById(R.id.iv_zhankai);
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        deleteView = rootView.findViewById(R.id.iv_delete);
        expandView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);

        currentIndex = 0;
        // Needs at least one image; an empty array throws here.
        imageView.setImageResource(imageResources[currentIndex]);
        setImageSize(imageView, imageWidths[currentIndex], imageHeights[currentIndex]);

        ivNext.setOnClickListener(v -> showNext(v));
        ivPre.setOnClickListener(v -> showPrevious(v));
        ivBack.setOnClickListener(v -> expandControls(v));
        expandView.setOnClickListener(v -> collapseControls(v));
        deleteView.setOnClickListener(v -> closeFloatingWindow(v));

        try {
            // isAttachedToWindow exists only from KITKAT, so on older devices the window is never
            // added.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Removing first keeps addView from being called on a view that is already
                // attached.
                if (rootView.isAttachedToWindow()) {
                    windowManager.removeViewImmediate(rootView);
                }
                windowManager.addView(rootView, layoutParams);
            }
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    private void showNext(View view) {
        // At the last image this returns without redrawing; the second check undoes the increment
        // if the index still ends up past the end.
        if (currentIndex == imageResources.length - 1) {
            return;
        }
        currentIndex++;
        if (currentIndex > imageResources.length - 1) {
            currentIndex--;
            return;
        }
        imageView.setImageResource(imageResources[currentIndex]);
        setImageSize(imageView, imageWidths[currentIndex], imageHeights[currentIndex]);
    }

    private void showPrevious(View view) {
        // Decrements first and then clamps: at 0 it becomes -1, is reset to 0 and returns without
        // reloading the image.
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = 0;
            return;
        }
        imageView.setImageResource(imageResources[currentIndex]);
        setImageSize(imageView, imageWidths[currentIndex], imageHeights[currentIndex]);
    }

    private void expandControls(View view) {
        expandView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the image's layout space, so the window content does not reflow while
        // the controls are shown.
        imageView.setVisibility(View.INVISIBLE);
    }

    private void collapseControls(View view) {
        expandView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
    }

    private void closeFloatingWindow(View view) {
        expandView.setVisibility(View.GONE);
        deleteView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
        Intent stopService = new Intent(this, FloatingImageDisplayService.class);
        // Stopping the service runs onDestroy, which removes the hidden root view from the window.
        stopService(stopService);
    }

    public void setImageSize(ImageView imageView, int width, int height) {
        // The cast requires the image to be a direct child of a ConstraintLayout; the width and
        // height are in dp.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = dpToPx(width);
        layoutParams.height = dpToPx(height);
        imageView.setLayoutParams(layoutParams);
    }


    public int getScreenHeight() {
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager wm = getSystemService(WindowManager.class);
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
