// Stand-in for the host's API.
package com.serotonin.json;

public class JsonException extends Exception {
    public JsonException(String message) { super(message); }
}
