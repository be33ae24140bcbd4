// Stands in for the obfuscated name of OkHttp 3's Request.Builder.
package q;

import okhttp3.Request;
import okhttp3.RequestBody;

public class as {

    private final Request.Builder builder = new Request.Builder();

    /** url */
    public as a(String url) {
        builder.url(url);
        return this;
    }

    /** post */
    public as a(RequestBody body) {
        builder.post(body);
        return this;
    }

    /** build */
    public ar c() {
        return new ar(builder.build());
    }
}
