/*
 * Holds the configuration of one SSH data point: its data type, and whether it can be written
 * through setCommand, read through queryCommand, or both. validate requires at least one of the
 * two modes, plus a non-empty command for each mode that is on. Java serialization writes a
 * version number and then the fields in a fixed order. JSON import and export combine annotated
 * flag fields with hand-written handling of the commands in jsonRead and jsonWrite. createRuntime
 * passes this VO to SshPointLocatorRT, and asModel wraps it for the REST layer.
 */
package com.tallaren.ssh.vo;

import com.tallaren.ssh.rt.SshPointLocatorRT;
import com.serotonin.json.JsonException;
import com.serotonin.json.JsonReader;
import com.serotonin.json.ObjectWriter;
import com.serotonin.json.spi.JsonProperty;
import com.serotonin.json.spi.JsonSerializable;
import com.serotonin.json.type.JsonObject;
import com.serotonin.m2m2.DataTypes;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.i18n.TranslatableJsonException;
import com.serotonin.m2m2.i18n.TranslatableMessage;
import com.serotonin.m2m2.vo.DataPointVO;
import com.serotonin.m2m2.vo.dataSource.AbstractPointLocatorVO;
import com.serotonin.m2m2.vo.dataSource.DataSourceVO;
import com.serotonin.util.SerializationHelper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.commons.lang3.StringUtils;

public class SshPointLocatorVO extends AbstractPointLocatorVO<SshPointLocatorVO> implements JsonSerializable {

    /**
     * The JSON library reads and writes this flag through the annotation, so jsonRead and
     * jsonWrite handle only the data type and the commands.
     */
    @JsonProperty
    private boolean settable;
    private String setCommand;


    @Override
    public TranslatableMessage getConfigurationDescription() {
        
        // The combined case is tested first, because with both flags true the single-mode branches
        // below would also match. The last branch covers a point with neither mode on, which
        // validate reports as an error.
        if(settable && queryable)
            return new TranslatableMessage("ssh.point.configuration.queryAndSet", queryCommand, setCommand);
        else if(queryable)
            return new TranslatableMessage("ssh.point.configuration.query", queryCommand);
        else if(settable)
            return new TranslatableMessage("ssh.point.configuration.set", setCommand);
        else
            return new TranslatableMessage("ssh.point.configuration.invalid");
    }

    @JsonProperty
    private boolean queryable;
    private String queryCommand;

    @Override
    public boolean isSettable() {
        return settable;
    }

    public boolean isQueryable(){
        return queryable;
    }

    @Override
    public SshPointLocatorRT createRuntime() {
        return new SshPointLocatorRT(this);
    }

    @Override
    public void validate(ProcessResult response, DataPointVO dpvo, DataSourceVO<?> dsvo) {
        if (!(dsvo instanceof SshDataSourceVO)) {
            response.addContextualMessage("dataSourceId", "dpEdit.validate.invalidDataSourceType");
        }
        // Uses the same check with DataTypes.IMAGE as jsonRead, so the editor and JSON import
        // accept the same data type ids.
        if (!DataTypes.CODES.isValidId(dataTypeId, DataTypes.IMAGE)) {
            response.addContextualMessage("dataTypeId", "validate.invalidValue");
        }
        
        // The message is attached to both fields, so the editor marks both checkboxes.
        if (!settable && !queryable) {
            response.addContextualMessage("settable", "ssh.point.validate.settableOrQueryable");
            response.addContextualMessage("queryable", "ssh.point.validate.settableOrQueryable");
        }
        
        // StringUtils.isEmpty rejects both null and "", but a command of " " passes, because
        // whitespace is not trimmed.
        if (settable && StringUtils.isEmpty(setCommand)) {
            response.addContextualMessage("setCommand", "ssh.point.validate.settableNotEmpty");
        }
        
        if (queryable && StringUtils.isEmpty(queryCommand)) {
            response.addContextualMessage("queryCommand", "ssh.point.validate.queryableNotEmpty");
        }
    }

