package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The data of getUserVipInfo.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VipInfoBean implements Serializable {

    /**
     * 用户的会员信息
     */
    public VipInfo vipUserInfo;

}
