package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The data of getNewVersion. The field keeps the server's spelling of the key.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UpdateBean implements Serializable {

    /**
     * 最新版本信息
     */
    public UpdateInfoBean varsionInfo;

}
