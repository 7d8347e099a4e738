/*
 * Reads and writes the single appId key of AgoraConfigBean. parse needs a JSON object and walks
 * its keys. It passes each value to parseField, then skips whatever that call left unread, so
 * other keys are ignored.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AgoraConfigBean$$JsonObjectMapper extends JsonMapper<AgoraConfigBean> {

  @Override
  public AgoraConfigBean parse(JsonParser jsonParser) throws IOException {
    AgoraConfigBean instance = new AgoraConfigBean();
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
      // Steps over a nested object or array under an unknown key, so the next nextToken lands on a
      // key again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AgoraConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appId".equals(fieldName)) {
      // A number becomes its text. A JSON null, object or array sets appId to null, overwriting
      // the empty-string default.
      instance.appId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AgoraConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.appId != null) {
      jsonGenerator.writeStringField("appId", object.appId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
