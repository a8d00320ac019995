/*
 * The platform that CertChainCleaner asks for a cleaner: it cleans chains against the CA
 * certificates that the given trust manager accepts.
 */
package app.platform;

import javax.net.ssl.X509TrustManager;

import app.tls.CertChainCleaner;
import app.tls.ChainCleaner;
import app.tls.TrustRootIndex;

public class Platforms {
    private static final Platforms PLATFORM = new Platforms();

    public static Platforms get() {
        return PLATFORM;
    }

    public CertChainCleaner buildCertChainCleaner(X509TrustManager trustManager) {
        return new ChainCleaner(new TrustRootIndex(trustManager.getAcceptedIssuers()));
    }
}
