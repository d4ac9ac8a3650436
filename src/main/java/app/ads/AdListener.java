/*
 * Callback interface with six methods: pair updates and additions, a changed code, loaded
 * parameters, messages and errors.
 */
package app.ads;

import java.util.LinkedHashMap;

import kotlin.Pair;

public interface AdListener {
    void onPairUpdated(Pair pair);

    void onCodeChanged(int code);

    void onPairAdded(Pair pair);

    void onParamsLoaded(LinkedHashMap params);

    void onMessage(String message);

    void onError(String error);
}
