/*
 * Reads and writes UpdateBean, whose only key, varsionInfo, holds a nested object that goes to the
 * UpdateInfoBean mapper. parse walks the outer object's keys and delegates each to parseField.
 * serialize writes the field name varsionInfo and lets the nested mapper write the whole inner
 * object.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateBean$$JsonObjectMapper extends JsonMapper<UpdateBean> {
  /**
   * Looked up once from LoganSquare and shared by every parse and serialize call.
   */
  private static final JsonMapper<UpdateInfoBean> COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_UPDATEINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(UpdateInfoBean.class);

  @Override
  public UpdateBean parse(JsonParser jsonParser) throws IOException {
    UpdateBean instance = new UpdateBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Once the nested mapper has read to the inner object's end, this does nothing. It only
      // skips values that parseField left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UpdateBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested mapper gives null for a JSON null or a non-object value.
    if ("varsionInfo".equals(fieldName)) {
      instance.varsionInfo = COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_UPDATEINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(UpdateBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.varsionInfo != null) {
      jsonGenerator.writeFieldName("varsionInfo");
      // true makes the nested mapper write its own braces, since only the field name was written
      // here.
      COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_UPDATEINFOBEAN__JSONOBJECTMAPPER.serialize(object.varsionInfo, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
