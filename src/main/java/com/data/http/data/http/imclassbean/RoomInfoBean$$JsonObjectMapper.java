/*
 * A LoganSquare mapper between RoomInfoBean and JSON through a Jackson parser or generator. parse
 * walks one JSON object, and parseField stores each known key as a string field and drops any
 * other key. serialize writes back every field that is not null. RoomBean's mapper calls this
 * class for the nested roomInfo object, with the parser already on its START_OBJECT.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RoomInfoBean$$JsonObjectMapper extends JsonMapper<RoomInfoBean> {
  @Override
  public RoomInfoBean parse(JsonParser jsonParser) throws IOException {
    RoomInfoBean instance = new RoomInfoBean();
    // Only a fresh top-level parser needs this step onto its first token. A nested call arrives
    // already positioned.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null or any other value that is not an object is skipped, and the caller gets null
    // rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value, and stores it. The loop stops at this
    // object's own END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An object or array left unread, for example under an unknown key or one given to a string
      // field, is skipped so the next pass starts at a field name. After a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RoomInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every field is read the same way. For {"roomNumber": 1024, "isVIP": true, "showState":
    // null}, roomNumber becomes "1024", isVIP becomes "true" and showState becomes null. A key
    // that is absent keeps its "" default, and a repeated key keeps its last value.
    if ("createPlatform".equals(fieldName)) {
      instance.createPlatform = jsonParser.getValueAsString(null);
    } else if ("createUser".equals(fieldName)) {
      instance.createUser = jsonParser.getValueAsString(null);
    } else if ("createUserIdNumber".equals(fieldName)) {
      instance.createUserIdNumber = jsonParser.getValueAsString(null);
    } else if ("images".equals(fieldName)) {
      instance.images = jsonParser.getValueAsString(null);
    } else if ("isVIP".equals(fieldName)) {
      instance.isVIP = jsonParser.getValueAsString(null);
    } else if ("maxOrdinary".equals(fieldName)) {
      instance.maxOrdinary = jsonParser.getValueAsString(null);
    } else if ("maxRecord".equals(fieldName)) {
      instance.maxRecord = jsonParser.getValueAsString(null);
    } else if ("maxShare".equals(fieldName)) {
      instance.maxShare = jsonParser.getValueAsString(null);
    } else if ("pptCurrentPage".equals(fieldName)) {
      instance.pptCurrentPage = jsonParser.getValueAsString(null);
    } else if ("pptId".equals(fieldName)) {
      instance.pptId = jsonParser.getValueAsString(null);
    } else if ("pptTotalPage".equals(fieldName)) {
      instance.pptTotalPage = jsonParser.getValueAsString(null);
    } else if ("roomExtend".equals(fieldName)) {
      instance.roomExtend = jsonParser.getValueAsString(null);
    } else if ("roomNumber".equals(fieldName)) {
      instance.roomNumber = jsonParser.getValueAsString(null);
    } else if ("roomType".equals(fieldName)) {
      instance.roomType = jsonParser.getValueAsString(null);
    } else if ("roomUniqueId".equals(fieldName)) {
      instance.roomUniqueId = jsonParser.getValueAsString(null);
    } else if ("showState".equals(fieldName)) {
      instance.showState = jsonParser.getValueAsString(null);
    } else if ("wbPower".equals(fieldName)) {
      instance.wbPower = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RoomInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, the caller has already opened the enclosing object, so the fields go
    // straight into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Fields set to null by parsing are omitted, while fields still at their "" default are
    // written as "". So the earlier example writes roomNumber and isVIP, leaves out showState, and
    // writes every untouched field as an empty string.
    if (object.createPlatform != null) {
      jsonGenerator.writeStringField("createPlatform", object.createPlatform);
    }
    if (object.createUser != null) {
      jsonGenerator.writeStringField("createUser", object.createUser);
    }
    if (object.createUserIdNumber != null) {
      jsonGenerator.writeStringField("createUserIdNumber", object.createUserIdNumber);
    }
    if (object.images != null) {
      jsonGenerator.writeStringField("images", object.images);
    }
    if (object.isVIP != null) {
      jsonGenerator.writeStringField("isVIP", object.isVIP);
    }
    if (object.maxOrdinary != null) {
      jsonGenerator.writeStringField("maxOrdinary", object.maxOrdinary);
    }
    if (object.maxRecord != null) {
      jsonGenerator.writeStringField("maxRecord", object.maxRecord);
    }
    if (object.maxShare != null) {
      jsonGenerator.writeStringField("maxShare", object.maxShare);
    }
    if (object.pptCurrentPage != null) {
      jsonGenerator.writeStringField("pptCurrentPage", object.pptCurrentPage);
    }
    if (object.pptId != null) {
      jsonGenerator.writeStringField("pptId", object.pptId);
    }
    if (object.pptTotalPage != null) {
      jsonGenerator.writeStringField("pptTotalPage", object.pptTotalPage);
    }
    if (object.roomExtend != null) {
      jsonGenerator.writeStringField("roomExtend", object.roomExtend);
    }
    if (object.roomNumber != null) {
      jsonGenerator.writeStringField("roomNumber", object.roomNumber);
    }
    if (object.roomType != null) {
      jsonGenerator.writeStringField("roomType", object.roomType);
    }
    if (object.roomUniqueId != null) {
      jsonGenerator.writeStringField("roomUniqueId", object.roomUniqueId);
    }
    if (object.showState != null) {
      jsonGenerator.writeStringField("showState", object.showState);
    }
    if (object.wbPower != null) {
      jsonGenerator.writeStringField("wbPower", object.wbPower);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
