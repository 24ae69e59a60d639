/*
 * Sends GET and POST requests through one shared OkHttp client and hands each result to a listener
 * on the Android main thread. getNetData puts the params into the query string, while postNetData
 * builds a form body, or a multipart body when files are present. Both rewrite the URL through
 * url() and then call send, which adds the accountSid header and enqueues the call. deliver then
 * routes the outcome: a network error or non-2xx status goes to failed, and a success goes to the
 * callback picked by the type code.
 */
package com.sollaro.ctms_drivers.bases;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.sollaro.ctms_drivers.common.UrlContent;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：GET / POST（带文件时 multipart），结果按 type 回到主线程
 */
public class BaseModelImpl implements BaseModel<String> {
    /** 设置 -Dctms.server=http://host:port 时，所有请求发往该服务器（保留 URL 的路径） */
    private static final String SERVER = System.getProperty("ctms.server");
    /**
     * A single client serves every request, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void getNetData(String url, HttpParams params, OnBaseModelListener<String> listener, int type) {
        HttpUrl.Builder builder = HttpUrl.parse(url(url)).newBuilder();
        // Only urlParamsMap is read, so file params are ignored on GET; each entry becomes one
        // query pair, e.g. page=1 gives ?page=1.
        for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(builder.build()), listener, type);
    }

    @Override
    public void postNetData(String url, HttpParams params, OnBaseModelListener<String> listener, int type) {
        RequestBody body;
        // The presence of any file decides the body: none gives a urlencoded form, and one or more
        // switches to multipart with text fields and files as separate parts.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                // A null value is posted as the key with an empty value rather than being skipped.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet()) {
                // Each file part carries the file's own name and a generic binary media type; the
                // file content is read when the body is written.
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        }
        // The URL goes through url() here as well, so POSTs follow the same server override as
        // GETs.
        send(new Request.Builder().url(url(url)).post(body), listener, type);
    }

    private static String url(String url) {
        if (SERVER == null) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        return SERVER + httpUrl.encodedPath() + (httpUrl.encodedQuery() == null ? "" : "?" + httpUrl.encodedQuery());
    }

    private static void send(Request.Builder request, final OnBaseModelListener<String> listener, final int type) {
        // Every request carries this header; a null ACCOUNT_SID is sent as an empty string.
        request.header("accountSid", UrlContent.ACCOUNT_SID == null ? "" : UrlContent.ACCOUNT_SID);
        // enqueue runs the call on OkHttp's worker threads, so neither callback below is on the
        // main thread, which is why both go through deliver.
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every IOException, whether no network or a timeout, ends in the same fixed
                // message.
                deliver(listener, null, "网络连接失败", type);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full before the status is checked; string() also closes the
                // response body.
                String body = response.body().string();
                // A non-2xx status passes a null body so deliver calls failed with the code, e.g.
                // status 500 gives "服务器错误 500".
                deliver(listener, response.isSuccessful() ? body : null, "服务器错误 " + response.code(), type);
            }
        });
    }

    /**
     * Posts to the main looper so the listener may touch views; a null body is the only failure
     * signal, and a type matching none of the three constants goes to others along with the type
     * so the caller can tell requests apart.
     */
    private static void deliver(final OnBaseModelListener<String> listener, final String body, final String error, final int type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (body == null) {
                    listener.failed(error);
                } else if (type == DEFAULT_TYPE) {
                    listener.success(body);
                } else if (type == REFRESH_TYPE) {
                    listener.refresh(body);
                } else if (type == LOADING_MORE_TYPE) {
                    listener.loadMore(body);
                } else {
                    listener.others(body, type);
                }
            }
        });
    }
}
