package com.tallaren.ssh.vo;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.serotonin.json.JsonException;
import com.serotonin.json.ObjectWriter;
import com.serotonin.json.type.JsonObject;
import com.serotonin.m2m2.DataTypes;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.web.mvc.rest.v1.model.time.TimePeriodType;
import java.io.*;
import java.util.Set;
import org.junit.Test;

public class SshPointLocatorVOTest {

    private static SshPointLocatorVO locator(String queryCommand, String setCommand) {
        SshPointLocatorVO vo = new SshPointLocatorVO();
        vo.setQueryable(queryCommand != null);
        vo.setQueryCommand(queryCommand);
        vo.setSettable(setCommand != null);
        vo.setSetCommand(setCommand);
        return vo;
    }

    private static Set<String> errors(SshPointLocatorVO vo, SshDataSourceVO ds) {
        ProcessResult result = new ProcessResult();
        vo.validate(result, null, ds);
        return result.messages.keySet();
    }

    @Test
    public void validate() {
        SshDataSourceVO ds = new SshDataSourceVO();
        assertEquals(Set.of(), errors(locator("uptime", "echo"), ds));
        assertEquals(Set.of("settable", "queryable"), errors(locator(null, null), ds));
        SshPointLocatorVO vo = locator("uptime", "");
        vo.setSettable(true);
        assertEquals(Set.of("setCommand"), errors(vo, ds));
        vo = locator("uptime", null);
        vo.setDataTypeId(DataTypes.IMAGE);
        assertEquals(Set.of("dataTypeId"), errors(vo, ds));
        assertEquals(Set.of("dataSourceId"), errors(locator("uptime", null), null));
    }

    @Test
    public void configurationDescription() {
        assertEquals("Query: q, set: s", locator("q", "s").getConfigurationDescription().translate());
        assertEquals("Set: s", locator(null, "s").getConfigurationDescription().translate());
    }

    @Test
    public void serializationRoundTrip() throws Exception {
        SshPointLocatorVO vo = locator("uptime", null);
        vo.setDataTypeId(DataTypes.NUMERIC);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(vo);
        SshPointLocatorVO copy = (SshPointLocatorVO) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(DataTypes.NUMERIC, copy.getDataTypeId());
        assertEquals("Query: uptime", copy.getConfigurationDescription().translate());
    }

    @Test
    public void jsonWriteThenRead() throws Exception {
        SshPointLocatorVO vo = locator("uptime", null);
        vo.setSetCommand("off");
        vo.setDataTypeId(DataTypes.BINARY);
        ObjectWriter writer = new ObjectWriter();
        vo.jsonWrite(writer);
        assertFalse(writer.entries.containsKey("setCommand"));
        SshPointLocatorVO copy = new SshPointLocatorVO();
        copy.jsonRead(null, writer.entries);
        assertEquals(DataTypes.BINARY, copy.getDataTypeId());
        assertEquals("uptime", copy.getQueryCommand());

        JsonObject json = new JsonObject();
        json.put("dataTypeId", DataTypes.IMAGE);
        assertThrows(JsonException.class, () -> copy.jsonRead(null, json));
        json.clear();
        json.put("dataType", "IMAGE");
        assertThrows(JsonException.class, () -> copy.jsonRead(null, json));
        assertEquals(DataTypes.BINARY, copy.getDataTypeId());
    }

    @Test
    public void jacksonRoundTrip() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        SshDataSourceVO ds = new SshDataSourceVO();
        ds.setHost("box");
        ds.setUpdatePeriods(3);
        ds.setUpdatePeriodType(TimePeriodType.convertFrom(TimePeriodType.MINUTES));
        SshDataSourceVO dsCopy = new SshDataSourceVO();
        mapper.readerForUpdating(dsCopy.asModel()).readValue(mapper.writeValueAsString(ds.asModel()));
        assertEquals("box", dsCopy.getHost());
        assertEquals(3, dsCopy.getUpdatePeriods());
        assertEquals(ds.getUpdatePeriodType(), dsCopy.getUpdatePeriodType());

        String json = mapper.writeValueAsString(locator("uptime", "reboot").asModel());
        json = json.replace("}", ",\"dataType\":\"NUMERIC\",\"settable\":true}");
        SshPointLocatorVO copy = new SshPointLocatorVO();
        mapper.readerForUpdating(copy.asModel()).readValue(json);
        assertEquals("uptime", copy.getQueryCommand());
        assertEquals("reboot", copy.getSetCommand());
        assertEquals(DataTypes.NUMERIC, copy.getDataTypeId());
        assertTrue(copy.isSettable() && copy.isQueryable());
    }
}
