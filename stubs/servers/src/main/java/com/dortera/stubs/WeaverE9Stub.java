package com.dortera.stubs;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

/**
 * Stand-in for the Weaver E9 OA server's app authentication (port 19105):
 * {@code POST /api/ec/dev/auth/regist} (headers appid, cpk) registers an app with the client's
 * public key and hands out a secret and the server's RSA public key (spk), one key pair per app;
 * {@code POST /api/ec/dev/auth/applytoken} (headers appid, secret, time) decrypts the secret with
 * the private key of that app's pair and, when it equals the secret handed out, issues a new token; a wrong secret or an unknown app is refused with status false.
 * Answers are HTTP 200 with the E9 envelope code/status/msg.
 */
class WeaverE9Stub {

    static final int PORT = 19105;

    /** appid -> registration */
    private final Map<String, App> apps = new ConcurrentHashMap<>();

    private record App(String cpk, String secret, KeyPair serverKeys) {
    }

    static void start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setExecutor(Executors.newFixedThreadPool(2));
        WeaverE9Stub stub = new WeaverE9Stub();
        server.createContext("/", stub::serve);
        server.start();
        System.out.println("WeaverE9Stub on 127.0.0.1:" + PORT);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        ObjectNode answer;
        int status = 200;
        try {
            exchange.getRequestBody().readAllBytes();
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = result(false, "only POST");
            } else if ("/api/ec/dev/auth/regist".equals(path)) {
                answer = register(exchange.getRequestHeaders().getFirst("appid"), exchange.getRequestHeaders().getFirst("cpk"));
            } else if ("/api/ec/dev/auth/applytoken".equals(path)) {
                answer = applyToken(exchange.getRequestHeaders().getFirst("appid"), exchange.getRequestHeaders().getFirst("secret"));
            } else {
                status = 404;
                answer = result(false, "no such path: " + path);
            }
        } catch (Exception e) {
            status = 500;
            answer = result(false, String.valueOf(e));
        }
        byte[] out = JsonHttpStub.JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A new registration of an app replaces its secret and key pair. */
    private ObjectNode register(String appid, String cpk) throws Exception {
        if (isBlank(appid) || isBlank(cpk)) {
            return result(false, "appid、cpk不能为空");
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        App app = new App(cpk, UUID.randomUUID().toString(), generator.generateKeyPair());
        apps.put(appid, app);
        ObjectNode answer = result(true, "注册成功");
        answer.put("secrit", app.secret());
        answer.put("spk", Base64.getEncoder().encodeToString(app.serverKeys().getPublic().getEncoded()));
        return answer;
    }

    private ObjectNode applyToken(String appid, String encryptedSecret) {
        App app = isBlank(appid) ? null : apps.get(appid);
        if (app == null) {
            return result(false, "应用未注册：" + appid);
        }
        String secret;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, app.serverKeys().getPrivate());
            secret = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedSecret)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return result(false, "secret解密失败");
        }
        if (!app.secret().equals(secret)) {
            return result(false, "secret错误");
        }
        ObjectNode answer = result(true, "获取成功");
        answer.put("token", UUID.randomUUID().toString());
        return answer;
    }

    private static ObjectNode result(boolean ok, String msg) {
        ObjectNode result = JsonHttpStub.JSON.createObjectNode();
        result.put("code", ok ? 0 : -1).put("status", ok).put("msg", msg);
        return result;
    }

    private static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}
