/*
 * Runtime locator that gives SshDataSourceRT the point's SshPointLocatorVO settings and takes
 * settability directly from those settings.
 */
package com.tallaren.ssh.rt;

import com.tallaren.ssh.vo.SshPointLocatorVO;
import com.serotonin.m2m2.rt.dataSource.PointLocatorRT;

public class SshPointLocatorRT extends PointLocatorRT {

    private final SshPointLocatorVO vo;

    public SshPointLocatorRT(SshPointLocatorVO vo) {
        this.vo = vo;
    }

    public SshPointLocatorVO getVo() {
        return vo;
    }

    @Override
    public boolean isSettable() {
        return vo.isSettable();
    }
}
