/*
 * Part of the backend replacement (see Server): its in-memory state, the SMS gateway stand-in and the
 * fixed content of data.json.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {

    /** A 1x1 grey PNG, served for every image address. */
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNYsWIFAAP0AfljFzvWAAAAAElFTkSuQmCC");

    /** The fixed content; "${base}" in data.json stands for this server's address. */
    public final JsonObject data;
    public final String base;
    public final List<User> users = new ArrayList<>();
    /** Every movement of a user's money or fruit, newest last: what the records screens list. */
    public final List<Record> records = new ArrayList<>();
    /** The fruit trees users bought. */
    public final List<Tree> trees = new ArrayList<>();
    /** Uploaded files by their path under the server's address ("/img/upload/..."). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The feedback users sent, oldest first: "user", "content" and "createtime". */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The last SMS code sent to each phone. */
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Store(String dataFile, String base) throws IOException {
        this.base = base;
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("${base}", base)).getAsJsonObject();
    }

    public User userByToken(String token) {
        for (User user : users) {
            if (token != null && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    public User userById(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public User newUser(String phone, String password, String salepwd, User inviter) {
        User user = new User();
        user.id = String.valueOf(10001 + users.size());
        user.appuser_id = user.id;
        user.phone = phone;
        user.password = password;
        user.salepwd = salepwd;
        user.nickname = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        user.inviteCode = Integer.toString(Integer.parseInt(user.id) * 7 + 100000, 36).toUpperCase();
        user.inviter = inviter == null ? null : inviter.id;
        user.createtime = now();
        users.add(user);
        return user;
    }

    /** Signs the user in: a new token, which the app sends back with every request. */
    public User signIn(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    /** The SMS gateway is outside: the code is printed here and remembered for the phone. */
    public void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[SMS] " + phone + " code " + code);
    }

    public String codeFor(String phone) {
        return codes.get(phone);
    }

    /** A code is good once: it is used up when it matches. */
    public void checkCode(String phone, String code) throws Server.Refused {
        if (code == null || !code.equals(codes.get(phone))) {
            throw new Server.Refused("验证码错误");
        }
        codes.remove(phone);
    }

    /** Records a movement: kind "money" or "fruit", amount signed (+ in, - out). */
    public Record record(User user, String kind, String category, String scene, java.math.BigDecimal amount) {
        Record record = new Record();
        record.user = user.id;
        record.kind = kind;
        record.category = category;
        record.scene = scene;
        record.amount = amount;
        record.createtime = now();
        records.add(record);
        return record;
    }

    /** A movement of money or fruit. */
    public static class Record {
        public String user;
        public String kind;
        public String category;
        public String scene;
        public java.math.BigDecimal amount;
        public String createtime;
    }

    /** A fruit tree a user bought: it yields "daily" fruit a day for "day" days from "bought". */
    public static class Tree {
        public String user;
        public String engine_id;
        public String name;
        public String logo;
        public int daily;
        public int day;
        public long bought;
        public String createtime;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
