/*
 * Converts VipInfo to and from JSON as a LoganSquare JsonMapper, using the same token walk as
 * UpdateInfoBean's mapper. parse steps through one object and hands each key and value to
 * parseField, and serialize writes the five string fields back out.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VipInfo$$JsonObjectMapper extends JsonMapper<VipInfo> {

  @Override
  public VipInfo parse(JsonParser jsonParser) throws IOException {
    // A new VipInfo starts with every field set to the empty string. A key absent from the JSON
    // therefore stays "", while a key given as JSON null becomes null.
    VipInfo instance = new VipInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object returns null, so callers must check for null before using the
    // result.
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
  public void parseField(VipInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Values are read with getValueAsString, so a count sent as a number, such as 5, is stored as
    // "5".
    if ("recordRoomTime".equals(fieldName)) {
      instance.recordRoomTime = jsonParser.getValueAsString(null);
    } else if ("vipBigRoomPeopleNumber".equals(fieldName)) {
      instance.vipBigRoomPeopleNumber = jsonParser.getValueAsString(null);
    } else if ("vipBigRoomTime".equals(fieldName)) {
      instance.vipBigRoomTime = jsonParser.getValueAsString(null);
    } else if ("vipRoomRemainingNumber".equals(fieldName)) {
      instance.vipRoomRemainingNumber = jsonParser.getValueAsString(null);
    } else if ("vipRoomTime".equals(fieldName)) {
      instance.vipRoomTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(VipInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Because the fields default to "", an untouched VipInfo still writes all five keys with empty
    // values. Only fields set to null are left out.
    if (object.recordRoomTime != null) {
      jsonGenerator.writeStringField("recordRoomTime", object.recordRoomTime);
    }

    if (object.vipBigRoomPeopleNumber != null) {
      jsonGenerator.writeStringField("vipBigRoomPeopleNumber", object.vipBigRoomPeopleNumber);
    }

    if (object.vipBigRoomTime != null) {
      jsonGenerator.writeStringField("vipBigRoomTime", object.vipBigRoomTime);
    }

    if (object.vipRoomRemainingNumber != null) {
      jsonGenerator.writeStringField("vipRoomRemainingNumber", object.vipRoomRemainingNumber);
    }

    if (object.vipRoomTime != null) {
      jsonGenerator.writeStringField("vipRoomTime", object.vipRoomTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
