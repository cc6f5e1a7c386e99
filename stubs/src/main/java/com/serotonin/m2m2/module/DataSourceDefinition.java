// Stand-in for the host's API.
package com.serotonin.m2m2.module;

import com.serotonin.m2m2.vo.dataSource.DataSourceVO;

public abstract class DataSourceDefinition {
    public abstract String getDataSourceTypeName();

    public abstract DataSourceVO<?> createDataSourceVO();

    public abstract Class<?> getDwrClass();
}
