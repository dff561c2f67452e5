/*
 * Runs GET requests on OkHttp's worker threads through one shared client. Either the body text or
 * an IOException is then posted to the main thread, so callbacks can touch views directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL off the main thread and hands the answer to a callback on the main thread.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    /**
     * One client for every request, so all requests share its connection and thread pools.
     */
    public final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onSuccess(String response);

        void onFailure(IOException error);
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void get(String url, final Callback callback) {
        // Built on the main looper, so a post from OkHttp's worker thread runs the callback on the
        // UI thread.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainThread.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx answer becomes a failure; for example, a 404 reaches onFailure as
                    // "HTTP 404".
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    // The body is read here on the worker thread, because string() does network
                    // I/O and loads the whole body into memory.
                    final String body = response.body().string();
                    mainThread.post(() -> callback.onSuccess(body));
                } catch (IOException e) {
                    mainThread.post(() -> callback.onFailure(e));
                } finally {
                    // Closing in finally frees the connection on every path, including the error
                    // path.
                    response.close();
                }
            }
        });
    }
}
