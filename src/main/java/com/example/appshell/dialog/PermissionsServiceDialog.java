/*
 * Explains why the microphone is needed, asks for the record-audio permission through
 * EasyPermissions once the user agrees, and reports the outcome to a Listener. The static show
 * methods wrap this in an RxJava Single. Each subscription builds a new dialog, puts the rationale
 * in its arguments, and maps onAgree to success and onCancel to an error. Agreeing leads through
 * onRequestPermissionsResult to the granted or denied callback, which notifies the listener and
 * closes the dialog; the close button reports a cancel directly.
 */
package com.example.appshell.dialog;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.appshell.R;

import io.reactivex.Single;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 麦克风权限请求的Dialog
 */
public class PermissionsServiceDialog extends DialogFragment implements EasyPermissions.PermissionCallbacks {

    private static final String DEFAULT_RATIONALE = "录制音频：与客服沟通发送语音";
    private static final String ARG_RATIONALE = "rationale";

    @Nullable
    Unbinder unbinder;
    /**
     * Starts as the default and is replaced in onCreateView by the rationale argument whenever
     * arguments exist.
     */
    private String rationale = DEFAULT_RATIONALE;
    private Listener listener;

    public interface Listener {
        public void onAgree();

        public void onCancel();
    }

    public PermissionsServiceDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Fragments need a public no-argument constructor so the system can re-create them, which is
     * why data travels in arguments.
     */
    public PermissionsServiceDialog() {}

    public static Single<String> show(FragmentManager fragmentManager) {
        return show(DEFAULT_RATIONALE, fragmentManager);
    }

    public static Single<String> show(String rationale, FragmentManager fragmentManager) {
        // Nothing is shown until the Single is subscribed, and each subscription shows a separate,
        // untagged dialog.
        return Single.create(emitter -> {
            PermissionsServiceDialog dialog = new PermissionsServiceDialog();
            Bundle bundle = new Bundle();
            bundle.putString(ARG_RATIONALE, rationale);
            dialog.setArguments(bundle);
            dialog.setListener(new Listener() {
                @Override
                public void onAgree() {
                    emitter.onSuccess("成功");
                }

                @Override
                public void onCancel() {
                    emitter.onError(new RuntimeException("未授权"));
                }
            }).show(fragmentManager, null);
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permissions_service, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getString falls back to the default when the key is absent, so a bundle without a
        // rationale still shows text.
        if (getArguments() != null) {
            rationale = getArguments().getString(ARG_RATIONALE, DEFAULT_RATIONALE);
        }
        TextView tvPermissionsAudio = view.findViewById(R.id.tv_permissions_audio);
        tvPermissionsAudio.setText(rationale);

        // The dialog is not cancelable, so back and outside taps do nothing; it closes only
        // through its buttons or the permission callbacks.
        setCancelable(false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Full width, content height and a transparent window background, so the layout itself
        // defines the visible shape.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_agree)
    public void onBtnAgreeClicked() {
        // Request code 1005 is handed back to the callbacks, which do not check it; the rationale
        // and button texts apply if EasyPermissions shows a rationale first.
        EasyPermissions.requestPermissions(
                new PermissionRequest.Builder(this, 1005, Manifest.permission.RECORD_AUDIO)
                .setRationale(rationale)
                .setPositiveButtonText("授权")
                .setNegativeButtonText("取消")
                .setTheme(R.style.Theme_MaterialComponents_Light_Dialog_Alert_Bridge)
                .build()
        );
    }

    @OnClick(R.id.btn_close)
    public void onBtnCloseClicked() {
        if(listener != null) {
            listener.onCancel();
        }
        dismiss();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this fragment before the dismiss below runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // onAgree fires only when RECORD_AUDIO is actually held; otherwise the dialog closes with
        // no listener call.
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            if(listener != null) {
                listener.onAgree();
            }
        }
        dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if(listener != null) {
            listener.onCancel();
        }
        // After a permanent denial the system no longer prompts, so a settings dialog points to
        // the app's permission screen; the listener has already received onCancel.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("在应用详情-权限管理中开启麦克风权限，以正常使用录音功能")
                    .build()
                    .show();
        }
        dismiss();
    }
}
