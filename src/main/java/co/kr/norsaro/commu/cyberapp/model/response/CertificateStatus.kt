/*
 * Classifies a certificate as valid, expired or invalid.
 */
package co.kr.norsaro.commu.cyberapp.model.response

enum class CertificateStatus {
    VALID_CERTIFICATE,
    EXPIRE_CERTIFICATE,
    INVALID_CERTIFICATE
}
