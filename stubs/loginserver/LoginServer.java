// Stand-in for the login server, which cannot be had here. A small HTTP server on this machine
// that answers the login client's form posts for real: users, image and SMS codes, passwords and
// one-time secrets are kept in memory. The SMS codes it "sends" and the image codes it draws are
// read back through smsCode and imageCode, standing in for the user's phone and eyes.
package loginserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoginServer implements HttpHandler {

    public static final int NEED_IMAGE_CODE = 40171;
    public static final int WRONG_IMAGE_CODE = 40172;
    public static final int WRONG_SMS_CODE = 40143;
    public static final int WRONG_PASSWORD = 40144;
    public static final int NOT_ALLOWED = 40300;

    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, String[]> imageCodes = new HashMap<>();
    private final Map<String, Boolean> imagePassed = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String[]> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> secrets = new HashMap<>();
    private int nextImageId = 1;
    private int nextMemberId = 10001;
    private HttpServer server;

    /**
     * Starts on a free port of 127.0.0.1.
     */
    public LoginServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String imageCode(int id) {
        String[] code = imageCodes.get(id);
        return code == null ? null : code[1];
    }

    /**
     * Adds a user with an account password and no phone; returns its member id.
     */
    public synchronized String addUser(String pwd) {
        String memberId = String.valueOf(nextMemberId++);
        users.put(memberId, new String[]{memberId, null, pwd});
        return memberId;
    }

    public synchronized String phoneOf(String memberId) {
        return users.get(memberId)[1];
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), form);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.startsWith("{") ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> form) throws IOException {
        String phone = form.get("phone");
        String[] user = users.get(tokens.get(form.get("token")));
        switch (path) {
            case "/captcha/image":
                int id = nextImageId++;
                String code = digits(4);
                imageCodes.put(id, new String[]{phone, code});
                return ok("{\"id\":" + id + ",\"base64\":\"" + draw(code) + "\"}");
            case "/captcha/sms":
                String[] image = imageCodes.get(parseInt(form.get("img_id")));
                if (image == null || !image[0].equals(phone)) return error(NEED_IMAGE_CODE, "请先输入图片验证码");
                if (!image[1].equals(form.get("img_code"))) return error(WRONG_IMAGE_CODE, "图片验证码错误");
                imageCodes.remove(parseInt(form.get("img_id")));
                smsCodes.put(phone, digits(6));
                return ok("{}");
            case "/login/captcha":
                if (!smsMatches(form)) return error(WRONG_SMS_CODE, "短信验证码错误");
                String[] byPhone = userByPhone(phone);
                if (byPhone == null) {
                    byPhone = users.get(addUser(null));
                    byPhone[1] = phone;
                }
                return login(byPhone);
            case "/login/account":
                String[] account = users.containsKey(form.get("account")) ? users.get(form.get("account")) : userByPhone(form.get("account"));
                if (account == null || account[2] == null || !account[2].equals(form.get("pwd"))) {
                    return error(WRONG_PASSWORD, "账号或密码错误");
                }
                return login(account);
            case "/user/check_phone":
                String[] owner = userByPhone(phone);
                if (owner == null || !smsMatches(form)) return error(WRONG_SMS_CODE, "短信验证码错误");
                return secret(owner);
            case "/user/find_pwd":
                String[] found = users.get(secrets.remove(form.get("secret")));
                if (found == null) return error(NOT_ALLOWED, "请先验证");
                found[2] = form.get("pwd");
                return ok("{}");
        }
        if (user == null) return error(NOT_ALLOWED, "未登录");
        switch (path) {
            case "/user/bind_phone":
                if (!smsMatches(form)) return error(WRONG_SMS_CODE, "短信验证码错误");
                if (userByPhone(phone) != null) return error(NOT_ALLOWED, "手机号已绑定");
                user[1] = phone;
                return ok("{}");
            case "/user/unbind_phone":
                if (!phone.equals(user[1])) return error(NOT_ALLOWED, "手机号未绑定");
                if (!smsMatches(form)) return error(WRONG_SMS_CODE, "短信验证码错误");
                user[1] = null;
                return ok("{}");
            case "/user/bind_pwd":
                user[2] = form.get("pwd");
                return ok("{}");
            case "/user/check_pwd":
                if (user[2] == null || !user[2].equals(form.get("pwd"))) return error(WRONG_PASSWORD, "密码错误");
                return secret(user);
            case "/user/change_pwd":
                if (!user[0].equals(secrets.remove(form.get("secret")))) return error(NOT_ALLOWED, "请先验证");
                user[2] = form.get("pwd");
                return ok("{}");
            default:
                return "not found";
        }
    }

    private boolean smsMatches(Map<String, String> form) {
        String code = smsCodes.get(form.get("phone"));
        if (code == null || !code.equals(form.get("code"))) return false;
        smsCodes.remove(form.get("phone"));
        return true;
    }

    private String[] userByPhone(String phone) {
        for (String[] user : users.values()) {
            if (phone != null && phone.equals(user[1])) return user;
        }
        return null;
    }

    private String login(String[] user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user[0]);
        return ok("{\"member_id\":\"" + user[0] + "\",\"token\":\"" + token + "\",\"guest\":false}");
    }

    private String secret(String[] user) {
        String secret = UUID.randomUUID().toString();
        secrets.put(secret, user[0]);
        return ok("{\"secret\":\"" + secret + "\"}");
    }

    private static String ok(String data) {
        return "{\"code\":0,\"message\":\"\",\"data\":" + data + "}";
    }

    private static String error(int code, String message) {
        return "{\"code\":" + code + ",\"message\":\"" + message + "\"}";
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * The code as seven-segment digits on a PNG, base64.
     */
    private static String draw(String code) throws IOException {
        BufferedImage image = new BufferedImage(code.length() * 20 + 8, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = 6 + i * 20, y = 4;
            int[][] bars = {{x, y, 12, 2}, {x + 12, y, 2, 14}, {x + 12, y + 14, 2, 14}, {x, y + 26, 12, 2},
                    {x, y + 14, 2, 14}, {x, y, 2, 14}, {x, y + 13, 12, 2}};
            for (int b = 0; b < 7; b++) {
                if ((s & (1 << b)) != 0) g.fillRect(bars[b][0], bars[b][1], bars[b][2], bars[b][3]);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
