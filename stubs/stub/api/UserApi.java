/* Stand-in for the hospital's API server: the answers of the user part (see ApiServer). Accounts, SMS codes, sent
 * messages and bound treatment cards are kept in the loaded stubs/data/user.json (keys accounts, sms_codes, sms,
 * bound_cards); sessions in server.sessions. Passwords are kept in the form the app sends them (sha256 hex). */
package stub.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

final class UserApi {

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        server.apis.put("U001001", UserApi::smsCode);
        server.apis.put("U001016", UserApi::smsCode);
        server.apis.put("U001002", UserApi::signUp);
        server.apis.put("U001013", UserApi::signUp);
        server.apis.put("U001003", UserApi::login);
        server.apis.put("U001014", UserApi::login);
        server.apis.put("U001004", UserApi::resetPassword);
        server.apis.put("U001015", UserApi::resetPassword);
        server.apis.put("U001005", UserApi::changePassword);
        server.apis.put("U001006", UserApi::updateInfo);
        server.apis.put("U001007", UserApi::userInfo);
        server.apis.put("U001008", UserApi::checkCards);
        server.apis.put("U001009", UserApi::boundCards);
        server.apis.put("U001010", UserApi::bindCard);
        server.apis.put("U001011", UserApi::unbindCard);
    }

    /** phone, type: "0" register (phone must be new), "1" forgotten password (phone must be registered). */
    static JSONObject smsCode(ApiServer s, JSONObject params, String session) throws Exception {
        String phone = params.optString("phone");
        boolean registered = account(s, phone) != null;
        if ("0".equals(params.optString("type")) && registered) {
            throw new ApiServer.Refused("该手机号码已注册");
        }
        if ("1".equals(params.optString("type")) && !registered) {
            throw new ApiServer.Refused("该手机号码尚未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        data(s).getJSONObject("sms_codes").put(phone, code);
        data(s).getJSONObject("sms").put(phone, "您的验证码是" + code);
        return new JSONObject();
    }

    /** phone, password, valid (the SMS code) [, doctor]. */
    static JSONObject signUp(ApiServer s, JSONObject params, String session) throws Exception {
        String phone = params.optString("phone");
        checkCode(s, phone, params.optString("valid"));
        JSONArray accounts = data(s).getJSONArray("accounts");
        JSONObject account = new JSONObject()
                .put("id", accounts.getJSONObject(accounts.length() - 1).getInt("id") + 1)
                .put("login_name", phone).put("password", params.optString("password"))
                .put("name", "").put("sex", "").put("id_card", "").put("treate_card", "").put("address", "")
                .put("doctor", params.optString("doctor"));
        accounts.put(account);
        data(s).getJSONObject("sms_codes").remove(phone);
        return new JSONObject();
    }

    /** login_name, password: a new session S and the user. */
    static JSONObject login(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject account = account(s, params.optString("login_name"));
        if (account == null || !account.optString("password").equals(params.optString("password"))) {
            throw new ApiServer.Refused("用户名或密码错误");
        }
        String newSession = UUID.randomUUID().toString();
        s.sessions.put(newSession, account.getString("login_name"));
        JSONObject user = new JSONObject(account.toString());
        user.remove("password");
        return new JSONObject().put("S", newSession).put("user", user);
    }

    /** With valid + password: reset by SMS code. With phone only: a new password is made and sent by SMS. */
    static JSONObject resetPassword(ApiServer s, JSONObject params, String session) throws Exception {
        String phone = params.optString("phone");
        JSONObject account = account(s, phone);
        if (account == null) {
            throw new ApiServer.Refused("该手机号码尚未注册");
        }
        if (params.has("valid")) {
            checkCode(s, phone, params.optString("valid"));
            account.put("password", params.optString("password"));
            data(s).getJSONObject("sms_codes").remove(phone);
        } else {
            String password = String.format("%06d", RANDOM.nextInt(1000000));
            account.put("password", sha256(password));
            data(s).getJSONObject("sms").put(phone, "您的新密码是" + password);
        }
        return new JSONObject();
    }

    /** old_psw, new_psw; the session ends (the app logs out). */
    static JSONObject changePassword(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject account = account(s, s.user(session));
        if (!account.optString("password").equals(params.optString("old_psw"))) {
            throw new ApiServer.Refused("原密码错误");
        }
        account.put("password", params.optString("new_psw"));
        s.sessions.remove(session);
        return new JSONObject();
    }

    /** name, treate_card, id_card, sex, address. */
    static JSONObject updateInfo(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject account = account(s, s.user(session));
        for (String key : new String[]{"name", "treate_card", "id_card", "sex", "address"}) {
            account.put(key, params.optString(key));
        }
        return new JSONObject();
    }

    static JSONObject userInfo(ApiServer s, JSONObject params, String session) throws Exception {
        JSONObject account = account(s, s.user(session));
        JSONObject user = new JSONObject();
        for (String key : new String[]{"id", "login_name", "sex", "id_card", "treate_card", "address", "email", "qq",
                "province", "city", "birthday", "photo"}) {
            user.put(key, account.opt(key));
        }
        user.put("real_name", account.optString("name")).put("moblie", account.optString("login_name"));
        return new JSONObject().put("user", user);
    }

    /** name, treate_card: the hospital's cards of that patient, phone and ID card masked. */
    static JSONObject checkCards(ApiServer s, JSONObject params, String session) throws Exception {
        s.user(session);
        JSONArray found = ApiServer.filter(ApiServer.filter(data(s).getJSONArray("hospital_cards"),
                "name", params.optString("name")), "treate_card", params.optString("treate_card"));
        JSONArray masked = new JSONArray();
        for (int i = 0; i < found.length(); i++) {
            JSONObject card = new JSONObject(found.getJSONObject(i).toString());
            card.put("phone", mask(card.optString("phone"), 3, 4));
            card.put("id_card", mask(card.optString("id_card"), 4, 4));
            masked.put(card);
        }
        return ApiServer.page(masked, params);
    }

    static JSONObject boundCards(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray ids = bound(s, s.user(session));
        JSONArray cards = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            cards.put(ApiServer.find(data(s).getJSONArray("hospital_cards"), "id", ids.get(i)));
        }
        return ApiServer.page(cards, params);
    }

    /** treate_card and id_card or phone, which must be the ones the hospital has for the card. */
    static JSONObject bindCard(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray ids = bound(s, s.user(session));
        JSONObject card = ApiServer.find(data(s).getJSONArray("hospital_cards"), "treate_card", params.optString("treate_card"));
        if (params.has("id_card") && !card.optString("id_card").equalsIgnoreCase(params.optString("id_card"))) {
            throw new ApiServer.Refused("身份证号与就诊卡登记信息不符");
        }
        if (params.has("phone") && !card.optString("phone").equals(params.optString("phone"))) {
            throw new ApiServer.Refused("手机号码与就诊卡登记信息不符");
        }
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getInt(i) == card.getInt("id")) {
                throw new ApiServer.Refused("该就诊卡已绑定");
            }
        }
        ids.put(card.getInt("id"));
        return new JSONObject();
    }

    /** id: the card record to unbind. */
    static JSONObject unbindCard(ApiServer s, JSONObject params, String session) throws Exception {
        JSONArray ids = bound(s, s.user(session));
        for (int i = 0; i < ids.length(); i++) {
            if (String.valueOf(ids.get(i)).equals(params.optString("id"))) {
                ids.remove(i);
                return new JSONObject();
            }
        }
        throw new ApiServer.Refused("没有找到该就诊卡");
    }

    private static JSONObject data(ApiServer s) throws Exception {
        return s.data("user");
    }

    private static JSONObject account(ApiServer s, String loginName) throws Exception {
        JSONArray found = ApiServer.filter(data(s).getJSONArray("accounts"), "login_name", loginName);
        return found.length() == 0 ? null : found.getJSONObject(0);
    }

    private static JSONArray bound(ApiServer s, String loginName) throws Exception {
        JSONObject all = data(s).getJSONObject("bound_cards");
        if (!all.has(loginName)) {
            all.put(loginName, new JSONArray());
        }
        return all.getJSONArray(loginName);
    }

    private static void checkCode(ApiServer s, String phone, String code) throws Exception {
        if (code.length() == 0 || !code.equals(data(s).getJSONObject("sms_codes").optString(phone))) {
            throw new ApiServer.Refused("验证码错误");
        }
    }

    private static String mask(String text, int head, int tail) {
        if (text.length() <= head + tail) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text.substring(0, head));
        for (int i = head; i < text.length() - tail; i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - tail)).toString();
    }

    static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
