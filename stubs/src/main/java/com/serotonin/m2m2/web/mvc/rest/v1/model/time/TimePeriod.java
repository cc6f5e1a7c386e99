// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.model.time;

public class TimePeriod {
    public int periods;
    public TimePeriodType type;

    public TimePeriod() {
    }

    public TimePeriod(int periods, TimePeriodType type) {
        this.periods = periods;
        this.type = type;
    }

    public int getPeriods() {
        return periods;
    }

    public TimePeriodType getType() {
        return type;
    }
}
