// Stand-in for the host's API.
package com.serotonin.m2m2.rt;

import com.serotonin.m2m2.rt.dataSource.PointLocatorRT;

public class DataPointRT {
    private final PointLocatorRT pointLocator;
    private Object pointValue;

    public DataPointRT(PointLocatorRT pointLocator) { this.pointLocator = pointLocator; }
    public PointLocatorRT getPointLocator() { return pointLocator; }
    public Object getPointValue() { return pointValue; }
    public void updatePointValue(Object pointValue) { this.pointValue = pointValue; }
}
