/*
 * Stand-in for the app's backend, which can't be had: the server's state, kept in memory. The
 * catalogue (books, chapters, genres, rankings, topics, store sections, banners, products, check-in
 * rewards, tasks) is seeded from data.json; users, sessions, shelves, reading progress, orders,
 * coupons, comments, messages, feedback and check-ins are created by the requests.
 */
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Store {

    static final class Chapter {
        int id, no, price;
        String title, text;
        long date;
        Book book;

        int words() {
            return text.split("\\s+").length;
        }
    }

    static final class Book {
        int id, genreId, sectionId, status, freeChapters, chapterPrice, readNum;
        String name, author, subcategory, tags, cover, intro;
        double score;
        long createTime;
        final List<Chapter> chapters = new ArrayList<>();

        boolean finished() {
            return status == 2;
        }

        int words() {
            int n = 0;
            for (Chapter c : chapters) n += c.words();
            return n;
        }

        Chapter last() {
            return chapters.get(chapters.size() - 1);
        }

        Chapter chapter(int id) {
            for (Chapter c : chapters) if (c.id == id) return c;
            return null;
        }
    }

    /** Where a user is in a book. */
    static final class Progress {
        /** pages: the pages read there on another device (a seeded read log); 0 once read here. */
        int bookId, chapterId, position, pages;
        long time;
    }

    static final class Comment {
        int id, bookId, chapterId, userId, parentId, type, quoteStatus;
        Integer paragraph;
        String content;
        long time;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> complaints = new HashSet<>();
    }

    static final class User {
        int id;
        boolean guest;
        String device, email, password, nick, avatar = "", pushToken = "";
        int coins, bonus;
        long vipExpire, registerTime, lastLogin;
        final Map<Integer, Long> shelf = new LinkedHashMap<>();
        final Map<Integer, Progress> history = new LinkedHashMap<>();
        final Set<Integer> unlocked = new HashSet<>();
        final Set<Integer> unliked = new HashSet<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Map<String, Object>> chapterBuys = new ArrayList<>();
        final List<Map<String, Object>> rewards = new ArrayList<>();
        final List<Map<String, Object>> bonusLog = new ArrayList<>();
        final Map<String, Integer> adViews = new HashMap<>();
        final Set<Integer> autoSubscribe = new HashSet<>();
        final Map<Integer, Integer> events = new HashMap<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
        final TreeSet<LocalDate> signDays = new TreeSet<>();
        final Map<LocalDate, Integer> readSeconds = new HashMap<>();
        final Set<String> claimed = new HashSet<>();
        final Map<String, String> sns = new LinkedHashMap<>();
        final Map<String, Object> prefers = new LinkedHashMap<>();
        final Map<Integer, List<?>> readPrefers = new LinkedHashMap<>();
        final Map<String, Object> configPrefer = new LinkedHashMap<>();
        final Set<String> sessions = new HashSet<>();
        int readSecondsTotal;

        boolean vip() {
            return vipExpire > Api.now();
        }
    }

    final Map<String, Object> seed;
    final Map<Integer, Book> books = new LinkedHashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Integer> guests = new HashMap<>();
    final Map<String, Integer> emails = new HashMap<>();
    /** e-mail + "|" + type -> code */
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /** The reader's chapter error reports: book_id, chapter_id, time. */
    final List<Map<String, Object>> chapterErrors = new ArrayList<>();
    final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    final Map<String, String> shareTokens = new LinkedHashMap<>();
    /** The analytics events the app's Sensors SDK sent, oldest first. */
    final List<Object> analytics = new ArrayList<>();
    /** Store purchase token -> product: the purchases a test's own call paid (StubServer.payPurchase). */
    final Map<String, String> paidPurchases = new HashMap<>();
    private int nextUser = 10001, nextComment = 1, nextMisc = 1;
    private final SecureRandom random = new SecureRandom();

    private Store(Map<String, Object> seed) {
        this.seed = seed;
        for (Object o : list("books")) {
            Map<?, ?> b = (Map<?, ?>) o;
            Book book = new Book();
            book.id = Api.toInt(b.get("id"));
            book.name = (String) b.get("name");
            book.author = (String) b.get("author");
            book.genreId = Api.toInt(b.get("genre_id"));
            book.sectionId = Api.toInt(b.get("section_id"));
            book.subcategory = (String) b.get("subcategory");
            book.tags = (String) b.get("tags");
            book.status = Api.toInt(b.get("status"));
            book.score = ((Number) b.get("score")).doubleValue();
            book.readNum = Api.toInt(b.get("read_num"));
            book.cover = (String) b.get("cover");
            book.createTime = ((Number) b.get("create_time")).longValue();
            book.freeChapters = Api.toInt(b.get("free_chapters"));
            book.chapterPrice = Api.toInt(b.get("chapter_price"));
            book.intro = (String) b.get("intro");
            int no = 0;
            for (Object co : (List<?>) b.get("chapters")) {
                Map<?, ?> c = (Map<?, ?>) co;
                Chapter ch = new Chapter();
                ch.id = Api.toInt(c.get("id"));
                ch.no = ++no;
                ch.title = (String) c.get("title");
                ch.text = (String) c.get("text");
                ch.price = no <= book.freeChapters ? 0 : book.chapterPrice;
                ch.date = book.createTime + no * 86400L;
                ch.book = book;
                book.chapters.add(ch);
                chapters.put(ch.id, ch);
            }
            books.put(book.id, book);
        }
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            if (in == null) throw new IOException("data.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            @SuppressWarnings("unchecked")
            Map<String, Object> seed = (Map<String, Object>) StubServer.JSON.fromJson(text);
            return new Store(seed);
        }
    }

    /** A top-level list of the seed. */
    List<?> list(String key) {
        Object v = seed.get(key);
        return v instanceof List ? (List<?>) v : List.of();
    }

    /** A top-level list of objects of the seed. */
    List<Map<?, ?>> maps(String key) {
        List<Map<?, ?>> out = new ArrayList<>();
        for (Object o : list(key)) out.add((Map<?, ?>) o);
        return out;
    }

    Map<?, ?> map(String key) {
        Object v = seed.get(key);
        return v instanceof Map ? (Map<?, ?>) v : Map.of();
    }

    Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new StubServer.ApiError(404, 4004, "Book " + id + " not found");
        return b;
    }

    int nextId() {
        return nextMisc++;
    }

    // ---- users and sessions ----

    User byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** The guest of a device, made on first sight. */
    User guest(String device) {
        Integer id = guests.get(device);
        if (id != null) return users.get(id);
        User u = newUser(true);
        u.device = device;
        u.nick = "Reader" + u.id;
        guests.put(device, u.id);
        return u;
    }

    User newUser(boolean guest) {
        User u = new User();
        u.id = nextUser++;
        u.guest = guest;
        u.registerTime = Api.now();
        u.lastLogin = u.registerTime;
        users.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        tokens.put(token, u.id);
        u.lastLogin = Api.now();
        return token;
    }

    User byEmail(String email) {
        Integer id = emails.get(email.trim().toLowerCase());
        return id == null ? null : users.get(id);
    }

    /** Makes and keeps a 6-digit code for the e-mail and purpose; no mail goes out, so it is printed. */
    String newCode(String email, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        String key = email.trim().toLowerCase();
        codes.put(key + "|" + type, code);
        lastCodes.put(key, code);
        System.out.println("[stub-server] code for " + key + " (" + type + "): " + code);
        return code;
    }

    String lastCode(String email) {
        return lastCodes.get(email.trim().toLowerCase());
    }

    boolean checkCode(String email, String type, String code, boolean consume) {
        String key = email.trim().toLowerCase() + "|" + type;
        boolean ok = code != null && code.equals(codes.get(key));
        if (ok && consume) codes.remove(key);
        return ok;
    }

    /** Moves a guest's data (shelf, progress, purchases, check-ins) to a signed-in user. */
    void migrate(User from, User to) {
        if (from == null || from == to) return;
        from.shelf.forEach(to.shelf::putIfAbsent);
        from.history.forEach((k, v) -> {
            Progress mine = to.history.get(k);
            if (mine == null || mine.time < v.time) to.history.put(k, v);
        });
        to.unlocked.addAll(from.unlocked);
        to.signDays.addAll(from.signDays);
        to.coins += from.coins;
        to.bonus += from.bonus;
        from.coins = 0;
        from.bonus = 0;
        from.shelf.clear();
        from.history.clear();
    }

    // ---- comments ----

    Comment addComment(User u, int bookId, int chapterId, Integer paragraph, int parentId, int type, String content, int quote) {
        Comment c = new Comment();
        c.id = nextComment++;
        c.bookId = bookId;
        c.chapterId = chapterId;
        c.paragraph = paragraph;
        c.userId = u.id;
        c.parentId = parentId;
        c.type = type;
        c.content = content;
        c.quoteStatus = quote;
        c.time = Api.now();
        comments.add(c);
        return c;
    }

    Comment comment(int id) {
        for (Comment c : comments) if (c.id == id) return c;
        throw new StubServer.ApiError(404, 4004, "Comment " + id + " not found");
    }

    /** Adds a message to the user's inbox. */
    void message(User u, int type, String title, String content, String link) {
        Map<String, Object> msg = Api.m("id", nextId(), "type", type, "title", title, "content", content,
                "link", link, "status", 0, "create_time", Api.now());
        u.messages.add(0, msg);
    }
}
