// Stand-in for the host's API.
package com.serotonin.m2m2.web.mvc.rest.v1.model.dataSource;

public abstract class AbstractDataSourceModel<T> {
    protected T data;

    public AbstractDataSourceModel(T data) { this.data = data; }
}
