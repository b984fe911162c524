package com.daltetra.alsa.app.data.api;

/**
 * One setting points every client at another backend: the system property {@code alsa.backend}, for example
 * {@code http://127.0.0.1:8089}. When it is set, a URL keeps its path and query and takes the setting's scheme, host and
 * port; when it is unset, URLs stay as the code names them.
 */
public final class BackendSetting {

    public static final String PROPERTY = "alsa.backend";

    private BackendSetting() {
    }

    public static String apply(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty() || url == null) return url;
        int scheme = url.indexOf("://");
        if (scheme < 0) return url;
        int path = scheme + 3;
        while (path < url.length() && url.charAt(path) != '/' && url.charAt(path) != '?') path++;
        if (backend.endsWith("/")) backend = backend.substring(0, backend.length() - 1);
        return backend + (path == url.length() ? "/" : url.charAt(path) == '?' ? "/" + url.substring(path) : url.substring(path));
    }

    /**
     * Applies the setting at each request, for clients that are built once and kept for the whole process (the MCM
     * tracker's): they follow the setting as it is when they call, not as it was when they were built.
     */
    public static final okhttp3.Interceptor INTERCEPTOR = chain -> {
        okhttp3.Request request = chain.request();
        String url = apply(request.url().toString());
        return chain.proceed(url.equals(request.url().toString()) ? request : request.newBuilder().url(url).build());
    };

    /** True when the setting is on and the URL goes to it. */
    public static boolean isBackend(String url) {
        String backend = System.getProperty(PROPERTY);
        return backend != null && !backend.isEmpty() && url != null && url.startsWith(backend);
    }
}
