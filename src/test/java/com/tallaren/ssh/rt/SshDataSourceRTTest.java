/*
 * Runs the runtime end to end against an in-process SSH server on the loopback address, which
 * accepts any public key and runs each command with /bin/sh -c. The test sets up a fresh data
 * source with a newly generated RSA key and adds three points. It then sets one point, polls once,
 * and checks the values, the point whose command failed, and the I/O log. The finally block stops
 * the session and the server and deletes the log, even when an assertion fails.
 */
package com.tallaren.ssh.rt;

import static com.serotonin.m2m2.DataTypes.*;
import static org.junit.Assert.*;

import com.jcraft.jsch.*;
import com.tallaren.ssh.vo.*;
import com.serotonin.m2m2.rt.DataPointRT;
import java.io.File;
import java.nio.file.*;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.auth.pubkey.AcceptAllPublickeyAuthenticator;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SshDataSourceRTTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private final SshDataSourceVO ds = new SshDataSourceVO();
    /**
     * JUnit makes a new instance for each test, so every test gets its own data source and runtime
     * with no points left over.
     */
    private final SshDataSourceRT rt = ds.createDataSourceRT();

    /**
     * Builds a point with the shared locator helper and adds it to rt, so doPoll visits it. A null
     * set command makes the point read-only.
     */
    private DataPointRT point(String queryCommand, String setCommand, int dataTypeId) {
        DataPointRT dataPoint = new DataPointRT(
                SshPointLocatorVOTest.locator(queryCommand, setCommand, dataTypeId).createRuntime());
        rt.addDataPoint(dataPoint);
        return dataPoint;
    }

    @Test
    public void pollAndSetOverSsh() throws Exception {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        // Port 0 asks for any free port; after start, getPort gives the real one.
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPublickeyAuthenticator(AcceptAllPublickeyAuthenticator.INSTANCE);
        server.setCommandFactory((channel, command) ->
                new ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel));
        server.start();
        File key = dir.newFile(), file = dir.newFile();
        // The server accepts any key, so only the client needs one. addIdentity later loads this
        // private key file.
        KeyPair.genKeyPair(new JSch(), KeyPair.RSA, 2048).writePrivateKey(key.getPath());
        ds.setXid("DS_RT_TEST");
        ds.setHost("127.0.0.1");
        ds.setPort(server.getPort());
        ds.setUsername("test");
        ds.setPrivateKeyPath(key.getPath());
        ds.setLogIO(true);
        Path log = Path.of(System.getProperty("java.io.tmpdir"), "ssh-DS_RT_TEST.log");
        try {
            DataPointRT numeric = point("echo 42", null, NUMERIC);
            // It prints 7 but exits with 3, so exec throws and the point stays null even though
            // the output would parse.
            DataPointRT failing = point("echo 7; exit 3", null, NUMERIC);
            // Setting "on" runs "printf %s- >file on", which writes "on-" to the file. The later
            // poll reads it back with cat.
            DataPointRT text = point("cat " + file, "printf %s- >" + file, ALPHANUMERIC);
            rt.setPointValue(text, "on");
            // setPointValue stores the value it was given, so the point holds "on" while the file
            // holds "on-".
            assertEquals("on", text.getPointValue());
            rt.doPoll(0);
            assertEquals(42.0, numeric.getPointValue());
            assertNull(failing.getPointValue());
            assertEquals("on-", text.getPointValue());
            assertTrue(Files.readString(log).contains("> echo 42\n< 42\n"));
        } finally {
            rt.terminate();
            server.stop();
            Files.deleteIfExists(log);
        }
    }
}
