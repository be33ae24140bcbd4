// Stands in for the obfuscated name of OkHttp 3's Request (final in the served jar, so this holds
// the real request).
package q;

import okhttp3.Request;

public final class ar {

    public final Request request;

    public ar(Request request) {
        this.request = request;
    }
}
