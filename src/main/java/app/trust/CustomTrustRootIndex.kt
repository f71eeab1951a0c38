/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by calling, through reflection, a method
 * on that manager that maps a certificate to a TrustAnchor, and returns the anchor's trusted
 * certificate.
 */
package app.trust

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import okhttp3.internal.tls.TrustRootIndex

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            (findByIssuerAndSignatureMethod.invoke(
                trustManager,
                cert
            ) as TrustAnchor).trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the reflected lookup counts as no trusted root found,
            // rather than reaching the caller.
            null
        }

    }

}
