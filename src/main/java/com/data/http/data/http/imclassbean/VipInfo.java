/*
 * Serializable holder for VIP room figures, each kept as a String that defaults to the empty
 * string instead of null. It is mapped to JSON by its non-private field names.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class VipInfo implements Serializable {

    //小房间的人数
    public String vipRoomRemainingNumber = "";
    //小包厢的时间
    public String vipRoomTime = "";
    //大包厢的人数
    public String vipBigRoomPeopleNumber = "";
    //录音房的时间
    public String recordRoomTime = "";
    //大包厢的时间
    public String vipBigRoomTime = "";


}
