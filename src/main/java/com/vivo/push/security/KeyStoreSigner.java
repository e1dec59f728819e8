/*
 * Signs strings with a private key held in a key store and checks signatures against a
 * caller-supplied public key. Construction loads the key store and, when the fixed alias is
 * absent, generates a self-signed key pair under that alias. Later key lookups go through
 * getKeyEntry, which generates the pair again if the alias is missing or the first read throws.
 * The private and public keys are cached in fields after the first lookup that yields a
 * private-key entry. Failures are logged and returned as null or false rather than thrown.
 */
package com.vivo.push.security;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;

import com.vivo.push.util.LogUtil;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.util.Calendar;

import javax.security.auth.x500.X500Principal;

import codec.bytes.text.StringDecoder;

public final class KeyStoreSigner implements Signer {
    private Context context;
    private KeyStore keyStore;
    /**
     * Set by loadKeyStore and used as the certificate subject in generateKeyPair, so the key store
     * must be loaded before a pair is generated.
     */
    private X500Principal subject;
    /**
     * Lazily filled by getPrivateKey; it stays null until a private-key entry is found, so every
     * call until then retries the lookup.
     */
    private PrivateKey privateKey = null;
    private PublicKey publicKey = null;

    public KeyStoreSigner(Context context) {
        this.context = context;
        // Runs setup during construction so the key pair normally exists before the first sign or
        // getPublicKey call.
        setup(context);
    }

    /**
     * Synchronized on the instance. An existing entry under the alias is kept rather than
     * replaced; a new pair is generated only when containsAlias reports it missing.
     */
    private synchronized void setup(Context context) {
        try {
            this.loadKeyStore();
            if(!this.hasAlias(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.generateKeyPair(context);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }
    }

    private void generateKeyPair(Context context) {
        try {
            // With a null context no key is generated; the call only logs and returns.
            if(context == null) {
                LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }

            // Self-signed key pair valid for 999 years
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            // Field constant 1 is Calendar.YEAR, so the end date is that many years after the
            // start.
            end.add(1, 999);
            // KeyPairGeneratorSpec needs API level 18. On older devices nothing is generated,
            // later lookups find no entry, and sign returns null.
            if(Build.VERSION.SDK_INT >= 18) {
                // The serial number is the fixed value 0x539 and the subject comes from
                // loadKeyStore.
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context.getApplicationContext()).setAlias(
                        StringDecoder.decode(new byte[] {}, new byte[] {})).setSubject(this.subject).setSerialNumber(BigInteger.valueOf(0x539)).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
                KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                generator.initialize(spec);
                // The returned pair is not kept here; callers read the key back from the key store
                // by alias.
                generator.generateKeyPair();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }
    }

    private PrivateKey getPrivateKey(Context context) {
        PrivateKey key = null;
        try {
            key  = this.privateKey;
            if(key == null) {
                if(context == null) {
                    LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return key;
                }

                KeyStore.Entry entry = this.getKeyEntry(context);
                // A null or non-private-key entry leaves the cache empty and the method returns
                // null.
                if(entry instanceof KeyStore.PrivateKeyEntry) {
                    this.privateKey = ((KeyStore.PrivateKeyEntry)entry).getPrivateKey() ;
                    key = this.privateKey;
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }

        return key;
    }

    private KeyStore.Entry getKeyEntry(Context context) throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException {
        KeyStore.Entry entry = null;
        try {
            if(context == null) {
                LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                return entry;
            }

            // Generates the pair on demand if the entry was removed after setup.
            if(!this.hasAlias(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.generateKeyPair(context);
            }

            String alias = StringDecoder.decode(new byte[] {}, new byte[] {});
            // Passes no protection parameter.
            entry = this.keyStore.getEntry(alias, null);
        }
        catch(Exception e) {
            // After any failure in the try block, the method regenerates the pair and reads the
            // entry once more. Exceptions from this second read propagate to the caller, and
            // getPrivateKey and getPublicKey catch them.
            this.generateKeyPair(context);
            entry = this.keyStore.getEntry(StringDecoder.decode(new byte[] {}, new byte[] {}), null);
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }

        return entry;
    }

    @Override
    public final String sign(String str) {
        try {
            // TextUtils.isEmpty is true for both null and "", so either input yields null without
            // touching the key.
            if(!TextUtils.isEmpty(str) && this.getPrivateKey(this.context) != null) {
                byte[] bytes = str.getBytes(StringDecoder.decode(new byte[] {}, new byte[] {}));
                PrivateKey key = this.getPrivateKey(this.context);
                Signature signature = Signature.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
                signature.initSign(key);
                signature.update(bytes);
                // Flag 2 is Base64.NO_WRAP, so the signature is one line with no trailing newline.
                String signed = Base64.encodeToString(signature.sign(), 2);
                // Logs the input's hashCode instead of the input itself, next to the signature.
                LogUtil.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), str.hashCode() + StringDecoder.decode(new byte[] {}, new byte[] {}) + signed);
                return signed;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }

        return null;
    }

    /**
     * An empty alias returns false without touching the key store. A null key store is loaded here
     * first.
     */
    private boolean hasAlias(String alias) {
        boolean result = false;
        if(!TextUtils.isEmpty(alias)) {
            try {
                if(this.keyStore == null) {
                    this.loadKeyStore();
                }

                result = this.keyStore.containsAlias(alias);
            }
            catch(Exception e) {
                e.printStackTrace();
                LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }

        return result;
    }

    @Override
    public final boolean verify(byte[] data, PublicKey key, byte[] signatureBytes) {
        try {
            Signature signature = Signature.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            signature.initVerify(key);
            signature.update(data);
            return signature.verify(signatureBytes);
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
            return false;
        }
    }

    private void loadKeyStore() {
        try {
            this.keyStore = KeyStore.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Loading with a null parameter initializes the store without reading from an input
            // stream.
            this.keyStore.load(null);
            this.subject = new X500Principal(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }
    }

    @Override
    public final PublicKey getPublicKey() {
        PublicKey key = null;
        try {
            key = this.publicKey;
            if(key == null) {
                KeyStore.Entry entry = this.getKeyEntry(this.context);
                if(entry instanceof KeyStore.PrivateKeyEntry) {
                    // The public key is taken from the certificate stored with the private-key
                    // entry, so no separate public-key entry is needed.
                    this.publicKey = ((KeyStore.PrivateKeyEntry)entry).getCertificate().getPublicKey();
                    key = this.publicKey;
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            LogUtil.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage());
        }

        return key;
    }
}
