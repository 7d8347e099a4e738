/*
 * Converts UserInfo to and from a JSON object of nine string keys. parse moves to the opening
 * brace and checks it, then reads each key and its value. parseField copies a matching value into
 * the field of the same name, and the rest is skipped. serialize writes every non-null field,
 * wrapped in braces only when writeStartAndEnd is true, so a caller can embed the fields in its
 * own object.
 */
package com.data.http.data.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {

  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    // Created before the input is checked, so keys that never appear keep the class's empty-string
    // defaults.
    UserInfo instance = new UserInfo();
    // Only a parser that has not yet read a token is advanced. One already on a value, as when a
    // parent mapper delegates, is used where it stands.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null, not a bean holding the empty-string defaults.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends at this object's closing brace. Each turn expects a key token, and nextToken
    // then moves to its value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on field names when a value is a nested object or array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys absent from the JSON keep their empty-string defaults, while a JSON null sets the field
    // to null.
    if ("icon".equals(fieldName)) {
      // A number or boolean arrives as its text, and an object or array as null.
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("promoCode".equals(fieldName)) {
      instance.promoCode = jsonParser.getValueAsString(null);
    } else if ("promoPoints".equals(fieldName)) {
      instance.promoPoints = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString(null);
    } else if ("userToken".equals(fieldName)) {
      // Key matching is exact and case-sensitive, so a key spelled usertoken would be ignored.
      instance.userToken = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are skipped, so after a round trip they parse back as empty strings, not null.
    if (object.icon != null) {
      jsonGenerator.writeStringField("icon", object.icon);
    }

    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }

    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    if (object.promoCode != null) {
      jsonGenerator.writeStringField("promoCode", object.promoCode);
    }

    if (object.promoPoints != null) {
      jsonGenerator.writeStringField("promoPoints", object.promoPoints);
    }

    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }

    if (object.userId != null) {
      jsonGenerator.writeStringField("userId", object.userId);
    }

    if (object.userToken != null) {
      jsonGenerator.writeStringField("userToken", object.userToken);
    }
    // With writeStartAndEnd false only the field pairs are written, so the caller must already
    // have opened an object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
