// Stands in for the app's server (the /xserver API that WalletApi.kt names): an in-memory HTTP server on
// 127.0.0.1 that answers in the app's envelope {err, code, msg, res}; its data file is stubserver/data.json.
package stubserver;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public final class StubServer {
    private static StubServer instance;
    private static final ObjectMapper JSON = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    private static final String[] WORDS = ("apple brave cloud dance eagle field grape house ice jungle kite lemon mango "
            + "night ocean piano queen river stone tiger umbrella valley water yellow zebra amber bread candle").split(" ");

    public final String baseUrl;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> seq = new HashMap<>();
    private int pageSize;

    // Raw state, readable by tests. Entities are plain maps with the field names the app reads.
    public Map<String, Object> data, config;
    public List<Map<String, Object>> chains, contracts, tokens, keys, clients;
    public final List<Map<String, Object>> wallets = new ArrayList<>(), trades = new ArrayList<>(),
            messages = new ArrayList<>(), auths = new ArrayList<>(), pushes = new ArrayList<>();
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>(), requests = new LinkedHashMap<>(),
            transfers = new LinkedHashMap<>();
    public final Map<String, String> sessions = new HashMap<>(), smsCodes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        load();
        http.start();
    }

    /** Starts the server once per JVM and points the app at it through the system property wallet.api.url. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try { instance = new StubServer(); } catch (IOException e) { throw new IllegalStateException(e); }
            System.setProperty("wallet.api.url", instance.baseUrl);
        }
        return instance;
    }

    /** Restores the data file's state: users, sessions, wallets, tokens, configs and the rest. */
    public static void reset() { start().load(); }

    public static String lastSmsCode(String mobile) { synchronized (start()) { return instance.smsCodes.get(mobile); } }

    /** Overrides a config value until the next reset; key is a dotted path, e.g. "app.reviewing", "update.versionCode", "smsCaptcha". */
    public static void config(String key, Object value) {
        synchronized (start()) {
            Map<String, Object> m = instance.config;
            String[] parts = key.split("\\.");
            for (int i = 0; i < parts.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(parts[i], k -> new LinkedHashMap<>());
            m.put(parts[parts.length - 1], value);
        }
    }

    private synchronized void load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            String text = new String(Objects.requireNonNull(in, "stubserver/data.json").readAllBytes(), StandardCharsets.UTF_8);
            data = JSON.readValue(text.replace("{base}", baseUrl), new TypeReference<Map<String, Object>>() {});
        } catch (IOException e) { throw new IllegalStateException(e); }
        config = (Map<String, Object>) data.get("config");
        chains = list(data, "chains"); contracts = list(data, "contracts"); tokens = list(data, "tokens");
        keys = list(data, "keys"); clients = list(data, "clients");
        pageSize = ((Number) data.get("pageSize")).intValue();
        wallets.clear(); trades.clear(); messages.clear(); auths.clear(); pushes.clear(); users.clear(); requests.clear();
        transfers.clear(); sessions.clear(); smsCodes.clear(); uploads.clear(); seq.clear();
        for (Map<String, Object> t : tokens) {
            t.put("imageUrl", baseUrl + "/img/" + t.get("image") + ".png");
            trades.add(m("id", id("r"), "kind", "mint", "tokenRef", t.get("id"), "from", "0x0000000000000000000000000000000000000000",
                    "to", t.get("owner"), "tradeHash", "0x" + hex(32), "createdAt", t.get("mintAt")));
        }
    }

    // ---------------------------------------------------------------- HTTP

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static Fail fail(int code, String msg) { return new Fail(code, msg); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/oss/")) {
                String key = path.substring(5);
                if ("PUT".equals(method)) {
                    byte[] bytes = ex.getRequestBody().readAllBytes();
                    synchronized (this) { uploads.put(key, bytes); }
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    byte[] bytes;
                    synchronized (this) { bytes = uploads.get(key); }
                    if (bytes == null) send(ex, 404, "text/plain", new byte[0]); else send(ex, 200, "image/jpeg", bytes);
                }
            } else if (path.startsWith("/xserver/")) {
                Map<String, Object> p = new HashMap<>();
                String q = ex.getRequestURI().getRawQuery();
                if (q != null) for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
                }
                byte[] body = ex.getRequestBody().readAllBytes();
                if ("POST".equals(method) && body.length > 0) p.putAll(JSON.readValue(body, new TypeReference<Map<String, Object>>() {}));
                Object res;
                synchronized (this) { res = route(method, path.substring(9), p, ex.getRequestHeaders().getFirst("token")); }
                Map<String, Object> env = m("err", false, "code", 200, "msg", "success");
                if (res != null) env.put("res", res);
                send(ex, 200, "application/json", JSON.writeValueAsBytes(env));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Fail f) {
            send(ex, f.code == 401 ? 401 : 200, "application/json", JSON.writeValueAsBytes(m("err", true, "code", f.code, "msg", f.getMessage())));
        } catch (Exception e) {
            send(ex, 200, "application/json", JSON.writeValueAsBytes(m("err", true, "code", 500, "msg", String.valueOf(e))));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static byte[] png(String path) throws IOException {
        int n = Math.abs(path.hashCode());
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) img.setRGB(x, y, ((x + y) % 2 == 0) ? n & 0xffffff : ~n & 0xffffff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- endpoints

    private Object route(String method, String path, Map<String, Object> p, String token) {
        switch (path) {
            case "config/app": return config.get("app");
            case "config/home": return config.get("home");
            case "config/android/update": return config.get("update");
            case "common/info": {
                Object info = ((Map<String, Object>) config.get("common")).get(need(p, "type"));
                if (info == null) throw fail(404, "未知的类型");
                return info;
            }
            case "oss/url": user(token); return baseUrl + "/oss/" + need(p, "filename") + "?sig=" + hex(8);
            case "sms/captcha": return Boolean.TRUE.equals(config.get("smsCaptcha"));
            case "sms/send": {
                String mobile = need(p, "mobilePhoneNumber");
                if (Boolean.TRUE.equals(config.get("smsCaptcha")) && str(p, "ticket").isEmpty()) throw fail(400, "请先完成人机验证");
                smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
                return "success";
            }
            case "user/u/login": return login(p);
            case "user/u/detail": return userView(user(token));
            case "user/u/logout": user(token); sessions.remove(token); return true;
            case "user/u/logoff": {
                Map<String, Object> u = user(token);
                Object uid = u.get("id");
                users.remove(uid);
                sessions.values().removeIf(uid::equals);
                wallets.removeIf(w -> uid.equals(w.get("userId")));
                messages.removeIf(x -> uid.equals(x.get("userId")));
                auths.removeIf(a -> uid.equals(a.get("userId")));
                return "success";
            }
            case "user/u/update": {
                Map<String, Object> u = user(token);
                String avatar = str(p, "avatarUrl"), nick = str(p, "nickName");
                if (avatar.isEmpty() && nick.isEmpty()) throw fail(400, "缺少参数 avatarUrl");
                if (avatar.startsWith(baseUrl + "/oss/") && !uploads.containsKey(avatar.substring(baseUrl.length() + 5)))
                    throw fail(400, "头像未上传");
                if (!avatar.isEmpty()) u.put("avatar", avatar);
                if (!nick.isEmpty()) u.put("nickName", nick);
                return userView(u);
            }
            case "user/u/authentication": {
                Map<String, Object> u = user(token);
                if ("GET".equals(method)) {
                    String card = (String) u.get("idCard");
                    return m("realName", u.get("realName"), "idCard", card == null ? null : card.substring(0, 3) + "***********" + card.substring(14),
                            "phone", u.get("mobile"));
                }
                String name = need(p, "name"), card = need(p, "idCard");
                if (!card.matches("\\d{17}[\\dXx]")) throw fail(400, "身份证号格式错误");
                u.put("realName", name); u.put("idCard", card); u.put("authentication", true);
                return null;
            }
            case "user/u/update/phone": {
                Map<String, Object> u = user(token);
                String phone = need(p, "phone");
                checkSms(phone, str(p, "smsCode"));
                if (users.values().stream().anyMatch(o -> o != u && phone.equals(o.get("mobile")))) throw fail(400, "该手机号已被使用");
                u.put("mobile", phone);
                return null;
            }
            case "user/u/update/oauth": {
                Map<String, Object> u = user(token);
                if (p.get("quickOauth") == null) throw fail(400, "缺少参数 quickOauth");
                u.put("quickOauth", Boolean.parseBoolean(str(p, "quickOauth")));
                return null;
            }
            case "user/auth/page": {
                Object uid = user(token).get("id");
                return page(auths.stream().filter(a -> uid.equals(a.get("userId"))).map(this::authView).collect(Collectors.toList()), p);
            }
            case "user/auth/delete": {
                Object uid = user(token).get("id");
                String id = need(p, "id");
                if (!auths.removeIf(a -> id.equals(a.get("id")) && uid.equals(a.get("userId")))) throw fail(404, "授权不存在");
                return null;
            }
            case "user/auth/notify/oauth/success": {
                Map<String, Object> u = user(token), r = request(p), w = wallet(u, need(p, "walletId"));
                if (!w.get("blockchainId").equals(r.get("chain_id"))) throw fail(400, "钱包与授权链不一致");
                auths.removeIf(a -> u.get("id").equals(a.get("userId")) && r.get("appid").equals(a.get("appid")) && w.get("blockchainId").equals(a.get("blockchainId")));
                auths.add(0, m("id", id("a"), "userId", u.get("id"), "appid", r.get("appid"), "walletId", w.get("id"),
                        "blockchainId", w.get("blockchainId"), "packageName", p.get("packageName"), "createdAt", System.currentTimeMillis()));
                r.put("status", "authorized");
                r.put("walletId", w.get("id"));
                return redirect(r);
            }
            case "user/auth/notify/identify/success": {
                Map<String, Object> u = user(token), r = request(p);
                if (!Boolean.TRUE.equals(u.get("authentication"))) throw fail(400, "请先完成实名认证");
                r.put("status", "identified");
                r.put("openid", openid(u, r));
                return r.get("redirect_uri") != null ? r.get("redirect_uri") : redirect(r).get("redirectScheme");
            }
            case "user/auth/notify/oauth/agree":
            case "user/auth/notify/transfer/agree": {
                Map<String, Object> u = user(token), r = request(p);
                if (p.get("isAgreed") == null) throw fail(400, "缺少参数 isAgreed");
                boolean agreed = Boolean.parseBoolean(str(p, "isAgreed"));
                if (!"created".equals(r.get("status"))) throw fail(400, "该请求已处理");
                r.put("status", agreed ? "agreed" : "denied");
                return null;
            }
            case "admin/user/u/assign": {
                String uid = need(p, "assignId");
                pushes.add(p);
                if (users.containsKey(uid)) {
                    Object extra = p.get("extraMap");
                    addMessage(uid, str(p, "title"), str(p, "body"), extra instanceof Map ? str((Map<String, Object>) extra, "link") : "");
                }
                return null;
            }
            case "home/info": {
                Map<String, Object> u = optUser(token);
                List<Map<String, Object>> ws = u == null ? List.of() : userWallets(u, null);
                Object uid = u == null ? null : u.get("id");
                long unread = messages.stream().filter(x -> x.get("userId").equals(uid) && !Boolean.TRUE.equals(x.get("isRead"))).count();
                return m("pageInfo", m("unReadCount", unread),
                        "assetsData", m("addressCount", ws.size(), "assetsCount", tokens.stream().filter(t -> ws.stream().anyMatch(w -> holds(w, t))).count(),
                                "dealCount", trades.stream().filter(r -> ws.stream().anyMatch(w -> involves(w, r))).count()),
                        "banners", data.get("banners"), "wallets", ws.stream().map(this::walletView).collect(Collectors.toList()));
            }
            case "collection/blockchain/list": {
                String type = str(p, "type");
                return chains.stream().filter(c -> "follow".equals(type) ? Boolean.TRUE.equals(c.get("canImportAddress"))
                        : !"import".equals(type) || Boolean.TRUE.equals(c.get("canImportPriKey")) || Boolean.TRUE.equals(c.get("canImportMnemonicPhrase")))
                        .collect(Collectors.toList());
            }
            case "collection/message/page": {
                Object uid = user(token).get("id");
                List<Map<String, Object>> all = messages.stream().filter(x -> uid.equals(x.get("userId"))).collect(Collectors.toList());
                Collections.reverse(all);
                Map<String, Object> res = page(all.stream().map(x -> {
                    Map<String, Object> v = new LinkedHashMap<>(x);
                    v.put("read", x.get("isRead"));
                    return v;
                }).collect(Collectors.toList()), p);
                for (Object v : (List<?>) res.get("list")) all.stream().filter(x -> x.get("id").equals(((Map<?, ?>) v).get("id"))).forEach(x -> x.put("isRead", true));
                return res;
            }
            case "collection/account/create": {
                Map<String, Object> u = user(token);
                String chain = chain(need(p, "blockchainId")).get("id").toString(), name = need(p, "walletName");
                List<String> words = new ArrayList<>();
                for (int i = 0; i < 12; i++) words.add(WORDS[random.nextInt(WORDS.length)]);
                Map<String, Object> w = newWallet(u, chain, name, "0x" + hex(20), "create");
                w.put("privateKey", "0x" + hex(32)); w.put("mnemonic", String.join(" ", words)); w.put("status", "success");
                return m("id", w.get("id"), "walletAddress", w.get("walletAddress"));
            }
            case "collection/account/import": {
                Map<String, Object> u = user(token);
                String chain = chain(need(p, "blockchainId")).get("id").toString(), name = need(p, "walletName");
                String address = str(p, "walletAddress"), secret = str(p, "privateKey");
                if (address.isEmpty() && secret.isEmpty()) throw fail(400, "缺少参数 walletAddress 或 privateKey");
                Map<String, Object> known = keys.stream().filter(k -> secret.equals(k.get("privateKey")) || secret.equals(k.get("mnemonic"))).findFirst().orElse(null);
                if (!secret.isEmpty()) address = known != null ? (String) known.get("address") : "0x" + sha256(secret).substring(0, 40);
                String addr = address;
                if (wallets.stream().anyMatch(w -> u.get("id").equals(w.get("userId")) && chain.equals(w.get("blockchainId")) && addr.equalsIgnoreCase((String) w.get("walletAddress"))))
                    throw fail(400, "该钱包已添加");
                Map<String, Object> w = newWallet(u, chain, name, address, secret.isEmpty() ? "follow" : "import");
                if (secret.contains(" ")) w.put("mnemonic", secret);
                else if (!secret.isEmpty()) w.put("privateKey", secret);
                if (known != null && known.get("privateKey") != null) w.put("privateKey", known.get("privateKey"));
                return m("id", w.get("id"), "walletAddress", w.get("walletAddress"));
            }
            case "collection/account/import/progress": {
                Map<String, Object> w = wallet(user(token), need(p, "walletId"));
                if ("pending".equals(w.get("status"))) {
                    int step = (int) w.get("step") + 1;
                    w.put("step", step);
                    if (!((String) w.get("walletAddress")).matches("0x[0-9a-fA-F]{8,64}")) w.put("status", "failed");
                    else if (step >= 3) w.put("status", "success");
                }
                Object s = w.get("status");
                return m("status", s, "msg", "failed".equals(s) ? "地址格式错误，导入失败" : "success".equals(s) ? "导入成功" : "导入中，" + (int) w.get("step") * 33 + "%");
            }
            case "collection/account/import/retry": {
                Map<String, Object> w = wallet(user(token), need(p, "walletId"));
                if (!"failed".equals(w.get("status"))) throw fail(400, "钱包未导入失败");
                w.put("status", "pending"); w.put("step", 0);
                return null;
            }
            case "collection/account/list":
            case "collection/account/oauth/list": {
                List<Map<String, Object>> ws = userWallets(user(token), p.get("blockchainId") == null ? null : str(p, "blockchainId"));
                if (path.contains("oauth")) ws.removeIf(w -> "follow".equals(w.get("type")));
                return ws.stream().map(this::walletView).collect(Collectors.toList());
            }
            case "collection/account/group/list": {
                Map<String, Object> u = user(token);
                List<Object> groups = new ArrayList<>();
                for (Map<String, Object> c : chains) {
                    List<Map<String, Object>> ws = wallets.stream().filter(w -> u.get("id").equals(w.get("userId")) && c.get("id").equals(w.get("blockchainId"))).collect(Collectors.toList());
                    if (!ws.isEmpty()) groups.add(m("blockchain", c, "accounts", ws.stream().map(this::walletView).collect(Collectors.toList())));
                }
                return groups;
            }
            case "collection/account/sort/save": {
                Map<String, Object> u = user(token);
                Object ids = p.get("walletIds");
                if (!(ids instanceof List)) throw fail(400, "缺少参数 walletIds");
                List<Map<String, Object>> sorted = new ArrayList<>();
                for (Object id : (List<?>) ids) sorted.add(wallet(u, String.valueOf(id)));
                List<Integer> slots = new ArrayList<>();
                for (int i = 0; i < wallets.size(); i++) if (sorted.contains(wallets.get(i))) slots.add(i);
                for (int i = 0; i < slots.size(); i++) wallets.set(slots.get(i), sorted.get(i));
                return null;
            }
            case "collection/account/delete": {
                Map<String, Object> u = user(token), w = wallet(u, need(p, "id"));
                checkSms((String) u.get("mobile"), str(p, "smsCode"));
                wallets.remove(w);
                auths.removeIf(a -> w.get("id").equals(a.get("walletId")));
                return null;
            }
            case "collection/account/update": {
                Map<String, Object> w = wallet(user(token), need(p, "id"));
                if (p.get("walletName") == null && p.get("updatePush") == null) throw fail(400, "缺少参数 walletName 或 updatePush");
                if (p.get("walletName") != null) w.put("walletName", need(p, "walletName"));
                if (p.get("updatePush") != null) w.put("updatePush", Boolean.parseBoolean(str(p, "updatePush")));
                return null;
            }
            case "collection/account/prikey/import": {
                Map<String, Object> u = user(token), w = wallet(u, need(p, "walletId"));
                checkSms((String) u.get("mobile"), str(p, "smsCode"));
                if ("mnemonicPhrase".equals(p.get("type"))) {
                    if (w.get("mnemonic") == null) throw fail(400, "该钱包没有助记词");
                    return Arrays.asList(((String) w.get("mnemonic")).split(" "));
                }
                if (w.get("privateKey") == null) throw fail(400, "该钱包没有私钥");
                return w.get("privateKey");
            }
            case "collection/account/asset/trading": {
                Map<String, Object> u = user(token);
                String ref = need(p, "tokenId"), to = need(p, "address");
                checkSms((String) u.get("mobile"), str(p, "smsCode"));
                Map<String, Object> t = token(ref);
                Map<String, Object> from = wallets.stream().filter(w -> u.get("id").equals(w.get("userId")) && holds(w, t) && !"follow".equals(w.get("type")))
                        .findFirst().orElseThrow(() -> fail(400, "藏品不在可转出的钱包中"));
                if (transfers.values().stream().anyMatch(x -> x.get("tokenRef").equals(t.get("id")) && !Boolean.TRUE.equals(x.get("done")))) throw fail(400, "藏品正在转出中");
                return m("txHash", newTransfer(u, from, t, to).get("txHash"));
            }
            case "collection/account/trading/progress": {
                Map<String, Object> tx = transfers.get(need(p, "txHash"));
                if (tx == null) throw fail(404, "交易不存在");
                int step = (int) tx.get("step") + 1;
                tx.put("step", step);
                if (step >= 2) finishTransfer(tx);
                List<Object> status = new ArrayList<>(List.of(m("status", "success", "msg", "转出申请已提交")));
                status.add(step >= 2 ? m("status", "success", "msg", "转出成功") : m("status", "pending", "msg", "链上确认中"));
                return m("interval", step >= 2 ? null : 1, "status", status);
            }
            case "collection/assets/page": {
                Map<String, Object> u = optUser(token);
                List<Map<String, Object>> ws = p.get("walletId") != null ? List.of(anyWallet(str(p, "walletId"))) : u == null ? List.of() : userWallets(u, null);
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Map<String, Object> w : ws) for (Map<String, Object> c : contracts) {
                    List<Map<String, Object>> held = tokens.stream().filter(t -> c.get("id").equals(t.get("contractId")) && holds(w, t)).collect(Collectors.toList());
                    if (held.isEmpty()) continue;
                    cards.add(m("id", c.get("id"), "contractId", c.get("id"), "contractImageUrl", c.get("imageUrl"), "quantity", held.size(), "error", false,
                            "contractName", c.get("name"), "name", c.get("name"), "imageUrl", held.get(0).get("imageUrl"), "blockchainId", c.get("blockchainId"),
                            "contractAddress", c.get("contractAddress"), "contract", contractView(c), "walletAddress", w.get("walletAddress"),
                            "walletName", w.get("walletName"), "canTransferOut", !"follow".equals(w.get("type"))));
                }
                return page(cards, p);
            }
            case "collection/assets/detail": {
                Map<String, Object> c = contractById(need(p, "contractId"));
                Map<String, Object> w = p.get("walletId") != null ? anyWallet(str(p, "walletId")) : null;
                String address = w != null ? (String) w.get("walletAddress") : need(p, "walletAddress");
                return page(tokens.stream().filter(t -> c.get("id").equals(t.get("contractId")) && address.equalsIgnoreCase((String) t.get("owner")))
                        .map(t -> tokenView(t, w)).collect(Collectors.toList()), p);
            }
            case "collection/assets/contract/detail": {
                Map<String, Object> c = contractById(need(p, "contractId"));
                String address = need(p, "walletAddress");
                Map<String, Object> res = page(tokens.stream().filter(t -> c.get("id").equals(t.get("contractId")) && address.equalsIgnoreCase((String) t.get("owner")))
                        .map(t -> tokenView(t, null)).collect(Collectors.toList()), p);
                res.put("contract", contractDetailView(c, address));
                return res;
            }
            case "collection/assets/trade/record/page": {
                Map<String, Object> u = optUser(token);
                List<Map<String, Object>> ws = p.get("walletId") != null ? List.of(anyWallet(str(p, "walletId"))) : u == null ? List.of() : userWallets(u, null);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = trades.size() - 1; i >= 0; i--) {
                    Map<String, Object> r = trades.get(i);
                    ws.stream().filter(w -> involves(w, r)).findFirst().ifPresent(w -> list.add(tradeView(r, w)));
                }
                return page(list, p);
            }
            case "collection/token/info": return tokenView(token(need(p, "id")), null);
            case "collection/token/overview/info": {
                String tokenId = need(p, "tokenId"), address = need(p, "contractAddress");
                return tokenView(tokens.stream().filter(t -> tokenId.equals(t.get("tokenId")) && address.equalsIgnoreCase(str(contract(t), "contractAddress")))
                        .findFirst().orElseThrow(() -> fail(404, "藏品不存在")), null);
            }
            case "collection/token/overview/page": {
                String chain = str(p, "blockchainId"), address = str(p, "contractAddress");
                return page(tokens.stream().filter(t -> (chain.isEmpty() || chain.equals(contract(t).get("blockchainId")))
                        && (address.isEmpty() || address.equalsIgnoreCase(str(contract(t), "contractAddress")))).map(t -> tokenView(t, null)).collect(Collectors.toList()), p);
            }
            case "collection/token/trade/record/page": {
                String tokenId = need(p, "tokenId"), address = need(p, "contractAddress");
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = trades.size() - 1; i >= 0; i--) {
                    Map<String, Object> r = trades.get(i), t = token((String) r.get("tokenRef"));
                    if (tokenId.equals(t.get("tokenId")) && address.equalsIgnoreCase(str(contract(t), "contractAddress"))) list.add(tradeView(r, null));
                }
                return page(list, p);
            }
            case "oauth2/oauth/request_id":
            case "oauth2/request_id":
            case "oauth2/identify/request_id":
            case "oauth2/transfer/request_id": {
                String appid = need(p, "appid");
                client(appid);
                Map<String, Object> r = m("requestId", id("req") + hex(6), "appid", appid, "chain_id", chain(need(p, "chain_id")).get("id"),
                        "redirect_uri", p.get("redirect_uri"), "state", p.get("state"), "status", "created");
                if (path.startsWith("oauth2/transfer")) {
                    if (!(p.get("transferData") instanceof Map)) throw fail(400, "缺少参数 transferData");
                    r.put("type", "transfer");
                    r.put("transferData", p.get("transferData"));
                } else {
                    String scope = path.startsWith("oauth2/identify") ? "identity" : need(p, "scope");
                    r.put("scope", scope);
                    r.put("type", "identity".equals(scope) ? "identity" : "oauth");
                }
                requests.put((String) r.get("requestId"), r);
                return m("requestId", r.get("requestId"));
            }
            case "oauth2/request/detail": {
                Map<String, Object> r = request(p), u = optUser(token), c = chain((String) r.get("chain_id"));
                r.put("isScannedQrCode", Boolean.parseBoolean(str(p, "isScannedQrCode")));
                Map<String, Object> res = new LinkedHashMap<>(r);
                res.put("clientInfo", clientView((String) r.get("appid")));
                res.put("blockchainName", c.get("name"));
                res.put("blockchainImageUrl", c.get("imageUrl"));
                res.put("blockchainType", contracts.stream().filter(x -> c.get("id").equals(x.get("blockchainId"))).map(x -> x.get("type")).distinct().collect(Collectors.toList()));
                if (u != null) {
                    Object from = r.get("transferData") instanceof Map ? ((Map<?, ?>) r.get("transferData")).get("walletAddress") : null;
                    if (from != null && userWallets(u, (String) c.get("id")).stream().noneMatch(w -> from.toString().equalsIgnoreCase((String) w.get("walletAddress"))))
                        throw fail(1100, "钱包信息有误");
                    res.put("openid", openid(u, r));
                    auths.stream().filter(a -> u.get("id").equals(a.get("userId")) && r.get("appid").equals(a.get("appid")) && c.get("id").equals(a.get("blockchainId")))
                            .findFirst().ifPresent(a -> res.put("historyWallet", walletView(anyWallet((String) a.get("walletId")))));
                }
                return res;
            }
            default: throw fail(404, "未知接口 " + path);
        }
    }

    private Object login(Map<String, Object> p) {
        String mobile;
        Object auth = p.get("authData");
        if (auth instanceof Map && ((Map<?, ?>) auth).get("sms") instanceof Map) {
            Map<String, Object> sms = (Map<String, Object>) ((Map<?, ?>) auth).get("sms");
            mobile = need(sms, "mobile");
            checkSms(mobile, str(sms, "code"));
        } else {
            String one = need(p, "token");
            mobile = one.matches("1\\d{10}") ? one : (String) data.get("oneLoginMobile");
        }
        Map<String, Object> u = users.values().stream().filter(x -> mobile.equals(x.get("mobile"))).findFirst().orElse(null);
        if (u == null) {
            String id = id("u");
            u = m("id", id, "mobile", mobile, "nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                    "avatar", baseUrl + "/img/0.png", "quickOauth", false, "authentication", false);
            users.put(id, u);
            for (Map<String, Object> x : list(data, "messages")) addMessage(id, str(x, "title"), str(x, "content"), str(x, "linkUrl"));
        }
        String session = hex(16);
        sessions.put(session, (String) u.get("id"));
        u.put("sessionToken", session);
        u.put("deviceId", p.get("deviceId"));
        return userView(u);
    }

    // ---------------------------------------------------------------- state helpers

    private Map<String, Object> user(String token) {
        Map<String, Object> u = optUser(token);
        if (u == null) throw fail(401, "请先登录");
        return u;
    }

    private Map<String, Object> optUser(String token) {
        if (token == null || token.isEmpty()) return null;
        String uid = sessions.get(token);
        if (uid == null || !users.containsKey(uid)) throw fail(401, "登录已失效，请重新登录");
        Map<String, Object> u = users.get(uid);
        u.put("sessionToken", token);
        return u;
    }

    private void checkSms(String mobile, String code) {
        if (code.isEmpty()) throw fail(400, "缺少参数 smsCode");
        String issued = smsCodes.get(mobile);
        if (issued == null) throw fail(400, "请先获取验证码");
        if (!issued.equals(code)) throw fail(400, "验证码错误");
    }

    private Map<String, Object> newWallet(Map<String, Object> u, String chain, String name, String address, String type) {
        Map<String, Object> w = m("id", id("w"), "userId", u.get("id"), "blockchainId", chain, "walletName", name, "walletAddress", address,
                "updatePush", false, "type", type, "status", "pending", "step", 0, "createdAt", System.currentTimeMillis());
        wallets.add(w);
        return w;
    }

    private Map<String, Object> wallet(Map<String, Object> u, String id) {
        Map<String, Object> w = anyWallet(id);
        if (!u.get("id").equals(w.get("userId"))) throw fail(404, "钱包不存在");
        return w;
    }

    private Map<String, Object> anyWallet(String id) {
        return wallets.stream().filter(w -> w.get("id").equals(id)).findFirst().orElseThrow(() -> fail(404, "钱包不存在"));
    }

    private List<Map<String, Object>> userWallets(Map<String, Object> u, String chain) {
        return wallets.stream().filter(w -> u.get("id").equals(w.get("userId")) && (chain == null || chain.equals(w.get("blockchainId"))))
                .collect(Collectors.toList());
    }

    private boolean holds(Map<String, Object> w, Map<String, Object> t) {
        return "success".equals(w.get("status")) && w.get("blockchainId").equals(contract(t).get("blockchainId"))
                && ((String) w.get("walletAddress")).equalsIgnoreCase((String) t.get("owner"));
    }

    private boolean involves(Map<String, Object> w, Map<String, Object> r) {
        String a = (String) w.get("walletAddress");
        return "success".equals(w.get("status")) && w.get("blockchainId").equals(contract(token((String) r.get("tokenRef"))).get("blockchainId"))
                && (a.equalsIgnoreCase((String) r.get("from")) || a.equalsIgnoreCase((String) r.get("to")));
    }

    private Map<String, Object> newTransfer(Map<String, Object> u, Map<String, Object> from, Map<String, Object> t, String to) {
        if (to.isEmpty() || to.equalsIgnoreCase((String) from.get("walletAddress"))) throw fail(400, "接收地址无效");
        Map<String, Object> tx = m("txHash", "0x" + hex(32), "userId", u.get("id"), "tokenRef", t.get("id"), "from", from.get("walletAddress"),
                "to", to, "blockchainId", from.get("blockchainId"), "step", 0, "done", false);
        transfers.put((String) tx.get("txHash"), tx);
        return tx;
    }

    private void finishTransfer(Map<String, Object> tx) {
        if (Boolean.TRUE.equals(tx.get("done"))) return;
        tx.put("done", true);
        token((String) tx.get("tokenRef")).put("owner", tx.get("to"));
        trades.add(m("id", id("r"), "kind", "transfer", "tokenRef", tx.get("tokenRef"), "from", tx.get("from"), "to", tx.get("to"),
                "tradeHash", tx.get("txHash"), "createdAt", System.currentTimeMillis()));
    }

    private void addMessage(String uid, String title, String content, String link) {
        messages.add(m("id", id("m"), "userId", uid, "title", title, "content", content, "linkUrl", link,
                "imageUrl", baseUrl + "/img/51.png", "createdAt", System.currentTimeMillis(), "isRead", false));
    }

    private Map<String, Object> request(Map<String, Object> p) {
        Map<String, Object> r = requests.get(need(p, "requestId"));
        if (r == null) throw fail(404, "授权请求不存在");
        return r;
    }

    private String openid(Map<String, Object> u, Map<String, Object> r) { return "o" + sha256(u.get("id") + "/" + r.get("appid")).substring(0, 24); }

    private Map<String, Object> redirect(Map<String, Object> r) {
        return m("redirectScheme", client((String) r.get("appid")).get("redirectScheme"), "redirect_uri", r.get("redirect_uri"));
    }

    private Map<String, Object> client(String appid) {
        return clients.stream().filter(c -> appid.equals(c.get("appid"))).findFirst().orElseThrow(() -> fail(404, "未知的应用 " + appid));
    }

    private Map<String, Object> chain(String id) {
        return chains.stream().filter(c -> c.get("id").equals(id)).findFirst().orElseThrow(() -> fail(404, "未知的链 " + id));
    }

    private Map<String, Object> contractById(String id) {
        return contracts.stream().filter(c -> c.get("id").equals(id)).findFirst().orElseThrow(() -> fail(404, "合约不存在"));
    }

    private Map<String, Object> contract(Map<String, Object> t) { return contractById((String) t.get("contractId")); }

    /** By record id, or by tokenId when it names one token only. */
    private Map<String, Object> token(String ref) {
        List<Map<String, Object>> found = tokens.stream().filter(t -> ref.equals(t.get("id"))).collect(Collectors.toList());
        if (found.isEmpty()) found = tokens.stream().filter(t -> ref.equals(t.get("tokenId"))).collect(Collectors.toList());
        if (found.size() != 1) throw fail(404, "藏品不存在");
        return found.get(0);
    }

    // ---------------------------------------------------------------- views (entity shapes of model/entity)

    private Map<String, Object> userView(Map<String, Object> u) {
        return m("id", u.get("id"), "userId", u.get("id"), "mobile", u.get("mobile"), "nickName", u.get("nickName"), "avatar", u.get("avatar"),
                "avatarUrl", u.get("avatar"), "sessionToken", u.get("sessionToken"), "quickOauth", u.get("quickOauth"), "authentication", u.get("authentication"));
    }

    private Map<String, Object> walletView(Map<String, Object> w) {
        boolean syncing = !"success".equals(w.get("status"));
        return m("id", w.get("id"), "blocked", Boolean.TRUE.equals(w.get("blocked")), "blockchainId", w.get("blockchainId"), "walletName", w.get("walletName"),
                "walletAddress", w.get("walletAddress"), "updatePush", w.get("updatePush"), "blockchain", chain((String) w.get("blockchainId")),
                "isSyncing", syncing, "syncing", syncing, "keypairHosted", w.get("privateKey") != null, "mnemonicHosted", w.get("mnemonic") != null, "type", w.get("type"));
    }

    private Map<String, Object> contractView(Map<String, Object> c) {
        return m("id", c.get("id"), "name", c.get("name"), "imageUrl", c.get("imageUrl"), "blockchainId", c.get("blockchainId"),
                "contractAddress", c.get("contractAddress"), "type", c.get("type"), "total", tokens.stream().filter(t -> c.get("id").equals(t.get("contractId"))).count());
    }

    private Map<String, Object> contractDetailView(Map<String, Object> c, String address) {
        List<Map<String, Object>> ts = tokens.stream().filter(t -> c.get("id").equals(t.get("contractId"))).collect(Collectors.toList());
        Map<String, Object> v = contractView(c);
        v.put("holderCount", ts.stream().map(t -> ((String) t.get("owner")).toLowerCase()).distinct().count());
        v.put("transferCount", trades.stream().filter(r -> "transfer".equals(r.get("kind")) && ts.stream().anyMatch(t -> t.get("id").equals(r.get("tokenRef")))).count());
        v.put("website", c.get("website"));
        v.put("quantity", address == null ? null : ts.stream().filter(t -> address.equalsIgnoreCase((String) t.get("owner"))).count());
        v.put("createdAt", c.get("createdAt"));
        return v;
    }

    private Map<String, Object> tokenView(Map<String, Object> t, Map<String, Object> w) {
        Map<String, Object> c = contract(t);
        String owner = (String) t.get("owner");
        if (w == null) w = wallets.stream().filter(x -> holds(x, t)).findFirst().orElse(null);
        return m("id", t.get("id"), "tokenId", t.get("tokenId"), "name", t.get("name"), "tokenName", t.get("name"), "imageUrl", t.get("imageUrl"),
                "asset", m("type", "image", "url", t.get("imageUrl"), "thumbnail", t.get("imageUrl")), "quantity", 1, "error", false,
                "contractId", c.get("id"), "contractName", c.get("name"), "contractImageUrl", c.get("imageUrl"), "contractAddress", c.get("contractAddress"),
                "blockchainId", c.get("blockchainId"), "contract", contractView(c), "owner", owner, "protocol", c.get("type"), "creator", c.get("contractAddress"),
                "mintAt", t.get("mintAt"), "createdAt", t.get("mintAt"), "blocked", false, "dbLinkUrl", c.get("website") + "/" + t.get("tokenId"),
                "canTransferOut", w != null && !"follow".equals(w.get("type")), "walletAddress", w == null ? null : w.get("walletAddress"),
                "walletName", w == null ? null : w.get("walletName"),
                "sections", List.of(m("name", "合约地址", "value", c.get("contractAddress"), "type", "copy"), m("name", "Token ID", "value", t.get("tokenId"), "type", "copy"),
                        m("name", "协议", "value", c.get("type"), "type", "empty")));
    }

    private Map<String, Object> tradeView(Map<String, Object> r, Map<String, Object> w) {
        Map<String, Object> t = token((String) r.get("tokenRef")), c = contract(t), chain = chain((String) c.get("blockchainId"));
        String type = w == null ? ("mint".equals(r.get("kind")) ? "铸造" : "转移")
                : ((String) w.get("walletAddress")).equalsIgnoreCase((String) r.get("from")) ? "转出" : "转入";
        return m("id", r.get("id"), "type", type, "title", type, "walletAddress", w == null ? null : w.get("walletAddress"), "wallet", w == null ? null : walletView(w),
                "walletName", w == null ? null : w.get("walletName"), "blockchainId", chain.get("id"), "blockchain", chain, "contractId", c.get("id"),
                "contract", contractView(c), "contractName", c.get("name"), "contractAddress", c.get("contractAddress"), "tokenId", t.get("tokenId"),
                "token", m("name", t.get("name")), "tokenName", t.get("name"), "createdAt", r.get("createdAt"), "tradeHash", r.get("tradeHash"),
                "fromAddress", r.get("from"), "toAddress", r.get("to"), "blockchainUrl", chain.get("imageUrl"),
                "linkUrl", c.get("website") + "/tx/" + r.get("tradeHash"), "asset", m("type", "image", "url", t.get("imageUrl"), "thumbnail", t.get("imageUrl")));
    }

    private Map<String, Object> clientView(String appid) {
        Map<String, Object> c = client(appid);
        return m("appid", appid, "name", c.get("name"), "imageUrl", c.get("imageUrl"));
    }

    private Map<String, Object> authView(Map<String, Object> a) {
        return m("id", a.get("id"), "clientInfo", clientView((String) a.get("appid")), "wallet", walletView(anyWallet((String) a.get("walletId"))), "blocked", false);
    }

    // ---------------------------------------------------------------- small helpers

    /** One page of the list: nextKey is the offset of the next page; past the end the page is empty (the app's lists end on an empty page). */
    private Map<String, Object> page(List<?> all, Map<String, Object> p) {
        int from;
        try { from = Math.max(0, Integer.parseInt(str(p, "nextKey"))); } catch (NumberFormatException e) { from = 0; }
        int to = Math.min(all.size(), from + pageSize);
        return m("list", from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, to)), "nextKey", (long) to);
    }

    private static String str(Map<String, Object> p, String key) { Object v = p.get(key); return v == null ? "" : String.valueOf(v).trim(); }

    private static String need(Map<String, Object> p, String key) {
        String v = str(p, key);
        if (v.isEmpty()) throw fail(400, "缺少参数 " + key);
        return v;
    }

    private static List<Map<String, Object>> list(Map<String, Object> d, String key) { return (List<Map<String, Object>>) d.get(key); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private String id(String prefix) { return prefix + seq.merge(prefix, 1, Integer::sum); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
