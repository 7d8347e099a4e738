/*
 * Reads and writes UserInfoBean, whose userInfo key holds an object handed whole to the UserInfo
 * mapper. parse checks for an outer object, walks its keys through parseField and skips leftover
 * values. serialize writes the key and then the nested object, or nothing when userInfo is null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.data.http.data.user.UserInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfoBean$$JsonObjectMapper extends JsonMapper<UserInfoBean> {
  /**
   * Shared UserInfo mapper, fetched from LoganSquare when this class is loaded.
   */
  private static final JsonMapper<UserInfo> COM_DATA_HTTP_DATA_USER_USERINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserInfo.class);

  @Override
  public UserInfoBean parse(JsonParser jsonParser) throws IOException {
    UserInfoBean instance = new UserInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Relies on the step before: a fresh parser is moved onto its first token, and only then is
    // non-object input skipped and answered with null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested mapper gives null for a JSON null or a non-object value.
    if ("userInfo".equals(fieldName)) {
      instance.userInfo = COM_DATA_HTTP_DATA_USER_USERINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UserInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.userInfo != null) {
      jsonGenerator.writeFieldName("userInfo");
      // Passing true lets the UserInfo mapper add the inner braces.
      COM_DATA_HTTP_DATA_USER_USERINFO__JSONOBJECTMAPPER.serialize(object.userInfo, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
