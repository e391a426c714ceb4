/*
 * Shows a centred, one-button dialog with a title and a confirm button whose listener runs before
 * the dialog closes. A Builder collects the title, button text and listener, and create() copies
 * them into an instance from newInstance through package-private setters that initView later
 * reads. Unlike the confirm dialog, it can be closed by touching outside it, and it sets its own
 * window animation.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.utils.ScreenUtils;

public class GetPointDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private String mTitle;
    private String mPositiveTitle;
    private View.OnClickListener mPositiveOnClickListener;
    private View.OnClickListener mNegativeOnClickListener;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_get_vip;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is returned through the mView field rather than from the super call's result;
        // touching outside the dialog cancels it.
        super.onCreateView(inflater, container, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        return mView;
    }

    @Override
    public void initView() {
        initBackPress();
        if (!checkObject(mTitle)) mTvTitle.setText(mTitle);
        // With no usable button title the layout text stays, and only the button's colours change,
        // to a white background and gold text.
        if (!checkObject(mPositiveTitle)) mTvCommit.setText(mPositiveTitle);
        else {
            mTvCommit.setBackgroundResource(R.color.white);
            mTvCommit.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryGold));
        }
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        Window window = getDialog().getWindow();
        // Enter and exit animations come from the DialogOutAndInStyle style; the width is 70% of
        // the screen, so 720 pixels gives 504.
        window.setWindowAnimations(R.style.DialogOutAndInStyle);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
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

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Only the confirm button is bound, so the switch has one case, and the dialog closes even
        // when there is no listener.
        switch (view.getId()) {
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
        private View.OnClickListener positiveOnClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositive(String title, View.OnClickListener listener) {
            this.positiveTitle = title;
            this.positiveOnClickListener = listener;
            return this;
        }

        /**
         * A title or button text that was never set reaches the dialog as null.
         */
        public GetPointDialog create() {
            GetPointDialog dialog = GetPointDialog.newInstance(GetPointDialog.class);
            dialog.setTitle(title);
            dialog.setPositive(positiveTitle, positiveOnClickListener);
            return dialog;
        }
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }
}
