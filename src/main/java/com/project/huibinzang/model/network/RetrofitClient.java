/*
 * Builds one lazily created Retrofit instance over OkHttp and hands out cached service proxies for
 * API interfaces. Each request first passes a header interceptor that adds the stored login token
 * and machine type and chooses network or cache by connectivity, then a logging interceptor.
 * Responses are kept in a 10 MB disk cache. createService is the only public entry point. Its
 * first call builds the client, which needs ContextHolder to hold a context for the cache
 * directory and the connectivity check.
 */
package com.project.huibinzang.model.network;

import android.util.Log;

import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ContextHolder;
import com.project.huibinzang.util.SharedPreUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Holds service proxies keyed by interface simple name. createService fills it, and nothing
     * here clears it.
     */
    private static TreeMap<String, Object> cache;
    private static RetrofitClient instance;

    private Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 设置超时时间
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        builder.sslSocketFactory(ClientConfig.primaryOption(), ClientConfig.trustManager());
        builder.hostnameVerifier(ClientConfig.secondaryOption());

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                //请求拦截
                Request request = chain.request();
                // The token is read on every request, so a token saved after login applies to the
                // next call without rebuilding the client.
                String value = SharedPreUtils.getInstance().getValue("loginToken", "");

                Request.Builder requestBuilder = request.newBuilder().addHeader("Authorization", "bearer " + value).addHeader("machineType", "ANDROID");


                // Online requests bypass the cache and go to the server; offline requests may only
                // use the cache. OkHttp answers a FORCE_CACHE request that has no stored copy with
                // a 504 response instead of making a network call.
                if (CommonUtils.isNetAvailable(ContextHolder.getContext())) {
                    requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                } else {
                    requestBuilder.cacheControl(CacheControl.FORCE_CACHE);
                }
                Request requests = requestBuilder.build();
                Response proceed = chain.proceed(requests);
                return proceed;
            }
        });
        // 添加日志拦截器
        builder.addInterceptor(new LoggingInterceptor());

        // 设置缓存
        builder.retryOnConnectionFailure(true);
        File cacheFile = new File(ContextHolder.getContext().getCacheDir(), "response");
        // 1024 * 1024 * 10 is 10,485,760 bytes. OkHttp evicts older entries once the cache grows
        // past that size.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
        builder.cache(cache);

        // Relative endpoint paths resolve against this base URL. A path beginning with "/" keeps
        // only the host. The system property huibinzang.baseUrl points it at another server.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("huibinzang.baseUrl", "https://api.backend.example:8443/"))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    private static TreeMap<String, Object> getCache() {
        if (cache == null) {
            cache = new TreeMap<>();
        }
        return cache;
    }

    /**
     * Repeated calls with the same interface return the same proxy, because the map is checked by
     * simple name before Retrofit.create runs.
     */
    public static <T> T createService(Class<T> clz) {
        if (getCache().containsKey(clz.getSimpleName())) {
            return (T) getCache().get(clz.getSimpleName());
        } else {
            Object create = getInstance().retrofit.create(clz);
            getCache().put(clz.getSimpleName(), create);
            return (T) create;
        }
    }

    /**
     * Registered after the header interceptor, so it sees requests that already carry
     * Authorization and machineType.
     */
    private class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            logRequest(request);
            Response response = chain.proceed(request);
            logResponse(response);

            return response;
        }

        private void logRequest(Request request) {
            if (request == null) return;

            Log.i("NetWorkLogger", "Url   : " + request.url().url().toString());
            Log.i("NetWorkLogger", "Method: " + request.method());
            // 不把登录令牌写进日志
            Log.i("NetWorkLogger", "Heads : " + request.headers().newBuilder().removeAll("Authorization").build());
            RequestBody body = request.body();
            if (body == null) return;

            try {
                Buffer buffer = new Buffer();
                // Writing the body into a separate buffer leaves the request body intact for the
                // real send. The charset falls back to UTF-8 when the content type names none.
                body.writeTo(buffer);
                Charset charset = body.contentType().charset();
                Log.i("NetWorkLogger", "Params: " + buffer.readString(charset == null ? Charset.forName("utf-8") : charset));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private void logResponse(Response response) {
            if (response == null || !response.isSuccessful()) return;

            Response proceed = response;
            ResponseBody body = proceed.body();
            long contentLength = body.contentLength();
            BufferedSource source = body.source();
            try {
                // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's buffer.
                // Reading from a clone leaves that buffer untouched for the Gson converter
                // downstream.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.buffer();
            Charset UTF8 = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null && contentType.charset() != null) {
                UTF8 = contentType.charset();
            }
            // A length of 0 skips logging. A length of -1, meaning unknown as with chunked bodies,
            // still logs the buffered text.
            if (contentLength != 0) {
                Log.i("NetWorkLogger", "Response: " + buffer.clone().readString(UTF8));
            }
        }
    }
}
