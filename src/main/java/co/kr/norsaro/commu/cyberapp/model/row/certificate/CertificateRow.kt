/*
 * Holds one certificate's display fields for a list row, filled either directly or from a Cert
 * through CertUtil.
 */
package co.kr.norsaro.commu.cyberapp.model.row.certificate

import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import com.fendetra.android.core.Cert
import com.fendetra.android.core.CertUtil

/**
 * type holds the readable text that CertUtil derives from the policy, while policy keeps the raw
 * value it came from.
 */
data class CertificateRow(
          val position: Int,
          val name: String,
          val type: String,
          val policy: String,
          val issuer: String,
          val date: String,
          val isValid: Boolean)
  : BaseRow {
  /**
   * Fixed for every instance and declared in the body, so it takes no part in equals, hashCode or
   * copy.
   */
  override val rowType: RowType = RowType.CertificateRow

  /**
   * Builds a display row from a certificate; isValid comes from the caller and is not computed
   * here.
   */
  constructor(cert: Cert, isValid: Boolean, position: Int) : this(
          position = position,
          name = CertUtil.parseDN(cert.subjectDN, "cn"),
          type = CertUtil.getCertPolicyString(cert.certPolicy),
          policy = cert.certPolicy,
          issuer = CertUtil.parseDN(cert.subjectDN, "o"),
          date = CertUtil.getDate(cert.certValidityNotAfter),
          isValid = isValid
  )
}
