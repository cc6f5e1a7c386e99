// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.model.dataPoint;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(value = "typeName", allowGetters = true)
public abstract class PointLocatorModel<T> {
    protected T data;

    public PointLocatorModel(T data) { this.data = data; }

    public abstract String getTypeName();
}
