/*
 * Maps ConsumptionStatusBean to and from a JSON object with the keys number and status, both held
 * as strings. parse walks the object's keys in any order, routing each through parseField.
 * serialize writes each non-null field, wrapped in braces only when writeStartAndEnd is set.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ConsumptionStatusBean$$JsonObjectMapper extends JsonMapper<ConsumptionStatusBean> {

  @Override
  public ConsumptionStatusBean parse(JsonParser jsonParser) throws IOException {
    ConsumptionStatusBean instance = new ConsumptionStatusBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null in place of data, returns null rather
    // than a bean with empty defaults.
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
  public void parseField(ConsumptionStatusBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON number such as 3 is kept as "3".
    if ("number".equals(fieldName)) {
      instance.number = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      // A JSON null or a nested value sets status to null, while an absent key leaves the empty
      // string.
      instance.status = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ConsumptionStatusBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.number != null) {
      jsonGenerator.writeStringField("number", object.number);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
