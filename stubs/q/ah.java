// Stands in for the obfuscated name of OkHttp 3's MediaType (served jar okhttp 3.12.13; the real
// class is final, so this holds it).
package q;

import okhttp3.MediaType;

public final class ah {

    final MediaType type;

    private ah(MediaType type) {
        this.type = type;
    }

    /** MediaType.parse */
    public static ah a(String string) {
        MediaType type = MediaType.parse(string);
        return type == null ? null : new ah(type);
    }
}
