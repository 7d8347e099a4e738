package com.data.http.data.user;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * The signed-in user, as UserService keeps and stores it. Every field starts as an empty string,
 * so a new UserInfo reads as signed out and its token is never null.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class UserInfo implements Serializable {

    public String id = "";
    public String userId = "";
    public String type = "";
    public String promoCode = "";
    public String icon = "";
    public String name = "";
    public String mobile = "";
    public String userToken = "";
    public String promoPoints = "";

}
