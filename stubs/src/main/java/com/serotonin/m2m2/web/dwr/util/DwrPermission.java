// Stand-in for the host's API.
package com.serotonin.m2m2.web.dwr.util;

public @interface DwrPermission {
    boolean user();
}
