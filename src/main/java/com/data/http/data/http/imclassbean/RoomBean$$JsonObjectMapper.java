/*
 * A LoganSquare mapper between RoomBean and JSON that streams through Jackson. parse reads one
 * object key by key and passes each value to parseField. parseField fills the matching field,
 * hands the nested agoraConfig and roomInfo objects to their own mappers, and ignores unknown
 * keys. serialize writes only the fields that are not null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RoomBean$$JsonObjectMapper extends JsonMapper<RoomBean> {
  /**
   * The nested mappers are looked up once, when the class loads, and shared by every call.
   */
  private static final JsonMapper<AgoraConfigBean> COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_AGORACONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AgoraConfigBean.class);
  private static final JsonMapper<RoomInfoBean> COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_ROOMINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RoomInfoBean.class);

  @Override
  public RoomBean parse(JsonParser jsonParser) throws IOException {
    RoomBean instance = new RoomBean();
    // A fresh parser has no current token yet. When called for a nested value, the parser already
    // sits on its START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or a string, is skipped and gives null
    // instead of a RoomBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips an object or array value that was not consumed, such as one under an unknown
      // key, so the loop resumes at the next field name. On scalars, and on nested objects already
      // parsed up to their END_OBJECT, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RoomBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("agoraConfig".equals(fieldName)) {
      instance.agoraConfig = COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_AGORACONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("agoraRtmToken".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, and that overwrites the "" default.
      instance.agoraRtmToken = jsonParser.getValueAsString(null);
    } else if ("agoraToken".equals(fieldName)) {
      instance.agoraToken = jsonParser.getValueAsString(null);
    } else if ("isRecordStatus".equals(fieldName)) {
      instance.isRecordStatus = jsonParser.getValueAsString(null);
    } else if ("roomInfo".equals(fieldName)) {
      instance.roomInfo = COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_ROOMINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("userIdForNumber".equals(fieldName)) {
      instance.userIdForNumber = jsonParser.getValueAsString(null);
    } else if ("userRecordInfo".equals(fieldName)) {
      instance.userRecordInfo = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RoomBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is omitted rather than written as JSON null, but an empty string is still
    // written.
    if (object.agoraConfig != null) {
      jsonGenerator.writeFieldName("agoraConfig");
      COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_AGORACONFIGBEAN__JSONOBJECTMAPPER.serialize(object.agoraConfig, jsonGenerator, true);
    }
    if (object.agoraRtmToken != null) {
      jsonGenerator.writeStringField("agoraRtmToken", object.agoraRtmToken);
    }
    if (object.agoraToken != null) {
      jsonGenerator.writeStringField("agoraToken", object.agoraToken);
    }
    if (object.isRecordStatus != null) {
      jsonGenerator.writeStringField("isRecordStatus", object.isRecordStatus);
    }
    if (object.roomInfo != null) {
      jsonGenerator.writeFieldName("roomInfo");
      COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_ROOMINFOBEAN__JSONOBJECTMAPPER.serialize(object.roomInfo, jsonGenerator, true);
    }
    if (object.userIdForNumber != null) {
      jsonGenerator.writeStringField("userIdForNumber", object.userIdForNumber);
    }
    if (object.userRecordInfo != null) {
      jsonGenerator.writeStringField("userRecordInfo", object.userRecordInfo);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
