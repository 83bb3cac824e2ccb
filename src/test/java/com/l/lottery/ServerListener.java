/*
 * JUnit run listener that ties the test server's life to the whole run: testRunStarted starts it
 * and testRunFinished stops it.
 */
package com.l.lottery;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import java.net.URI;

import server.LotteryServer;

/**
 * Starts the server replacement once for the whole test run (outside Robolectric's sandbox, so the
 * application's first requests already find it) on the port of the lottery.server setting.
 */
public class ServerListener extends RunListener {
    private LotteryServer mServer;

    @Override
    public void testRunStarted(Description description) throws Exception {
        // The port is taken from the lottery.server URI; if the property is unset, URI.create gets
        // null and throws, and the run fails at its start.
        mServer = LotteryServer.start(URI.create(System.getProperty("lottery.server")).getPort());
    }

    @Override
    public void testRunFinished(Result result) {
        mServer.stop();
    }
}
