package d5;

import java.io.IOException;
import java.util.Map;

/**
 * Told the outcome of a network request: its status code, the error if any, the body and the
 * headers.
 */
public interface ResponseListener {

    void a(String uuid, int code, IOException e, byte[] response, Map headers);
}
