/*
 * Maps each error kind to a string resource ID, so the text is resolved through Android resources.
 */
package co.kr.norsaro.commu.cyberapp.model.response

import co.kr.norsaro.commu.cyberapp.R

enum class ErrorMessage(val message: Int) {
    NetworkConnectError(R.string.network_connection_error),
    DataTypeError(R.string.data_type_error),
    DataNullError(R.string.data_null_error),
    ElseError(R.string.else_error)
}
