/*
 * Shows a list of BaseRow items in a RecyclerView using two row layouts, picked by each row's
 * rowType. getItemViewType passes the row's viewType to onCreateViewHolder, which inflates the
 * attend layout for the AttendRow type and the detail layout for any other type. onBindViewHolder
 * then sets the matching binding's item and the shared viewModel. Each holder has only one binding
 * set, so the type used at creation and the rowType checked at binding must agree.
 */
package co.kr.norsaro.commu.cyberapp.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureAttendBinding
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureDetailBinding
import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.detail.AttendRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel

/**
 * items is read on every count, type and bind call; assigning a new list does not by itself tell
 * the RecyclerView to refresh.
 */
class LectureDetailAdapter(
        var items: List<BaseRow> = ArrayList(),
        val viewModel: LectureDetailViewModel
) : RecyclerView.Adapter<LectureDetailAdapter.ItemViewHolder>() {

    /**
     * Each holder wraps exactly one binding; reading the other lateinit field throws
     * UninitializedPropertyAccessException.
     */
    class ItemViewHolder : RecyclerView.ViewHolder {
        internal lateinit var attendBinding: RowLectureAttendBinding
        internal lateinit var detailBinding: RowLectureDetailBinding

        constructor(attendBinding: RowLectureAttendBinding) : super(attendBinding.root) {
            this.attendBinding = attendBinding
        }

        constructor(detailBinding: RowLectureDetailBinding) : super(detailBinding.root) {
            this.detailBinding = detailBinding
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        // The false argument leaves the inflated view unattached, since RecyclerView attaches it
        // itself.
        return if (viewType == RowType.AttendRow.viewType) {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureAttendBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_attend, viewGroup, false))
        } else {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureDetailBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_detail, viewGroup, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(itemViewHolder: ItemViewHolder, position: Int) {
        // An AttendRow row goes to a holder built with attendBinding. A row whose class does not
        // match its rowType fails the cast with ClassCastException.
        when (items.get(position).rowType) {
            RowType.AttendRow -> {
                itemViewHolder.attendBinding.item = items.get(position) as AttendRow
                itemViewHolder.attendBinding.viewModel = viewModel
            }
            else -> {
                itemViewHolder.detailBinding.item = items.get(position) as DetailRow
                itemViewHolder.detailBinding.viewModel = viewModel
            }
        }
    }

    /**
     * This value is the viewType that onCreateViewHolder receives, and holders are recycled only
     * among rows with equal values.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).rowType.viewType
    }
}
