// Stand-in for the CTMS platform server (the real one can't be had): the JDK's HTTP server on a loopback port,
// in-memory data, the endpoints the driver app calls, each answering in the shape of the app's Bean for that call.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 平台服务端替身。app 侧：{@link #start()} 设置 ctms.server 后，BaseModelImpl 把请求发到这里（按 /api/v1/ 之后的接口名分派）。
 * 发货方与平台侧（测试与启动命令调用）：{@link #publishOrder}、{@link #markPaid}、{@link #rateDriver}、{@link #broadcastNotice}、
 * {@link #takePushes}（推送由 JPush 替身按 alias 投递给 app）。
 */
public class PlatformServer {
    /** app 的默认机构 */
    public static final String BRANCH = "44f2287734c841718055b003dfa0d23a";
    /** 平台上的发货方（publishOrder 不指定 createCode 时用它） */
    public static final String SHIPPER = "S10001";
    private static final Gson GSON = new Gson();
    private static final Type MAP = new TypeToken<Map<String, Object>>() { }.getType();
    private static final Type LIST = new TypeToken<List<Map<String, Object>>>() { }.getType();
    private static final Random RANDOM = new Random();
    private static final int PAGE_SIZE = 10;
    private static String url;
    private static int seq;

    /** 司机：code → UserInfoBean.ObjBean 的字段 */
    private static final Map<String, Map<String, Object>> drivers = new LinkedHashMap<>();
    /** 司机 code → 密码（明文；以 base64 发来的先解开） */
    private static final Map<String, String> passwords = new HashMap<>();
    /** from|phone → {verifyCode, sessionId} */
    private static final Map<String, String[]> smsCodes = new HashMap<>();
    /** 订单：code → GetOrderMessageBean.ObjBean 的字段（detailList 为各站，站 code = 订单 code + "-" + 序号） */
    private static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    /** 发货方：code → ShipperInfoBean.ObjBean 的字段 */
    private static final Map<String, Map<String, Object>> shippers = new HashMap<>();
    /** 各种行：银行卡、路线、物流、提现、结算、调度名单、车辆、货物、轨迹、异常、评价……键如 "card:" + 司机 code */
    private static final Map<String, List<Map<String, Object>>> rows = new HashMap<>();
    /** 上传的文件：路径 → 内容 */
    private static final Map<String, byte[]> files = new HashMap<>();
    /** 待发的推送：{alias, message, extras} */
    private static final List<String[]> pushes = new ArrayList<>();

    static {
        rows("branch").add(m("code", BRANCH, "branchCode", BRANCH, "name", "CTMS物流平台", "address", "上海市浦东新区张江路100号",
                "phone", "400-000-0000", "telephone", "400-000-0000", "webchatAppid", "", "webchatSecret", "",
                "driverServiceAgreement", "<h3>司机服务协议</h3><p>一、司机在平台注册并通过认证后，方可接单承运。</p>"
                        + "<p>二、司机应按订单约定的时间、地点装货、送达，并如实上传装卸货照片。</p>"
                        + "<p>三、运费按平台价格体系结算，提现至司机绑定的银行卡。</p>"
                        + "<p>四、司机应妥善保管账号密码，因个人原因造成的损失由司机自行承担。</p>"));
        rows("branch").add(m("code", "b3a1c0d2e4f64a5b8c7d9e0f1a2b3c4d", "name", "CTMS物流平台苏州分公司", "address", "苏州市工业园区星湖街200号",
                "phone", "0512-6000-0000", "webchatAppid", "", "webchatSecret", "", "driverServiceAgreement", "<h3>司机服务协议</h3>"));
        config("licensePlateType", "01", "黄牌（大型汽车）", "02", "蓝牌（小型汽车）", "03", "绿牌（新能源）");
        config("vehicleLength", "4.2", "4.2米", "6.8", "6.8米", "7.6", "7.6米", "9.6", "9.6米", "13", "13米", "17.5", "17.5米");
        config("vehicleTonnage", "2", "2吨", "5", "5吨", "10", "10吨", "18", "18吨", "30", "30吨");
        config("abnormalPeriod", "0", "装货异常", "1", "签收异常");
        config("abnormalType", "1", "货损", "2", "货差", "3", "延误", "4", "其他");
        // 车型与整车运价：起步价含起步公里，超出按公里计，途经点超出免费个数按点加价
        vehicleType("小面包车", "1.8", 500, 2.5, 30, 5, 2.5, 10);
        vehicleType("中面包车", "2.7", 1000, 4, 45, 5, 3, 15);
        vehicleType("4.2米厢货", "4.2", 2000, 16, 150, 10, 5, 20);
        vehicleType("6.8米厢货", "6.8", 8000, 40, 300, 10, 7, 30);
        vehicleType("9.6米厢货", "9.6", 15000, 60, 500, 10, 9, 40);
        trunk("速达物流浦东营业部", "021-58880001", "上海市浦东新区川沙路888号");
        trunk("通顺快运嘉定分拨中心", "021-59990002", "上海市嘉定区曹安公路2000号");
        trunk("安平物流青浦转运中心", "021-69990003", "上海市青浦区华志路1000号");
        shippers.put(SHIPPER, m("code", SHIPPER, "user_code", SHIPPER, "name", "上海华东商贸有限公司", "phone", "13800000001"));
    }

    private static void config(String codetype, String... codesAndNames) {
        for (int i = 0; i < codesAndNames.length; i += 2) {
            rows("config:" + codetype).add(m("id", i / 2 + 1, "codetype", codetype, "code", codesAndNames[i], "name", codesAndNames[i + 1]));
        }
    }

    private static void vehicleType(String name, String length, double loadWeight, double loadVolume, double startPrice,
                                    double startDistance, double perKmPrice, double addPointFee) {
        int id = rows("vehicleType").size() + 1;
        rows("vehicleType").add(m("id", id, "code", "VT0" + id, "name", name, "length", length, "loadWeight", loadWeight,
                "loadVolume", loadVolume, "addPointFee", addPointFee, "ignorePoint", 1, "startPrice", startPrice,
                "startDistance", startDistance, "perKmPrice", perKmPrice, "branchCode", BRANCH));
    }

    private static void trunk(String name, String phone, String address) {
        int id = rows("trunk").size() + 1;
        rows("trunk").add(m("id", id, "code", "TL0" + id, "logisticsName", name, "logisticsPhone", phone, "logisticsAddress", address,
                "logisticsToken", "TL0" + id, "isArrivesite", 1, "branchCode", BRANCH));
    }

    // ---------------------------------------------------------------- 启动与发货方侧

    public static synchronized String start() {
        if (url == null) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", PlatformServer::handle);
                server.start();
                url = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("ctms.server", url);
        }
        return url;
    }

    public static void main(String[] args) {
        System.out.println(start());
    }

    /** 取走（并清空）待发的推送：每条 {alias = 司机 code, message, extras JSON}，即 JPush 自定义消息的三样 */
    public static synchronized List<String[]> takePushes() {
        List<String[]> list = new ArrayList<>(pushes);
        pushes.clear();
        return list;
    }

    /** 发货方发布订单（PlaceOrderBean 形状的 JSON）：进入抢单池，推送给接单中的司机；返回订单号 */
    public static synchronized String publishOrder(String placeOrderJson) {
        Map<String, Object> order = createOrder(placeOrderJson, SHIPPER);
        offer(order, null);
        return s(order.get("code"));
    }

    /** 简便发布：transportType "0" 包车 / "1" 零担，payType "0".."5"，运费，起点，一个或多个目的地（坐标依次排开） */
    public static String publishOrder(String transportType, String payType, String upstreamCost, String from, String... to) {
        List<Map<String, Object>> stops = new ArrayList<>();
        for (int i = 0; i < to.length; i++) {
            stops.add(m("deliveryAddressName", to[i], "deliveryAddress", to[i], "consigneeName", "收货人" + (i + 1),
                    "consigneePhone", "1390000000" + i, "latitude", 31.23 + 0.03 * (i + 1), "longitude", 121.47 + 0.04 * (i + 1),
                    "deliveryFeeType", payType, "deliveryType", "0", "upstreamCost", money(Double.parseDouble(upstreamCost) / to.length),
                    "cargoName", "1".equals(transportType) ? "日用品" : null, "cargoNumber", "5", "weight", "200", "volume", "1"));
        }
        return publishOrder(GSON.toJson(m("transportType", transportType, "payType", payType, "upstreamCost", upstreamCost,
                "location", from, "locationName", from, "latitude", 31.23, "longitude", 121.47, "vehicleType", "4.2米厢货",
                "cargoName", "1".equals(transportType) ? null : "日用品", "cargoNumber", "10", "weight", "800", "volume", "4", "detailList", stops)));
    }

    /** 支付替身：订单（或零担的一站）在此之前一直未支付；标为线上已付，并向承运司机推送 2009 */
    public static synchronized void markPaid(String code) {
        Map<String, Object> order = orderOf(code), stop = stop(code);
        trace(order, code, "运费已线上支付");
        if (stop != null) {
            stop.putAll(m("payStatus", "1", "isPayed", "1"));
        } else {
            order.put("isPayed", "1");
            finish(order);
        }
        push(s(order.get("receiveDriverCode")), "2009", GSON.toJson(m("notice", m("code", code, "delFlag", 2009, "noticeType", "2009",
                "title", "支付通知", "noticeContent", "订单" + code + "已支付成功", "createTime", now(), "branchCode", order.get("branchCode")))));
    }

    /** 短信替身：发到该手机的最新验证码（from 为 register / findpwd），未发过为 null */
    public static synchronized String smsCode(String from, String phone) {
        String[] sent = smsCodes.get(from + "|" + phone);
        return sent == null ? null : sent[0];
    }

    /** 该手机号注册的司机 code，未注册为 null */
    public static synchronized String driverCode(String phone) {
        Map<String, Object> d = byPhone(phone);
        return d == null ? null : s(d.get("code"));
    }

    /** 平台向所有司机推送系统消息（2005，PushMessageBean 的形状；司机在“通知消息”里看到） */
    public static synchronized void broadcastNotice(String title, String content) {
        String message = GSON.toJson(m("notice", m("code", newCode("TZ"), "noticeType", "2005", "title", title, "noticeContent", content,
                "createTime", now(), "pushScopeDriver", "1", "branchCode", BRANCH)));
        for (String code : drivers.keySet()) {
            push(code, "2005", message);
        }
    }

    /** 发货方评价承运司机（司机在“评价列表”里看到） */
    public static synchronized void rateDriver(String orderCode, int speedGrade, int serviceGrade, String content) {
        Map<String, Object> order = order(orderCode);
        order.put("shipmentComment", "1");
        comment(order, "0", speedGrade, serviceGrade, content);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        if (!path.contains("/api/v1/")) {
            synchronized (PlatformServer.class) {
                out = files.get(path);
            }
            type = URLConnection.guessContentTypeFromName(path);
            if (out == null) {
                status = 404;
                out = new byte[0];
            }
        } else {
            Map<String, String> p = new HashMap<>();
            form(exchange.getRequestURI().getRawQuery(), p);
            byte[] body = read(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String sid = exchange.getRequestHeaders().getFirst("accountSid");
            synchronized (PlatformServer.class) {
                Object answer;
                if (contentType != null && contentType.startsWith("multipart/form-data")) {
                    multipart(body, contentType, p);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                try {
                    Map<String, Object> me = sid == null || sid.trim().isEmpty() ? null : drivers.get(plain(sid.trim()));
                    answer = call(path.substring(path.indexOf("/api/v1/") + 8), p, me);
                    status = answer == null ? 404 : 200;
                } catch (Fail e) {
                    answer = m("resp", m("returnCode", "FAIL", "message", e.getMessage()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = null;
                    status = 500;
                }
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void form(String raw, Map<String, String> p) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** 手工解析 multipart：文本字段进 p；文件存起来（GET 该 URL 取回），p 里的该字段换成这个 URL */
    private static void multipart(byte[] body, String contentType, Map<String, String> p) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            byte[] data = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(headers, " name"), fileName = attribute(headers, "filename");
            if (fileName == null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                int dot = fileName.lastIndexOf('.');
                String filePath = "/files/" + (++seq) + (dot < 0 ? "" : fileName.substring(dot));
                files.put(filePath, data);
                p.put(name, url + filePath);
            }
        }
    }

    private static String attribute(String headers, String key) {
        Matcher matcher = Pattern.compile(key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    // ---------------------------------------------------------------- 回答

    /** 校验不过：returnCode 为 FAIL，app 会 toast 这条消息 */
    private static class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    private static Map<String, Object> ok(String message, Object obj) {
        return m("resp", m("returnCode", "SUCCESS", "message", message, "obj", obj));
    }

    /** 分页回答：page 参数（从 1 起）取一页，resp.page 为该页页码，totalPages 为总页数 */
    private static Map<String, Object> page(List<?> all, Map<String, String> p) {
        int page = p.get("page") == null ? 1 : Integer.parseInt(p.get("page"));
        int pages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        List<?> list = all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
        return m("resp", m("returnCode", "SUCCESS", "message", "", "list", list, "page", page, "total", all.size(), "totalPages", pages));
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** 同一行再给一份下划线命名的键（列表类接口的 Bean 按 snake_case 读） */
    private static Map<String, Object> snake(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        for (Map.Entry<String, Object> e : row.entrySet()) {
            copy.put(e.getKey().replaceAll("([A-Z])", "_$1").toLowerCase(), e.getValue());
        }
        return copy;
    }

    private static List<Map<String, Object>> rows(String key) {
        List<Map<String, Object>> list = rows.get(key);
        if (list == null) {
            rows.put(key, list = new ArrayList<>());
        }
        return list;
    }

    private static Map<String, Object> row(String key, String field, String value) {
        for (Map<String, Object> row : rows(key)) {
            if (value != null && value.equals(s(row.get(field)))) {
                return row;
            }
        }
        throw new Fail("记录不存在");
    }

    private static List<Map<String, Object>> search(List<Map<String, Object>> all, String field, String text) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (text == null || s(row.get(field)).contains(text)) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> me(Map<String, Object> me) {
        if (me == null) {
            throw new Fail("请先登录");
        }
        return me;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String newCode(String prefix) {
        return prefix + new SimpleDateFormat("yyMMddHHmm").format(new Date()) + String.format("%05d", ++seq);
    }

    private static String plain(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /** 值转字符串；JSON 里的整数（Gson 读成 double）不带 .0 */
    private static String s(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return value == null ? null : String.valueOf(value);
    }

    private static double num(Object value) {
        try {
            return Double.parseDouble(s(value).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    // ---------------------------------------------------------------- 司机

    private static Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> d : drivers.values()) {
            if (d.get("driverPhone").equals(phone)) {
                return d;
            }
        }
        return null;
    }

    private static Map<String, Object> driver(String code) {
        Map<String, Object> d = drivers.get(code);
        if (d == null) {
            throw new Fail("司机不存在");
        }
        return d;
    }

    private static Map<String, Object> newDriver(String phone, String password, String driverType, String branchCode, String name) {
        if (byPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> d = m("code", code, "userCode", code, "driverPhone", phone, "driverName", name, "driverType", driverType,
                "branch_code", branchCode, "branchName", row("branch", "code", branchCode).get("name"), "auth_status", "0", "isFreeze", "0",
                "work_status", "0", "is_upload_loading", "1", "is_upload_unload", "1", "is_upload_return", "1",
                "balance", "0.00", "freezingAmount", "0.00", "avgBasicGrade", "5.0");
        drivers.put(code, d);
        passwords.put(code, password);
        return d;
    }

    private static void checkSms(String from, String phone, String verifyCode, String sessionId) {
        String[] sent = smsCodes.get(from + "|" + phone);
        if (sent == null || !sent[0].equals(verifyCode) || (sessionId != null && !sent[1].equals(sessionId))) {
            throw new Fail("验证码不正确");
        }
        smsCodes.remove(from + "|" + phone);
    }

    /** 发货方：平台上的发货方，或自己开单的司机 */
    private static Map<String, Object> shipper(String code) {
        if (shippers.containsKey(code)) {
            return shippers.get(code);
        }
        Map<String, Object> d = driver(code);
        return m("code", code, "name", d.get("driverName"), "phone", d.get("driverPhone"), "head_img", d.get("headImg"));
    }

    /** 有未完成订单即为负载 */
    private static String loadStatus(String driverCode) {
        for (Map<String, Object> order : orders.values()) {
            if (driverCode.equals(order.get("receiveDriverCode")) && "0".equals(order.get("isFinished")) && "0".equals(order.get("isCancel"))) {
                return "1";
            }
        }
        return "0";
    }

    /** 调度名单 / 车队司机的一行：DriverBean.ListBean */
    private static Map<String, Object> dispatchRow(String code, Map<String, Object> d) {
        int team = 0;
        for (Map<String, Object> other : drivers.values()) {
            team += d.get("code").equals(other.get("team_code")) ? 1 : 0;
        }
        return m("code", code, "driver_code", d.get("code"), "user_code", d.get("code"), "name", d.get("driverName"),
                "phone", d.get("driverPhone"), "head_img", d.get("headImg"), "type", first(d.get("type"), d.get("vehicleType")),
                "vehicleName", first(d.get("vehicleNumber"), d.get("vehicleName")), "load_status", loadStatus(s(d.get("code"))),
                "is_freeze", d.get("isFreeze"), "work_status", d.get("work_status"), "driverCount", String.valueOf(team),
                "home_address", first(d.get("home_address")), "branch_code", d.get("branch_code"));
    }

    /** 第一个有内容的值（认证的，或绑定车辆的），都没有时为 "" */
    private static String first(Object... values) {
        for (Object value : values) {
            if (value != null && !s(value).isEmpty()) {
                return s(value);
            }
        }
        return "";
    }

    private static Map<String, Object> teamDriver(Map<String, Object> me, String code) {
        Map<String, Object> d = driver(code);
        if (!me.get("code").equals(d.get("team_code"))) {
            throw new Fail("不是本车队的司机");
        }
        return d;
    }

    private static void bind(Map<String, Object> d, Map<String, Object> vehicle) {
        d.put("vehicleCode", vehicle == null ? null : vehicle.get("code"));
        d.put("vehicleName", vehicle == null ? null : vehicle.get("name"));
        d.put("vehicleType", vehicle == null ? null : vehicle.get("type"));
        if (vehicle != null) {
            vehicle.put("driverCode", d.get("code"));
            vehicle.put("driverName", d.get("driverName"));
        }
    }

    private static String configName(String codetype, String code) {
        for (Map<String, Object> c : rows("config:" + codetype)) {
            if (c.get("code").equals(code)) {
                return s(c.get("name"));
            }
        }
        return code;
    }

    // ---------------------------------------------------------------- 订单

    private static Map<String, Object> order(String code) {
        Map<String, Object> order = orders.get(code);
        if (order == null) {
            throw new Fail("订单不存在");
        }
        return order;
    }

    /** 订单 code 或其某站的 code → 订单 */
    private static Map<String, Object> orderOf(String code) {
        return order(code == null ? null : code.split("-")[0]);
    }

    /** 零担某站（code 为订单 code 时返回 null） */
    private static Map<String, Object> stop(String code) {
        for (Map<String, Object> stop : stops(orderOf(code))) {
            if (stop.get("code").equals(code)) {
                return stop;
            }
        }
        return null;
    }

    /** 零担某站，或（code 为订单 code 时）订单本身 */
    private static Map<String, Object> stopOrOrder(String code) {
        Map<String, Object> stop = stop(code);
        return stop != null ? stop : orderOf(code);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> stops(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("detailList");
    }

    /** 建单：PlaceOrderBean 的 JSON → 订单；各站的 detailDtoList 与整单的 cargoDetailDtoList 进货物明细 */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> createOrder(String json, String creator) {
        Map<String, Object> in = GSON.fromJson(json, MAP), order = new LinkedHashMap<>();
        String code = newCode("ZD");
        for (Map.Entry<String, Object> e : in.entrySet()) {
            if (!(e.getValue() instanceof List)) {
                order.put(e.getKey(), s(e.getValue()));
            }
        }
        order.putAll(m("code", code, "mainOrderNumber", code, "createTime", now(), "orderListText", json));
        order.putIfAbsent("createCode", creator);
        Map<String, Object> shipper = shipper(s(order.get("createCode")));
        defaults(order, "branchCode", BRANCH, "transportType", "0", "payType", "0", "isReserve", "0", "isRealTime", "1",
                "upstreamCost", "0", "overTimeFee", "0", "otherFee", "0", "loadingWaitFee", "0", "remark", "", "weight", "0", "volume", "0",
                "linkName", shipper.get("name"), "linkPhone", shipper.get("phone"));
        if (!"1".equals(order.get("isReserve"))) {
            order.put("reserveTime", order.get("createTime"));
        }
        order.put("upstreamCostActual", order.get("upstreamCost"));
        for (String flag : new String[]{"isReceive", "isLoad", "isArrive", "isFinished", "isCancel", "isPayed", "isSettle", "driverComment", "shipmentComment"}) {
            order.put(flag, "0");
        }
        List<Map<String, Object>> stops = new ArrayList<>(), cargo = rows("cargo:" + code);
        double lat = num(order.get("latitude")), lng = num(order.get("longitude")), km = 0;
        List<Map<String, Object>> details = in.get("detailList") == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) in.get("detailList");
        for (Map<String, Object> detail : details) {
            Map<String, Object> stop = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : detail.entrySet()) {
                if (!(e.getValue() instanceof List)) {
                    stop.put(e.getKey(), s(e.getValue()));
                }
            }
            stop.putAll(m("code", code + "-" + (stops.size() + 1), "mainOrderCode", code));
            defaults(stop, "deliveryType", "0", "deliveryFeeType", "0", "upstreamCost", "0", "paymentType", "0", "collectionPay", "0",
                    "collectionDelivery", "", "remark", "",
                    "orderCode", stop.get("code"), "receiveAddressName", order.get("locationName"), "receiveAddress", order.get("location"),
                    "shipmentsName", order.get("linkName"), "shipmentsPhone", order.get("linkPhone"));
            for (String flag : new String[]{"isSign", "isFill", "isArrive", "isSettle", "payStatus", "isTransfer", "returnStatus"}) {
                stop.put(flag, "0");
            }
            addCargo(cargo, s(stop.get("code")), (List<Map<String, Object>>) detail.get("detailDtoList"), stop, new ArrayList<Map<String, Object>>());
            km += distance(lat, lng, lat = num(stop.get("latitude")), lng = num(stop.get("longitude")));
            stops.add(stop);
            order.put("destination", stop.get("deliveryAddressName"));
        }
        order.put("detailList", stops);
        defaults(order, "allDistance", String.format("%.1f", km));
        addCargo(cargo, code, (List<Map<String, Object>>) in.get("cargoDetailDtoList"), order, stops);
        orders.put(code, order);
        trace(order, code, "订单已创建");
        return order;
    }

    /** 只补缺（或空）的键 */
    private static void defaults(Map<String, Object> map, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            if (map.get(key) == null || s(map.get(key)).isEmpty()) {
                map.put(key, keysAndValues[i + 1]);
            }
        }
    }

    /** 货物明细（OrderInfoBean.ContentList）：有明细列表就逐行，否则用该单/该站自己的货物名；都没有时件数、重量、体积取 parts（各站）之和 */
    private static void addCargo(List<Map<String, Object>> cargo, String mainCode, List<Map<String, Object>> lines, Map<String, Object> owner,
                                 List<Map<String, Object>> parts) {
        if (lines == null || lines.isEmpty()) {
            lines = new ArrayList<>();
            if (owner.get("cargoName") != null && !s(owner.get("cargoName")).isEmpty()) {
                lines.add(owner);
            }
        }
        for (Map<String, Object> line : lines) {
            cargo.add(m("code", mainCode + "-C" + (cargo.size() + 1), "main_code", mainCode, "cargo_name", s(line.get("cargoName")),
                    "cargo_number", s(line.get("cargoNumber")), "weight", s(line.get("weight")), "volume", s(line.get("volume")),
                    "price", s(line.get("price")), "create_time", now()));
        }
        double number = 0, weight = 0, volume = 0;
        for (Map<String, Object> line : lines.isEmpty() ? parts : lines) {
            number += num(line.get("cargoNumber"));
            weight += num(line.get("weight"));
            volume += num(line.get("volume"));
        }
        owner.put("cargoNumber", s(number));
        owner.put("weight", s(weight));
        owner.put("volume", s(volume));
        defaults(owner, "cargoName", lines.isEmpty() ? (parts.isEmpty() ? "" : parts.get(0).get("cargoName")) : lines.get(0).get("cargoName"));
    }

    /** 两点间直线公里数 */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void trace(Map<String, Object> order, String code, String content) {
        rows("trace:" + order.get("code")).add(0, m("id", seq, "code", newCode("GJ"), "order_code", code, "content", content,
                "create_time", now(), "branch_code", order.get("branchCode")));
    }

    private static void push(String alias, String key, String message) {
        pushes.add(new String[]{alias, message, GSON.toJson(m("key", key))});
    }

    private static boolean open(Map<String, Object> order) {
        return "0".equals(order.get("isReceive")) && "0".equals(order.get("isCancel"));
    }

    /** 推送一张可抢的订单（1001，ReceiverOrderBean.order 的形状）给接单中的司机（only 为 null 时给本机构所有接单中的司机） */
    private static void offer(Map<String, Object> order, Map<String, Object> only) {
        Map<String, Object> offer = new LinkedHashMap<>();
        for (String key : new String[]{"branchCode", "code", "linkName", "linkPhone", "cargoNumber", "cargoName", "location", "locationName",
                "vehicleType", "createCode", "volume", "weight", "allDistance", "longitude", "latitude", "remark", "reserveTime", "destination",
                "transportType", "isReserve", "payType", "createTime", "upstreamCost", "signDriverCode", "collectionDelivery"}) {
            offer.put(key, order.get(key));
        }
        offer.put("orderCount", String.valueOf(stops(order).size() - 1));
        String message = GSON.toJson(m("order", offer));
        for (Map<String, Object> d : only == null ? drivers.values() : Collections.singletonList(only)) {
            if ("1".equals(d.get("work_status")) && "0".equals(d.get("isFreeze")) && d.get("branch_code").equals(order.get("branchCode"))) {
                push(s(d.get("code")), "1001", message);
                order.put("offerCount", (int) num(order.get("offerCount")) + 1);
            }
        }
    }

    /** 接单 / 调度给某司机 */
    private static void assign(Map<String, Object> order, Map<String, Object> d) {
        order.putAll(m("receiveDriverCode", d.get("code"), "receiveVehicleCode", d.get("vehicleCode"), "receiveTime", now(), "isReceive", "1"));
    }

    /** 订单完成：结算给承运司机（司机现金收取的不进余额） */
    private static void finish(Map<String, Object> order) {
        if ("1".equals(order.get("isFinished"))) {
            return;
        }
        order.putAll(m("isFinished", "1", "isSettle", "1", "finishedTime", now()));
        trace(order, s(order.get("code")), "订单已完成");
        Map<String, Object> d = drivers.get(s(order.get("receiveDriverCode")));
        if (d == null) {
            return;
        }
        double fee = num(order.get("upstreamCostActual")) + num(order.get("overTimeFee")) + num(order.get("otherFee"));
        rows("settle:" + d.get("code")).add(0, m("code", newCode("JS"), "order_code", order.get("code"), "main_order_number", order.get("code"),
                "order_number", order.get("code"), "transport_type", order.get("transportType"), "pay_type", order.get("payType"),
                "is_payed", order.get("isPayed"), "all_fee", money(fee), "order_upstream_cost", order.get("upstreamCost"),
                "upstream_cost_actual", order.get("upstreamCostActual"), "upstream_cost", order.get("upstreamCost"),
                "charge_count", money(fee), "create_time", now(), "user_code", d.get("code")));
        if (!"3".equals(order.get("isPayed"))) {
            d.put("balance", money(num(d.get("balance")) + fee));
        }
    }

    /** 评价：commentType "0" 发货方评司机，"1" 司机评发货方（EvaluateListBean.ListBean 的形状） */
    private static void comment(Map<String, Object> order, String type, Object speed, Object service, String content) {
        Map<String, Object> shipper = shipper(s(order.get("createCode")));
        rows("comment").add(0, m("code", newCode("PJ"), "commentType", type, "driver_code", order.get("receiveDriverCode"),
                "shipment_code", order.get("createCode"), "shipment_name", shipper.get("name"),
                "shipment_head_img", shipper.get("head_img"), "speed_grade", s(speed), "service_grade", s(service),
                "comment_content", content, "create_time", now(), "main_order_number", order.get("code"),
                "location_name", order.get("locationName"), "destination", order.get("destination")));
    }

    /** 某司机或发货方收到的评价的平均分 */
    private static String grade(String field, String code, String type) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> c : rows("comment")) {
            if (type.equals(c.get("commentType")) && code.equals(c.get(field))) {
                sum += (num(c.get("speed_grade")) + num(c.get("service_grade"))) / 2;
                n++;
            }
        }
        return n == 0 ? "5.0" : String.format("%.1f", sum / n);
    }

    /** 订单列表一行：OrderListBean.ListBean（下划线命名 + 已签收站数、中途站数） */
    private static Map<String, Object> orderRow(Map<String, Object> order) {
        Map<String, Object> row = snake(order);
        int signed = 0;
        for (Map<String, Object> stop : stops(order)) {
            signed += "1".equals(stop.get("isSign")) ? 1 : 0;
        }
        row.put("signCount", signed);
        row.put("orderDetailCount", stops(order).size() - 1);   // 列表显示为“N中途站”
        return row;
    }

    // ---------------------------------------------------------------- 接口

    @SuppressWarnings("unchecked")
    private static Object call(String endpoint, Map<String, String> p, Map<String, Object> me) {
        switch (endpoint) {
            // ---- 账号
            case "sms/verifyCodeSend": {
                String phone = p.get("phone"), from = p.get("from");
                if ("register".equals(from) && byPhone(phone) != null) {
                    throw new Fail("该手机号已注册");
                }
                if ("findpwd".equals(from) && byPhone(phone) == null) {
                    throw new Fail("该手机号未注册");
                }
                String[] sent = {String.format("%06d", RANDOM.nextInt(1000000)), UUID.randomUUID().toString()};
                smsCodes.put(from + "|" + phone, sent);
                return ok("验证码已发送", m("sessionId", sent[1]));   // 验证码只发到手机，由服务器核对
            }
            case "user/register": {
                checkSms("register", p.get("phone"), p.get("verifyCode"), null);
                if (!plain(p.get("newPwd")).equals(plain(p.get("confirmPwd")))) {
                    throw new Fail("两次密码输入不一致");
                }
                newDriver(p.get("phone"), plain(p.get("newPwd")), p.get("driverType"), p.get("branchCode"), p.get("phone"))
                        .put("recommendedMan", p.get("recommendedMan"));
                return ok("注册成功", null);
            }
            case "user/login": {
                Map<String, Object> d = byPhone(p.get("username"));
                if (d == null || !passwords.get(s(d.get("code"))).equals(plain(p.get("password")))) {
                    throw new Fail("用户名或密码错误");
                }
                if (!"0".equals(d.get("isFreeze"))) {
                    throw new Fail("该用户已经被冻结");
                }
                return ok("登录成功", m("code", d.get("code"), "branchCode", d.get("branch_code"), "phone", d.get("driverPhone"),
                        "name", d.get("driverName"), "driverType", d.get("driverType"), "headImg", d.get("headImg"),
                        "branch", row("branch", "code", s(d.get("branch_code")))));
            }
            case "user/retrievePassword":
                checkSms("findpwd", p.get("phone"), p.get("verifyCode"), p.get("sessionId"));
                passwords.put(s(byPhone(p.get("phone")).get("code")), p.get("newPwd"));
                return ok("密码已重置", null);
            case "branch/branchSite":
                return ok("", row("branch", "code", p.get("branchCode")));
            case "branch/list":
                return page(rows("branch"), p);
            case "uc/driverInfo": {
                int comments = 0;
                for (Map<String, Object> c : rows("comment")) {
                    comments += "0".equals(c.get("commentType")) && me(me).get("code").equals(c.get("driver_code")) ? 1 : 0;
                }
                me.putAll(m("avgBasicGrade", grade("driver_code", s(me.get("code")), "0"), "commentCount", String.valueOf(comments)));
                return ok("", me);
            }
            case "uc/updateNameByCode":
                me(me).put("driverName", p.get("name"));
                return ok("修改成功", null);
            case "uc/updatePwdByCode":
                if (!passwords.get(s(me(me).get("code"))).equals(plain(p.get("oldPwd")))) {
                    throw new Fail("旧密码不正确");
                }
                passwords.put(s(me.get("code")), plain(p.get("newPwd")));
                return ok("密码修改成功", null);
            case "uc/updateImageByCode":
                me(me).put("headImg", p.get("file"));
                return ok("头像已更新", p.get("file"));
            case "imgUpload":
                return ok("上传成功", p.get("file"));
            case "uc/driver/myVehicle/update": {
                // 司机认证与车队认证都走这里：资料按 UserInfoBean 的键存入司机信息，进入审核中（3）
                for (Map.Entry<String, String> e : p.entrySet()) {
                    String key = e.getKey();
                    if (!"phone".equals(key)) {
                        me(me).put("name".equals(key) ? "driverName" : "vehicleNumber".equals(key) ? key
                                : key.replaceAll("([A-Z])", "_$1").toLowerCase(), e.getValue());
                    }
                }
                me(me).putAll(m("branchName", row("branch", "code", s(me.get("branch_code"))).get("name"), "auth_status", "3", "auth_time", now()));
                return ok("认证信息已提交，请等待审核", null);
            }
            case "uc/shipmentInfo": {
                String code = p.get("shipmentCode");
                Map<String, Object> shipper = shipper(code);
                int count = 0;
                for (Map<String, Object> order : orders.values()) {
                    count += code.equals(order.get("createCode")) ? 1 : 0;
                }
                return ok("", m("code", code, "name", shipper.get("name"), "phone", shipper.get("phone"), "head_img", shipper.get("head_img"),
                        "avgBasicGrade", grade("shipment_code", code, "1"), "orderCount", count));
            }
            case "uc/feedback":
                rows("feedback").add(m("app", p.get("app"), "content", p.get("content"), "userCode", me(me).get("code"), "createTime", now()));
                return ok("感谢您的反馈", null);
            case "uc/driver/searchDriverComment": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : rows("comment")) {
                    if (p.get("commentType").equals(c.get("commentType")) && p.get("searchDriverCode").equals(c.get("driver_code"))) {
                        list.add(c);
                    }
                }
                return page(list, p);
            }

            // ---- 平台资料
            case "configCode":
                return rows("config:" + p.get("codetype"));
            case "common/vehicleType":
                return m("resp", m("returnCode", "SUCCESS", "message", "", "list", rows("vehicleType"), "total", rows("vehicleType").size()));
            case "priceStructure/calPriceByDistance": {
                double x = num(p.get("distance")), price;
                if ("05".equals(p.get("priceItem"))) {
                    price = Math.max(0, x - 30) * 0.5;          // 装货等待：30 分钟内免费，之后每分钟 0.5 元
                } else if ("01".equals(p.get("priceItem"))) {
                    price = Math.max(20, x * ("体积".equals(p.get("priceType")) ? 200 : 1));   // 零担：每方 200 元 / 每公斤 1 元，最低 20 元
                } else {
                    Map<String, Object> t = row("vehicleType", "name", p.get("priceType"));
                    price = num(t.get("startPrice")) + Math.max(0, x - num(t.get("startDistance"))) * num(t.get("perKmPrice"))
                            + Math.max(0, num(p.get("points")) - num(t.get("ignorePoint"))) * num(t.get("addPointFee"));
                }
                return ok("", money(price));
            }
            case "commonLogisticsInfo/trunkLogisticsList":
                return page(search(rows("trunk"), "logisticsName", p.get("search")), p);

            // ---- 接单
            case "uc/driver/switchWorkStatus":
                me(me).put("work_status", p.get("workStatus"));
                if ("1".equals(p.get("workStatus"))) {
                    for (Map<String, Object> order : orders.values()) {
                        if (open(order)) {
                            offer(order, me);
                        }
                    }
                }
                return ok("1".equals(p.get("workStatus")) ? "已切换到接单中" : "已切换到休息中", null);
            case "location":
                me(me).putAll(m("latitude", p.get("latitude"), "longitude", p.get("longitude")));
                return ok("", null);
            case "order/receive": {
                Map<String, Object> order = order(p.get("code"));
                if (!"1".equals(me(me).get("auth_status")) && !"3".equals(me.get("auth_status"))) {
                    throw new Fail("你还没有认证通过");
                }
                if (!open(order)) {
                    throw new Fail("手慢了，订单已被抢");
                }
                assign(order, me);
                int offered = (int) num(order.get("offerCount"));
                order.put("driverPercentage", offered <= 1 ? "100" : String.valueOf(100 * (offered - 1) / offered));
                trace(order, s(order.get("code")), "司机" + me.get("driverName") + "已接单");
                return ok("抢单成功", order);
            }
            case "order/cancelReceive": {
                Map<String, Object> order = order(p.get("code"));
                if (!"0".equals(order.get("isLoad"))) {
                    throw new Fail("已装货的订单不能取消");
                }
                order.putAll(m("receiveDriverCode", null, "isReceive", "0"));
                trace(order, s(order.get("code")), "司机" + me(me).get("driverName") + "取消接单");
                for (Map<String, Object> d : drivers.values()) {
                    if (d != me) {
                        offer(order, d);
                    }
                }
                return ok("已取消接单", null);
            }

            // ---- 订单详情
            case "order/getOrderMessage":
                return ok("", order(p.get("code")));
            case "order/orderDetailList": {
                Map<String, Object> order = order(p.get("search_main_order_code"));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> stop : stops(order)) {
                    list.add(snake(stop));
                }
                Map<String, Object> answer = page(list, p);
                ((Map<String, Object>) answer.get("resp")).put("obj", m("content", rows("cargo:" + order.get("code"))));
                return answer;
            }
            case "order/orderCargoDetailList": {
                String code = p.get("code");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> line : rows("cargo:" + orderOf(code).get("code"))) {
                    if (!code.contains("-") || code.equals(line.get("main_code"))) {
                        list.add(line);
                    }
                }
                return page(list, p);
            }
            case "order/orderTraceList": {
                String code = p.get("search_order_code");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> trace : rows("trace:" + orderOf(code).get("code"))) {
                    if (!code.contains("-") || code.equals(trace.get("order_code")) || !s(trace.get("order_code")).contains("-")) {
                        list.add(trace);
                    }
                }
                return m("resp", m("returnCode", "SUCCESS", "message", "", "list", list, "total", list.size()));
            }

            // ---- 我的订单
            case "order/orderList": {
                List<String> codes = new ArrayList<>();
                for (String code : p.get("driverCode").split(",")) {
                    codes.add(code.replace("\"", "").trim());
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> order : orders.values()) {
                    if (codes.contains(s(order.get("receiveDriverCode")))
                            && (p.get("isCancel") == null || p.get("isCancel").equals(order.get("isCancel")))
                            && (p.get("isFinished") == null || p.get("isFinished").equals(order.get("isFinished")))) {
                        list.add(0, orderRow(order));
                    }
                }
                list.sort((a, b) -> s(b.get("receive_time")).compareTo(s(a.get("receive_time"))));
                return page(list, p);
            }
            case "order/theSingle": {
                Map<String, Object> order = order(p.get("code"));
                String[] codes = p.get("driverCode").split(",");
                if (codes.length > 1) {   // 调给多个司机：订单回到抢单池，推送给其中接单中的司机，先抢者得
                    order.putAll(m("receiveDriverCode", null, "isReceive", "0"));
                    trace(order, s(order.get("code")), "订单已调度给" + codes.length + "名司机抢单");
                    for (String code : codes) {
                        offer(order, driver(code));
                    }
                    return ok("调单成功", null);
                }
                Map<String, Object> d = driver(codes[0]);
                assign(order, d);
                trace(order, s(order.get("code")), "订单已调度给" + d.get("driverName"));
                return ok("调单成功", null);
            }
            default:
                return orderWork(endpoint, p, me);
        }
    }

    /** 订单的执行与收费、下单、异常、评价 */
    private static Object orderWork(String endpoint, Map<String, String> p, Map<String, Object> me) {
        switch (endpoint) {
            // ---- 包车：装货、卸货、卸货完毕
            case "order/main/loading": {
                Map<String, Object> order = order(p.get("code"));
                order.putAll(m("isLoad", "1", "loadingTime", now(), "loadedImg", p.get("loadedImg"), "loadingWaitTime", p.get("loadingWaitTime"),
                        "loadingWaitFee", p.get("loadingWaitFee"), "overTimeFee", money(num(order.get("overTimeFee")) + num(p.get("loadingWaitFee")))));
                trace(order, p.get("code"), "司机已装货，开始配送");
                return ok("装货完成", null);
            }
            case "order/main/unloading": {
                Map<String, Object> stop = stop(p.get("detailCode"));
                stop.putAll(m("isSign", "1", "isArrive", "1", "signImageUrl", p.get("signImageUrl"), "signTime", now()));
                trace(orderOf(p.get("detailCode")), p.get("detailCode"), "已送达" + stop.get("deliveryAddressName"));
                return ok("卸货完成", null);
            }
            case "order/main/unloadingOrder": {
                Map<String, Object> order = order(p.get("code"));
                order.putAll(m("isArrive", "1", "allDistance", p.get("allDistance"), "unloadingWaitTime", p.get("unloadingWaitTime")));
                trace(order, p.get("code"), "卸货完毕");
                if (!"1".equals(order.get("payType")) && !"3".equals(order.get("payType"))) {
                    finish(order);
                }
                return ok("卸货完毕", null);
            }
            // ---- 零担：装货、签收、回单、集货
            case "order/loading": {
                Map<String, Object> order = orderOf(p.get("detailCode")), stop = stop(p.get("detailCode"));
                stop.putAll(m("isFill", "1", "fillImageUrl", p.get("fillImageUrl"), "fillTime", now()));
                trace(order, p.get("detailCode"), "已装货");
                order.put("isLoad", "1");
                return ok("装货成功", null);
            }
            case "order/uploadSignImage": {
                Map<String, Object> order = orderOf(p.get("code")), stop = stop(p.get("code"));
                stop.putAll(m("isSign", "1", "isArrive", "1", "signImageUrl", p.get("imgUrls"), "signTime", now()));
                trace(order, p.get("code"), "收货人已签收");
                boolean all = true;
                for (Map<String, Object> other : stops(order)) {
                    all &= "1".equals(other.get("isSign"));
                }
                if (all) {
                    order.put("isArrive", "1");
                    finish(order);
                }
                return ok("签收成功", null);
            }
            case "order/uploadTicketImage": {
                stop(p.get("code")).putAll(m("returnStatus", "1", "ticketImageUrl", p.get("imgUrls")));
                trace(orderOf(p.get("code")), p.get("code"), "回单已上传");
                return ok("回单上传成功", null);
            }
            case "order/palletLoading": {
                trace(order(p.get("code")), p.get("code"), "托盘交接：" + p.get("palletNumber") + " " + p.get("palletType"));
                return ok("交接成功", null);
            }
            case "order/isTransfer": {
                stop(p.get("code")).putAll(m("isTransfer", "1", "isArrive", "1", "transferTime", now()));
                trace(orderOf(p.get("code")), p.get("code"), "货物已集货");
                return ok("集货成功", null);
            }
            // ---- 收费：其他费用、现金/余额/暂不收费、扫码
            case "order/otherFee":
                stopOrOrder(p.get("code")).putAll(m("otherFee", p.get("otherFee"), "otherFeeRemark", p.get("otherFeeRemark")));
                return ok("其他费用已修改", null);
            case "order/main/payOnline":
            case "order/detail/payOnline": {
                Map<String, Object> order = orderOf(p.get("code")), stop = stop(p.get("code"));
                String payed = p.get("isPayed");
                if (stop != null) {
                    stop.putAll(m("payStatus", payed, "isPayed", payed, "allFee", p.get("amount")));
                } else {
                    order.putAll(m("isPayed", payed, "allFee", p.get("amount")));
                }
                String text = "2".equals(payed) ? "余额收费成功" : "3".equals(payed) ? "现金收费成功" : "已设为暂不收费";
                trace(order, p.get("code"), text);
                if (stop == null) {
                    finish(order);
                }
                return ok(text, null);
            }
            case "branch/wechat/payScan":
            case "branch/alipay/payFaceToFace": {
                Map<String, Object> target = stopOrOrder(p.get("orderCode"));
                if ("1".equals(target.get("isPayed"))) {
                    throw new Fail("订单已支付");
                }
                boolean wechat = endpoint.contains("wechat");
                String transaction = newCode(wechat ? "WX" : "ZFB"), qr = url + "/pay/" + transaction + "?money=" + p.get("money");
                target.put("transactionId", transaction);
                return wechat ? m("resp", m("returnCode", "SUCCESS", "message", transaction, "obj", m("code_url", qr, "err_code_des", "")))
                        : ok("", GSON.toJson(m("alipay_trade_precreate_response",
                        m("code", "10000", "msg", "Success", "qr_code", qr, "out_trade_no", transaction))));
            }
            case "order/payedStatus":
            case "order/detailPayedStatus": {
                Map<String, Object> target = stopOrOrder(p.get("code"));
                boolean paid = "1".equals(target.get("isPayed"));
                return ok(paid ? "支付成功" : "客户尚未支付", paid ? "1" : "0");
            }
            case "order/comment": {
                Map<String, Object> order = order(p.get("orderCode"));
                order.put("driverComment", "1");
                comment(order, p.get("commentType"), p.get("speedGrade"), p.get("serviceGrade"), p.get("commentContent"));
                return ok("评价成功", null);
            }
            // ---- 异常
            case "order/abnormal": {
                String code = p.get("orderCode"), type = p.get("abnormalType");
                rows("abnormal:" + orderOf(code).get("code")).add(0, m("code", newCode("YC"), "order_code", code,
                        "abnormal_period", p.get("abnormalPeriod"), "abnormal_type", type == null || type.isEmpty() ? null : type,
                        "abnormalType", configName("abnormalType", type), "intruduction", p.get("intruduction"),
                        "abnormal_img", p.get("abnormalImg"), "abnormal_status", "0", "method", "待处理", "create_time", now(),
                        "create_name", me(me).get("driverName"), "create_phone", me.get("driverPhone")));
                return ok("异常已上报", null);
            }
            case "order/orderAbnormalListTotal":
                return page(rows("abnormal:" + order(p.get("search_main_order_code")).get("code")), p);
            case "order/orderAbnormalList": {
                String code = p.get("search_order_detail_code");
                return page(search(rows("abnormal:" + orderOf(code).get("code")), "order_code", code), p);
            }
            // ---- 司机开单
            case "order/saveOrderAndDetailAndCargoTotal":
            case "order/saveOrderAndDetailAndCargo": {
                Map<String, Object> order = createOrder(p.get("orderList"), s(me(me).get("code")));
                String sign = s(order.get("signDriverCode"));
                Map<String, Object> d = sign == null || sign.isEmpty() ? me : driver(sign);
                assign(order, d);
                trace(order, s(order.get("code")), "订单已由" + d.get("driverName") + "承运");
                return ok("下单成功", order);
            }
            default:
                return mine(endpoint, p, me);
        }
    }

    /** 我的：钱、银行卡、调度名单、车队司机与车辆、常用路线与物流 */
    private static Object mine(String endpoint, Map<String, String> p, Map<String, Object> me) {
        String my = s(me(me).get("code"));
        switch (endpoint) {
            // ---- 钱
            case "driver/findDriverAmout":
                return ok("", m("code", my, "name", me.get("driverName"), "phone", me.get("driverPhone"), "balance", me.get("balance"),
                        "freezingAmount", me.get("freezingAmount"), "withdrawalAmount", money(num(me.get("balance")) - num(me.get("freezingAmount")))));
            case "transfer/withdrawalsApply": {
                double amount = num(p.get("money"));
                if (amount > num(me.get("balance")) - num(me.get("freezingAmount"))) {
                    throw new Fail("可提现余额不足");
                }
                me.put("freezingAmount", money(num(me.get("freezingAmount")) + amount));
                rows("withdraw:" + my).add(0, m("code", newCode("TX"), "user_code", my, "money", money(amount), "apply_time", now(),
                        "status", "0", "bank_acount_name", p.get("bankAcountName"), "bank_name", p.get("bankName"),
                        "bank_number", p.get("bankNumber"), "remark", p.get("remark"), "applyer", me.get("driverName")));
                return ok("提现申请已提交", null);
            }
            case "transfer/transferApplyList":
                return page(rows("withdraw:" + my), p);
            case "order/settlementRecordList":
                return page(rows("settle:" + my), p);
            case "commonBankCardInfo":
                return page(rows("card:" + my), p);
            case "commonBankCardInfo/save": {
                String account = p.get("bankAccount");
                rows("card:" + my).add(m("code", newCode("YH"), "userCode", my, "bank", p.get("bank"), "bankNo", p.get("bankNo"),
                        "bankAccount", account, "accountName", p.get("accountName"), "isDefault", 0, "delFlag", 0, "createTime", now(),
                        "starBankAccount", account.length() > 4 ? "**** " + account.substring(account.length() - 4) : account));
                return ok("银行卡已添加", null);
            }
            case "commonBankCardInfo/delete":
                rows("card:" + my).remove(row("card:" + my, "code", p.get("code")));
                return ok("删除成功", null);
            // ---- 调度名单（调单、指定承运司机）
            case "driver/driverSignList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> entry : rows("sign:" + my)) {
                    Map<String, Object> d = drivers.get(s(entry.get("driver_code")));
                    if (p.get("driverType").equals(d.get("driverType")) && (p.get("name") == null || s(d.get("driverName")).contains(p.get("name")))) {
                        list.add(dispatchRow(s(entry.get("code")), d));
                    }
                }
                return page(list, p);
            }
            case "driver/save": {
                Map<String, Object> d = byPhone(p.get("phone"));
                if (d == null || d == me) {
                    throw new Fail(d == null ? "该手机号未注册" : "不能添加自己");
                }
                if (!search(rows("sign:" + my), "driver_code", s(d.get("code"))).isEmpty()) {
                    throw new Fail("该司机已添加");
                }
                rows("sign:" + my).add(m("code", newCode("QY"), "driver_code", d.get("code")));
                return ok("添加成功", null);
            }
            case "driver/delete":
                rows("sign:" + my).remove(row("sign:" + my, "code", p.get("code")));
                return ok("删除成功", null);
            case "driver/findTeamDriver": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : drivers.values()) {
                    if (my.equals(d.get("team_code"))) {
                        list.add(dispatchRow(s(d.get("code")), d));
                    }
                }
                return page(list, p);
            }
            // ---- 车队：司机
            case "driver/teamDriverList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : drivers.values()) {
                    if (my.equals(d.get("team_code"))) {
                        list.add(m("code", d.get("code"), "user_code", d.get("code"), "driverName", d.get("driverName"), "name", d.get("driverName"),
                                "phone", d.get("driverPhone"), "driver_img", d.get("driver_img"), "id_card", d.get("id_card"),
                                "driver_license_img", d.get("driver_license_img"), "identification_img", d.get("identification_img"),
                                "isFreezeDriver", d.get("isFreeze"), "is_freeze", d.get("isFreeze"), "work_status", d.get("work_status"),
                                "vehicleCode", d.get("vehicleCode"), "vehicleName", d.get("vehicleName")));
                    }
                }
                return page(list, p);
            }
            case "driver/addDriver": {
                String code = p.get("driverCode");
                Map<String, Object> d = code == null || code.isEmpty()
                        ? newDriver(p.get("phone"), p.get("passWord"), "0", s(me.get("branch_code")), p.get("name")) : teamDriver(me, code);
                d.putAll(m("team_code", my, "driverName", p.get("name"), "id_card", p.get("idCard"), "driver_license_img", p.get("driverLicenseImg"),
                        "identification_img", p.get("identificationImg"), "driver_img", p.get("driverImg"), "headImg", p.get("driverImg")));
                return ok("保存成功", null);
            }
            case "driver/freezingDriver":
            case "driver/unfreezingDriver":
                teamDriver(me, p.get("driverCode")).put("isFreeze", endpoint.contains("unfreezing") ? "0" : "1");
                return ok(endpoint.contains("unfreezing") ? "已解冻" : "已冻结", null);
            case "driver/delDriver": {
                Map<String, Object> d = teamDriver(me, p.get("driverCode"));
                if (d.get("vehicleCode") != null) {
                    row("vehicle:" + my, "code", s(d.get("vehicleCode"))).put("driverCode", null);
                }
                bind(d, null);
                d.put("team_code", null);
                return ok("删除成功", null);
            }
            case "driver/bindingVehicle":
            case "driver/unbindingVehicle": {
                Map<String, Object> d = teamDriver(me, p.get("driverCode"));
                if (d.get("vehicleCode") != null) {
                    row("vehicle:" + my, "code", s(d.get("vehicleCode"))).put("driverCode", null);
                }
                Map<String, Object> vehicle = p.get("vehicleCode") == null ? null : row("vehicle:" + my, "code", p.get("vehicleCode"));
                if (vehicle != null && vehicle.get("driverCode") != null) {
                    bind(drivers.get(s(vehicle.get("driverCode"))), null);
                }
                bind(d, vehicle);
                return ok(vehicle == null ? "解绑成功" : "绑定成功", null);
            }
            // ---- 车队：车辆
            case "driver/teamVehicleList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> vehicle : rows("vehicle:" + my)) {
                    if (!"1".equals(p.get("isFreezeOrBind")) || "0".equals(vehicle.get("is_freeze")) && vehicle.get("driverCode") == null) {
                        list.add(vehicle);
                    }
                }
                return page(list, p);
            }
            case "driver/addVehicle": {
                String code = p.get("vehicleCode");
                Map<String, Object> vehicle = code == null || code.isEmpty() ? null : row("vehicle:" + my, "code", code);
                if (vehicle == null) {
                    rows("vehicle:" + my).add(vehicle = m("code", newCode("CL"), "team_code", my, "is_freeze", "0", "create_time", now()));
                }
                vehicle.putAll(m("name", p.get("name"), "branch_code", p.get("branchCode"), "type", p.get("type"), "vehicleClassification", p.get("type"),
                        "road_transport_certificate_number", p.get("roadTransportCertificateNumber"), "license_plate_type", p.get("licensePlateType"),
                        "licensePlateType", configName("licensePlateType", p.get("licensePlateType")), "length", p.get("length"),
                        "vehicleLength", configName("vehicleLength", p.get("length")), "vehicle_tonnage", p.get("vehicleTonnage"),
                        "vehicleTonnage", configName("vehicleTonnage", p.get("vehicleTonnage")), "driving_license_img", p.get("drivingLicenseImg"),
                        "road_transport_certificate_img", p.get("roadTransportCertificateImg"), "vehicle_img", p.get("vehicleImg")));
                if (vehicle.get("driverCode") != null) {
                    bind(drivers.get(s(vehicle.get("driverCode"))), vehicle);
                }
                return ok("保存成功", null);
            }
            case "driver/freezingVehicle":
            case "driver/unfreezingVehicle":
                row("vehicle:" + my, "code", p.get("vehicleCode")).put("is_freeze", endpoint.contains("unfreezing") ? "0" : "1");
                return ok(endpoint.contains("unfreezing") ? "已解冻" : "已冻结", null);
            case "driver/delVehicle": {
                Map<String, Object> vehicle = row("vehicle:" + my, "code", p.get("vehicleCode"));
                if (vehicle.get("driverCode") != null) {
                    bind(drivers.get(s(vehicle.get("driverCode"))), null);
                }
                rows("vehicle:" + my).remove(vehicle);
                return ok("删除成功", null);
            }
            case "order/teamList": {
                String today = now().substring(0, 10);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> d : drivers.values()) {
                    if (my.equals(d.get("team_code"))) {
                        int count = 0;
                        double km = 0, fee = 0;
                        for (Map<String, Object> order : orders.values()) {
                            if (d.get("code").equals(order.get("receiveDriverCode")) && s(order.get("receiveTime")).startsWith(today)) {
                                count++;
                                km += num(order.get("allDistance"));
                                fee += num(order.get("upstreamCostActual"));
                            }
                        }
                        list.add(m("NAME", d.get("driverName"), "sendOrders", String.valueOf(count), "all_distance", String.format("%.1f", km),
                                "driverFee", money(fee)));
                    }
                }
                return page(list, p);
            }
            // ---- 常用路线
            case "commonRountelineInfo/selectRoutelineList":
                return m("resp", m("returnCode", "SUCCESS", "message", "", "list", rows("route:" + my), "total", rows("route:" + my).size()));
            case "commonRountelineInfo/save":
            case "commonRountelineInfo/edit": {
                List<Map<String, Object>> points = GSON.fromJson(p.get("routelineList"), LIST);
                Map<String, Object> route = endpoint.endsWith("edit") ? row("route:" + my, "routelineCode", p.get("routelineCode")) : null;
                if (route == null) {
                    String code = newCode("LX");
                    rows("route:" + my).add(route = m("code", code, "routelineCode", code, "userCode", my, "isDefault", 0, "delFlag", 0, "createTime", now()));
                }
                for (int i = 0; i < points.size(); i++) {
                    Map<String, Object> point = points.get(i);
                    for (Map.Entry<String, Object> e : point.entrySet()) {
                        e.setValue(s(e.getValue()));
                    }
                    point.put("seq", i + 1);
                    point.put("routelineCode", route.get("routelineCode"));
                }
                route.put("routelineName", points.isEmpty() ? null : points.get(0).get("routelineName"));
                route.put("routelineList", points);
                return ok("保存成功", null);
            }
            case "commonRountelineInfo/delete":
                rows("route:" + my).remove(row("route:" + my, "routelineCode", p.get("routelineCode")));
                return ok("删除成功", null);
            // ---- 常用物流（自定义）
            case "commonLogisticsInfo":
                return page(search(rows("logistics:" + my), "logisticsName", p.get("search")), p);
            case "commonLogisticsInfo/save":
                rows("logistics:" + my).add(m("code", newCode("WL"), "userCode", my, "logisticsName", p.get("logisticsName"),
                        "address", p.get("address"), "linkPhone", p.get("linkPhone"), "linkName", p.get("linkName"),
                        "longitude", p.get("longitude"), "latitude", p.get("latitude"), "isDefault", (int) num(p.get("isDefault")),
                        "logisticsType", (int) num(p.get("logisticsType")), "createTime", now()));
                return ok("保存成功", null);
            case "commonLogisticsInfo/delete":
                rows("logistics:" + my).remove(row("logistics:" + my, "code", p.get("code")));
                return ok("删除成功", null);
            default:
                return null;
        }
    }
}
