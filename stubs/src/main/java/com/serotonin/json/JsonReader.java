// Stand-in for the host's API.
package com.serotonin.json;

public class JsonReader {
}
