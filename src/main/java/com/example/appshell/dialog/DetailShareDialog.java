/*
 * The Builder creates the dialog reflectively and stores the text on it, which has to happen
 * before the view is created because initView reads mText into the send intent once. The installed
 * activities that match that intent become the rows. A tap on a row copies the intent, aims it at
 * that one activity and starts it.
 */
package com.example.appshell.dialog;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;

import java.util.List;

/**
 * Lists the apps that accept a shared text; tapping one sends the text to it.
 */
public class DetailShareDialog extends BaseDialogFragment {
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;

    private String mText;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_detail_share;
    }

    @Override
    public void initView() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, mText);
        PackageManager pm = mContext.getPackageManager();
        // Flags 0 asks for every activity matching the send intent; the list is captured once and
        // the adapter reads it by position.
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        mRvShare.setLayoutManager(new LinearLayoutManager(mContext));
        mRvShare.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ResolveInfo app = apps.get(position);
                ((TextView) holder.itemView).setText(app.loadLabel(pm));
                holder.itemView.setOnClickListener(v -> {
                    // Copying the intent keeps setClassName from changing the shared one, so each
                    // tap targets only its own app; dismiss follows the start.
                    startActivity(new Intent(intent).setClassName(app.activityInfo.packageName, app.activityInfo.name));
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }

    /**
     * Package-private; the Builder calls it right after construction, before the dialog is shown.
     */
    void setText(String text) {
        this.mText = text;
    }

    public void onClick() {
        dismiss();
    }

    public static class Builder {
        private String text;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public DetailShareDialog create() {
            DetailShareDialog dialog = DetailShareDialog.newInstance(DetailShareDialog.class);
            dialog.setText(text);
            return dialog;
        }
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }
}
