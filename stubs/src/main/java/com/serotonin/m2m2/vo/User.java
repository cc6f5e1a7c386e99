// Stand-in for the host's API.
package com.serotonin.m2m2.vo;

import com.serotonin.m2m2.vo.dataSource.DataSourceVO;

public class User {
    private DataSourceVO<?> editDataSource;

    public DataSourceVO<?> getEditDataSource() { return editDataSource; }
    public void setEditDataSource(DataSourceVO<?> editDataSource) { this.editDataSource = editDataSource; }
}
