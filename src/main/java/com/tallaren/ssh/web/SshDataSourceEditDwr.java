/*
 * Receives data source and point edits from the DWR web editor for an SSH data source.
 * saveDataSource copies the submitted settings onto the data source the current user is editing,
 * then saves it through the inherited save routine. savePointLocator hands the point off to the
 * inherited point validation.
 */
package com.tallaren.ssh.web;

import com.tallaren.ssh.vo.SshDataSourceVO;
import com.tallaren.ssh.vo.SshPointLocatorVO;
import com.serotonin.m2m2.Common;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.vo.dataSource.BasicDataSourceVO;
import com.serotonin.m2m2.web.dwr.DataSourceEditDwr;
import com.serotonin.m2m2.web.dwr.util.DwrPermission;

public class SshDataSourceEditDwr extends DataSourceEditDwr {

    @DwrPermission(user = true)
    public ProcessResult saveDataSource(BasicDataSourceVO basic, int updatePeriods,
            int updatePeriodType, String username, String privateKeyPath, String host, int port, int sessionTimeout, int channelTimeout, boolean logIO) {
        // Uses the data source held in the current user's edit session, not a new one. The cast
        // throws if that session holds a data source of another type.
        SshDataSourceVO ds = (SshDataSourceVO) Common.getUser().getEditDataSource();
        
        // Common properties are applied first; the SSH-specific fields follow and are copied one
        // for one from the parameters.
        setBasicProps(ds, basic);
        ds.setUpdatePeriods(updatePeriods);
        ds.setUpdatePeriodType(updatePeriodType);
        ds.setUsername(username);
        ds.setPrivateKeyPath(privateKeyPath);
        ds.setHost(host);
        ds.setPort(port);
        ds.setSessionTimeout(sessionTimeout);
        ds.setChannelTimeout(channelTimeout);
        ds.setLogIO(logIO);

        // Hands the filled-in VO to the inherited tryDataSourceSave, whose ProcessResult goes back
        // to the page as is.
        return tryDataSourceSave(ds);
    }


    @DwrPermission(user = true)
    public ProcessResult savePointLocator(int id, String xid, String name, SshPointLocatorVO locator) {
        // Delegates entirely to the inherited validatePoint, passing null as its last argument.
        return validatePoint(id, xid, name, locator, null);
    }
}
