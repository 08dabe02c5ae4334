/*
 * Names the progress and outcome states of a certificate import, from server connection to
 * completion, timeout, failure or cancel.
 */
package co.kr.norsaro.commu.cyberapp.model.response

enum class CertificateImportResult {
    SERVER_CONNECTION_SUCCESS,
    GET_NUMBER_SUCCESS,
    LOADING_START,
    LOADING_END,
    GET_CERTIFICATE_END,
    WAITING_TIME_EXCEEDED,
    GET_CERTIFICATE_FAILURE,
    SERVER_CONNECTION_FAILURE,
    GET_NUMBER_FAILURE,
    PC_CONNECTION_FAILURE,
    CONNECTION_CANCEL
}
