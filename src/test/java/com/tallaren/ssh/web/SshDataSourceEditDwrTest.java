package com.tallaren.ssh.web;

import static org.junit.Assert.*;

import com.tallaren.ssh.vo.SshDataSourceVO;
import com.tallaren.ssh.vo.SshPointLocatorVO;
import com.serotonin.m2m2.Common;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.vo.dataSource.BasicDataSourceVO;
import com.serotonin.m2m2.web.dwr.DataSourceEditDwr;
import java.util.Set;
import org.junit.Test;

public class SshDataSourceEditDwrTest {

    private final SshDataSourceVO ds = new SshDataSourceVO();
    private final SshDataSourceEditDwr dwr = new SshDataSourceEditDwr();

    public SshDataSourceEditDwrTest() {
        Common.getUser().setEditDataSource(ds);
    }

    @Test
    public void saveDataSource() {
        ProcessResult result = dwr.saveDataSource(new BasicDataSourceVO("DS_1", "Box"), 2, 3, "pi",
                "/k", "box", 2222, 100, 200, true);
        assertEquals(Set.of(), result.messages.keySet());
        assertSame(ds, DataSourceEditDwr.saved.get("DS_1"));
        assertEquals("2 3 pi /k box 2222 100 200 true", ds.getUpdatePeriods() + " " + ds.getUpdatePeriodType()
                + " " + ds.getUsername() + " " + ds.getPrivateKeyPath() + " " + ds.getHost() + " " + ds.getPort()
                + " " + ds.getSessionTimeout() + " " + ds.getChannelTimeout() + " " + ds.isLogIO());
    }

    @Test
    public void saveDataSourceRejectsBadSettings() {
        ProcessResult result = dwr.saveDataSource(new BasicDataSourceVO("DS_2", "Box"), 0, 1, "pi", "/k", "",
                0, -1, 0, false);
        assertEquals(Set.of("host", "port", "updatePeriods", "sessionTimeout"), result.messages.keySet());
        assertNull(DataSourceEditDwr.saved.get("DS_2"));
    }

    @Test
    public void savePointLocatorWithNeitherMode() {
        ProcessResult result = dwr.savePointLocator(1, "DP_1", "Load", new SshPointLocatorVO());
        assertEquals(Set.of("settable", "queryable"), result.messages.keySet());
    }
}
