/*
 * Declares the chain-cleaning operation. It also gets a concrete cleaner for a trust manager from
 * the platform object that Platforms.get returns, so callers do not choose an implementation
 * themselves.
 */
package app.tls;

import app.platform.Platforms;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

/**
 * Reduces a certificate chain to the certificates that lead to a trusted root.
 */
public abstract class CertChainCleaner {

    public static CertChainCleaner get(X509TrustManager trustManager) {
        return Platforms.get().buildCertChainCleaner(trustManager);
    }

    public abstract List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException;
}
