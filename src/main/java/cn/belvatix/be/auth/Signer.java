package cn.belvatix.be.auth;

import com.google.common.collect.LinkedListMultimap;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import cn.belvatix.be.exception.BelvatixException;

public final class Signer {

    private Signer() {
    }

    /**
     * Signs a request: the string to sign is the method, then each header as "name:value" (names
     * lowercased, sorted by name), then the path, one per line. The result is the Base64 MAC of it
     * under secretKey.
     */
    public static String signToBase64(String method, URI uri, LinkedListMultimap<String, String> headers,
                                      String secretKey, SignAlgorithm algorithm) throws BelvatixException {
        List<String> lines = new ArrayList<>();
        for (String name : headers.keySet()) {
            for (String value : headers.get(name)) {
                lines.add(name.toLowerCase(Locale.US) + ":" + value.trim());
            }
        }
        lines.sort(null);
        StringBuilder toSign = new StringBuilder(method.toUpperCase(Locale.US)).append('\n');
        for (String line : lines) {
            toSign.append(line).append('\n');
        }
        toSign.append(uri.getPath());
        try {
            Mac mac = Mac.getInstance(algorithm.getJcaName());
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), algorithm.getJcaName()));
            byte[] signature = mac.doFinal(toSign.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature);
        } catch (GeneralSecurityException e) {
            throw new BelvatixException("cannot sign with " + algorithm, e);
        }
    }
}
