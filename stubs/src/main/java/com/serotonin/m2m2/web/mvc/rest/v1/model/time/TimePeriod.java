// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.model.time;

public record TimePeriod(int periods, TimePeriodType type) {
    public int getPeriods() { return periods; }
    public TimePeriodType getType() { return type; }
}
