package com.daltetra.alsa.app.data.api;

import com.google.gson.reflect.TypeToken;
import com.daltetra.alsa.app.AlsaApplication;
import com.daltetra.alsa.app.data.api.errors.ApiErrorModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import client.ClientException;
import app.apierror.ApiErrorMapper;
import jobevents.Item;
import mapper.PaymentTypeMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Base for API services. Runs Retrofit calls synchronously and turns failures into
 * ConnectionException, ValidationFailedException or PaymentException.
 */
public abstract class BaseNetService {

    private final PaymentTypeMapper<ApiErrorModel, Item> errorMapper;

    public BaseNetService(ApiErrorMapper apiErrorMapper) {
        this.errorMapper = new PaymentTypeMapper<>(apiErrorMapper);
    }

    /**
     * Ejecuta una llamada y devuelve el cuerpo de la respuesta.
     *
     * @param call La llamada de Retrofit que se va a ejecutar.
     * @param <T>  El tipo del cuerpo de respuesta, debe extender {@link ErrorEnvelope}.
     * @return El cuerpo de la respuesta.
     * @throws ValidationFailedException Si el servidor responde con un error.
     * @throws PaymentException          Si surge otro problema al ejecutar la llamada.
     * @throws ConnectionException       Si no hay conectividad o no se puede acceder al servidor.
     */
    protected <T extends ErrorEnvelope> T execute(final Call<T> call) throws ValidationFailedException, ConnectionException, PaymentException {
        // Declared outside the try so the ClientException handler can still read the response.
        Response<T> response = null;
        try {
            response = call.execute();
            if (!isSuccessful(response))
                throwForError(response);
            return extractBody(response);
        } catch (UnknownHostException | ConnectException | SocketTimeoutException | ConnectionException e) {
            throw new ConnectionException();
        } catch (ValidationFailedException e) {
            throw e;
        } catch (ClientException e) {
            // A 4xx response that has a body is returned as a normal result. Without a body, its
            // mapped errors are thrown.
            if (response.body() == null)
                throw new ValidationFailedException(e.getErrors());
            return response.body();
        } catch (Exception ge) {
            // Any other failure ends here as PaymentException, including an IOException from an
            // unreadable error body.
            throw new PaymentException();
        }
    }

    /**
     * Ejecuta una llamada y devuelve el cuerpo de la respuesta como lista.
     *
     * @param call La llamada de Retrofit que se va a ejecutar.
     * @param <T>  El tipo de los elementos del cuerpo de respuesta, debe extender {@link ErrorEnvelope}.
     * @return La lista del cuerpo de la respuesta.
     * @throws ValidationFailedException Si el servidor responde con un error.
     * @throws PaymentException          Si surge otro problema al ejecutar la llamada.
     * @throws ConnectionException       Si no hay conectividad o no se puede acceder al servidor.
     */
    protected <T extends ErrorEnvelope> List<T> executeForList(final Call<List<T>> call)
            throws ValidationFailedException, ConnectionException, PaymentException {
        try {
            Response<List<T>> response = call.execute();
            if (!isSuccessful(response))
                throwForError(response);
            return extractBodyList(response);
        } catch (UnknownHostException | ConnectException | SocketTimeoutException | ConnectionException e) {
            throw new ConnectionException();
        } catch (ValidationFailedException | ClientException e) {
            throw new ValidationFailedException(e.getErrors());
        } catch (Exception ge) {
            throw new PaymentException();
        }
    }

    /**
     * Ejecuta una llamada y devuelve el cuerpo de la respuesta como flujo de datos.
     *
     * @param call La llamada de Retrofit que se va a ejecutar.
     * @return El inputStream para obtener los datos de respuesta.
     * @throws ValidationFailedException Si el servidor responde con un error.
     * @throws PaymentException          Si surge otro problema al ejecutar la llamada.
     * @throws ConnectionException       Si no hay conectividad o no se puede acceder al servidor.
     */
    protected InputStream executeForStream(final Call<ResponseBody> call) throws ValidationFailedException, ConnectionException, PaymentException {
        Response<ResponseBody> response = null;
        try {
            response = call.execute();
            if (!isSuccessful(response))
                throwForError(response);

            // A successful response with no body yields null, not an exception. The caller
            // receives the open stream.
            if (response.body() != null)
                return response.body().byteStream();

            return null;
        } catch (UnknownHostException | ConnectException | SocketTimeoutException | ConnectionException e) {
            throw new ConnectionException();
        } catch (ValidationFailedException e) {
            throw e;
        } catch (ClientException e) {
            if (response.body() == null)
                throw new ValidationFailedException(e.getErrors());
            return response.body().byteStream();
        } catch (Exception ge) {
            throw new PaymentException();
        }
    }

    private <T extends ErrorEnvelope> T extractBody(final Response<T> response) {
        return response.body();
    }

    private <T extends ErrorEnvelope> List<T> extractBodyList(final Response<List<T>> response) {
        return response.body();
    }

    private boolean isSuccessful(final Response response) {
        // 304 counts as success, so its body, possibly null, is returned like a 2xx body.
        return response != null &&
                (response.isSuccessful()      // isSuccess for codes between 200..300
                        || response.code() == 304 /* NOT MODIFIED */);
    }

    /**
     * Converts the error body to a collection of ApiErrorModel. Any conversion failure is rethrown
     * as a plain IOException.
     */
    private List<ApiErrorModel> parseErrors(Response response) throws IOException {
        try {
            return (List<ApiErrorModel>) AlsaApplication.Companion.getInstance().getAppComponent().getRetrofit()
                    .responseBodyConverter(new TypeToken<Collection<ApiErrorModel>>() {
                    }.getType(), new Annotation[0])
                    .convert(response.errorBody());
        } catch (Exception e1) {
            throw new IOException();
        }
    }

    /**
     * 401 is checked before the 4xx range so it becomes ValidationFailedException, not
     * ClientException. Only other 4xx codes produce ClientException. The error body is parsed
     * first, so an unreadable one surfaces as IOException instead.
     */
    private void throwForError(Response raw) throws IOException, ConnectionException, ClientException, ValidationFailedException {

        /*
            Casos contemplados:
                1. 401: El usuario no está autenticado.
                2. Redirección: 300 <= código < 400.
                3. Cliente: 400 <= código < 500.
                4. Servidor: 500 <= código < 600.
                5. Otro: cualquier otro código.
         */
        if (raw.code() == 401)
            throw new ValidationFailedException(errorMapper.map(parseErrors(raw)));
        else if (raw.code() >= 300 && raw.code() < 400)
            throw new ValidationFailedException(errorMapper.map(parseErrors(raw)));
        else if (raw.code() >= 400 && raw.code() < 500)
            throw new ClientException(errorMapper.map(parseErrors(raw)));
        else if (raw.code() >= 500 && raw.code() < 600)
            throw new ValidationFailedException(errorMapper.map(parseErrors(raw)));
        else
            throw new ConnectionException();
    }
}
