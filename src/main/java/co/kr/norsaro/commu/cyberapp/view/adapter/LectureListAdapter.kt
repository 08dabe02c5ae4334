/*
 * Shows a mixed list of BaseRow items in a RecyclerView using four row layouts: user, class,
 * lecture content and clear. getItemViewType reports each row's rowType.viewType.
 * onCreateViewHolder compares that value against the UserRow, ClassRow and LectureRow types and
 * falls back to the clear layout for anything else. onBindViewHolder repeats the same choice on
 * rowType, so a holder's single initialized binding is the one it writes to. User, class and
 * content rows also receive the shared LectureListViewModel, while clear rows receive only their
 * item.
 */
package co.kr.norsaro.commu.cyberapp.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureClassBinding
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureClearBinding
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureContentBinding
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureUserBinding
import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.clear.ClearRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.UserRow
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel

/**
 * items is read on each count, type and bind call; assigning a new list does not by itself tell
 * the RecyclerView to redraw.
 */
class LectureListAdapter(
        var items: List<BaseRow> = ArrayList(),
        val viewModel: LectureListViewModel
) : RecyclerView.Adapter<LectureListAdapter.ItemViewHolder>() {

    /**
     * Four constructors each set one of the four lateinit bindings. The other three stay unset,
     * and reading any of them throws UninitializedPropertyAccessException.
     */
    class ItemViewHolder : RecyclerView.ViewHolder {
        internal lateinit var userBinding: RowLectureUserBinding
        internal lateinit var classBinding: RowLectureClassBinding
        internal lateinit var contentBinding: RowLectureContentBinding
        internal lateinit var clearBinding: RowLectureClearBinding

        constructor(userBinding: RowLectureUserBinding) : super(userBinding.root) {
            this.userBinding = userBinding
        }

        constructor(classBinding: RowLectureClassBinding) : super(classBinding.root) {
            this.classBinding = classBinding
        }

        constructor(contentBinding: RowLectureContentBinding) : super(contentBinding.root) {
            this.contentBinding = contentBinding
        }

        constructor(clearBinding: RowLectureClearBinding) : super(clearBinding.root) {
            this.clearBinding = clearBinding
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder {
        // The checks run in order, and the final else catches every remaining type. For example, a
        // ClearRow's viewType, or any type not listed here, gets the clear layout.
        return if (viewType == RowType.UserRow.viewType) {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureUserBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_user, viewGroup, false))
        } else if (viewType == RowType.ClassRow.viewType) {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureClassBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_class, viewGroup, false))
        } else if (viewType == RowType.LectureRow.viewType) {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureContentBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_content, viewGroup, false))
        } else {
            ItemViewHolder(DataBindingUtil.inflate<RowLectureClearBinding>(LayoutInflater.from(viewGroup.context), R.layout.row_lecture_clear, viewGroup, false))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This when mirrors the if-chain in onCreateViewHolder. Its else branch pairs with the clear
     * layout there, so the same rows reach the same binding.
     */
    override fun onBindViewHolder(itemViewHolder: ItemViewHolder, position: Int) {
        when (items.get(position).rowType) {
            RowType.UserRow -> {
                itemViewHolder.userBinding.item = items.get(position) as UserRow
                itemViewHolder.userBinding.viewModel = viewModel
            }
            RowType.ClassRow -> {
                itemViewHolder.classBinding.item = items.get(position) as ClassRow
                itemViewHolder.classBinding.viewModel = viewModel
            }
            RowType.LectureRow -> {
                itemViewHolder.contentBinding.item = items.get(position) as LectureRow
                itemViewHolder.contentBinding.viewModel = viewModel
            }
            else -> {
                // Only the row is assigned here; this binding gets no viewModel. A row that is not
                // a ClearRow fails the cast with ClassCastException.
                itemViewHolder.clearBinding.item = items.get(position) as ClearRow
            }
        }
    }

    /**
     * This is the viewType that onCreateViewHolder switches on, and holders are reused only
     * between rows with equal values.
     */
    override fun getItemViewType(position: Int): Int {
        return items.get(position).rowType.viewType
    }
}
