/*
 * Turns a JSON object into an empty ResponseBean and writes one back as {}. parse checks for an
 * object, walks its keys and hands each to parseField, which keeps nothing. serialize only opens
 * and closes the object, and only when asked to.
 */
package com.data.http.data.http.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ResponseBean$$JsonObjectMapper extends JsonMapper<ResponseBean> {

  @Override
  public ResponseBean parse(JsonParser jsonParser) throws IOException {
    ResponseBean instance = new ResponseBean();
    // A fresh parser has no current token yet, so it is first moved onto one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, a scalar or an array yields null rather than a bean. skipChildren moves past an
    // array, so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Every value is skipped whole, since the bean keeps none of them.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ResponseBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(ResponseBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
