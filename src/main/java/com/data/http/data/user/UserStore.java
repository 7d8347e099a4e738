/*
 * Persists the user as LoganSquare JSON in DataSettings, wrapping each operation in a single-value
 * Observable. Reads first move any record left in CacheHelper under the key user_info into
 * DataSettings, then parse from there.
 */
package com.data.http.data.user;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.data.core.cache.CacheHelper;
import com.data.http.data.config.DataSettings;
import com.data.http.data.entity.Result;

import rx.Observable;
import rx.schedulers.Schedulers;

public class UserStore {

    public Observable<UserInfo> getUserInfo() {
        // No subscribeOn here, so the read runs on the subscribing thread; it yields null when the
        // stored JSON is empty.
        return Observable.fromCallable(()->{

            // Migrate user info from the old cache into DataSettings
            UserInfo oldCache = CacheHelper.getDefault().getFromJson("user_info", UserInfo.class);
            if (oldCache != null) {
                CacheHelper.getDefault().remove("user_info");

                DataSettings.saveUserInfo(LoganSquare.serialize(oldCache));
            }

            String json = DataSettings.getUserInfo();
            if (!TextUtils.isEmpty(json)) {
                return LoganSquare.parse(json, UserInfo.class);
            }

            return null;
        });
    }

    public Observable<Result> saveUserInfo(UserInfo userInfo) {
        return Observable.fromCallable(()->{
            DataSettings.saveUserInfo(LoganSquare.serialize(userInfo));
            // The mobile number is recorded as the last login user only when non-empty; saves and
            // clears run on the io scheduler.
            if(!TextUtils.isEmpty(userInfo.mobile)){
                DataSettings.saveLastLoginUser(userInfo.mobile);
            }
            return new Result();
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Result> cleanUserInfo() {
        return Observable.fromCallable(()->{
            DataSettings.clearUserInfo();
            return new Result();
        }).subscribeOn(Schedulers.io());
    }
}
