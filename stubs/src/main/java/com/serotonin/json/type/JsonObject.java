// Stand-in for the host's API.
package com.serotonin.json.type;

import java.util.*;

public class JsonObject extends HashMap<String, Object> {
    public int getInt(String name) { return ((Number) get(name)).intValue(); }
    public String getString(String name) { return Objects.toString(get(name), null); }
}
