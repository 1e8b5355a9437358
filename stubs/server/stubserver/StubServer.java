// Stand-in for the app's web server and its OCR service, which can't be had here. It keeps its
// data in memory, listens on 127.0.0.1 only, and answers the calls that Rest/ApiInterface and
// AsyncProcessTask make. The OCR is handed to Debian's tesseract.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    private static final String[] CARD_KEYS = {"firstName", "lastName", "companyName", "designationJobTitle", "phone", "email",
            "birthDate", "classCategory", "gender", "companyURL", "others", "profileImage", "companyAddress"};
    private static final String[] CONTACT_CLASSES = {"Friends", "Formal", "Business VIP", "Business VVIP", "Officials", "Others"};
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern PHONE = Pattern.compile("\\+?\\d[\\d -]{6,}\\d");
    private static final Pattern WEBSITE = Pattern.compile("(https?://|www\\.)[\\w.-]+\\.[a-z]{2,}[^\\s]*", Pattern.CASE_INSENSITIVE);

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> secretaries = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String[]> pendingRequests = new ArrayList<>();
    private final List<String[]> friendships = new ArrayList<>();
    private final List<Map<String, String>> scans = new ArrayList<>();
    private final List<Map<String, String>> chats = new ArrayList<>();

    /** A status and a body to send back. */
    private static class Reply {
        final int status;
        final byte[] body;

        Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL that ApiClient takes, ending with a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            reply = route(exchange.getRequestURI().getPath().substring(1), body);
        } catch (RuntimeException e) {
            reply = text(500, String.valueOf(e));
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String path, byte[] body) {
        if (path.startsWith("images/") && images.containsKey(path)) {
            return new Reply(200, images.get(path));
        }
        if (path.equals("ocr")) {
            return ocr(body);
        }
        Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
        switch (path) {
            case "UserInfo/UsersRegistration": return register(form);
            case "UserInfo/UsersLogin": return login(form.get("Email"), form.get("Password"));
            case "UserInfo/UserECardDetails": return ecard(form.get("userId"));
            case "UserInfo/UpdateUserProfile": return updateProfile(form);
            case "UserInfo/PersonSearch": return search(form.get("searchPrefix"));
            case "UserInfo/AllRegisterUsers": return allUsers(form.get("userId"));
            case "NotificationContactRequest/SentFriendRequest": return sendRequest(form.get("user_id"), form.get("requester_user_id"));
            case "NotificationContactRequest/GetUpcommingReuestNotification": return pending(form.get("user_id"));
            case "NotificationContactRequest/FriendRequestApproval": return approve(form.get("user_id"), form.get("requester_user_id"));
            case "NotificationContactRequest/AllFriends": return friends(form.get("user_id"));
            case "Secretary/AddSecretary": return addSecretary(form);
            case "UserInfo/GetAllContactClass": return contactClasses();
            case "UserInfo/ScanStringConverter": return convertScan(form.get("ScanString"));
            case "UserInfo/SaveCardScanData": return saveScan(form);
            case "UserInfo/GetScanDataByUserIds": return json(object("data", scansOf(form.get("UserID"))));
            case "chat/EmployeePrivateChatSave": return saveChat(form);
            case "chat/EmployeePrivateChat": return chat(form.get("employeeId"), form.get("employeeChatedId"));
            default: return text(404, "No such call: " + path);
        }
    }

    private Reply register(Map<String, String> form) {
        if (byEmail(users, form.get("email")) != null) {
            return json(List.of(object("message", "This email is already registered")));
        }
        Map<String, String> user = new HashMap<>(form);
        String id = String.valueOf(users.size() + 1);
        user.put("id", id);
        String image = form.get("profileImage");
        if (image != null) {
            String path = "images/" + id + ".jpg";
            images.put(path, Base64.getMimeDecoder().decode(image));
            user.put("profileImage", "/" + path);
        }
        users.add(user);
        return json(List.of(object("message", "Registration successful")));
    }

    private Reply login(String email, String password) {
        Map<String, String> user = byEmail(users, email);
        Map<String, String> secretary = byEmail(secretaries, email);
        Map<String, String> account = user != null ? user : secretary;
        if (account == null || !account.get("password").equals(password)) {
            return json(List.of());
        }
        // A secretary works under the owner's id and company.
        Map<String, String> owner = user != null ? user : byId(secretary.get("owner_registration_id"));
        return json(List.of(object("id", owner.get("id"), "email", account.get("email"), "phone", account.get("phone"),
                "fName", account.get("firstName"), "lName", account.get("lastName"), "companyName", owner.get("companyName"))));
    }

    private Reply ecard(String userId) {
        Map<String, String> user = byId(userId);
        List<Object> cards = new ArrayList<>();
        if (user != null) {
            Map<String, String> card = new LinkedHashMap<>();
            for (String key : CARD_KEYS) {
                card.put(key, user.get(key));
            }
            cards.add(card);
        }
        return json(cards);
    }

    private Reply updateProfile(Map<String, String> form) {
        Map<String, String> user = byId(form.remove("userID"));
        if (user == null) {
            return text(404, "No such user");
        }
        user.putAll(form);
        return text(200, "Profile updated");
    }

    private Reply search(String prefix) {
        List<Object> found = new ArrayList<>();
        String lower = prefix.toLowerCase();
        for (Map<String, String> user : users) {
            if (user.get("firstName").toLowerCase().startsWith(lower) || user.get("lastName").toLowerCase().startsWith(lower)) {
                found.add(object("id", user.get("id"), "fName", user.get("firstName"), "lName", user.get("lastName"),
                        "companyName", user.get("companyName"), "profileImage", user.get("profileImage")));
            }
        }
        return json(found);
    }

    private Reply allUsers(String userId) {
        List<Object> others = new ArrayList<>();
        for (Map<String, String> user : users) {
            String id = user.get("id");
            if (id.equals(userId)) {
                continue;
            }
            String state = areFriends(userId, id) ? "Friends" : find(pendingRequests, userId, id) != null ? "Request Sent" : "Add Friend";
            others.add(object("user_id", id, "email", user.get("email"), "phone", user.get("phone"), "fName", user.get("firstName"),
                    "lName", user.get("lastName"), "companyName", user.get("companyName"), "profileImage", user.get("profileImage"),
                    "is_friend", state));
        }
        return json(object("data", others));
    }

    private Reply sendRequest(String from, String to) {
        if (byId(from) == null || byId(to) == null) {
            return text(404, "No such user");
        }
        if (find(pendingRequests, from, to) == null && !areFriends(from, to)) {
            pendingRequests.add(new String[]{from, to});
        }
        return json(object("data", "Request Sent"));
    }

    private Reply pending(String userId) {
        List<Object> data = new ArrayList<>();
        for (String[] request : pendingRequests) {
            if (request[1].equals(userId)) {
                Map<String, String> sender = byId(request[0]);
                data.add(object("requester_user_id", request[0], "firstName", sender.get("firstName"), "lastName", sender.get("lastName"),
                        "email", sender.get("email"), "companyName", sender.get("companyName"), "profile_image_url", sender.get("profileImage")));
            }
        }
        return json(object("totalRequestCount", String.valueOf(data.size()), "message",
                data.isEmpty() ? "No pending requests" : "Pending requests", "data", data));
    }

    private Reply approve(String userId, String requesterId) {
        String[] request = find(pendingRequests, requesterId, userId);
        if (request == null) {
            return text(404, "No such request");
        }
        pendingRequests.remove(request);
        friendships.add(new String[]{requesterId, userId});
        return json(object("data", "Request Accepted"));
    }

    private Reply friends(String userId) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < friendships.size(); i++) {
            String[] pair = friendships.get(i);
            String friendId = pair[0].equals(userId) ? pair[1] : pair[1].equals(userId) ? pair[0] : null;
            if (friendId != null) {
                Map<String, String> friend = byId(friendId);
                list.add(object("id", String.valueOf(i + 1), "fName", friend.get("firstName"), "lName", friend.get("lastName"),
                        "friends_Id", friendId, "profileImage", friend.get("profileImage")));
            }
        }
        return json(object("friendList", list));
    }

    private Reply addSecretary(Map<String, String> form) {
        if (byId(form.get("owner_registration_id")) == null) {
            return text(404, "No such owner");
        }
        if (byEmail(users, form.get("email")) != null || byEmail(secretaries, form.get("email")) != null) {
            return json(List.of(object("sMessage", "This email is already registered")));
        }
        Map<String, String> secretary = new HashMap<>(form);
        secretary.put("firstName", form.get("fname"));
        secretary.put("lastName", form.get("lname"));
        secretary.put("phone", form.get("mobile"));
        secretaries.add(secretary);
        return json(List.of(object("sMessage", "Secretary added")));
    }

    private Reply contactClasses() {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < CONTACT_CLASSES.length; i++) {
            data.add(object("id", String.valueOf(i + 1), "class_name", CONTACT_CLASSES[i]));
        }
        return json(object("data", data));
    }

    private Reply convertScan(String text) {
        String email = first(EMAIL, text);
        String mobile = first(PHONE, text);
        String website = first(WEBSITE, text);
        List<Object> known = new ArrayList<>();
        for (Map<String, String> scan : scans) {
            if ((!email.isEmpty() && email.equalsIgnoreCase(scan.get("email"))) || (!mobile.isEmpty() && mobile.equals(scan.get("phone")))) {
                known.add(scan);
            }
        }
        return json(object("email", email, "mobile", mobile, "website", website, "dbinfo", known));
    }

    private Reply saveScan(Map<String, String> form) {
        String userId = form.get("UserID");
        for (Map<String, String> scan : scansOf(userId)) {
            if (scan.get("email").equalsIgnoreCase(form.get("Email")) || scan.get("phone").equals(form.get("Phone"))) {
                return text(409, "Card already exists");
            }
        }
        scans.add(object("id", String.valueOf(scans.size() + 1), "user_Id", userId, "name", form.get("Name"),
                "designation", form.get("Designation"), "email", form.get("Email"), "phone", form.get("Phone"),
                "companyName", form.get("CompanyName"), "companyWebsite", form.get("CompanyWebsite")));
        return json(object("message", "Card Saved"));
    }

    private List<Map<String, String>> scansOf(String userId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> scan : scans) {
            if (scan.get("user_Id").equals(userId)) {
                list.add(scan);
            }
        }
        return list;
    }

    private Reply saveChat(Map<String, String> form) {
        Map<String, String> sender = byId(form.get("employeeId"));
        if (sender == null || byId(form.get("employeeChatedId")) == null) {
            return text(404, "No such user");
        }
        Date now = new Date();
        chats.add(object("chat_Id", String.valueOf(chats.size() + 1), "employee_Id", form.get("employeeId"),
                "employee_Chat_Id", form.get("employeeChatedId"), "employee_Name", sender.get("firstName") + " " + sender.get("lastName"),
                "employee_Image", sender.get("profileImage"), "message", form.get("Message"), "tag_Chat", form.get("Media"),
                "date", new SimpleDateFormat("yyyy/MM/dd").format(now), "time", new SimpleDateFormat("HH:mm").format(now), "isActive", "1"));
        return json(object("message", "Message sent"));
    }

    private Reply chat(String one, String other) {
        List<Object> list = new ArrayList<>();
        for (Map<String, String> message : chats) {
            String from = message.get("employee_Id");
            String to = message.get("employee_Chat_Id");
            if ((from.equals(one) && to.equals(other)) || (from.equals(other) && to.equals(one))) {
                list.add(message);
            }
        }
        return json(object("chats", list));
    }

    /** Runs tesseract on the posted image and answers the text it reads, as it reads it. */
    private Reply ocr(byte[] image) {
        try {
            File input = File.createTempFile("card", ".img");
            try {
                Files.write(input.toPath(), image);
                Process process = new ProcessBuilder("tesseract", input.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
                byte[] text = readAll(process.getInputStream());
                if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                    return text(422, "The image could not be read");
                }
                return new Reply(200, text);
            } finally {
                input.delete();
            }
        } catch (IOException | InterruptedException e) {
            return text(500, "OCR failed: " + e);
        }
    }

    private Map<String, String> byId(String id) {
        for (Map<String, String> user : users) {
            if (user.get("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, String> byEmail(List<Map<String, String>> accounts, String email) {
        for (Map<String, String> account : accounts) {
            if (account.get("email").equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static String[] find(List<String[]> pairs, String from, String to) {
        for (String[] pair : pairs) {
            if (pair[0].equals(from) && pair[1].equals(to)) {
                return pair;
            }
        }
        return null;
    }

    private boolean areFriends(String one, String other) {
        return find(friendships, one, other) != null || find(friendships, other, one) != null;
    }

    private static String first(Pattern pattern, String text) {
        Matcher matcher = pattern.matcher(text);
        return matcher.find() ? matcher.group().trim() : "";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A JSON object from alternating keys and values, in that order. */
    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> object(Object... keysAndValues) {
        Map<String, V> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], (V) keysAndValues[i + 1]);
        }
        return map;
    }

    private Reply json(Object value) {
        return new Reply(200, gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(int status, String message) {
        return new Reply(status, message.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
