// Stands in for the obfuscated name of OkHttp 3's Call (an interface in the served jar; this holds
// the real call).
package q;

import java.io.IOException;

import okhttp3.Call;

public final class g_2 {

    public final Call call;

    public g_2(Call call) {
        this.call = call;
    }

    /** execute */
    public aw b() throws IOException {
        return new aw(call.execute());
    }
}
