/*
 * Converts UpdateInfoBean to and from JSON as a LoganSquare JsonMapper, using Jackson's streaming
 * API. parse walks the tokens of one JSON object and passes each key to parseField, with the
 * parser already on that key's value. parseField copies a matching value into the bean's string
 * field of the same name. serialize does the reverse and writes each non-null field as a string
 * pair. It can also leave the surrounding braces to a caller that is already inside an object.
 */
package com.data.http.data.http.imclassbean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class UpdateInfoBean$$JsonObjectMapper extends JsonMapper<UpdateInfoBean> {

    @Override
    public UpdateInfoBean parse(JsonParser jsonParser) throws IOException {
        // The bean is created up front, but it is only returned when the input really is an
        // object.
        UpdateInfoBean instance = new UpdateInfoBean();
        // A freshly created parser sits before its first token, so it is advanced once. A parser
        // handed in mid-stream already points at the value and is left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as JSON null or an array, gives null. skipChildren
        // consumes a whole array, so the caller's parser ends up past it.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one FIELD_NAME token, and the END_OBJECT of this object ends the loop.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If the value was an object or array that parseField did not consume, this jumps to
            // its matching end, so its inner keys are never read as keys of this bean. On a scalar
            // value it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UpdateInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys match exactly and are case-sensitive, and unknown keys are ignored.
        // getValueAsString turns numbers and booleans into text and gives null for JSON null or a
        // nested value, so updateSize: 1024 is stored as "1024".
        if ("appId".equals(fieldName)) {
            instance.appId = jsonParser.getValueAsString(null);
        } else if ("auditState".equals(fieldName)) {
            instance.auditState = jsonParser.getValueAsString(null);
        } else if ("createTime".equals(fieldName)) {
            instance.createTime = jsonParser.getValueAsString(null);
        } else if ("downloadUrl".equals(fieldName)) {
            instance.downloadUrl = jsonParser.getValueAsString(null);
        } else if ("grayType".equals(fieldName)) {
            instance.grayType = jsonParser.getValueAsString(null);
        } else if ("interfaceVersion".equals(fieldName)) {
            instance.interfaceVersion = jsonParser.getValueAsString(null);
        } else if ("platform".equals(fieldName)) {
            instance.platform = jsonParser.getValueAsString(null);
        } else if ("updateFlag".equals(fieldName)) {
            instance.updateFlag = jsonParser.getValueAsString(null);
        } else if ("updateSize".equals(fieldName)) {
            instance.updateSize = jsonParser.getValueAsString(null);
        } else if ("updateTitle".equals(fieldName)) {
            instance.updateTitle = jsonParser.getValueAsString(null);
        } else if ("version".equals(fieldName)) {
            instance.version = jsonParser.getValueAsString(null);
        } else if ("versionDesc".equals(fieldName)) {
            instance.versionDesc = jsonParser.getValueAsString(null);
        } else if ("versionRemark".equals(fieldName)) {
            instance.versionRemark = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(UpdateInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When writeStartAndEnd is false, the fields are written into an object the caller has
        // already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }

        // Null fields are left out instead of being written as JSON null, so parsing the output
        // back leaves them null.
        if (object.appId != null) {
            jsonGenerator.writeStringField("appId", object.appId);
        }

        if (object.auditState != null) {
            jsonGenerator.writeStringField("auditState", object.auditState);
        }

        if (object.createTime != null) {
            jsonGenerator.writeStringField("createTime", object.createTime);
        }

        if (object.downloadUrl != null) {
            jsonGenerator.writeStringField("downloadUrl", object.downloadUrl);
        }

        if (object.grayType != null) {
            jsonGenerator.writeStringField("grayType", object.grayType);
        }

        if (object.interfaceVersion != null) {
            jsonGenerator.writeStringField("interfaceVersion", object.interfaceVersion);
        }

        if (object.platform != null) {
            jsonGenerator.writeStringField("platform", object.platform);
        }

        if (object.updateFlag != null) {
            jsonGenerator.writeStringField("updateFlag", object.updateFlag);
        }

        if (object.updateSize != null) {
            jsonGenerator.writeStringField("updateSize", object.updateSize);
        }

        if (object.updateTitle != null) {
            jsonGenerator.writeStringField("updateTitle", object.updateTitle);
        }

        if (object.version != null) {
            jsonGenerator.writeStringField("version", object.version);
        }

        if (object.versionDesc != null) {
            jsonGenerator.writeStringField("versionDesc", object.versionDesc);
        }

        if (object.versionRemark != null) {
            jsonGenerator.writeStringField("versionRemark", object.versionRemark);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
