// Stand-in for the host's API.
package com.serotonin.m2m2.i18n;

import com.serotonin.json.JsonException;

public class TranslatableJsonException extends JsonException {
    public TranslatableJsonException(String key, Object... args) { super(new TranslatableMessage(key, args).translate()); }
}
