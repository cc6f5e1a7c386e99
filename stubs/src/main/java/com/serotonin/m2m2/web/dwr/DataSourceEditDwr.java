// Stand-in for the host's API.
package com.serotonin.m2m2.web.dwr;

import com.serotonin.m2m2.Common;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.vo.DataPointVO;
import com.serotonin.m2m2.vo.dataSource.*;
import java.util.*;

public class DataSourceEditDwr {
    // In place of the host's database
    public static final Map<String, DataSourceVO<?>> saved = new HashMap<>();

    protected void setBasicProps(DataSourceVO<?> ds, BasicDataSourceVO basic) {
        ds.setXid(basic.xid());
        ds.setName(basic.name());
    }

    protected ProcessResult tryDataSourceSave(DataSourceVO<?> ds) {
        ProcessResult response = new ProcessResult();
        ds.validate(response);
        if (response.messages.isEmpty())
            saved.put(ds.getXid(), ds);
        return response;
    }

    protected ProcessResult validatePoint(int id, String xid, String name, AbstractPointLocatorVO<?> locator,
            Object defaulter) {
        ProcessResult response = new ProcessResult();
        locator.validate(response, new DataPointVO(), Common.getUser().getEditDataSource());
        return response;
    }
}
