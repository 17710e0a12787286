/*
 * JUnit tests that run ServerApi against a loopback peer started once for the class. The peer
 * accepts one link at a time and records every request frame. It answers a locator request with
 * its own address and port, and any other request with a reply that takes its status from the
 * volatile status field and, for status 0, carries a hand-encoded record. Before each test,
 * session() resets the user, the status and the recorded frames. The tests then check the frames
 * sent, the decoded fields, how a refused status reaches an invoker, and that a nested request
 * completes while another thread calls getInstance.
 */
package com.branelia.sgqlz.uc.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.message.BattleStatusResponse;
import com.branelia.sgqlz.uc.message.Response;
import com.branelia.sgqlz.uc.message.ServerWhereRequest;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairInfo;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.net.Connection;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The heartbeat call (ServerApi.batchUseItems) through Connection to a peer on a loopback socket
 * that answers in Connection's frames: the locator's ServerWhere first, then the game server.
 * The settings point the program at the peer.
 */
public class ServerApiTest {
    /**
     * Bound once for all tests; both the accept loop and the locator reply read its port.
     */
    private static ServerSocket peer;
    /**
     * Synchronized because the peer thread adds frames while the test thread reads and clears the
     * list.
     */
    private static final List<Connection.Frame> received = Collections.synchronizedList(new ArrayList<Connection.Frame>());
    /**
     * Reply status for non-locator requests; it is volatile so the peer thread sees the value a
     * test set.
     */
    private static volatile short status;

