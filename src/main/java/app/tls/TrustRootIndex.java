/*
 * Indexes trusted CA certificates by subject, so that ChainCleaner can find the one that signed
 * a certificate: same subject as the certificate's issuer, and a key that verifies its signature.
 */
package app.tls;

import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustRootIndex {
    private final Map<X500Principal, Set<X509Certificate>> subjectToCaCerts = new HashMap<>();

    public TrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            subjectToCaCerts.computeIfAbsent(caCert.getSubjectX500Principal(), s -> new HashSet<>()).add(caCert);
        }
    }

    public X509Certificate findByIssuer(X509Certificate cert) {
        Set<X509Certificate> subjectCaCerts = subjectToCaCerts.get(cert.getIssuerX500Principal());
        if (subjectCaCerts == null) {
            return null;
        }
        for (X509Certificate caCert : subjectCaCerts) {
            try {
                cert.verify(caCert.getPublicKey());
                return caCert;
            } catch (Exception ignored) {
                // Same name but another key: not this certificate's issuer.
            }
        }
        return null;
    }

    @Override public boolean equals(Object other) {
        return other == this || other instanceof TrustRootIndex
                && ((TrustRootIndex) other).subjectToCaCerts.equals(subjectToCaCerts);
    }

    @Override public int hashCode() {
        return subjectToCaCerts.hashCode();
    }
}
