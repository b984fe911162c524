/*
 * Strategy for turning text into bytes, with four shared implementations: standard Base64,
 * URL-safe Base64, hexadecimal and UTF-8. Callers pick a constant and call decode. The Base64
 * variants rewrap any failure as CodecException, built from a decode-fail prefix and the caught
 * exception.
 */
package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.codec.exception.CodecException;
import app.messages.ExceptionMessages;
import app.messages.Messages;
import app.util.HexUtils;

public interface Decoder {
    byte[] decode(String s) throws CodecException;
    
    Decoder base64Default = new Decoder() {
        @Override
        public byte[] decode(String s) throws CodecException {
            // Android's Base64.decode throws IllegalArgumentException on bad input; catching
            // Exception turns that into the declared CodecException.
            try {
                return Base64.decode(s, Base64.DEFAULT);
            } catch (Exception ex) {
                throw new CodecException(ExceptionMessages.appendMessage(ex, Messages.builder("Base64 decode fail : ")));
            }
        }
    };
    Decoder base64UrlSafe = new Decoder() {
        @Override
        public byte[] decode(String s) throws CodecException {
            try {
                // URL_SAFE expects '-' and '_' in place of '+' and '/'.
                return Base64.decode(s, Base64.URL_SAFE);
            } catch (Exception ex) {
                throw new CodecException(ExceptionMessages.appendMessage(ex, Messages.builder("Base64 decode fail : ")));
            }
        }
    };
    Decoder hex = new Decoder() {
        @Override
        public byte[] decode(String s) throws CodecException {
            // Failures and their type are left to HexUtils.decode.
            return HexUtils.decode(s);
        }
    };
    Decoder utf8 = new Decoder() {
        @Override
        public byte[] decode(String s) throws CodecException {
            // Not a real decoding, only the string's UTF-8 bytes. Errors are not wrapped, so a
            // null input throws NullPointerException.
            return s.getBytes(StandardCharsets.UTF_8);
        }
    };
}
