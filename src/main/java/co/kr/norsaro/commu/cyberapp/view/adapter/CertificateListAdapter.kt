/*
 * Shows certificate rows in a RecyclerView, with one data-bound row_certificate layout per item.
 * The holder keeps the binding so that onBindViewHolder only assigns the row and the shared view
 * model. The setRecyclerViewAdapter binding adapter replaces items and notifies the adapter when
 * the list changes.
 */
package co.kr.norsaro.commu.cyberapp.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.RowCertificateBinding
import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel

/**
 * items is mutable so that the binding adapter can swap the list without creating a new adapter.
 */
class CertificateListAdapter(
    var items: List<BaseRow> = ArrayList(),
    val viewModel: CertificateListViewModel
) : RecyclerView.Adapter<CertificateListAdapter.CertificateViewHolder>() {

    class CertificateViewHolder(val certificateBinding: RowCertificateBinding) :
        RecyclerView.ViewHolder(certificateBinding.root)

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): CertificateViewHolder {
        /**
         * The row is not attached here (false), because RecyclerView adds the view itself.
         */
        val binding = DataBindingUtil.inflate<RowCertificateBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.row_certificate,
            viewGroup,
            false
        )

        return CertificateViewHolder(binding)
    }

    /**
     * The count follows whatever list is currently assigned.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        itemViewHolder: CertificateViewHolder,
        position: Int
    ) {
        // Every item is assumed to be a CertificateRow; any other BaseRow in the list throws
        // ClassCastException.
        val item = items[position] as CertificateRow
        itemViewHolder.certificateBinding.item = item
        // The same view model instance is handed to every row, so all rows share its handlers and
        // state.
        itemViewHolder.certificateBinding.viewModel = viewModel
    }
}
