/*
 * Checks that a jar is signed by the same certificate chain roots as a reference jar. A factory
 * method opens the reference jar, reads its first regular entry so the JarFile API exposes that
 * entry's certificates, and keeps the roots of those chains as the trusted set. If no roots are
 * found, the factory returns null instead of an instance. The verify methods then read every entry
 * of a candidate jar and accept it only when each regular entry is signed and every chain root of
 * every signer matches a trusted root. Failures are logged and reported as null or false rather
 * than thrown.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.logging.JNfxLog;

import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarVerifier {
    /**
     * Roots taken from the reference jar. This stays null when the reference is unsigned or
     * unreadable, and the factories never return an instance whose set is null or empty.
     */
    private X509Certificate[] _trustedRoots = null;

    /**
     * Opens the jar by path, extracts its roots into the field and closes the file in the finally
     * block before returning. Any failure gives null.
     */
    public static JarVerifier getInstance(String jarFileName) {
        JarVerifier jarVerifier = null;
        JarFile jFile = null;
        try {
            jFile = new JarFile(jarFileName);
            jarVerifier = _createInstance(jFile);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured" + e, "getInstance(String)");
        } finally {
            try {
                if (jFile != null) {
                    jFile.close();
                }
            } catch (Exception ignore) {}
        }
        return jarVerifier;
    }

    public static JarVerifier getInstance(URL jarURL) {
        JarVerifier jarVerifier = null;
        JarFile jFile = null;
        try {
            // The cast expects a jar: URL such as one ending in !/. Any other connection type
            // raises ClassCastException, which is logged and gives null.
            JarURLConnection conn = (JarURLConnection)jarURL.openConnection();
            jFile = conn.getJarFile();
            jarVerifier = _createInstance(jFile);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured" + e, "getInstance(URL)");
        } 
        return jarVerifier;
    }
    
    private static JarVerifier _createInstance(JarFile jFile) {
        JarVerifier jarVerifier = new JarVerifier(jFile);
        // A verifier with no roots is treated as a failure, so null is returned instead.
        if (jarVerifier._trustedRoots == null || jarVerifier._trustedRoots.length == 0) {
            jarVerifier = null;
        }
        return jarVerifier;
    }

    private JarVerifier(JarFile jFile) {
        _initTrustedCertificates(jFile);
    }

    private void _initTrustedCertificates(JarFile jFile) {
        _trustedRoots = null;

        try {
            if (jFile.getManifest() == null) {
                JNfxLog.ERROR("Reference jar file " + jFile.getName() + " is not signed", "JarVerifier._initTrustedCertificates()");
                return;
            }
            Enumeration<JarEntry> entries = jFile.entries();
            
            while (entries.hasMoreElements()) {
                // The first regular entry supplies the trusted certificate roots
                JarEntry entry = entries.nextElement();
                // Lower-casing makes the META-INF test case-insensitive. Signature metadata and
                // directory entries are skipped so that the roots come from real content.
                String entryName = entry.getName().toLowerCase();
                if (entryName.startsWith("meta-inf") || entry.isDirectory()) {
                    continue;
                }

                // Read the entry fully so that its certificates become available
                byte[] buffer = new byte[4096];
                InputStream is = jFile.getInputStream(entry);
                // JarFile fills in an entry's certificates only after its stream has been read to
                // the end, so the bytes are simply drained and thrown away.
                while (is.read(buffer, 0, buffer.length) != -1) { }
                is.close();

                Certificate[] entryCerts = entry.getCertificates();


                if (entryCerts == null || entryCerts.length == 0) {
                    JNfxLog.ERROR("Reference jar file " + jFile.getName() + " has unsigned class files", "JarVerifier._initTrustedCertificates()");
                    return;
                }
    
                // Only this first regular entry is examined, and its signers' chain roots become
                // the whole trusted set.
                _trustedRoots = getChainRoots(entryCerts);
                return;
            }
        }  catch (Exception ex) {
            JNfxLog.ERROR("Exception occured" + ex, "JarVerifier._initTrustedCertificates()");
            _trustedRoots = null;
        }
    }

    /**
     * Splits the possibly concatenated chains from getCertificates into their roots. A certificate
     * ends a chain when the next one either has a subject different from its issuer or does not
     * verify its signature. Example: for [A, B, C, D], where B issued A, C issued B and D is
     * unrelated, index 2 fails the link test so C is added, then D is added as the last element,
     * giving [C, D]. A single certificate is its own root.
     */
    private X509Certificate[] getChainRoots(Certificate[] fullChain) {
        List<X509Certificate> roots = new ArrayList<X509Certificate>();
        int i;

        for (i = 0; i < fullChain.length - 1; i ++) {
            if (!((X509Certificate)fullChain[i + 1]).getSubjectDN().equals(((X509Certificate)fullChain[i]).getIssuerDN())
                    || !_isSignedBy((X509Certificate)fullChain[i], (X509Certificate)fullChain[i + 1])) {
                roots.add((X509Certificate)fullChain[i]);
            }
        }

        roots.add((X509Certificate)fullChain[fullChain.length - 1]);
        return roots.toArray(new X509Certificate[roots.size()]);
    }

    /**
     * Any exception from verify, whether a bad signature or an unusable key, counts as not signed.
     */
    private static boolean _isSignedBy(X509Certificate cert, X509Certificate issuer) {
        try {
            cert.verify(issuer.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Subject names are compared first as a quick filter, then full certificate equality is
     * required, so a different certificate with the same subject is not trusted.
     */
    private boolean _isTrusted(X509Certificate cert) {
        for (int i = 0; i < _trustedRoots.length; i++) {
            if (cert.getSubjectDN().equals(_trustedRoots[i].getSubjectDN())) {
                if (cert.equals(_trustedRoots[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean verifyEMCSignature(String jarFileName) {
        JarFile jFile = null;
        try {
            // Enable verifying the hash code to confirm an entries is validly signed
            jFile =  new JarFile(jarFileName, true);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occured " + e, "JarVerifier.verify(String)"); 
            return false;
        }

        boolean retval = verifyEMCSignature(jFile);

        try {
            jFile.close();
        } catch (Exception ignore) {
        }

        return retval;
    }

    public boolean verifyEMCSignature(JarFile jFile) {
        // Holds the entry objects from the reading pass so the checking pass can use their
        // certificates after the file is closed.
        Vector<JarEntry> entriesCache = new Vector<JarEntry>();

        try {
            if (jFile.getManifest() == null) {
                JNfxLog.ERROR(jFile.getName()+ " is not signed", "JarVerifier.verify()");
                return false;
            }

            Enumeration<JarEntry> entries = jFile.entries();
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                entriesCache.addElement(entry);
                // Read the entry fully so that its certificates become available
                byte[] buffer = new byte[4096];
                InputStream is = jFile.getInputStream(entry);
                while (is.read(buffer, 0, buffer.length) != -1) { }
                is.close();
            }
    
            jFile.close();
            
            entries = entriesCache.elements();
            while (entries.hasMoreElements()) {
                // Ensure all the entries' signers match the signers used to sign
                // the manifest
                JarEntry entry = entries.nextElement();
    
                // The package's meta info ignores the verifying
                String entryName = entry.getName().toLowerCase();
                if (entryName.startsWith("meta-inf") || entry.isDirectory()) {
                    continue;
                }

                Certificate[] entryCerts = entry.getCertificates();
    
                // A single regular entry without a signer fails the whole jar, even if every other
                // entry is signed.
                if (entryCerts == null || entryCerts.length == 0) {
                    JNfxLog.ERROR(jFile.getName() + " has unsigned class files", "JarVerifier.verify()");
                    return false;
                }
    
                X509Certificate[] roots = getChainRoots(entryCerts);
                // Every root of every signer must be trusted, so a jar that also carries an extra
                // untrusted signer is rejected.
                for (int j = 0; j < roots.length; j ++) {
                    if (!_isTrusted(roots[j])) {
                        return false;
                    }
                }
            }
            
            return true;
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occured" + ex, "JarVerifier.verify()");
            return false;
        }
    }

}
