// Stand-in for the host's API.
package com.serotonin.json.spi;

import com.serotonin.json.*;
import com.serotonin.json.type.JsonObject;
import java.io.IOException;

public interface JsonSerializable {
    void jsonRead(JsonReader reader, JsonObject jsonObject) throws JsonException;

    void jsonWrite(ObjectWriter writer) throws IOException, JsonException;
}
