/*
 * Shows a centred confirm dialog with a title, a confirm button and an optional cancel button.
 * Each button runs its listener and then closes the dialog. Callers fill a Builder, whose create()
 * gets an instance from newInstance and copies the titles and listeners into it through
 * package-private setters. initView later reads those fields to set the texts, so they must be in
 * place before it runs. When the cancel title does not pass the check, the cancel button is hidden
 * and the confirm button is restyled to stand alone.
 */
package com.example.appshell.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.utils.ScreenUtils;

public class ConfirmDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private String mTitle;
    private String mPositiveTitle;
    private String mNegativeTitle;
    private View.OnClickListener mPositiveOnClickListener;
    private View.OnClickListener mNegativeOnClickListener;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void initView() {
        initBackPress();
        // Each text is replaced only when checkObject returns false for it; otherwise the layout's
        // own text stays.
        if (!checkObject(mTitle)) mTvTitle.setText(mTitle);
        if (!checkObject(mPositiveTitle)) mTvCommit.setText(mPositiveTitle);
        if (!checkObject(mNegativeTitle)) {
            mTvCancel.setText(mNegativeTitle);
        } else {
            mTvCancel.setVisibility(View.GONE);
            mTvCommit.setBackgroundResource(R.color.white);
            mTvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryGold));
        }
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Width is 70% of the screen width, truncated to int; for example, a 1080-pixel-wide
        // screen gives 756.
        params.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.7);
        window.setAttributes(params);
    }

    void setTitle(String title) {
        this.mTitle = title;
    }

    void setPositive(String title, View.OnClickListener listener) {
        this.mPositiveTitle = title;
        this.mPositiveOnClickListener = listener;
    }

    void setNegative(String title, View.OnClickListener listener) {
        this.mNegativeTitle = title;
        this.mNegativeOnClickListener = listener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mNegativeOnClickListener != null)
                    mNegativeOnClickListener.onClick(view);
                dismiss();
                break;
            case R.id.tv_commit:
                if (mPositiveOnClickListener != null)
                    mPositiveOnClickListener.onClick(view);
                dismiss();
                break;
        }
    }

    public static class Builder {
        private String title;
        private String positiveTitle;
        private String negativeTitle;
        private View.OnClickListener positiveOnClickListener;
        private View.OnClickListener negativeOnClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositive(String title, View.OnClickListener listener) {
            this.positiveTitle = title;
            this.positiveOnClickListener = listener;
            return this;
        }

        public Builder setNegative(String title, View.OnClickListener listener) {
            this.negativeTitle = title;
            this.negativeOnClickListener = listener;
            return this;
        }

        /**
         * Fields never set reach the dialog as null, and the negative title and listener are
         * copied even when setNegative was never called.
         */
        public ConfirmDialog create() {
            ConfirmDialog dialog = ConfirmDialog.newInstance(ConfirmDialog.class);
            dialog.setTitle(title);
            dialog.setPositive(positiveTitle, positiveOnClickListener);
            dialog.setNegative(negativeTitle, negativeOnClickListener);
            return dialog;
        }
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }

}
