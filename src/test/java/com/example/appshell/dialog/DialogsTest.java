/*
 * Robolectric tests of the app's dialogs, each shown on a bare FragmentActivity. Helpers wrap the
 * shared steps: show then idle, find a view in the dialog's window, and tap then idle while
 * asserting the dialog is gone. Listeners add to one counter, clicks, so a single total proves
 * which listeners ran. For PermissionsServiceDialog, the returned Single is subscribed into
 * observer, which the tests read after answering the permission request by hand.
 */
package com.example.appshell.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A new activity for each test, because JUnit builds a fresh instance for every test method.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    /**
     * Listeners add different amounts (1 or 10), so the total shows which ones ran and how often.
     */
    private int clicks;

    private <T extends DialogFragment> T show(T dialog) {
        // show only commits the transaction, so the idle is needed before getDialog returns the
        // shown dialog.
        dialog.show(activity.getSupportFragmentManager(), null);
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    private TextView view(DialogFragment dialog, int id) {
        // The generic findViewById is cast to TextView on return, so an id of another view type
        // fails with ClassCastException here, and an unknown id gives null.
        return dialog.getDialog().findViewById(id);
    }

    // Clicks the view and checks that the dialog closed.
    private void click(DialogFragment dialog, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        // DialogFragment drops its dialog once dismissed and destroyed, so this holds only after
        // the idle above.
        assertNull(dialog.getDialog());
    }

    @Test
    public void confirmDialogRunsEachListenerThenDismisses() {
        // The positive listener adds 1 and the negative adds 10, so the final 11 means each ran
        // exactly once.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder().setTitle("删除?")
                .setPositive("删除", v -> clicks++).setNegative("保留", v -> clicks += 10);
        ConfirmDialog dialog = show(builder.create());
        assertEquals("删除?", view(dialog, R.id.tv_title).getText().toString());
        // The window width must be 70% of the screen width, truncated to int; for example, a 320
        // px wide screen gives 224.
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7), dialog.getDialog().getWindow().getAttributes().width);
        click(dialog, view(dialog, R.id.tv_commit));
        // The first dialog is dismissed, so a second one is created from the same builder, which
        // still holds both listeners.
        dialog = show(builder.create());
        click(dialog, view(dialog, R.id.tv_cancel));
        assertEquals(11, clicks);
    }

    @Test
    public void withoutSecondTitleOnlyTheGoldCommitShows() {
        int gold = activity.getColor(R.color.colorPrimaryGold);
        // A null positive listener must still let commit close the dialog, as click asserts.
        ConfirmDialog confirm = show(new ConfirmDialog.Builder().setPositive("好", null).create());
        // With no negative button set, the cancel view is GONE and commit takes the gold colour.
        assertEquals(View.GONE, view(confirm, R.id.tv_cancel).getVisibility());
        assertEquals(gold, view(confirm, R.id.tv_commit).getCurrentTextColor());
        click(confirm, view(confirm, R.id.tv_commit));
        GetPointDialog point = show(new GetPointDialog.Builder().create());
        // With no setPositive call, GetPointDialog's button still shows a default label in the
        // same gold.
        assertEquals("知道了", view(point, R.id.tv_commit).getText().toString());
        assertEquals(gold, view(point, R.id.tv_commit).getCurrentTextColor());
    }

    @Test
    public void getPointDialogRunsListenerOnCommitButNotOnOutsideTap() {
        GetPointDialog.Builder builder = new GetPointDialog.Builder().setPositive("领取", v -> clicks++);
        GetPointDialog dialog = show(builder.create());
        // ACTION_OUTSIDE is a touch outside the window; Dialog.onTouchEvent cancels on it when
        // close-on-touch-outside is on, and the asserts show the dialog closes without running the
        // listener.
        dialog.getDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -9, -9, 0));
        shadowOf(getMainLooper()).idle();
        assertNull(dialog.getDialog());
        assertEquals(0, clicks);
        dialog = show(builder.create());
        click(dialog, view(dialog, R.id.tv_commit));
        assertEquals(1, clicks);
    }

    @Test
    public void detailShareDialogSendsTextToTappedApp() {
        ResolveInfo app = new ResolveInfo();
        app.nonLocalizedLabel = "便签";
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "notes";
        app.activityInfo.name = "notes.Share";
        // Registers one fake app for plain-text ACTION_SEND, so the dialog's share list can find
        // it as its first row.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        DetailShareDialog dialog = show(new DetailShareDialog.Builder().setText("好店").create());
        // The row view itself must be the TextView holding the app's label.
        TextView row = (TextView) ((RecyclerView) dialog.getDialog().findViewById(R.id.rv_share)).getChildAt(0);
        assertEquals("便签", row.getText().toString());
        click(dialog, row);
        // Pops the intent started by the tap; it must target the tapped activity and carry the
        // builder's text as EXTRA_TEXT.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("notes.Share", sent.getComponent().getClassName());
        assertEquals("好店", sent.getStringExtra(Intent.EXTRA_TEXT));
        // Even without setText, the cancel view alone must close the dialog.
        dialog = show(new DetailShareDialog.Builder().create());
        click(dialog, view(dialog, R.id.tv_shareCancel));
    }

    private TestObserver<String> observer;

    private DialogFragment permissionsDialog(Single<String> single) {
        // Subscribes first, then idles so the pending fragment transaction has run before the
        // fragment is looked up.
        observer = single.test();
        shadowOf(getMainLooper()).idle();
        // Takes fragment 0, so the dialog must be the only fragment at this point; earlier dialogs
        // and request fragments must already be removed.
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void permissionsDialogCloseButtonFails() {
        DialogFragment dialog = permissionsDialog(PermissionsServiceDialog.show(activity.getSupportFragmentManager()));
        assertEquals("录制音频：与客服沟通发送语音", view(dialog, R.id.tv_permissions_audio).getText().toString());
        // Not cancelable, so back presses and outside taps do not close it; only its buttons end
        // the Single.
        assertFalse(dialog.isCancelable());
        click(dialog, view(dialog, R.id.btn_close));
        // Closing counts as a refusal: the Single fails with the 未授权 message.
        observer.assertErrorMessage("未授权");
    }

    // Agrees, then answers the RECORD_AUDIO request as Android would.
    private void agree(int answer) {
        DialogFragment dialog = permissionsDialog(PermissionsServiceDialog.show("录音", activity.getSupportFragmentManager()));
        view(dialog, R.id.btn_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED. A grant also updates the shadow's
        // state, so later permission checks see it, which the third agree relies on.
        if (answer == 0) shadowOf(activity).grantPermissions(request.requestedPermissions);
        // Robolectric does not answer permission requests itself, so the result is delivered by
        // hand, with one answer for the one requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        shadowOf(getMainLooper()).idle();
        // The dialog must be gone whatever the answer was.
        assertNull(dialog.getDialog());
    }

    @Test
    public void permissionsDialogSucceedsOnlyWhenGranted() {
        // Each agree call replaces observer, so each assertion checks only that run's Single.
        agree(-1);
        observer.assertErrorMessage("未授权");
        // After a denial, the flow opens easypermissions' app-settings screen, which is read from
        // the activities started.
        assertEquals("pub.devrel.easypermissions.AppSettingsDialogHolderActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        agree(0);
        observer.assertResult("成功");
        agree(0); // already granted
        observer.assertResult("成功");
    }
}
