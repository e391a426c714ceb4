// Stand-in for RxPermissions (its RxJava 1 line is not served by the registry): a headless fragment
// asks Android for the permissions and the Observable emits what Android answers.
package com.tbruyelle.rxpermissions;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEachCombined(String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        // The request starts here, at the call, whether or not anyone subscribes; RxPermissions
        // asks only once its Observable is subscribed.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        final AsyncSubject<Permission> result = AsyncSubject.create();
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), answers -> {
                    result.onNext(new Permission(!answers.isEmpty() && !answers.containsValue(false)));
                    result.onCompleted();
                    getParentFragmentManager().beginTransaction().remove(this).commit();
                });

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) launcher.launch(permissions);
        }
    }
}
