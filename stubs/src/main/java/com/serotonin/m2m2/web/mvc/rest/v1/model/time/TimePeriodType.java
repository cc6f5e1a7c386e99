// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.model.time;

public enum TimePeriodType {
    MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public static TimePeriodType convertTo(int code) { return values()[code]; }
    public static int convertFrom(TimePeriodType type) { return type.ordinal(); }
}
