// Stands in for the obfuscated name of OkHttp 3's Response (final in the served jar, so this holds
// the real response).
package q;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class aw {

    public final Response response;

    public aw(Response response) {
        this.response = response;
    }

    /** isSuccessful */
    public boolean c() {
        return response.isSuccessful();
    }

    /** body */
    public Body f() {
        return new Body(response.body());
    }

    /** ResponseBody */
    public static final class Body {

        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        /** string */
        public String e() throws IOException {
            return body.string();
        }
    }
}
