/* Stand-in for the LINE SDK's LineApiResponse (shrunk kb.a_2; LINE sign-in is a host that can't
   run here): the outcome of a LINE API call, [a] its response code, [c] the error data of a
   failure, and the value of a success. */
package kb;

import com.linecorp.linesdk.LineApiResponseCode;

public class a_2 {
    public final LineApiResponseCode a;
    public final Object c;
    private final Object data;

    private a_2(LineApiResponseCode code, Object data, Object error) {
        this.a = code;
        this.data = data;
        this.c = error;
    }

    /** A failed call with [code] and [error]. */
    public static a_2 a(LineApiResponseCode code, Object error) {
        return new a_2(code, null, error);
    }

    /** The answer of a successful call. */
    public Object c() {
        return data;
    }

    /** Whether the call succeeded. */
    public boolean d() {
        return a == LineApiResponseCode.SUCCESS;
    }

    @Override
    public String toString() {
        return "LineApiResponse{responseCode=" + a + ", responseData=" + data + ", errorData=" + c + "}";
    }
}
