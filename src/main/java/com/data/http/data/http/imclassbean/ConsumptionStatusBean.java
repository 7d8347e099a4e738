package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The data of getConsumptionStatus. Both values arrive as text, numbers included.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class ConsumptionStatusBean implements Serializable {

    /**
     * 消费状态
     */
    public String status = "";

    /**
     * 剩余开课次数
     */
    public String number = "";

}
