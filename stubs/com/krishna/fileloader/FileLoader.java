// Stand-in for File-Loader (com.krishna.fileloader, not served): downloads a URL into a directory
// with okhttp and reports the file (or the error) on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FileLoader {
    public static final int DIR_INTERNAL = 1, DIR_CACHE = 2, DIR_EXTERNAL_PRIVATE = 3, DIR_EXTERNAL_PUBLIC = 4;

    private FileLoader() {}

    public static Builder with(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private String uri, directoryName;
        private int directoryType = DIR_INTERNAL;

        private Builder(Context context) { this.context = context.getApplicationContext(); }

        public Builder load(String uri) { this.uri = uri; return this; }

        public Builder fromDirectory(String directoryName, int directoryType) {
            this.directoryName = directoryName;
            this.directoryType = directoryType;
            return this;
        }

        public void asFile(FileRequestListener<File> listener) {
            FileLoadRequest request = new FileLoadRequest(uri, directoryName, directoryType);
            Handler main = new Handler(Looper.getMainLooper());
            Request httpRequest;
            try {
                httpRequest = new Request.Builder().url(uri).build();
            } catch (RuntimeException e) {
                main.post(() -> listener.onError(request, e));
                return;
            }
            new OkHttpClient().newCall(httpRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> listener.onError(request, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " for " + uri);
                        File file = new File(directory(), Uri.parse(uri).getLastPathSegment());
                        try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[8192];
                            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
                        }
                        main.post(() -> listener.onLoad(request, new FileResponse<>(file)));
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> listener.onError(request, e));
                    }
                }
            });
        }

        private File directory() throws IOException {
            String name = directoryName == null ? "" : directoryName;
            File dir;
            switch (directoryType) {
                case DIR_CACHE: dir = new File(context.getCacheDir(), name); break;
                case DIR_EXTERNAL_PRIVATE: dir = context.getExternalFilesDir(name); break;
                case DIR_EXTERNAL_PUBLIC: dir = Environment.getExternalStoragePublicDirectory(name); break;
                default: dir = new File(context.getFilesDir(), name);
            }
            if (dir == null || !(dir.isDirectory() || dir.mkdirs())) throw new IOException("No directory " + name);
            return dir;
        }
    }
}
