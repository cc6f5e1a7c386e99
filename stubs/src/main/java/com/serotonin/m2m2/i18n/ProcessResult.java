// Stand-in for the host's API.
package com.serotonin.m2m2.i18n;

import java.util.*;

public class ProcessResult {
    public final Map<String, List<String>> messages = new LinkedHashMap<>();

    public void addContextualMessage(String context, String key, Object... args) {
        messages.computeIfAbsent(context, c -> new ArrayList<>()).add(new TranslatableMessage(key, args).translate());
    }
}
