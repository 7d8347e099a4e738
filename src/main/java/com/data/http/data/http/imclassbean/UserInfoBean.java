package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.data.http.data.user.UserInfo;

import java.io.Serializable;

/**
 * The data of loginUser.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserInfoBean implements Serializable {

    /**
     * 登录用户的信息和token
     */
    public UserInfo userInfo;

}
