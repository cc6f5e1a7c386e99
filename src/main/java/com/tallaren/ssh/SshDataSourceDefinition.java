/*
 * Registers the SSH data source type with the host: it gives the type name, creates fresh settings
 * for a new source and names SshDataSourceEditDwr as its DWR class.
 */
package com.tallaren.ssh;

import com.tallaren.ssh.vo.SshDataSourceVO;
import com.tallaren.ssh.web.SshDataSourceEditDwr;
import com.serotonin.m2m2.module.DataSourceDefinition;

public class SshDataSourceDefinition extends DataSourceDefinition {

    @Override
    public String getDataSourceTypeName() {
        return "SSH";
    }

    @Override
    public SshDataSourceVO createDataSourceVO() {
        return new SshDataSourceVO();
    }

    @Override
    public Class<?> getDwrClass() {
        return SshDataSourceEditDwr.class;
    }
}
