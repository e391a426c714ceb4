/*
 * Base for dialog fragments: subclasses give the layout, an animation style and initView, and the
 * base inflates, binds ButterKnife views, then calls initView, so bound fields are ready there.
 * The window is styled in onStart, once the dialog exists, and bindings are released in
 * onDestroyView.
 */
package com.example.appshell.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Context mContext;
    protected View mView;
    private Unbinder mUnbinder;

    /**
     * Creates the subclass by reflection, so it needs an accessible no-argument constructor; any
     * failure is rethrown unchecked.
     */
    public static <T extends BaseDialogFragment> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract int getLayoutResourceId();

    public abstract void initView();

    protected abstract int getAnimationStyle();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutResourceId(), container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setWindowProperty();
    }

    protected void setWindowProperty() {
        // The dialog and its window exist by onStart, which is why this runs there and not in
        // onCreateView; the transparent background lets the layout's own edges show.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(getAnimationStyle());
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    protected void initBackPress() {
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Acting only on ACTION_UP keeps one Back press from dismissing twice, and returning
            // false for other keys leaves them to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** True for a missing value: null or empty text. */
    protected boolean checkObject(Object object) {
        // Any object whose toString is empty also counts as missing, for example an empty
        // StringBuilder.
        return object == null || TextUtils.isEmpty(object.toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
