// Stand-in for the host's API.
package com.serotonin.m2m2.i18n;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class TranslatableMessage {
    private static final ResourceBundle i18n = ResourceBundle.getBundle("i18n");
    private final String key;
    private final Object[] args;

    public TranslatableMessage(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public String translate() {
        return MessageFormat.format(i18n.containsKey(key) ? i18n.getString(key) : key, args);
    }
}
