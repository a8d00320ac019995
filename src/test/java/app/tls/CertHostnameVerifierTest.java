/*
 * Checks CertHostnameVerifier.matchHostname with the host name first and the certificate name
 * second. Names compare without regard to case or a trailing dot, and a wildcard stands for
 * exactly one whole leftmost label.
 */
package app.tls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CertHostnameVerifierTest {
    private final CertHostnameVerifier verifier = CertHostnameVerifier.INSTANCE;

    @Test
    public void namesMatchWholeOrThroughOneLeadingWildcardLabel() {
        assertTrue(verifier.matchHostname("example.com", "EXAMPLE.com."));
        assertTrue(verifier.matchHostname("a.example.com", "*.example.com"));
        assertFalse(verifier.matchHostname("b.a.example.com", "*.example.com"));
        assertFalse(verifier.matchHostname("example.com", "*.example.com"));
        // A wildcard that covers only part of a label fails, even though "fa" starts with "f".
        assertFalse(verifier.matchHostname("fa.example.com", "f*.example.com"));
        assertFalse(verifier.matchHostname("a.com", "*."));
        assertFalse(verifier.matchHostname(".example.com", "example.com"));
    }
}
