// Stands in for the obfuscated name of OkHttp 3's FormBody (final in the served jar, so this
// body hands on to a real one).
package q;

import okhttp3.FormBody;

public final class x extends at {

    x(FormBody body) {
        super(body);
    }
}
