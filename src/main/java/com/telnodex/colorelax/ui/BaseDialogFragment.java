/*
 * Base dialog fragment shown full screen. onCreate sets a full-screen theme and registers the
 * fragment with AppHook, and onDestroy removes it again. onCreateView removes the title, swallows
 * the back key, clears the background, sizes the window to the display, and then asks the subclass
 * for its binding, passing the window along. onViewCreated calls initView once that view exists.
 * onStart widens the window to MATCH_PARENT, and onDismiss forwards to an optional listener. show
 * ignores IllegalStateException, and dismiss uses an AppHook flag to choose how the dialog closes.
 */
package com.telnodex.colorelax.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;
import com.telnodex.colorelax.utils.AppHook;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends RxAppCompatDialogFragment {

    protected Window window;
    protected BaseFullScreenActivity baseActivity;
    protected T binding;
    private onDismiss onDismiss;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏主题
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        AppHook.joinDialogFragment(this);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no dialog or no window, no view is returned, the subclass binding is never built,
        // and onViewCreated, and so initView, does not run.
        Dialog dialog = getDialog();
        if (dialog == null)
            return null;

        window = getDialog().getWindow();
        if (window == null)
            return null;
        // A window feature must be requested before content is set, which has not happened yet at
        // this point.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //拦截返回键
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> keyCode == KeyEvent.KEYCODE_BACK);

        //除去背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //窗口大小设为屏幕尺寸
        baseActivity = (BaseFullScreenActivity) getActivity();
        // The host activity must be a BaseFullScreenActivity, or the cast throws
        // ClassCastException.
        WindowManager windowManager = (WindowManager) baseActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {  // 获取屏幕尺寸
            // These are the display size in pixels. onStart later replaces this size with
            // MATCH_PARENT.
            int w = windowManager.getDefaultDisplay().getWidth();
            int h = windowManager.getDefaultDisplay().getHeight();
            window.setLayout(w, h);
        }
        // The window is passed so a subclass can adjust it further while building its view.
        binding = onCreateDataBindingView(inflater, container, savedInstanceState, window);

        return binding.getRoot();
    }


    //窗口铺满全屏
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Runs after the dialog window is set up, so this MATCH_PARENT size is the one that
            // stays in effect.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    //通知监听者对话框已关闭
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The listener is optional and is called after the framework's own dismiss handling.
        if (onDismiss != null)
            onDismiss.onDialogdismiss();
    }


    @Override
    public void onDestroy() {
        AppHook.get().popDialogFragment(this);
        super.onDestroy();
    }

    public abstract void initView();

    //返回生成的DataBinding
    public abstract T onCreateDataBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, Window window);

    public void setOnDismiss(onDismiss onDismiss) {
        this.onDismiss = onDismiss;
    }

    public interface onDismiss {
        void onDialogdismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // An IllegalStateException during show, such as after the host saved its state, is
            // swallowed, and the dialog simply is not shown.
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void dismiss() {
        // When the flag is true the normal dismiss is used. Otherwise dismissAllowingStateLoss is
        // used, which does not throw after the state has been saved.
        if (AppHook.get().getApplicationValue()) {
            super.dismiss();
        } else {
            this.dismissAllowingStateLoss();
        }
    }
}
