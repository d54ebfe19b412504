package cn.belvatix.be.auth;

import cn.belvatix.be.exception.BelvatixException;

import com.google.common.collect.Multimap;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Collection;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing. The string signed is four lines joined by "\n":
 * the upper-case method, the content-type header, the date header (each empty when absent;
 * header names in lower case) and the URI's raw path (plus "?" and the raw query when it has one).
 * The signature is the Base64 (standard, padded) of the MAC of that string (UTF-8) keyed by the
 * secret (UTF-8).
 */
public class Signer {

    public static String signToBase64(String method, URI uri, Multimap<String, String> headers,
                                      String secret, SignAlgorithm algorithm) throws BelvatixException {
        if (method == null || uri == null || secret == null || algorithm == null) {
            throw new BelvatixException("method, uri, secret and algorithm are required");
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path = path + "?" + uri.getRawQuery();
        }
        String toSign = method.toUpperCase(Locale.US) + "\n"
                + header(headers, "content-type") + "\n"
                + header(headers, "date") + "\n"
                + path;
        try {
            Mac mac = Mac.getInstance(algorithm.name());
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), algorithm.name()));
            byte[] signature = mac.doFinal(toSign.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature);
        } catch (GeneralSecurityException e) {
            throw new BelvatixException("signing failed", e);
        }
    }

    private static String header(Multimap<String, String> headers, String name) {
        if (headers == null) {
            return "";
        }
        Collection<String> values = headers.get(name);
        return values == null || values.isEmpty() ? "" : values.iterator().next();
    }
}
