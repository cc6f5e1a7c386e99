/*
 * Exposes an SSH data source's settings as named JSON properties by reading and writing the
 * wrapped SshDataSourceVO held in data. Every getter and setter passes the value straight through
 * to the VO, except the poll period. The VO stores the poll period as a count plus an integer
 * period type, and it is shown here as one TimePeriod object. The no-argument constructor wraps a
 * new, empty VO, so a JSON body can be read into it property by property.
 */
package com.tallaren.ssh.vo;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.serotonin.m2m2.web.mvc.rest.v1.model.dataSource.AbstractDataSourceModel;
import com.serotonin.m2m2.web.mvc.rest.v1.model.time.TimePeriod;
import com.serotonin.m2m2.web.mvc.rest.v1.model.time.TimePeriodType;

public class SshDataSourceModel extends AbstractDataSourceModel<SshDataSourceVO> {

    /**
     * Wraps the given VO without copying it, so each setter below changes that same VO.
     */
    public SshDataSourceModel(SshDataSourceVO data) {
        super(data);
    }

    public SshDataSourceModel() {
        super(new SshDataSourceVO());
    }
    
    @JsonGetter("pollPeriod")
    public TimePeriod getPollPeriod() {
        // Builds the TimePeriod from two separate VO fields, converting the stored integer type
        // with TimePeriodType.convertTo.
        return new TimePeriod(data.getUpdatePeriods(),
                TimePeriodType.convertTo(data.getUpdatePeriodType()));
    }

    @JsonSetter("pollPeriod")
    public void setPollPeriod(TimePeriod pollPeriod) {
        // Splits the incoming TimePeriod back into a count and an integer type, so pollPeriod must
        // not be null.
        data.setUpdatePeriods(pollPeriod.getPeriods());
        // convertFrom is the reverse of the convertTo call in getPollPeriod, so a value written
        // and then read comes back unchanged.
        data.setUpdatePeriodType(TimePeriodType.convertFrom(pollPeriod.getType()));
    }
    
    @JsonGetter("username")
    public String getUsername() {
        return data.getUsername();
    }

    @JsonSetter("username")
    public void setUsername(String username) {
        data.setUsername(username);
    }
    
    @JsonGetter("privateKeyPath")
    public String getPrivateKeyPath() {
        return data.getPrivateKeyPath();
    }

    @JsonSetter("privateKeyPath")
    public void setPrivateKeyPath(String privateKeyPath) {
        data.setPrivateKeyPath(privateKeyPath);
    }
    
    @JsonGetter("host")
    public String getHost() {
        return data.getHost();
    }

    @JsonSetter("host")
    public void setHost(String host) {
        data.setHost(host);
    }
    
    @JsonGetter("port")
    public int getPort() {
        return data.getPort();
    }

    @JsonSetter("port")
    public void setPort(int port) {
        data.setPort(port);
    }
    
    @JsonGetter("sessionTimeout")
    public int getSessionTimeout() {
        return data.getSessionTimeout();
    }

    @JsonSetter("sessionTimeout")
    public void setSessionTimeout(int sessionTimeout) {
        data.setSessionTimeout(sessionTimeout);
    }
    
    @JsonGetter("channelTimeout")
    public int getChannelTimeout() {
        return data.getChannelTimeout();
    }

    @JsonSetter("channelTimeout")
    public void setChannelTimeout(int channelTimeout) {
        data.setChannelTimeout(channelTimeout);
    }
    
    @JsonGetter("logIO")
    public boolean isLogIO() {
        return data.isLogIO();
    }

    @JsonSetter("logIO")
    public void setLogIO(boolean logIO) {
        data.setLogIO(logIO);
    }
}
