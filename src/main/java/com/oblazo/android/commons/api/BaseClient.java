/*
 * Sends a JSON HTTP request built from a BaseRequest on a worker chosen by a stored preference,
 * and reports the outcome to a BaseResponse. get, post and put only fix the method and defer to
 * call. call wraps callHttp in a Runnable and starts it according to the ExecutorType read from
 * CorePreferenceUtils. callHttp builds the URL, opens the connection, writes the body for methods
 * other than GET, then reads, parses and logs the response. It hands the code, message and JSON
 * body to processData, and errors also become processData calls instead of thrown exceptions.
 */
package com.oblazo.android.commons.api;

import com.daltetra.alsa.app.data.api.BackendSetting;
import com.oblazo.android.commons.api.requests.BaseRequest;
import com.oblazo.android.commons.api.responses.BaseResponse;
import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.models.ErrorMessage;
import com.oblazo.android.commons.models.ExecutorType;
import com.oblazo.android.commons.utils.CorePreferenceUtils;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseClient Client.
 * <p>
 * Basic request for a required library.
 */

public class BaseClient {

    /**
     * Executor to call by GET an endpoint.
     *
     * @param endpoint    Endpoint to call.
     * @param baseRequest Data to send.
     * @param response    Callback to return the data.
     */
    protected static void get(String endpoint, BaseRequest baseRequest, BaseResponse response) {
        // Returns at once, and the result arrives later on another thread, except under
        // EXECUTOR_RUNNABLE, where the whole exchange runs before this returns.
        call("GET", endpoint, baseRequest, response);
    }

    /**
     * Executor to call by POST an endpoint.
     *
     * @param endpoint    Endpoint to call.
     * @param baseRequest Data to send.
     * @param response    Callback to return the data.
     */
    protected static void post(String endpoint, BaseRequest baseRequest, BaseResponse response) {
        call("POST", endpoint, baseRequest, response);
    }

    /**
     * Executor to call by PUT an endpoint.
     *
     * @param endpoint    Endpoint to call.
     * @param baseRequest Data to send.
     * @param response    Callback to return the data.
     */
    protected static void put(String endpoint, BaseRequest baseRequest, BaseResponse response) {
        call("PUT", endpoint, baseRequest, response);
    }

