// Stand-in for the host's API. The host schedules the polls.
package com.serotonin.m2m2.rt.dataSource;

import com.serotonin.m2m2.rt.DataPointRT;
import java.util.*;

public abstract class PollingDataSource {
    protected final List<DataPointRT> dataPoints = new ArrayList<>();

    public void addDataPoint(DataPointRT dataPoint) { dataPoints.add(dataPoint); }

    public abstract void doPoll(long time);

    public abstract void setPointValue(DataPointRT dataPoint, Object value);

    public void terminate() { }
}
