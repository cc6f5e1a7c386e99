/*
 * Calls the DWR edit class directly. Before each test the data source being edited is placed on
 * the shared stub user. Each test then calls saveDataSource or savePointLocator and checks the
 * keys of the result and the stub's saved map.
 */
package com.tallaren.ssh.web;

import static org.junit.Assert.*;

import com.tallaren.ssh.vo.*;
import com.serotonin.m2m2.Common;
import com.serotonin.m2m2.vo.dataSource.BasicDataSourceVO;
import com.serotonin.m2m2.web.dwr.DataSourceEditDwr;
import java.util.Set;
import org.junit.Test;

public class SshDataSourceEditDwrTest {

    private final SshDataSourceVO ds = new SshDataSourceVO();
    private final SshDataSourceEditDwr dwr = new SshDataSourceEditDwr();
    {
        // Point validation uses the user's edit data source, so it must be set before any call.
        Common.getUser().setEditDataSource(ds);
    }

    @Test
    public void saveDataSource() {
        // The argument order, as the assert below shows, is: update periods, period type, user,
        // key path, host, port, session timeout, channel timeout, logIO. Valid input leaves no
        // messages and saves this same ds object under its xid.
        assertEquals(Set.of(), dwr.saveDataSource(new BasicDataSourceVO("DS_1", "Box"), 2, 3, "pi", "/k", "box",
                2222, 100, 200, true).messages.keySet());
        assertSame(ds, DataSourceEditDwr.saved.get("DS_1"));
        assertEquals("2 3 pi /k box 2222 100 200 true", ds.getUpdatePeriods() + " " + ds.getUpdatePeriodType()
                + " " + ds.getUsername() + " " + ds.getPrivateKeyPath() + " " + ds.getHost() + " " + ds.getPort()
                + " " + ds.getSessionTimeout() + " " + ds.getChannelTimeout() + " " + ds.isLogIO());

        // A blank host, port 0, update periods 0 and session timeout -1 give four keys; channel
        // timeout 0 passes. Because there are errors, nothing is saved under DS_2.
        assertEquals(Set.of("host", "port", "updatePeriods", "sessionTimeout"), dwr.saveDataSource(
                new BasicDataSourceVO("DS_2", "Box"), 0, 1, "pi", "/k", "", 0, -1, 0, false).messages.keySet());
        assertNull(DataSourceEditDwr.saved.get("DS_2"));
    }

    @Test
    public void savePointLocatorWithNeitherMode() {
        // A locator that is neither queryable nor settable is reported under both keys.
        assertEquals(Set.of("settable", "queryable"), dwr.savePointLocator(1, "DP_1", "Load",
                new SshPointLocatorVO()).messages.keySet());
    }
}
