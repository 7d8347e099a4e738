/*
 * The data returned by createRoom, createAgoraRoom and joinRoom in UserApi: tokens, recording
 * details and nested room and config objects. String fields start empty, and the nested objects
 * start null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RoomBean implements Serializable {

    /**
     * 获取房间信息true或者flase,true:返回房间信息
     */
    public String isRecordStatus = "";

    public RoomInfoBean roomInfo;

    public String userIdForNumber = "";
    public String userRecordInfo = "";

    /**
     * 声网的token
     */
    public String agoraToken = "";
    /**
     * 声网的rtm token和config
     */

    public String agoraRtmToken = "";

    public AgoraConfigBean agoraConfig;

}
