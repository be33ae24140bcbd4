// Stands in for OkServer 1.x's DownloadManager (obfuscated com.c.b.a.b_2, not served): each task
// runs its request through OkHttp on a background thread and writes the body to the target folder.
package com.c.b.a;

import com.c.a.a_2;
import com.c.a.h.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

public class b_2 {

    /** Told when a task ends; callers may pass null. */
    public interface Listener {
        void onFinish(File file);

        void onError(Exception e);
    }

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Set<String> runningTags = Collections.synchronizedSet(new HashSet<String>());
    private String targetFolder;

    /** setTargetFolder */
    public void b(String folder) {
        targetFolder = folder;
    }

    /** addTask: a tag already queued or running is not added twice. */
    public void a(final String fileName, final String tag, final f_2 request, final Listener listener) {
        if (!runningTags.add(tag)) {
            return;
        }
        final File target = new File(targetFolder, fileName);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(request, target);
                    if (listener != null) {
                        // Both callbacks run on the pool thread in this stub, while OkServer's
                        // download manager delivers its listener callbacks on the main thread.
                        listener.onFinish(target);
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                } finally {
                    runningTags.remove(tag);
                }
            }
        });
    }

    private static void download(f_2 request, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        Response response = a_2.a().d().okHttpClient.newCall(request.generateRequest()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            throw new IOException("cannot move " + temp + " to " + target);
        }
    }
}
