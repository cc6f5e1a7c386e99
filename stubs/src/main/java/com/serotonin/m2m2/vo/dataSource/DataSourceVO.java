// Stand-in for the host's API.
package com.serotonin.m2m2.vo.dataSource;

import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.rt.dataSource.PollingDataSource;
import com.serotonin.m2m2.web.mvc.rest.v1.model.dataSource.AbstractDataSourceModel;
import java.io.Serializable;
import org.apache.commons.lang3.StringUtils;

public abstract class DataSourceVO<T extends DataSourceVO<T>> implements Serializable {
    private String xid;
    private String name;

    public abstract AbstractPointLocatorVO<?> createPointLocator();

    public abstract AbstractDataSourceModel<T> asModel();

    public abstract PollingDataSource createDataSourceRT();

    public void validate(ProcessResult response) {
        if (StringUtils.isBlank(xid))
            response.addContextualMessage("xid", "validate.required");
        if (StringUtils.isBlank(name))
            response.addContextualMessage("name", "validate.required");
    }

    public String getXid() { return xid; }
    public void setXid(String xid) { this.xid = xid; }
    public void setName(String name) { this.name = name; }
}
