/*
 * Lists login outcomes: missing input, test login, rejected credentials or certificate,
 * certificate login and failure.
 */
package co.kr.norsaro.commu.cyberapp.model.response

enum class LoginResult {
    INPUT_ID,
    INPUT_PASSWORD,
    TEST_LOGIN,
    INVALID_ID,
    INVALID_PASSWORD,
    INVALID_CERTIFICATE,
    INVALID_CERTIFICATE_ID,
    EMPTY_CERTIFICATE_ID,
    CERTIFICATE_LOGIN,
    LOGIN_FAILURE
}
