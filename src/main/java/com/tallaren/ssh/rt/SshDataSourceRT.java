/*
 * Runs an SSH data source. Each poll runs the query command of every queryable point on the remote
 * host and turns the trimmed output into the point's value. A set runs the point's set command
 * with the new value appended. All commands share one JSch session, which is opened on first use
 * or after it drops, and terminate closes it. exec is the only path to the host: it checks the
 * exit status, can log I/O, and throws on failure. Callers catch and log that, so one failing
 * point never stops the others.
 */
package com.tallaren.ssh.rt;

import static java.nio.file.StandardOpenOption.*;

import com.jcraft.jsch.ChannelExec;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.tallaren.ssh.vo.SshDataSourceVO;
import com.tallaren.ssh.vo.SshPointLocatorVO;
import com.serotonin.m2m2.DataTypes;
import com.serotonin.m2m2.rt.DataPointRT;
import com.serotonin.m2m2.rt.dataSource.PollingDataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.logging.Logger;

import org.apache.commons.lang3.BooleanUtils;

public class SshDataSourceRT extends PollingDataSource {

    private static final Logger LOG = Logger.getLogger(SshDataSourceRT.class.getName());
    private final SshDataSourceVO vo;
    /**
     * Null until the first command. exec and terminate both synchronize on this object, so
     * commands run one at a time over this session.
     */
    private Session session;

    public SshDataSourceRT(SshDataSourceVO vo) {
        this.vo = vo;
    }

    @Override
    public void doPoll(long time) {
        for (DataPointRT dataPoint : dataPoints) {
            // Precondition: every point's locator is an SshPointLocatorRT. The cast sits outside
            // the try, so any other kind of locator ends the whole poll with a ClassCastException.
            SshPointLocatorVO locator = ((SshPointLocatorRT) dataPoint.getPointLocator()).getVo();
            try {
                // Points that are not queryable are skipped and keep their last value. A failure
                // in exec or convert leaves the point unchanged and only logs a warning, e.g.
                // output "abc" on a numeric point makes Double.valueOf throw.
                if (locator.isQueryable())
                    dataPoint.updatePointValue(convert(exec(locator.getQueryCommand()), locator.getDataTypeId()));
            } catch (Exception e) {
                LOG.warning(locator.getQueryCommand() + ": " + e);
            }
        }
    }

    @Override
    public void setPointValue(DataPointRT dataPoint, Object value) {
        // The value's toString is appended after one space with no quoting. A set command "printf
        // %s- >f" with the value "on" therefore runs "printf %s- >f on".
        String command = ((SshPointLocatorRT) dataPoint.getPointLocator()).getVo().getSetCommand() + " " + value;
        try {
            exec(command);
            // The point takes the value passed in, not the command output, and only after the
            // command exits with status 0. On failure it keeps its old value.
            dataPoint.updatePointValue(value);
        } catch (Exception e) {
            LOG.warning(command + ": " + e);
        }
    }

    @Override
    public synchronized void terminate() {
        // The field still refers to the closed session afterwards. isConnected is then false, so a
        // later exec would build a new session.
        if (session != null)
            session.disconnect();
    }

    /**
     * Converts trimmed output by data type. BINARY accepts only the words
     * BooleanUtils.toBooleanObject knows, such as "true", "on", "yes" and their opposites, in any
     * case; anything else gives null, so orElseThrow throws. MULTISTATE needs a whole number: "3"
     * works, "3.0" throws. NUMERIC turns "42" into 42.0. Every other type, e.g. ALPHANUMERIC,
     * keeps the string.
     */
    private static Object convert(String output, int dataTypeId) {
        return switch (dataTypeId) {
            case DataTypes.BINARY -> Optional.ofNullable(BooleanUtils.toBooleanObject(output)).orElseThrow();
            case DataTypes.MULTISTATE -> Integer.valueOf(output);
            case DataTypes.NUMERIC -> Double.valueOf(output);
            default -> output;
        };
    }

    /**
     * Runs one command and returns its standard output, decoded as UTF-8 and trimmed. It throws on
     * a connect failure, a timeout or a non-zero exit. It is synchronized, so a poll and a set can
     * never both open a session or use the channel together.
     */
    private synchronized String exec(String command) throws Exception {
        // A session is built only when there is none or the old one has dropped. Key path, user,
        // host and port are read from vo at that moment.
        if (session == null || !session.isConnected()) {
            JSch jsch = new JSch();
            jsch.addIdentity(vo.getPrivateKeyPath());
            session = jsch.getSession(vo.getUsername(), vo.getHost(), vo.getPort());
            // The data source has no known hosts, so host keys are not checked.
            session.setConfig("StrictHostKeyChecking", "no");
            // The timeout is in milliseconds; 0, which validation allows, makes JSch wait without
            // limit.
            session.connect(vo.getSessionTimeout());
        }
        ChannelExec channel = (ChannelExec) session.openChannel("exec");
        try {
            channel.setCommand(command);
            // The stream is taken before connect, so no output is lost once the command starts.
            var in = channel.getInputStream();
            channel.connect(vo.getChannelTimeout());
            // readAllBytes blocks until the remote side closes the output. For example, "echo 42"
            // sends "42\n", which is trimmed to "42".
            String reply = new String(in.readAllBytes(), "UTF-8").trim();
            // The exit status is set only once the channel has closed, which can come after the output.
            while (!channel.isClosed())
                Thread.sleep(10);
            // The log goes to java.io.tmpdir as ssh-<xid>.log, e.g. ssh-DS_RT_TEST.log. Each
            // command appends a "> command" line and a "< reply" line. It runs before the exit
            // check, so failed commands are logged too.
            if (vo.isLogIO())
                Files.writeString(Path.of(System.getProperty("java.io.tmpdir"), "ssh-" + vo.getXid() + ".log"),
                        "> " + command + "\n< " + reply + "\n", CREATE, APPEND);
            // Any status other than 0 fails, including -1, which JSch reports when the server sent
            // no exit status.
            if (channel.getExitStatus() != 0)
                throw new IOException("exit status " + channel.getExitStatus());
            return reply;
        } finally {
            // Only the channel is closed here; the session stays open for the next command.
            channel.disconnect();
        }
    }
}
