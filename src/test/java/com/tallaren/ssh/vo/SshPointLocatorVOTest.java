/*
 * Tests the point settings: validation, Java serialization, the host's JSON import and export, and
 * a Jackson round trip through the REST models of both the data source and the point. The public
 * locator helper is also used by other tests. In its settings a null command turns off the
 * matching query or set mode. The tests compare only field keys, codes and translated
 * descriptions, so the wording of messages is not fixed here.
 */
package com.tallaren.ssh.vo;

import static com.serotonin.m2m2.DataTypes.*;
import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.serotonin.json.*;
import com.serotonin.json.type.JsonObject;
import com.serotonin.m2m2.i18n.ProcessResult;
import java.io.*;
import java.util.Set;
import org.junit.Test;

public class SshPointLocatorVOTest {

    /**
     * An empty string still counts as a command and keeps the mode on; the validate test relies on
     * that.
     */
    public static SshPointLocatorVO locator(String queryCommand, String setCommand, int dataTypeId) {
        SshPointLocatorVO vo = new SshPointLocatorVO();
        vo.setQueryable(queryCommand != null);
        vo.setQueryCommand(queryCommand);
        vo.setSettable(setCommand != null);
        vo.setSetCommand(setCommand);
        vo.setDataTypeId(dataTypeId);
        return vo;
    }

    private static Set<String> errors(SshPointLocatorVO vo, SshDataSourceVO ds) {
        ProcessResult result = new ProcessResult();
        vo.validate(result, null, ds);
        // Returns only the keys of the fields that have errors.
        return result.messages.keySet();
    }

    @Test
    public void validate() {
        SshDataSourceVO ds = new SshDataSourceVO();
        // Expected: a full locator passes. An empty set command on a settable point fails under
        // setCommand, IMAGE fails under dataTypeId, and a null data source fails under
        // dataSourceId.
        assertEquals(Set.of(), errors(locator("uptime", "echo", BINARY), ds));
        assertEquals(Set.of("setCommand"), errors(locator("uptime", "", BINARY), ds));
        assertEquals(Set.of("dataTypeId"), errors(locator("uptime", null, IMAGE), ds));
        assertEquals(Set.of("dataSourceId"), errors(locator("uptime", null, BINARY), null));
    }

    @Test
    public void serializationRoundTrip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The locator is written and read back through Java object streams. The class must
        // therefore stay Serializable, and its data type and query command must survive the
        // stream.
        new ObjectOutputStream(bytes).writeObject(locator("uptime", null, NUMERIC));
        SshPointLocatorVO copy = (SshPointLocatorVO) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(NUMERIC, copy.getDataTypeId());
        assertEquals("Query: uptime", copy.getConfigurationDescription().translate());
    }

    @Test
    public void jsonWriteThenRead() throws Exception {
        ObjectWriter writer = new ObjectWriter();
        locator("uptime", null, BINARY).jsonWrite(writer);
        SshPointLocatorVO copy = new SshPointLocatorVO();
        // The entries the writer collected are fed straight back as the JSON object. null is
        // passed for the reader, so jsonRead must not need it.
        copy.jsonRead(null, writer.entries);
        assertEquals(BINARY, copy.getDataTypeId());
        assertEquals("uptime", copy.getQueryCommand());
        JsonObject json = new JsonObject();
        // A JSON object whose only entry is dataTypeId IMAGE must make jsonRead throw
        // JsonException.
        json.put("dataTypeId", IMAGE);
        assertThrows(JsonException.class, () -> copy.jsonRead(null, json));
    }

    @Test
    public void jacksonRoundTrip() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        SshDataSourceVO ds = new SshDataSourceVO(), dsCopy = new SshDataSourceVO();
        ds.setHost("box");
        ds.setUpdatePeriods(3);
        ds.setUpdatePeriodType(2);
        // readerForUpdating fills the existing dsCopy through its model, so the model's setters
        // write into dsCopy. The assert shows that host and both period fields cross over.
        mapper.readerForUpdating(dsCopy.asModel()).readValue(mapper.writeValueAsString(ds.asModel()));
        assertEquals("box 3 2", dsCopy.getHost() + " " + dsCopy.getUpdatePeriods() + " " + dsCopy.getUpdatePeriodType());

        String json = mapper.writeValueAsString(locator("uptime", "reboot", BINARY).asModel());
        SshPointLocatorVO copy = new SshPointLocatorVO();
        // replace changes every "}", so this adds the two entries correctly only while the model
        // JSON is flat. The added dataType NUMERIC overrides the BINARY that was written.
        mapper.readerForUpdating(copy.asModel()).readValue(json.replace("}", ",\"dataType\":\"NUMERIC\",\"settable\":true}"));
        assertEquals("Query: uptime, set: reboot", copy.getConfigurationDescription().translate());
        assertEquals(NUMERIC, copy.getDataTypeId());
    }
}