    @BeforeClass
    public static void startPeer() throws IOException {
        // the locator names the game port as a 16-bit signed number
        for (int port = 20000 + new Random().nextInt(10000); peer == null; port++) {
            try {
                peer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (BindException e) {
                // taken, try the next
            }
        }
        // Points the client at the peer with a timeout of 5000. The locator's answer names the
        // same host and port, so both connections land on this peer.
        GameContext.loadSettings(new ByteArrayInputStream(("serverHost=127.0.0.1\nserverPort="
                + peer.getLocalPort() + "\nserverTimeout=5000\n").getBytes()));
        // Serves links one after another: frames on one socket are read and answered until reading
        // fails, which happens when the client closes the link, and then the next link is
        // accepted.
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket socket = peer.accept()) {
                    while (true) {
                        answer(Connection.readRequestFrame(socket.getInputStream()), socket);
                    }
                } catch (IOException e) {
                    // the client closed this link; take the next
                }
            }
        });
        // Daemon, so the endless accept loop does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The frame is recorded before the reply is written, so it is in received by the time the
     * client's call returns.
     */
    private static void answer(Connection.Frame frame, Socket socket) throws IOException {
        received.add(frame);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (frame.msgId == MessageType.MSG_REQ_SERVER_WHERE.getValue()) {
            // host in UTF-16LE padded to 64 bytes, then the port big-endian
            body.write(Arrays.copyOf("127.0.0.1".getBytes("UTF-16LE"), 64));
            body.write(peer.getLocalPort() >> 8);
            body.write(peer.getLocalPort());
        } else if (status == 0) {
            // RecordMessage2: code 3, timestamp 1700000000, duration 12, rank 2, one PairInfo
            // entry {5, 9}, extraValue 44
            field(body, 10, 3);
            field(body, 30, 1700000000L);
            field(body, 40, 12);
            field(body, 50, 2);
            // The PairInfo entry is encoded separately because a nested message has to be preceded
            // by its length.
            ByteArrayOutputStream unit = new ByteArrayOutputStream();
            field(unit, 10, 5);
            field(unit, 20, 9);
            // 60 << 3 | 2 marks field 60 as length-delimited (wire type 2); the varint length and
            // then the nested bytes follow.
            varint(body, 60 << 3 | 2);
            varint(body, unit.size());
            unit.writeTo(body);
            // Field 70's key is 560, which takes two varint bytes: 0xB0 0x04.
            field(body, 70, 44);
        }
        // Locator replies always carry status 0. Any other request gets the current status, and
        // with a non-zero status the body is empty because neither branch above wrote to it.
        Connection.writeReplyFrame(socket.getOutputStream(), frame.msgId,
                frame.msgId == MessageType.MSG_REQ_SERVER_WHERE.getValue() ? 0 : status, body.toByteArray());
    }

    @Before
    public void session() {
        // User id 7 is what the heartbeat frame's userId is checked against. Clearing received
        // makes indexes 0 and 1 belong to this test.
        SessionData.user = new LevelCache(7, "role7");
        status = 0;
        received.clear();
    }

    @Test
    public void heartbeatGoesThroughTheLocatorAndComesBackAsFields() throws Exception {
        // Dropping the link first forces the next call through the locator, which is why exactly
        // two frames are expected.
        ServerApi.disconnect();
        BattleStatusResponse response = ServerApi.getInstance().batchUseItems(Arrays.asList(0, 9), 7);

        assertEquals(2, received.size());
        assertEquals(MessageType.MSG_REQ_SERVER_WHERE.getValue(), received.get(0).msgId);
        Connection.Frame beat = received.get(1);
        assertEquals(MessageType.MSG_REQ_HEARTBEAT.getValue(), beat.msgId);
        assertEquals(7, beat.userId);
        // The expected body has field 10 once per item id, in list order, then field 20 with the
        // second argument, 7. Field 10 with 0 still writes both bytes, 0x50 0x00.
        ByteArrayOutputStream ids = new ByteArrayOutputStream();
        field(ids, 10, 0);
        field(ids, 10, 9);
        field(ids, 20, 7);
        assertArrayEquals(ids.toByteArray(), beat.body);

        // Field 30 decodes to the score, 10 to the state, 40 to the start time, 50 to the round
        // and 70 to the reward id. No field carried the end time, so it reads 0.
        assertEquals(1700000000L, response.getScore());
        assertEquals(3, response.getState());
        assertEquals(12L, response.getStartTime());
        assertEquals(2, response.getRound());
        assertEquals(44L, response.getRewardId());
        assertEquals(0, response.getEndTime());
        // The nested field 60 decodes to a PairInfo whose fields 10 and 20 become first and
        // second.
        PairInfo unit = (PairInfo) response.getUnits().get(0);
        assertEquals(Integer.valueOf(5), unit.getFirst());
        assertEquals(Integer.valueOf(9), unit.getSecond());
    }

    /**
     * Status 153 (session refused) reaches an invoker as the server form of GameException; the
     * invoker's task resets the session before handing the error on.
     */
    @Test
    public void refusedSessionReachesTheInvokerAsItsCode() throws Exception {
        // A non-zero status makes the peer answer with 153 and an empty body. loaded is set true
        // so that the reset can be observed.
        status = 153;
        SessionData.loaded = true;
        // The array and the latch let the invoker's callbacks hand the error back to the test
        // thread.
        final GameException[] failure = new GameException[1];
        final CountDownLatch done = new CountDownLatch(1);
        AsyncInvoker beat = new AsyncInvoker() {
            {
                // Proxy UiHost whose post runs the Runnable at once on the calling thread and
                // whose other methods return null, so the invoker's callbacks run without a UI
                // looper.
                game = (UiHost) Proxy.newProxyInstance(UiHost.class.getClassLoader(), new Class[] { UiHost.class },
                        (proxy, method, args) -> {
                            if (method.getName().equals("post")) {
                                ((Runnable) args[0]).run();
                            }
                            return null;
                        });
            }

            // The 153 reply makes this call throw the GameException that reaches handleError.
            protected void loadInBackground() throws GameException {
                ServerApi.getInstance().batchUseItems(Arrays.asList(0), 7);
            }

            // Either callback counts the latch down, so await also returns on success, and
            // failure[0] then stays null.
            protected void handleError(GameException e) {
                failure[0] = e;
                done.countDown();
            }

            protected void onSuccess() {
                done.countDown();
            }

            // Progress and text hooks do nothing here; only the outcome is checked.
            protected void showProgress() {
            }

            protected void hideProgress() {
            }

            protected String getLoadingText() {
                return "";
            }

            protected String getFailText() {
                return "";
            }
        };
        beat.start2();

        // The 10-second bound fails the test if neither callback runs.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(153, failure[0].getCode());
        // No cause: the error comes from the reply's status rather than wrapping another
        // exception.
        assertNull(failure[0].getCause());
        assertFalse(SessionData.loaded);
    }

    /**
     * A reply whose reading sends a request of its own (as an equipment's purchase loads the
     * equipment bag) while another thread asks ServerApi for the link: both go through.
     */
    @Test
    public void aReplyThatAsksAgainIsReadWhileAnotherThreadAsksForTheLink() throws Exception {
        // Reads ServerApi's private connection field by reflection, so the request goes over the
        // same link the singleton uses; renaming that field makes this throw NoSuchFieldException.
        java.lang.reflect.Field field = ServerApi.class.getDeclaredField("connection");
        field.setAccessible(true);
        Connection link = (Connection) field.get(ServerApi.getInstance());
        CountDownLatch done = new CountDownLatch(1);
        // The request runs on its own daemon thread, so a deadlock leaves the latch at 1 and fails
        // the await instead of hanging the run.
        Thread reader = new Thread(() -> {
            try {
                link.send(new ServerWhereRequest(), new Response() {
                    protected void parseBody(byte[] data) throws GameException {
                        // A second thread calls getInstance while this reply is still being
                        // parsed.
                        Thread other = new Thread(() -> {
                            try {
                                ServerApi.getInstance();
                            } catch (GameException e) {
                                // only the lock counts here
                            }
                        });
                        other.setDaemon(true);
                        other.start();
                        // Spins until the other thread has finished or is blocked on a monitor, so
                        // the nested request below is sent while getInstance waits, if it waits at
                        // all.
                        while (other.isAlive() && other.getState() != Thread.State.BLOCKED) {
                            Thread.yield();
                        }
                        // If this nested request cannot complete, parseBody never returns, done is
                        // never counted down, and the await fails.
                        ServerApi.getInstance().batchUseItems(Arrays.asList(0), 7);
                    }
                });
                done.countDown();
            } catch (GameException e) {
                // not done
            }
        });
        reader.setDaemon(true);
        reader.start();

        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Writes one varint field: the key number << 3 (wire type 0), then the value.
     */
    private static void field(ByteArrayOutputStream out, int number, long value) {
        varint(out, number << 3);
        varint(out, value);
    }

    /**
     * Base-128 varint: seven bits per byte, lowest bits first, with the high bit set on every byte
     * but the last, so 300 becomes 0xAC 0x02. The unsigned shift makes a negative value end after
     * ten bytes.
     */
    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
