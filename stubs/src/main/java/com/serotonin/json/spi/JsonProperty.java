// Stand-in for the host's API.
package com.serotonin.json.spi;

public @interface JsonProperty {
}
