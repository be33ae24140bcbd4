// Stands in for the obfuscated name of OkHttp 3's RequestBody: a body that hands on to a real one.
package q;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class at extends RequestBody {

    final RequestBody body;

    at(RequestBody body) {
        this.body = body;
    }

    /** RequestBody.create(MediaType, String) */
    public static at a(ah contentType, String content) {
        return new at(RequestBody.create(contentType == null ? null : contentType.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
