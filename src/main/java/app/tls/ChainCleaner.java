/*
 * Rebuilds a server certificate chain into an ordered path from the first certificate toward a
 * trusted root. Starting from the first certificate, it repeatedly looks for the issuer of the
 * last certificate placed and appends it. It looks first in the trust root index and then among
 * the remaining certificates of the supplied chain. The path ends successfully at a self-signed
 * trusted certificate, or when the supplied certificates run out after a trusted one was found;
 * otherwise an SSLPeerUnverifiedException is thrown.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ChainCleaner extends CertChainCleaner {

    private final TrustRootIndex trustRootIndex;

    public ChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    private boolean isSignedBy(X509Certificate potentiallyIssued,
                               X509Certificate potentialIssuer) {
        // Comparing issuer and subject names first skips the signature check for certificates that
        // cannot be the issuer. Only a matching name leads to verify, and any verification failure
        // counts as not signed.
        if (!potentiallyIssued.getIssuerDN().equals(potentialIssuer.getSubjectDN())) {
            return false;
        }
        try {
            PublicKey potentialPublicKey = potentialIssuer.getPublicKey();
            potentiallyIssued.verify(potentialPublicKey);
            return true;
        } catch (GeneralSecurityException verifyFailed) {
            return false;
        }
    }

    // 清理错误的证书
    @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        // Every element must be an X509Certificate, and the chain must hold at least one, since
        // removeFirst throws on an empty ArrayDeque.
        Deque<Certificate> queue = new ArrayDeque<>(chain);
        List<Certificate> result = new ArrayList<>();
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        checkChain:
        for (int c = 0; c < 9; c++) {
            X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate
            // to the end of the chain unless it's already present.
            X509Certificate trustedCert = trustRootIndex.findByIssuer(toVerify);
            if (trustedCert != null) {
                // Append a trusted signing certificate to the end of the chain.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }
                // A trusted certificate that verifies against its own key has nothing above it, so
                // the path is complete.
                if (isSignedBy(trustedCert, trustedCert)) {
                    return result; // The self-signed cert is a root CA. We're done.
                }
                foundTrustedCertificate = true;
                continue;
            }

            // Search for a certificate in the chain that signed this certificate. This means that
            // certs can appear in any order in the chain.
            for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
                X509Certificate signingCert = (X509Certificate) i.next();
                if (isSignedBy(toVerify, signingCert)) {
                    // Removing the signer from the queue keeps each supplied certificate from
                    // being used twice in the path.
                    i.remove();
                    result.add(signingCert);
                    continue checkChain;
                }
            }

            // We've reached the end of the chain supplied by the server. This chain is either
            // missing an intermediate or ends with an non-self signed certificate. We need to
            // trust a root certificate that's in our store to proceed.
            if (foundTrustedCertificate) {
                return result; // We've built a path to a trusted certificate.
            } else {
                throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    /**
     * Two cleaners are equal when they wrap equal trust root indexes, which matches hashCode.
     */
    @Override public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        return other instanceof ChainCleaner
                && ((ChainCleaner) other).trustRootIndex.equals(trustRootIndex);
    }

    @Override public int hashCode() {
        return trustRootIndex.hashCode();
    }
}
