// Stand-in for the host's API.
package com.serotonin.m2m2.vo.dataSource;

import com.serotonin.json.*;
import com.serotonin.json.type.JsonObject;
import com.serotonin.m2m2.DataTypes;
import com.serotonin.m2m2.i18n.*;
import com.serotonin.m2m2.rt.dataSource.PointLocatorRT;
import com.serotonin.m2m2.vo.DataPointVO;
import com.serotonin.m2m2.web.mvc.rest.v1.model.dataPoint.PointLocatorModel;
import java.io.Serializable;

public abstract class AbstractPointLocatorVO<T> implements Serializable {
    public abstract int getDataTypeId();

    public abstract TranslatableMessage getConfigurationDescription();

    public abstract boolean isSettable();

    public abstract PointLocatorRT createRuntime();

    public abstract void validate(ProcessResult response, DataPointVO dpvo, DataSourceVO<?> dsvo);

    public abstract PointLocatorModel<T> asModel();

    protected Integer readDataType(JsonObject json, int... excluded) throws JsonException {
        String code = json.getString("dataType");
        if (code == null)
            return null;
        int id = DataTypes.CODES.getId(code);
        if (!DataTypes.CODES.isValidId(id, excluded))
            throw new TranslatableJsonException("emport.error.invalid", "dataType", code,
                    DataTypes.CODES.getCodeList(excluded));
        return id;
    }

    protected void writeDataType(ObjectWriter writer) {
        writer.writeEntry("dataType", DataTypes.CODES.getCode(getDataTypeId()));
    }
}
