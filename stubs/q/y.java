// Stands in for the obfuscated name of OkHttp 3's FormBody.Builder.
package q;

import okhttp3.FormBody;

public final class y {

    private final FormBody.Builder builder = new FormBody.Builder();

    /** add */
    public y a(String name, String value) {
        builder.add(name, value);
        return this;
    }

    /** build */
    public x a() {
        return new x(builder.build());
    }
}
