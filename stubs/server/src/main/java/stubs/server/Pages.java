/*
 * Stand-in for the app's web pages (the H5 host, which can't be had): the server answers each page
 * the app opens under h5/<path> as a plain HTML page, its title and text from data.json's "pages"
 * (the chapter error report names the book and chapter of its query). Each page's script calls the
 * app's JS bridge (window.AndroidProxy, app/webbridge/JsBridge.kt) as the bridge expects, and takes
 * the app's answers through window.callbackHandler({"name","params"}); without the bridge (a
 * browser) the page is plain text.
 */
package stubs.server;

import java.util.List;
import java.util.Map;

final class Pages {

    /** Shared by every page: the bridge, and the app's callbacks by name. */
    private static final String BRIDGE = """
            var bridge = window.AndroidProxy, handlers = {};
            window.callbackHandler = function (json) {
              var c = JSON.parse(json);
              if (handlers[c.name]) handlers[c.name](c.params);
            };
            function user() { return bridge ? JSON.parse(bridge.requestUserInfo()) : {id: -1}; }
            function toast(text) { bridge.showMessageToast(JSON.stringify({message: text})); }
            function on(id, f) { document.getElementById(id).onclick = f; }
            """;

    /** The script of each page beside the shared part. */
    private static final Map<String, String> SCRIPTS = Map.of(
            "service-terms", "if (bridge) bridge.dispatchMetas(JSON.stringify({'jssdk:titlebar:themeLight': 'true'}));",
            "privacy-policy", "if (bridge) bridge.dispatchMetas(JSON.stringify({'jssdk:titlebar:themeLight': 'true'}));",
            "events", """
                    var u = user();
                    document.getElementById('who').textContent = u.id > 0 ? 'Signed in as reader ' + u.id : 'Sign in to join';
                    bridge.dispatchMetas(JSON.stringify({'jssdk:titlebar:backgroudColor': '#FFF3E0', 'jssdk:titlebar:themeLight': 'true'}));
                    bridge.setupMenus(JSON.stringify([{title: 'Share', action: 'share', icon: ''}]));
                    handlers.share = function () {
                      if (bridge.isShareSupport()) bridge.startShare(document.title, document.body.innerText, '', location.href);
                    };
                    on('join', function () {
                      if (u.id <= 0) bridge.login();
                      else if (bridge.isUriValid('xsdqapp://navigator/lottery')) bridge.openUri('xsdqapp://navigator/lottery');
                    });
                    on('share', handlers.share);
                    on('more', function () { bridge.showContextMenu(); });
                    """,
            "invite", """
                    handlers.bought = function (p) {
                      bridge.logEvent('purchase', JSON.stringify({amount: '0.99', currency: 'USD', sku: p.sku}));
                      toast('Thanks! ' + p.sku + ' is yours');
                    };
                    on('buy', function () { bridge.launchPurchase(JSON.stringify({product_id: 'coins_100'}), true, 'bought'); });
                    on('ad', function () {
                      if (bridge.canShowAd('h5_rewarded1')) bridge.showAd('h5_rewarded1', 'rewarded');
                      else toast('No video right now, come back later');
                    });
                    on('wechat', function () { bridge.startWechatPay('0.99', 'wechat', 'coins'); });
                    on('alipay', function () { bridge.startAlipay('0.99', 'alipay', 'coins'); });
                    on('topup', function () { bridge.openPage('open.page.PAY', JSON.stringify({source: 'invite'})); });
                    on('rate', function () { bridge.openAppMarket(); });
                    on('close', function () { bridge.close(); });
                    """,
            "feedback/chapter-error-add", """
                    on('send', function () {
                      var u = user(), form = document.getElementById('report');
                      if (u.id <= 0) { bridge.login(); return; }
                      var body = new URLSearchParams(new FormData(form));
                      fetch('/v1/feedback.post', {method: 'POST', body: body, headers: {Authorization: 'Bearer ' + u.token}})
                        .then(function (r) { return r.json().then(function (a) { toast(a.desc); if (r.ok) bridge.close(); }); });
                    });
                    """);

    private Pages() {
    }

    /** The page at [path] as HTML, null when there is none. */
    static String page(Store s, String path, Map<String, List<String>> query) {
        String script = SCRIPTS.get(path);
        if (script == null) return null;
        StringBuilder body = new StringBuilder();
        String title;
        if (path.equals("feedback/chapter-error-add")) {
            Store.Book b = s.books.get(Api.toInt(first(query, "book_id")));
            int chapterId = Api.toInt(first(query, "chapter_id"));
            Store.Chapter c = b == null ? null : b.chapters.stream().filter(x -> x.id == chapterId).findFirst().orElse(null);
            if (c == null) return null;
            title = "Report a chapter error";
            body.append("<p>").append(esc(b.name)).append(": ").append(esc(c.title)).append("</p>")
                    .append("<form id=\"report\"><input type=\"hidden\" name=\"book_id\" value=\"").append(b.id)
                    .append("\"><input type=\"hidden\" name=\"chapter_id\" value=\"").append(c.id).append("\">")
                    .append("<textarea name=\"content\" placeholder=\"Missing text, wrong order, typos...\"></textarea></form>")
                    .append("<button id=\"send\">Send</button>");
        } else {
            Map<?, ?> page = (Map<?, ?>) s.map("pages").get(path);
            title = String.valueOf(page.get("title"));
            for (Object p : (List<?>) page.get("text")) body.append("<p>").append(esc(String.valueOf(p))).append("</p>");
            Object buttons = page.get("buttons");
            if (buttons != null) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) buttons).entrySet()) {
                    body.append("<button id=\"").append(e.getKey()).append("\">").append(esc(String.valueOf(e.getValue()))).append("</button>");
                }
            }
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head>\n<body><h1>" + esc(title) + "</h1>\n" + body
                + "\n<script>\n" + BRIDGE + script + "</script></body></html>\n";
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> v = query.get(key);
        return v == null || v.isEmpty() ? "0" : v.get(0);
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
