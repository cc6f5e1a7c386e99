// Stand-in for the host's API.
package com.serotonin.m2m2.module;

public abstract class DwrConversionDefinition {
    public abstract void addConversions();
}
