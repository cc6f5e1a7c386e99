// Stand-in for the host's API.
package com.serotonin.m2m2.vo.dataSource;

public class BasicDataSourceVO {
    public final String xid;
    public final String name;

    public BasicDataSourceVO(String xid, String name) {
        this.xid = xid;
        this.name = name;
    }
}
