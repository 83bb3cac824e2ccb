/*
 * Exercises how YSParser sorts replies into the NetHandler callbacks, with Reply recording which
 * one fired. The cases are a server error object, a closed port and a plain-text body. post sends
 * an empty state.get call through VolleyNetwork to any URL and waits for the route. The remaining
 * tests check ParadigmModelInfo.checkResult and StringUtil's decimal formatting directly, without
 * the network.
 */
package com.l.lottery;

import com.common.app.data.network.ApiUser;
import com.common.app.data.network.dataParser.YSParser;
import com.common.app.model.ResultState;
import com.common.app.model.ResultUserPrizeGet;
import com.common.framework.network.parser.ErrorInfo;
import com.common.framework.network.parser.ParadigmModelInfo;
import com.common.framework.network.volley.VolleyNetwork;
import com.common.framework.util.StringUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ParserTest extends AppTestBase {

    /** Posts an empty call to url and gives the callback its reply was routed to. */
    private static String post(String url) throws Exception {
        Reply<ResultState> reply = new Reply<>();
        VolleyNetwork.doHttpPost(url, "state.get", new HashMap<String, Object>(),
                new YSParser<>(reply, ResultState.class));
        // await pumps the main looper until some callback sets route and fails after ten seconds;
        // the route name is all this helper returns.
        return reply.await().route;
    }

    @Test
    public void errorReplyGoesToOnErrorWithTheServersError() throws Exception {
        Reply<ResultUserPrizeGet> route = new Reply<>();
        // A user id far above any a fresh registration gets makes the server answer with its error
        // object, which reaches onError with code and message intact.
        ApiUser.getInstance().prizeGet(RuntimeEnvironment.getApplication(), route, 999999999L);
        assertEquals("error", route.await().route);
        assertEquals("USER_NOT_FOUND", route.error.code);
        assertEquals("用户不存在", route.error.message);
    }

    @Test
    public void unreachableServerAndNonJsonReplyAreToldApart() throws Exception {
        // Binding port 0 yields a free port, and closing it at once leaves nothing listening
        // there, so the connection fails and the parser reports a bad line.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        assertEquals("badLine", post("http://127.0.0.1:" + socket.getLocalPort() + "/"));
        // The failure is also shown as a toast, read back through ShadowToast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        HttpServer text = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        text.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // A 200 reply whose body is not JSON does reach the parser, which routes it to
                // onDataError rather than onBadLine.
                byte[] body = "service down".getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        text.start();
        try {
            assertEquals("dataError", post("http://127.0.0.1:" + text.getAddress().getPort() + "/"));
        } finally {
            // stop(0) shuts the server at once, and does so in finally so a failed assert does not
            // leave the port bound.
            text.stop(0);
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultWithoutErrorIsSuccess() {
        ParadigmModelInfo<String> reply = new ParadigmModelInfo<>();
        // A new reply with neither field fails the check, a result alone passes, and an error
        // makes it fail even with a result present.
        assertFalse(reply.checkResult());
        reply.result = "ok";
        assertTrue(reply.checkResult());
        reply.error = new ErrorInfo();
        assertFalse(reply.checkResult());
    }

    @Test
    public void decimalFormats() {
        // 10.0 * 80 / 100 is 8.0 and prints as "8", and 7.456 rounded to two places gives "7.46".
        // formatZeroDecimalPoint drops a ".0" but keeps "60.5".
        assertEquals("8", StringUtil.formatDecimal(10.0 * 80 / 100, 2));
        assertEquals("7.46", StringUtil.formatDecimal(7.456, 2));
        assertEquals("3", StringUtil.formatDecimal(3.0, 0));
        assertEquals("60", StringUtil.formatZeroDecimalPoint(60.0));
        assertEquals("100", StringUtil.formatZeroDecimalPoint(100.0));
        assertEquals("60.5", StringUtil.formatZeroDecimalPoint(60.5));
    }
}
