/*
 * Holds the saved settings of one SSH data source and creates what is built from them: a new point
 * locator, a REST model and the SshDataSourceRT runtime. The runtime reads host, port, user, key
 * path, timeouts and the logging flag from this object each time it connects. validate runs the
 * base checks, then adds one keyed message for each invalid SSH field to the caller's
 * ProcessResult. The caller decides from that result whether to save. The poll period is stored as
 * a count plus a TimePeriodType code, 5 seconds by default.
 */
package com.tallaren.ssh.vo;

import com.tallaren.ssh.rt.SshDataSourceRT;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.vo.dataSource.DataSourceVO;
import com.serotonin.m2m2.web.mvc.rest.v1.model.time.TimePeriodType;

import org.apache.commons.lang3.StringUtils;

public class SshDataSourceVO extends DataSourceVO<SshDataSourceVO> {

    private int updatePeriods = 5;
    /**
     * Stored as TimePeriodType's int code, not as the enum, so reading it back needs
     * TimePeriodType.convertTo.
     */
    private int updatePeriodType = TimePeriodType.convertFrom(TimePeriodType.SECONDS);
    private String username;
    private String privateKeyPath;
    private String host;
    private int port = 22;
    // Timeouts in milliseconds
    private int sessionTimeout = 10000;
    private int channelTimeout = 10000;
    /**
     * When true, the runtime appends every command and its reply to a per-source log file in the
     * temp folder.
     */
    private boolean logIO;

    @Override
    public SshPointLocatorVO createPointLocator() {
        return new SshPointLocatorVO();
    }

    @Override
    public SshDataSourceModel asModel() {
        return new SshDataSourceModel(this);
    }

    @Override
    public SshDataSourceRT createDataSourceRT() {
        return new SshDataSourceRT(this);
    }

    @Override
    public void validate(ProcessResult response) {
        // The base checks run first, so any xid and name messages come before the SSH ones in the
        // result.
        super.validate(response);
        if (StringUtils.isBlank(host))
            response.addContextualMessage("host", "validate.required");
        if (StringUtils.isBlank(username))
            response.addContextualMessage("username", "validate.required");
        if (StringUtils.isBlank(privateKeyPath))
            response.addContextualMessage("privateKeyPath", "validate.required");
        // The port must be 1 to 65535, so a port of 0 gets a "port" message.
        if (port < 1 || port > 65535)
            response.addContextualMessage("port", "validate.invalidValue");
        // Only the count is checked here; the period type code is accepted as given.
        if (updatePeriods <= 0)
            response.addContextualMessage("updatePeriods", "validate.greaterThanZero");
        // Both timeouts may be 0, which JSch treats as no limit; only negative values are
        // rejected.
        if (sessionTimeout < 0)
            response.addContextualMessage("sessionTimeout", "validate.cannotBeNegative");
        if (channelTimeout < 0)
            response.addContextualMessage("channelTimeout", "validate.cannotBeNegative");
    }

    public int getUpdatePeriods() { return updatePeriods; }
    public void setUpdatePeriods(int updatePeriods) { this.updatePeriods = updatePeriods; }
    public int getUpdatePeriodType() { return updatePeriodType; }
    public void setUpdatePeriodType(int updatePeriodType) { this.updatePeriodType = updatePeriodType; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPrivateKeyPath() { return privateKeyPath; }
    public void setPrivateKeyPath(String privateKeyPath) { this.privateKeyPath = privateKeyPath; }
    public String getHost() { return host; }
    public void setHost(String host) { this.host = host; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public int getSessionTimeout() { return sessionTimeout; }
    public void setSessionTimeout(int sessionTimeout) { this.sessionTimeout = sessionTimeout; }
    public int getChannelTimeout() { return channelTimeout; }
    public void setChannelTimeout(int channelTimeout) { this.channelTimeout = channelTimeout; }
    public boolean isLogIO() { return logIO; }
    public void setLogIO(boolean logIO) { this.logIO = logIO; }
}
