/*
 * Reads and writes VipInfoBean, whose vipUserInfo key holds an object handled by the VipInfo
 * mapper. parse needs an outer JSON object, and keys other than vipUserInfo are skipped along with
 * their whole value. serialize omits the key when the field is null.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VipInfoBean$$JsonObjectMapper extends JsonMapper<VipInfoBean> {
  /**
   * Fetched once from LoganSquare when this class loads and reused for every nested read and
   * write.
   */
  private static final JsonMapper<VipInfo> COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_VIPINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(VipInfo.class);

  @Override
  public VipInfoBean parse(JsonParser jsonParser) throws IOException {
    VipInfoBean instance = new VipInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key name and steps onto its value. parseField consumes that value and any
    // remainder is skipped, until the outer object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VipInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested mapper gives null for a JSON null or a non-object value.
    if ("vipUserInfo".equals(fieldName)) {
      instance.vipUserInfo = COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_VIPINFO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(VipInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null vipUserInfo writes nothing, and the absent key reads back as null.
    if (object.vipUserInfo != null) {
      jsonGenerator.writeFieldName("vipUserInfo");
      COM_DATA_HTTP_DATA_HTTP_IMCLASSBEAN_VIPINFO__JSONOBJECTMAPPER.serialize(object.vipUserInfo, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
