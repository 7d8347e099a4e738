/*
 * The room details nested in RoomBean as roomInfo. Every field is a String that defaults to "",
 * including page numbers and member limits, so callers must convert numbers themselves. A value
 * missing from the JSON stays "", while a JSON null becomes null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class RoomInfoBean implements Serializable {

    /**
     * 课件列表的jsonString
     */
    public String images = "";

    /**
     * 课件当前的页数
     */
    public String pptCurrentPage = "";

    /**
     * 当前课件的唯一标识
     */
    public String pptId = "";

    /**
     * 房间号
     */
    public String roomNumber = "";

    /**
     * 房间创建者
     */
    public String createUser = "";


    /**
     * 房间创建者唯一标识
     */
    public String createUserIdNumber = "";


    /**
     * 画笔权限 (all：所有人 admin：主讲权限 designate：指定人)
     */
    public String wbPower = "";

    /**
     * 课件总页数
     */
    public String pptTotalPage = "";

    /**
     * 房间唯一标识
     */
    public String roomUniqueId = "";


    /**
     * 房间是否展示
     */
    public String showState = "";

    /**
     * 房间拓展 (video,audio,empty)：视频授权，音频授权，空授权
     */
    public String roomExtend = "";
    /**
     * 创建平台
     */
    public String createPlatform = "";

    /**
     * 房间视频人数上限
     */
    public String maxRecord = "";

    /**
     * 房间音频人数上限
     */
    public String maxShare = "";

    /**
     * 旁听人数上限
     */
    public String maxOrdinary = "";

    /**
     * Like the other fields, this is read as text, so a JSON boolean arrives as "true" or "false".
     */
    public String isVIP = "";

    /**
     * 房间类型
     */
    public String roomType = "";


}
