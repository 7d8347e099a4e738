package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * RoomBean's RTC settings; Serializable because RoomBean is passed between screens as an extra.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class AgoraConfigBean implements Serializable {

    /**
     * 声网的appId
     */
    public String appId = "";

}
