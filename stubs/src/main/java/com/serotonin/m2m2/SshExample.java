// Stand-in for the host's part: runs one SSH point, as the host would.
package com.serotonin.m2m2;

import com.tallaren.ssh.SshDataSourceDefinition;
import com.serotonin.m2m2.i18n.ProcessResult;
import com.serotonin.m2m2.rt.DataPointRT;
import com.serotonin.m2m2.web.mvc.rest.v1.model.time.TimePeriodType;
import java.util.concurrent.TimeUnit;

public class SshExample {
    public static void main(String[] args) throws Exception {
        var ds = new SshDataSourceDefinition().createDataSourceVO();
        ds.setXid("DS_SSH");
        ds.setName("SSH");
        ds.setHost(args[0]);
        ds.setPort(Integer.parseInt(args[1]));
        ds.setUsername(args[2]);
        ds.setPrivateKeyPath(args[3]);
        ProcessResult result = new ProcessResult();
        ds.validate(result);
        if (!result.messages.isEmpty()) {
            System.out.println(result.messages);
            return;
        }
        boolean set = args.length > 6;
        var locator = ds.createPointLocator();
        locator.setQueryable(true);
        locator.setQueryCommand(args[4]);
        locator.setSettable(set);
        locator.setSetCommand(set ? args[5] : null);
        DataPointRT point = new DataPointRT(locator.createRuntime());
        var rt = ds.createDataSourceRT();
        rt.addDataPoint(point);
        TimeUnit unit = TimeUnit.valueOf(TimePeriodType.convertTo(ds.getUpdatePeriodType()).name());
        for (int i = 0; i < 3; i++) {
            unit.sleep(i > 0 ? ds.getUpdatePeriods() : 0);
            rt.doPoll(System.currentTimeMillis());
            System.out.println("Polled: " + point.getPointValue());
        }
        if (set) {
            rt.setPointValue(point, args[6]);
            System.out.println("Set: " + point.getPointValue());
        }
        rt.terminate();
    }
}
