/*
 * Stand-in for the app's API server (the one behind RequestManager's base url): a small HTTP server on a
 * free loopback port, built on the JDK's com.sun.net.httpserver and Gson. It keeps users in memory, draws
 * image codes into PNGs with java.awt, "sends" SMS codes by printing them to its log, answers the version
 * check AES-encrypted, and serves the agreement pages and a small web page from the .html files beside it
 * (read from stubs/server/com/sd/home/server/ under the working directory, the project root).
 */
package com.sd.home.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ApiServer {
    /** The version answer's AES key, as the app's AESUtil reads it. */
    static final String AES_KEY = "sdhome0123456789";
    static final String PAGE_DIR = "stubs/server/com/sd/home/server/";

    /** A user as the app's UserBean reads it; the password is kept but never sent back. */
    static class User {
        String head = "";
        int id;
        String nickName;
        transient String password;
        String phone;
        Object project;
        String projectKey = "";
        String signature = "";
        int talkCount;
        int type;
        String uuid;
        int followCount;
        int fansCount;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> redirects = new HashMap<>();
    private String imageCode;
    private String versionAnswer;
    private int nextId = 1;
    private HttpServer server;

    public static ApiServer start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        ApiServer api = new ApiServer();
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.server.createContext("/", api::handle);
        api.server.setExecutor(Executors.newFixedThreadPool(4));
        api.server.start();
        return api;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The version check answers status 1 with this url for that channel. */
    public synchronized void redirect(String channel, String url) {
        redirects.put(channel, url);
    }

    /** When not null, the version check answers exactly this text (e.g. "" for an empty body). */
    public synchronized void versionAnswer(String raw) {
        versionAnswer = raw;
    }

    /** The SMS code last sent to the phone and not used yet, else null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The digits of the pending image code, else null. */
    public synchronized String lastImageCode() {
        return imageCode;
    }

    public synchronized void addUser(String phone, String password) {
        newUser(phone, password, "home");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            switch (path) {
                case "/checkVersion":
                    send(ex, 200, "text/plain", checkVersion(query(ex.getRequestURI().getRawQuery()).get("name")));
                    return;
                case "/agreement/user.html":
                case "/agreement/privacy.html":
                case "/web/index.html":
                case "/web/page2.html":
                    String name = path.substring(path.lastIndexOf('/') + 1);
                    send(ex, 200, "text/html", new String(Files.readAllBytes(Paths.get(PAGE_DIR + name)), StandardCharsets.UTF_8));
                    return;
                case "/user/imageVerify":
                    sendJson(ex, imageVerify());
                    return;
            }
            Map<String, String> form = query(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            switch (path) {
                case "/user/phoneVerify": sendJson(ex, phoneVerify(form)); break;
                case "/user/register": sendJson(ex, register(form)); break;
                case "/user/login": sendJson(ex, login(form)); break;
                case "/user/changePas": sendJson(ex, changePas(form)); break;
                case "/user/deleteUser": sendJson(ex, deleteUser(form)); break;
                default: send(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private synchronized String checkVersion(String channel) throws Exception {
        if (versionAnswer != null) {
            return versionAnswer;
        }
        JsonObject answer = new JsonObject();
        String url = channel == null ? null : redirects.get(channel);
        answer.addProperty("status", url == null ? 0 : 1);
        answer.addProperty("url", url == null ? "" : url);
        return seal(answer.toString());
    }

    /** The text AES-encrypted and in Base64, as the version check answers. */
    public static String seal(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private synchronized JsonObject imageVerify() throws IOException {
        imageCode = digits(4);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            g.drawString(imageCode.substring(i, i + 1), 10 + i * 22, 28 + random.nextInt(8));
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return answer(true, "获取成功", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    private synchronized JsonObject phoneVerify(Map<String, String> form) {
        String phone = form.get("phone");
        if (imageCode == null || !imageCode.equals(form.get("code"))) {
            return answer(false, "图片验证码错误", null);
        }
        imageCode = null;
        boolean known = users.containsKey(phone);
        if ("1".equals(form.get("type")) && known) {
            return answer(false, "该手机号已注册", null);
        }
        if ("2".equals(form.get("type")) && !known) {
            return answer(false, "该手机号未注册", null);
        }
        String sms = digits(6);
        smsCodes.put(phone, sms);
        System.out.println("[sms] " + phone + " " + sms);
        return answer(true, "发送成功", "");
    }

    private synchronized JsonObject register(Map<String, String> form) {
        String phone = form.get("phone");
        JsonObject refused = checkSms(form, "password");
        if (refused != null) {
            return refused;
        }
        if (users.containsKey(phone)) {
            return answer(false, "该手机号已注册", null);
        }
        smsCodes.remove(phone);
        return answer(true, "注册成功", newUser(phone, form.get("password"), form.get("project")));
    }

    private synchronized JsonObject login(Map<String, String> form) {
        User user = users.get(form.get("phone"));
        if (user == null) {
            return answer(false, "该手机号未注册", null);
        }
        if (!user.password.equals(form.get("password"))) {
            return answer(false, "密码错误", null);
        }
        return answer(true, "登录成功", user);
    }

    private synchronized JsonObject changePas(Map<String, String> form) {
        String phone = form.get("phone");
        JsonObject refused = checkSms(form, "newPassword");
        if (refused != null) {
            return refused;
        }
        User user = users.get(phone);
        if (user == null) {
            return answer(false, "该手机号未注册", null);
        }
        smsCodes.remove(phone);
        user.password = form.get("newPassword");
        return answer(true, "修改成功", null);
    }

    private synchronized JsonObject deleteUser(Map<String, String> form) {
        for (Iterator<User> it = users.values().iterator(); it.hasNext(); ) {
            User user = it.next();
            if (String.valueOf(user.id).equals(form.get("userId"))) {
                it.remove();
                return answer(true, "注销成功", user);
            }
        }
        return answer(false, "用户不存在", null);
    }

    /** Refuses a wrong SMS code or two different passwords (the field named passwordField and confirmPassword). */
    private JsonObject checkSms(Map<String, String> form, String passwordField) {
        String sms = smsCodes.get(form.get("phone"));
        if (sms == null || !sms.equals(form.get("code"))) {
            return answer(false, "短信验证码错误", null);
        }
        String password = form.get(passwordField);
        if (password == null || password.isEmpty() || !password.equals(form.get("confirmPassword"))) {
            return answer(false, "两次密码不一致", null);
        }
        return null;
    }

    private User newUser(String phone, String password, String project) {
        User user = new User();
        user.id = nextId++;
        user.uuid = UUID.randomUUID().toString();
        user.phone = phone;
        user.password = password;
        user.project = project;
        user.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(phone, user);
        return user;
    }

    private String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private JsonObject answer(boolean success, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("message", message);
        json.add("data", gson.toJsonTree(data));
        return json;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, JsonObject json) throws IOException {
        send(ex, 200, "application/json", gson.toJson(json));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
