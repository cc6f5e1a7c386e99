// Stand-in for the host's API.
package com.serotonin.m2m2.vo.dataSource;

public record BasicDataSourceVO(String xid, String name) {
}
