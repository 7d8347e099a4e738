/*
 * Keeps the current user in memory, loading it once from UserStore when constructed and writing
 * changes back asynchronously on login and logout; login state is judged by the token.
 */
package com.data.http.data.user;

import com.data.http.data.entity.Result;
import com.data.http.data.utils.rxjava.RxSubscriber;

public class UserService {

    /**
     * Sentinel whose fields are all set to empty strings below; only its token is read, by
     * isLogined.
     */
    private final UserInfo NONE = new UserInfo();

    private UserInfo mUserInfo = new UserInfo();

    private UserStore mUserStore;

    public UserService() {
        NONE.id = "";
        NONE.userId = "";
        NONE.type = "";
        NONE.promoCode = "";
        NONE.icon = "";
        NONE.name = "";
        NONE.mobile = "";
        NONE.userToken = "";
        NONE.promoPoints = "";

        mUserStore = new UserStore();

        // Blocks the constructing thread until the store read finishes; firstOrDefault(null) plus
        // the null check keep the blank UserInfo when nothing is saved.
        UserInfo temp = mUserStore
                .getUserInfo()
                .toBlocking()
                .firstOrDefault(null);
        if (temp == null) {
            temp = mUserInfo;
        }

        mUserInfo = temp;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * A null argument is ignored, leaving both the in-memory and the stored user unchanged.
     */
    public void setUserLogin(UserInfo userInfo){
        if (userInfo != null) {
            mUserInfo = userInfo;

            mUserStore
                    .saveUserInfo(userInfo)
                    .subscribe(RxSubscriber.<Result>empty());
        }
    }

    public boolean isLogined() {
        return !NONE.userToken.equals(mUserInfo.userToken);
    }

    public String getToken() {
        return mUserInfo.userToken;
    }

    public void setUserLogout() {
        mUserInfo = new UserInfo();

        mUserStore
                .cleanUserInfo()
                .subscribe(RxSubscriber.<Result>empty());
    }
}
