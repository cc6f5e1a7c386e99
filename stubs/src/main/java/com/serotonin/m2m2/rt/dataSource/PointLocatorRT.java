// Stand-in for the host's API.
package com.serotonin.m2m2.rt.dataSource;

public abstract class PointLocatorRT {
    public abstract boolean isSettable();
}
