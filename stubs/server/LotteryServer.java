/*
 * Stand-in for the app's server, which can't be had: a small working replacement written for local
 * runs and tests, not part of the app. It answers the app's JSON-RPC 2.0 calls on the JDK's
 * HttpServer (loopback only) and keeps users, their holdings, orders and the winners news in
 * memory; the catalogue (boxes, welcome gift, adverts) comes from catalogue.json beside this file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class LotteryServer {

    private static final String CONTEXT = "/app-lottery/jsonrpc/";
    private static final String UPLOAD = "fileUpload.do/";
    private static final String CATALOGUE = "stubs/server/catalogue.json";
    private static final String COUPON_ID = "8";

    static class Prize {
        String prizeId;
        String prizeName;
        double count;
        // 抽中概率，空为必得
        Double chance;

        Prize() {
        }

        Prize(String id, String name, double num) {
            prizeId = id;
            prizeName = name;
            count = num;
        }
    }

    static class Item {
        String itemId;
        String itemName;
        double price;
        double discountPrice;
        String tip;
        List<Prize> prizeList;
    }

    static class Catalogue {
        Prize welcomeGift;
        List<Item> items;
        List<JsonObject> adverts;
    }

    static class Order {
        String orderId;
        long userId;
        String itemId;
        String itemName;
        double price;
        String state;
        long createTime;
        long updateTime;
    }

    static class User {
        long userId;
        String deviceId;
        Map<String, Prize> holdings = new LinkedHashMap<>();
        List<Long> withdrawals = new ArrayList<>();
    }

    static class Refused extends Exception {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson mGson = new Gson();
    private final Random mRandom = new Random();
    private Catalogue mCatalogue;
    private final Map<String, User> mUsersByImei = new HashMap<>();
    private final Map<Long, User> mUsers = new HashMap<>();
    private final Map<String, Order> mOrders = new LinkedHashMap<>();
    // 中奖消息，最新的在前
    private final List<String> mNews = new ArrayList<>();
    private long mNextUserId = 1001;
    private int mOrderSeq = 0;
    private HttpServer mServer;

    public static void main(String[] args) throws IOException {
        LotteryServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(server.baseUrl());
    }

    /**
     * Port 0 takes any free port.
     */
    public static LotteryServer start(int port) throws IOException {
        final LotteryServer server = new LotteryServer();
        File file = new File(CATALOGUE);
        if (!file.exists()) {
            file = new File(System.getProperty("lottery.catalogue", CATALOGUE));
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            server.mCatalogue = server.mGson.fromJson(reader, Catalogue.class);
        }
        server.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.mServer.createContext(CONTEXT, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handleRpc(exchange);
            }
        });
        server.mServer.createContext(CONTEXT + UPLOAD, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handleUpload(exchange);
            }
        });
        server.mServer.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + CONTEXT;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handleRpc(HttpExchange exchange) throws IOException {
        JsonElement id = null;
        JsonElement result = null;
        JsonObject error = null;
        try {
            JsonObject body;
            try {
                body = new JsonParser().parse(new String(readBody(exchange), "UTF-8")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Refused("BAD_REQUEST", "请求不是JSON-RPC对象");
            }
            id = body.get("id");
            JsonObject params = body.has("params") && body.get("params").isJsonObject()
                    ? body.getAsJsonObject("params") : new JsonObject();
            result = mGson.toJsonTree(call(str(body, "method"), params));
        } catch (Refused refused) {
            error = new JsonObject();
            error.addProperty("code", refused.code);
            error.addProperty("message", refused.getMessage());
        } catch (RuntimeException e) {
            error = new JsonObject();
            error.addProperty("code", "SERVER_ERROR");
            error.addProperty("message", String.valueOf(e));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", id);
        reply.add(error == null ? "result" : "error", error == null ? result : error);
        send(exchange, reply);
    }

    /**
     * Counts the fields of a multipart/form-data or application/x-www-form-urlencoded body.
     */
    private void handleUpload(HttpExchange exchange) throws IOException {
        byte[] body = readBody(exchange);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, "ISO-8859-1");
        int fields = 0;
        if (type != null && type.toLowerCase(Locale.US).startsWith("multipart/form-data")) {
            fields = text.split("(?i)Content-Disposition:", -1).length - 1;
        } else {
            for (String pair : text.split("&")) {
                if (!pair.isEmpty()) {
                    fields++;
                }
            }
        }
        String method = exchange.getRequestURI().getPath().substring((CONTEXT + UPLOAD).length());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("state", fields > 0 ? 1 : 0);
        result.put("message", method + ":收到" + fields + "个字段," + body.length + "字节");
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("result", mGson.toJsonTree(result));
        send(exchange, reply);
    }

    private Object call(String method, JsonObject p) throws Refused {
        Map<String, Object> result = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        switch (method == null ? "" : method) {
            case "device.reg": {
                String imei = str(p, "imei");
                if (imei == null || imei.isEmpty()) {
                    throw new Refused("BAD_PARAMS", "缺少imei");
                }
                User user = mUsersByImei.get(imei);
                if (user == null) {
                    user = new User();
                    user.userId = mNextUserId++;
                    user.deviceId = UUID.randomUUID().toString();
                    credit(user, mCatalogue.welcomeGift);
                    mUsersByImei.put(imei, user);
                    mUsers.put(user.userId, user);
                }
                result.put("userId", user.userId);
                result.put("deviceId", user.deviceId);
                break;
            }
            case "item.list":
                result.put("list", mCatalogue.items);
                break;
            case "notify.news.list": {
                User user = user(p);
                if (num(p, "type") == 0) {
                    result.put("newList", Collections.singletonList(
                            "欢迎新用户" + user.userId + "[" + label(mCatalogue.welcomeGift) + "]"));
                } else {
                    result.put("newList", mNews);
                }
                break;
            }
            case "user.prize.get":
                result.put("list", new ArrayList<>(user(p).holdings.values()));
                break;
            case "prize.withdrawal": {
                User user = user(p);
                double boxes = 0;
                for (Prize prize : user.holdings.values()) {
                    if (!COUPON_ID.equals(prize.prizeId)) {
                        boxes += prize.count;
                    }
                }
                if (boxes <= 0) {
                    result.put("state", 0);
                    result.put("message", "暂无可提取的宝箱");
                } else {
                    user.withdrawals.add(now);
                    result.put("state", 1);
                    result.put("message", "已申请提取" + amount(boxes) + "个宝箱(第" + user.withdrawals.size() + "次)，等待审核");
                }
                break;
            }
            case "order.create": {
                User user = user(p);
                Item item = item(str(p, "itemId"));
                Order order = new Order();
                order.orderId = "LT" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now))
                        + String.format(Locale.US, "%04d", ++mOrderSeq);
                order.userId = user.userId;
                order.itemId = item.itemId;
                order.itemName = item.itemName;
                order.price = item.discountPrice;
                order.state = "w";
                order.createTime = now;
                order.updateTime = now;
                mOrders.put(order.orderId, order);
                result.put("orderId", order.orderId);
                result.put("price", order.price);
                result.put("zfbPayInfo", "out_trade_no=" + encode(order.orderId)
                        + "&total_amount=" + String.format(Locale.US, "%.2f", order.price)
                        + "&subject=" + encode(order.itemName));
                break;
            }
            case "order.cash.pay.notify.sync": {
                Order order = order(str(p, "out_trade_no"));
                if ("p".equals(order.state)) {
                    throw new Refused("ORDER_PAID", "订单已支付");
                }
                double paid;
                try {
                    paid = new BigDecimal(str(p, "total_amount").trim()).doubleValue();
                } catch (RuntimeException e) {
                    paid = -1;
                }
                if (Math.abs(paid - order.price) >= 0.005) {
                    throw new Refused("AMOUNT_MISMATCH", "支付金额与订单金额不符");
                }
                order.state = "p";
                order.updateTime = now;
                User user = mUsers.get(order.userId);
                List<Prize> won = new ArrayList<>();
                StringBuilder names = new StringBuilder();
                for (Prize prize : item(order.itemId).prizeList) {
                    if (prize.chance == null || mRandom.nextDouble() < prize.chance) {
                        Prize got = new Prize(prize.prizeId, prize.prizeName, prize.count);
                        credit(user, got);
                        won.add(got);
                        names.append(names.length() > 0 ? "," : "").append(label(got));
                    }
                }
                mNews.add(0, "用户" + user.userId + "[" + names + "]");
                result.put("prizeList", won);
                break;
            }
            case "order.user.list": {
                User user = user(p);
                String state = str(p, "state");
                List<Order> matching = new ArrayList<>();
                for (Order order : mOrders.values()) {
                    if (order.userId == user.userId && (state == null || state.equals(order.state))) {
                        matching.add(0, order);
                    }
                }
                int pageSize = (int) Math.max(0, num(p, "pageSize"));
                int from = (int) Math.min(matching.size(), Math.max(0, (num(p, "pageNum") - 1) * pageSize));
                result.put("total", matching.size());
                result.put("list", new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + pageSize))));
                break;
            }
            case "order.get":
                result.put("order", order(str(p, "orderId")));
                break;
            case "advert.list":
                result.put("list", mCatalogue.adverts);
                break;
            default:
                throw new Refused("METHOD_NOT_FOUND", "未知方法:" + method);
        }
        return result;
    }

    private User user(JsonObject p) throws Refused {
        User user = mUsers.get(num(p, "userId"));
        if (user == null) {
            throw new Refused("USER_NOT_FOUND", "用户不存在");
        }
        return user;
    }

    private Item item(String itemId) throws Refused {
        for (Item item : mCatalogue.items) {
            if (item.itemId.equals(itemId)) {
                return item;
            }
        }
        throw new Refused("ITEM_NOT_FOUND", "物品不存在");
    }

    private Order order(String orderId) throws Refused {
        Order order = orderId == null ? null : mOrders.get(orderId);
        if (order == null) {
            throw new Refused("ORDER_NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private static void credit(User user, Prize prize) {
        Prize held = user.holdings.get(prize.prizeId);
        if (held == null) {
            held = new Prize(prize.prizeId, prize.prizeName, 0);
            user.holdings.put(prize.prizeId, held);
        }
        held.count += prize.count;
    }

    private static String label(Prize prize) {
        return prize.prizeName + "x" + amount(prize.count);
    }

    private static String amount(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * A param as String; numbers come back in their JSON form.
     */
    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /**
     * A param sent as a number (1001 or 1001.0) or a string, as long; -1 when missing or not a number.
     */
    private static long num(JsonObject p, String key) {
        try {
            return new BigDecimal(str(p, key).trim()).longValue();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        return exchange.getRequestBody().readAllBytes();
    }

    private void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] bytes = mGson.toJson(reply).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
