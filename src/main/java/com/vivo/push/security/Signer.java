/*
 * Signs text and checks a byte signature against a given public key.
 */
package com.vivo.push.security;

import java.security.PublicKey;

public interface Signer {
    String sign(String content);

    boolean verify(byte[] data, PublicKey key, byte[] signature);

    PublicKey getPublicKey();
}
