// Stand-in for the RxPermissions library: asks the platform for runtime permissions through a
// headless fragment and emits one Permission per name as an RxJava 1 Observable.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final String FRAGMENT_TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("deprecation")
    public Observable<Permission> requestEach(String... names) {
        List<Permission> granted = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                granted.add(new Permission(name, true));
            } else {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            return Observable.from(granted);
        }
        PermissionFragment fragment = new PermissionFragment();
        Observable<Permission> answers = fragment.subject.doOnSubscribe(() -> {
            activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
            fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        });
        // Names already granted come out first and the asked ones after them. The library emits
        // one Permission per name in the order the names were given.
        return Observable.from(granted).concatWith(answers);
    }

    /** Headless fragment that receives the platform's answer. */
    @SuppressWarnings("deprecation")
    public static class PermissionFragment extends Fragment {
        final PublishSubject<Permission> subject = PublishSubject.create();

        public PermissionFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], ok));
            }
            subject.onCompleted();
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
