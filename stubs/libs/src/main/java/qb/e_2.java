/* Stand-in for the LINE SDK's authentication API client (shrunk qb.e_2; LINE sign-in is a host
   that can't run here): [a] loads the OpenID discovery document, [b] fetches a document by
   address with [h] reading a JSON Web Key set. No LINE server is reachable here, so each call
   answers a network error. */
package qb;

import android.net.Uri;

import com.linecorp.linesdk.LineApiResponseCode;

import java.util.Map;

public class e_2 {
    /** Reads the body of a response into a value. */
    public interface Parser {
        Object parse(String body) throws Exception;
    }

    /** The HTTP client of the LINE channel API. */
    public static class HttpClient {
        /** GETs [uri] with [headers] and [query], read by [parser]. */
        public kb.a_2 a(Uri uri, Map<String, String> headers, Map<String, String> query, Parser parser) {
            return kb.a_2.a(LineApiResponseCode.INTERNAL_ERROR, "LINE server unreachable: " + uri);
        }
    }

    /** Reads a JSON Web Key set. */
    public static final Parser h = body -> {
        throw new UnsupportedOperationException("no JSON Web Key set is served here");
    };

    public final HttpClient b = new HttpClient();

    /** The OpenID discovery document of the LINE login server. */
    public kb.a_2 a() {
        return kb.a_2.a(LineApiResponseCode.INTERNAL_ERROR, "LINE server unreachable");
    }
}
