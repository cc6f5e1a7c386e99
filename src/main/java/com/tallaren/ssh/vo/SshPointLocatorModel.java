/*
 * Maps an SSH point locator to JSON properties and CSV columns by delegating to the wrapped
 * SshPointLocatorVO. The setCommand, queryable and queryCommand properties have both a getter and
 * a setter. The dataType and settable properties have only setters here. The column order numbers
 * fix where each field sits in a CSV row.
 */
package com.tallaren.ssh.vo;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.serotonin.m2m2.DataTypes;
import com.serotonin.m2m2.web.mvc.rest.v1.csv.CSVColumnGetter;
import com.serotonin.m2m2.web.mvc.rest.v1.csv.CSVColumnSetter;
import com.serotonin.m2m2.web.mvc.rest.v1.csv.CSVEntity;
import com.serotonin.m2m2.web.mvc.rest.v1.model.dataPoint.PointLocatorModel;

/**
 * This type name must match the string returned by getTypeName.
 */
@CSVEntity(typeName="PL.SSH")
public class SshPointLocatorModel extends PointLocatorModel<SshPointLocatorVO> {
    
    public SshPointLocatorModel(SshPointLocatorVO data) {
        super(data);
    }

    public SshPointLocatorModel() {
        super(new SshPointLocatorVO());
    }
    
    @Override
    public String getTypeName() {
        return "PL.SSH";
    }
    
    /**
     * CSV columns 18 to 20 hold the SSH-specific fields. Each getter and setter of a field shares
     * the same order and header, so a row that is written can be read back.
     */
    @JsonGetter("setCommand")
    @CSVColumnGetter(order = 18, header = "setCommand")
    public String getSetCommand() {
        return data.getSetCommand();
    }

    @JsonSetter("setCommand")
    @CSVColumnSetter(order = 18, header = "setCommand")
    public void setSetCommand(String setCommand) {
        data.setSetCommand(setCommand);
    }
    
    @JsonGetter("queryable")
    @CSVColumnGetter(order = 19, header = "queryable")
    public boolean isQueryable() {
        return data.isQueryable();
    }

    @JsonSetter("queryable")
    @CSVColumnSetter(order = 19, header = "queryable")
    public void setQueryable(boolean queryable) {
        data.setQueryable(queryable);
    }
    
    @JsonGetter("queryCommand")
    @CSVColumnGetter(order = 20, header = "queryCommand")
    public String getQueryCommand() {
        return data.getQueryCommand();
    }

    @JsonSetter("queryCommand")
    @CSVColumnSetter(order = 20, header = "queryCommand")
    public void setQueryCommand(String queryCommand) {
        data.setQueryCommand(queryCommand);
    }
    
    /**
     * Takes a data type code string, not a number, and turns it into the VO's integer id through
     * DataTypes.CODES.getId.
     */
    @JsonSetter("dataType")
    @CSVColumnSetter(order = 15, header = "dataType")
    public void setDataTypeId(String dataType) {
        data.setDataTypeId(DataTypes.CODES.getId(dataType));
    }
    
    /**
     * Only a setter is declared here for settable, at column 16, next to dataType at 15.
     */
    @JsonSetter("settable")
    @CSVColumnSetter(order = 16, header = "settable")
    public void setSettable(boolean settable) {
        data.setSettable(settable);
    }
    
}
