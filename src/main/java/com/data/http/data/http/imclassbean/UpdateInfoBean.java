/*
 * Serializable holder for one app-update record in which every value is a String. LoganSquare maps
 * each non-private field to the JSON key of the same name, and a key missing from the JSON leaves
 * its field null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UpdateInfoBean implements Serializable{

    public String appId;
    public String auditState;
    public String createTime;
    public String downloadUrl;
    public String grayType;
    public String interfaceVersion;
    public String platform;
    public String updateFlag;
    public String updateSize;
    public String updateTitle;
    public String version;
    public String versionDesc;
    public String versionRemark;

}