    /**
     * Call to the API.
     *
     * @param method         Method call.
     * @param endpoint       Endpoint to call.
     * @param baseRequest    Data to send
     * @param baseResponse   Callback to return the data.
     */
    public static void call(final String method, final String endpoint, final BaseRequest baseRequest, final BaseResponse baseResponse) {
        // Built once and captured by the worker, so every log line of this request carries the
        // same tag and context.
        final Log log = new Log("[IND]api.BaseClient", baseRequest.getContext());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                callHttp(log, method, endpoint, baseRequest, baseResponse);
            }
        };
        // The stored preference decides where callHttp runs. EXECUTOR_THREAD and any value not
        // listed fall through to a fresh thread after the switch.
        ExecutorType executorType = CorePreferenceUtils.getExecutorType(baseRequest.getContext());
        ExecutorService executor = Executors.newSingleThreadExecutor();

        switch (executorType) {
            case THREAD:
                log.d("THREAD").writeLog();
                // Starts a new thread for each request, with no pooling.
                new Thread(runnable).start();
                return;
            case ASYNC_RUNNABLE:
                log.d("ASYNC_RUNNABLE").writeLog();
                executor.execute(runnable);
                // shutdown right after execute still lets the queued task finish, and then lets
                // the executor's thread end; the two cases below rely on the same behaviour.
                executor.shutdown();
                return;
            case ASYNC_BACKGROUND:
                log.d("ASYNC_BACKGROUND").writeLog();
                ExecutorService background = Executors.newSingleThreadExecutor();
                background.execute(new Runnable() {
                    @Override
                    public void run() {
                        callHttp(log, method, endpoint, baseRequest, baseResponse);
                    }
                });
                background.shutdown();
                return;
            case ASYNC_EXECUTOR:
                log.d("ASYNC_EXECUTOR").writeLog();
                // The pool is sized to the processor count; it receives one task and is shut down
                // at once, which still lets that task complete.
                ExecutorService executors = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
                executors.execute(new Runnable() {
                    @Override
                    public void run() {
                        callHttp(log, method, endpoint, baseRequest, baseResponse);
                    }
                });
                executors.shutdown();
                return;
            case EXECUTOR_RUNNABLE:
                log.d("EXECUTOR_RUNNABLE").writeLog();
                // Runs the request inline on the caller's thread, so call blocks until the HTTP
                // exchange and the response callback have finished.
                Executor localExecutor = new Executor() {
                    @Override
                    public void execute(Runnable r) {
                        r.run();
                    }
                };
                localExecutor.execute(runnable);
                return;
            case EXECUTOR_THREAD:
                log.d("EXECUTOR_THREAD").writeLog();
            // EXECUTOR_THREAD only adds its log line; it and the default case both reach the
            // thread executor below.
            default:
        }
        Executor threadExecutor = new Executor() {
            @Override
            public void execute(Runnable r) {
                new Thread(r).start();
            }
        };
        threadExecutor.execute(runnable);
    }

    /**
     * Call the API with method and timeout.
     *
     * @param log             Log to write to.
     * @param method          Method to call.
     * @param endpoint        Endpoint to call.
     * @param baseRequest     Data to send
     * @param baseResponse    Callback to return the data.
     */
    public static void callHttp(Log log, String method, String endpoint, BaseRequest baseRequest, BaseResponse baseResponse) {
        // Only HTTPS connections are sent, and plain HTTP to the backend named by BackendSetting. Any
        // other scheme is logged and returns without calling baseResponse. Failures reach baseResponse through the catch blocks.
        HttpURLConnection httpsURLConnection = null;
        try {
            //Build the URL from BaseRequest
            String urlString = baseRequest.getPath(endpoint) + baseRequest.getParams();
            // BackendSetting.apply may rewrite the full URL string before parsing. A malformed
            // result throws, and the generic catch reports it.
            URL url = new URL(BackendSetting.apply(urlString));
            //OPEN CONNECTION
            URLConnection urlConnection = url.openConnection();
            int responseCode;
            String responseMessage;
            JSONObject responseBody = null;

            // HttpsURLConnection extends HttpURLConnection, so the cast below holds for both
            // accepted cases.
            if (urlConnection instanceof HttpsURLConnection || (urlConnection instanceof HttpURLConnection && BackendSetting.isBackend(url.toString()))) {
                httpsURLConnection = (HttpURLConnection) urlConnection;
                // Enter in the correct method:  GET, POST, PUT
                httpsURLConnection.setRequestMethod(method);
                // A zero or negative stored value leaves the platform's default connect timeout.
                // setConnectTimeout takes milliseconds and limits only the connect phase, not
                // reading the response.
                if(CorePreferenceUtils.getTimeOutRequests(baseRequest.getContext())>0) {
                    httpsURLConnection.setConnectTimeout(CorePreferenceUtils.getTimeOutRequests(baseRequest.getContext()));
                }
                httpsURLConnection.setRequestProperty("Content-Type", "application/json");
                httpsURLConnection.setRequestProperty("x-app-android", baseRequest.getPackageName());
                // Only the first two entries are used, as one header name and value. A null array
                // adds no header.
                String[] headers = baseRequest.addHeaders();
                if (headers!=null) {
                    httpsURLConnection.setRequestProperty(headers[0], headers[1]);
                }
                // Add data in the method:  GET, POST, PUT
                httpsURLConnection.setDoOutput(!"GET".equals(method));
                httpsURLConnection.connect();
                if (!"GET".equals(method)) {
                    OutputStream out = new BufferedOutputStream(httpsURLConnection.getOutputStream());
                    try {
                        // getBytes uses the platform default charset, which is UTF-8 on Android.
                        out.write(baseRequest.getBody().getBytes());
                        out.flush();
                    } finally {
                        out.close();
                    }
                }

                responseCode = httpsURLConnection.getResponseCode();
                responseMessage = httpsURLConnection.getResponseMessage();
                String response = "";
                // Codes outside 200..299 skip reading the body, so responseBody stays null and
                // only the code and message are logged. For example, a 404 logs "Error:" with the
                // server's message and later reaches processData with a null body.
                if (responseCode < 200 || responseCode >= 300) {
                    log
                            .i("Method: " + method + "\nURL: " + url.toString() + "\n")
                            .d("GET".equals(method) ? "" : "Request Body: " + baseRequest.getBody() + "\n")
                            .i("Response Code: " + responseCode + "\nError: " + responseMessage + "\n")
                            .writeLog();
                } else {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                    StringBuilder sb = new StringBuilder();

                    String line;
                    // Each line gets a trailing newline, so a one-line body {"a":1} becomes
                    // {"a":1}\n, which JSONObject parses without trouble.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    reader.close();
                    response = sb.toString();

                    // The four-space indented form is used only for the log. A body that is not a
                    // JSON object, such as an array or plain text, yields an empty JSONObject and
                    // an empty log string rather than an error.
                    try {
                        responseBody = new JSONObject(response);
                        response = responseBody.toString(4);
                    } catch (JSONException ex) {
                        responseBody = new JSONObject();
                        response = "";
                    }

                    log
                            .i("Method: " + method + "\nURL: " + url.toString() + "\n")
                            .d("GET".equals(method) ? "" : "Request Body: " + baseRequest.getBody() + "\n")
                            .i("Response Code: " + responseCode + "\nResponse Message: " + responseMessage + "\n")
                            .d("Response Body: " + response)
                            .writeLog();
                }
                httpsURLConnection.disconnect();
            } else {
                log.w("Is not a HttpsConnection: " + url.toString()).writeLog();
                // finally finds httpsURLConnection still null on this path, so nothing is
                // disconnected.
                return;
            }

            // With a null baseResponse the request is fire-and-forget, and the log is its only
            // output.
            if (baseResponse != null) {
                if (responseCode >= 200 && responseCode < 300) {
                    baseResponse.processData(responseCode, responseMessage, responseBody);
                } else {
                    // Appends an ErrorUtils description, so the callback receives "message:
                    // description" with the response code unchanged and a null body.
                    responseMessage += ": " + ErrorUtils.getErrorDescription(baseRequest.getContext(), "[IND]api.BaseClient", null, baseRequest, endpoint, method);
                    baseResponse.processData(responseCode, responseMessage, responseBody);
                }
            }
        } catch (SocketTimeoutException e) {
            // Timeouts are logged with the enum's ordinal and the exception text. They are then
            // reported with the enum's own id and message when an id exists, otherwise with code
            // 600 and the ErrorUtils description.
            ErrorCode errorCode = ErrorCode.CALL_TIME_OUT;
            log.e(ErrorUtils.showErrorMessage(errorCode.ordinal(), e.getLocalizedMessage())).writeLog();
            e.printStackTrace(System.err);
            String errorDescription = ErrorUtils.getErrorDescription(baseRequest.getContext(), "[IND]api.BaseClient", e, baseRequest, endpoint, method);
            if (baseResponse != null) {
                if (errorCode.getErrorId() != null) {
                    baseResponse.processData(errorCode.getErrorId(), ErrorMessage.CALL_TIME_OUT.getErrorMessage(), new JSONObject());
                } else {
                    baseResponse.processData(600, errorDescription, new JSONObject());
                }
            }
        } catch (Exception e) {
            // Any other failure ends up here, including malformed URLs, I/O errors and an
            // exception thrown by processData itself. Unlike the timeout branch, nothing is
            // written to the log.
            String errorDescription = ErrorUtils.getErrorDescription(baseRequest.getContext(), "[IND]api.BaseClient", e, baseRequest, endpoint, method);
            if (baseResponse != null) {
                ErrorCode errorCode = ErrorCode.UNKNOWN_ERROR;
                baseResponse.processData((errorCode.getErrorId() != null ? errorCode.getErrorId() : 600), errorDescription, new JSONObject());
            }

        } finally {
            // Runs on every path. The field is null only when the scheme check failed or an
            // exception came before the cast.
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

}