    // /
    // / Serialization
    // /
    private static final long serialVersionUID = 1L;
    /**
     * Written first by writeObject; readObject branches on it to decide how to read the rest of
     * the stream.
     */
    private static final int version = 1;

    /**
     * New locators start as alphanumeric, and jsonRead keeps this value when the JSON gives no
     * data type.
     */
    private int dataTypeId = DataTypes.ALPHANUMERIC;

    public int getDataTypeId() {
        return dataTypeId;
    }

    public void setDataTypeId(int dataTypeId) {
        this.dataTypeId = dataTypeId;
    }
    
    

    public String getSetCommand() {
        return setCommand;
    }

    /**
     * @param setCommand the setCommand to set
     */
    public void setSetCommand(String setCommand) {
        this.setCommand = setCommand;
    }

    /**
     * @return the queryCommand
     */
    public String getQueryCommand() {
        return queryCommand;
    }

    /**
     * @param queryCommand the queryCommand to set
     */
    public void setQueryCommand(String queryCommand) {
        this.queryCommand = queryCommand;
    }
    
    

    public void setSettable(boolean settable) {
        this.settable = settable;
    }



    /**
     * @param queryable the queryable to set
     */
    public void setQueryable(boolean queryable) {
        this.queryable = queryable;
    }


    /**
     * The write order here must match the read order in readObject exactly: version, data type,
     * settable, queryable, setCommand, queryCommand.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeInt(version);
        out.writeInt(dataTypeId);
        out.writeBoolean(settable);
        out.writeBoolean(queryable);
        SerializationHelper.writeSafeUTF(out, setCommand);
        SerializationHelper.writeSafeUTF(out, queryCommand);
        
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int ver = in.readInt();

        // Branch on the version of the class so that version changes can be handled.
        if (ver == 1) {
            // Reads fields in the same order writeObject wrote them. Only version 1 is understood,
            // and any other version reads nothing after the version number.
            dataTypeId = in.readInt();
            settable = in.readBoolean();
            queryable = in.readBoolean();
            setCommand = SerializationHelper.readSafeUTF(in);
            queryCommand = SerializationHelper.readSafeUTF(in);
        }
    }

    @Override
    public void jsonRead(JsonReader reader, JsonObject jo) throws JsonException {
        // A numeric dataTypeId key takes priority. Without it, the inherited readDataType looks
        // for the type in another form.
        if (jo.containsKey("dataTypeId")) {
            // Translate the dataTypeId
            int dt = jo.getInt("dataTypeId");
            if (!DataTypes.CODES.isValidId(dt, DataTypes.IMAGE))
                throw new TranslatableJsonException("emport.error.invalid", "dataType", dt,
                        DataTypes.CODES.getCodeList(DataTypes.IMAGE));
            dataTypeId = dt;
        }
        else {
            Integer dt = readDataType(jo, DataTypes.IMAGE);
            // When readDataType returns null, the current dataTypeId is kept.
            if (dt != null)
                dataTypeId = dt;
        }
        
        // getString gives null when the key is absent, so a missing command leaves the current
        // value in place instead of clearing it.
        String s = jo.getString("queryCommand");
        if (s != null)
            queryCommand = s;
        
        s = jo.getString("setCommand");
        if (s != null)
            setCommand = s;
    }

    @Override
    public void jsonWrite(ObjectWriter writer) throws IOException, JsonException {
        writeDataType(writer);
        // A command is exported only when its mode is on. Because jsonRead keeps existing values
        // for absent keys, importing that JSON over a point leaves a disabled mode's old command
        // unchanged.
        if(queryable)
            writer.writeEntry("queryCommand", queryCommand);
        if(settable)
            writer.writeEntry("setCommand", setCommand);
    }

    @Override
    public SshPointLocatorModel asModel() {
        return new SshPointLocatorModel(this);
    }

}
