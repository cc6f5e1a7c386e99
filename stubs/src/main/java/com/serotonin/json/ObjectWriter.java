// Stand-in for the host's API.
package com.serotonin.json;

import com.serotonin.json.type.JsonObject;

public class ObjectWriter {
    public final JsonObject entries = new JsonObject();

    public void writeEntry(String name, Object value) { entries.put(name, value); }
}
