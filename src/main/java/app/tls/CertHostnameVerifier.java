/*
 * Checks whether a host name matches the leaf certificate of a TLS session. A host that IpCheck
 * accepts as an IP address is compared with the certificate's IP address entries. Any other host
 * is compared with its DNS name entries, where a leading "*." wildcard may stand for exactly one
 * label. Names come only from the certificate's subject alternative names, which are read as
 * type-and-value pairs.
 */
package app.tls;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import app.util.IpCheck;

public final class CertHostnameVerifier implements HostnameVerifier {

    /**
     * The verifier holds no state, so one shared instance serves all callers, and the private
     * constructor keeps it the only one.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    private CertHostnameVerifier() {
    }

    /**
     * Returns a list containing all subject alternative names (SANs) on a {@code certificate}.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        // Type 7 is the IP address entry and type 2 the DNS name entry, so IP addresses come first
        // in the result.
        List<String> subjectAltNames7 = getSubjectAltNamesOfType(certificate, 7);
        List<String> subjectAltNames2 = getSubjectAltNamesOfType(certificate, 2);
        List<String> result = new ArrayList<>(subjectAltNames7.size() + subjectAltNames2.size());
        result.addAll(subjectAltNames7);
        result.addAll(subjectAltNames2);
        return result;
    }

    private static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAltName : subjectAltNames) {
                // Each entry is a list whose first item is the Integer type and whose second is
                // the value; entries that are null, too short or have a null type are skipped.
                List<?> entry = (List<?>) subjectAltName;
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) {
                    continue;
                }
                if (altNameType == type) {
                    String altName = (String) entry.get(1);
                    if (altName != null) {
                        result.add(altName);
                    }
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchDnsNames(String name, X509Certificate certificate) {
        // The host is lowercased here because matchHostname only lowercases the pattern, so any
        // other caller must pass a lowercase host.
        name = name.toLowerCase(Locale.US);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);

        for (String dnsName : dnsNames) {
            if (matchHostname(name, dnsName)) {
                return true;
            }
        }
        return false;
    }

    private boolean matchIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
        for (int i = 0, size = subjectAltNames.size(); i < size; i++) {
            // Addresses are compared as text, ignoring case, so hex digits in IPv6 forms match in
            // either case.
            if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    // Matches the host against the certificate's IP address or DNS subject alternative names
    public boolean verifyHostname(String host, X509Certificate certificate) {
        return IpCheck.isIpAddress(host)
                ? matchIpAddress(host, certificate)
                : matchDnsNames(host, certificate);
    }

    public boolean matchHostname(String hostname, String pattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(".")
                || hostname.endsWith("..")) {
            // Invalid domain name
            return false;
        }

        if (pattern == null || pattern.length() == 0 || pattern.startsWith(".")
                || pattern.endsWith("..")) {
            // Invalid pattern/domain name
            return false;
        }

        // A trailing dot is added to both sides so that a name with and without its final root dot
        // compare equal, for example example.com and example.com. with its dot.
        if (!hostname.endsWith(".")) {
            hostname += '.';
        }

        if (!pattern.endsWith(".")) {
            pattern += '.';
        }

        pattern = pattern.toLowerCase(Locale.US);

        if (!pattern.contains("*")) {
            return hostname.equals(pattern);
        }

        // Only a star that forms the whole leftmost label is accepted; patterns such as
        // f*.example.com or *.*.com fall through and return false.
        if (pattern.startsWith("*.") && pattern.indexOf('*', 1) == -1) {
            if (hostname.length() < pattern.length()) {
                return false;
            }

            // A bare star pattern would match any one-label name, so it is refused.
            if ("*.".equals(pattern)) {
                return false;
            }

            String suffix = pattern.substring(1);
            if (!hostname.endsWith(suffix)) {
                return false;
            }

            // The star must cover exactly one label. For *.example.com, the host a.example.com.
            // has no dot before the suffix and matches, while b.a.example.com. has a dot at index
            // 1 and fails.
            int suffixStartIndexInHostname = hostname.length() - suffix.length();
            if (suffixStartIndexInHostname > 0 && hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) != -1) {
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        try {
            Certificate[] peerCertificates = sslSession.getPeerCertificates();
            // Only the first peer certificate, the server's own, is checked. An unverified peer
            // makes getPeerCertificates throw an SSLException subclass, which leads to false.
            Certificate peerCertificate = peerCertificates[0];
            return verifyHostname(s, (X509Certificate) peerCertificate);
        } catch (SSLException e) {
            return false;
        }
    }
}
