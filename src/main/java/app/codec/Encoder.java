/*
 * Counterpart of Decoder: four shared strategies that turn bytes into text as standard Base64,
 * URL-safe Base64, hexadecimal or a UTF-8 string. Both Base64 variants use NO_WRAP, so the output
 * contains no line breaks.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.codec.exception.CodecException;
import app.util.HexUtils;

public interface Encoder {
    String encode(byte[] bytes) throws CodecException;
    
    Encoder base64Default = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
    };
    
    Encoder base64UrlSafe = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
        }
    };
    
    Encoder hex = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            // Only this encoder maps a null array to null instead of passing it on.
            if (bytes == null) return null;
            return HexUtils.encode(bytes, false);
        }
    };
    
    Encoder utf8 = new Encoder() {
        @Override
        public String encode(byte[] bytes) throws CodecException {
            // Malformed UTF-8 sequences become replacement characters rather than raising an
            // error.
            return new String(bytes, StandardCharsets.UTF_8);
        }
    };
}
