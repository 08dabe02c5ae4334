/*
 * Formats dates and binds row data into views from layout attributes through data binding. The
 * "items"/"viewModel" adapter picks the RecyclerView adapter class from the concrete view model
 * type. The period, icon and certificate adapters read the row's rowType or policy and set text, a
 * drawable or visibility. Period text relies on dateToString to put separators into compact digit
 * strings.
 */
package co.kr.norsaro.commu.cyberapp.view.adapter

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.model.row.BaseRow
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.certificate.CertificateRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import co.kr.norsaro.commu.cyberapp.view.viewmodel.BaseViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.CertificateListViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel

/**
 * Inserts separators at fixed offsets, each counted after the previous insert. For a Lecture,
 * "12345678" becomes "1234.56.78". For other types, "12345678901234" becomes "1234.56.78 낮
 * 90:12:34". Input shorter than 6 characters (Lecture) or 12 (other types) makes insert throw
 * StringIndexOutOfBoundsException.
 */
fun dateToString(date: String, type: LectureType) : String {
    val sb : StringBuffer = StringBuffer(date)
    return when (type) {
        LectureType.Lecture -> {
            sb.insert(4, ".").insert(7, ".")
        }
        else -> {
            sb.insert(4, ".").insert(7, ".").insert(10, " 낮 ").insert(15, ":").insert(18, ":")
        }
    }.toString()
}

@BindingAdapter("items", "viewModel")
fun setRecyclerViewAdapter(view: RecyclerView, items: List<BaseRow>?, viewModel: BaseViewModel) {

    // View model types not listed here leave the RecyclerView untouched.
    when (viewModel) {
        is LectureListViewModel -> {
            // Null items change nothing, so the previous list stays on screen.
            if (items != null) {
                val adapter = view.adapter
                // An existing adapter is reused and only its list is swapped. If that adapter is
                // of a different class, the call does nothing.
                if (adapter != null) {
                    if (adapter is LectureListAdapter) {
                        adapter.items = items
                        // The whole list is redrawn, because no item-level change is computed.
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // The first binding with a non-null list creates the adapter.
                    val newAdapter = LectureListAdapter(items, viewModel)
                    view.adapter = newAdapter
                }
            }
        }
        is LectureDetailViewModel -> {
            if (items != null) {
                val adapter = view.adapter
                if (adapter != null) {
                    if (adapter is LectureDetailAdapter) {
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    val newAdapter = LectureDetailAdapter(items, viewModel)
                    view.adapter = newAdapter
                }
            }
        }
        is CertificateListViewModel -> {
            if (items != null) {
                val adapter = view.adapter
                if (adapter != null) {
                    if (adapter is CertificateListAdapter) {
                        adapter.items = items
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    val newAdapter = CertificateListAdapter(items, viewModel)
                    view.adapter = newAdapter
                }
            }
        }
    }

}


@BindingAdapter("setHtmlText")
fun setHtmlText(textView: TextView, htmlText: String) {
    // On API 24 and above, the flag-taking overload is used. Older devices fall back to the
    // single-argument form, which is deprecated on newer APIs.
    textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(
        htmlText
    )
}

@BindingAdapter("setPeriodText")
fun setLecturePeriod(view: TextView, item : BaseRow) {
    // The cast below relies on rowType matching the concrete class; a mismatch throws
    // ClassCastException. Row types other than these two leave the text unchanged.
    if (item.rowType == RowType.LectureRow) {
        item as LectureRow
        // Lecture rows use the lecture_term format with date-only strings. Every other type uses
        // else_term with the date-and-time form.
        val date : String =
            if (item.lectureType == LectureType.Lecture) {
                String.format(
                    view.context.resources.getString(R.string.lecture_term),
                    dateToString(item.startDate, item.lectureType),
                    dateToString(item.endDate, item.lectureType)
                )
            } else {
                String.format(
                    view.context.resources.getString(R.string.else_term),
                    dateToString(item.startDate, item.lectureType),
                    dateToString(item.endDate, item.lectureType)
                )

            }
        view.text = date
    } else if(item.rowType == RowType.DetailRow) {
        item as DetailRow
        val date : String =
            if (item.startDate.isNotEmpty() && item.endDate.isNotEmpty()) {
                String.format(
                    view.context.resources.getString(R.string.lecture_term),
                    dateToString(item.startDate.substring(0,8), LectureType.Lecture),
                    dateToString(item.endDate.substring(0,8), LectureType.Lecture)
                )
            } else {
                "미정"
            }
        view.text = date
    }
}

// Hidden only when the policy matches one of the listed OIDs and the certificate is still valid
@BindingAdapter("setInvalidCertificate")
fun setInvalidCertificate(view: View, item: CertificateRow) {
    // contains is a substring test, so a policy string that merely includes one of these values
    // also matches.
    if (item.policy.contains("1.2.410.200004.5.2.1.2")
        || item.policy.contains("1.2.410.200004.5.1.1.5")
        ||item.policy.contains("1.2.410.200005.1.1.1")
        ||item.policy.contains("1.2.410.200004.5.3.1.4")
        ||item.policy.contains("1.2.410.200004.5.4.1.1")
        ||item.policy.contains("1.2.410.200012.1.1.1"))
    {
        if (item.isValid) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    } else {
        // Certificates whose policy matches none of the values are always shown, whatever their
        // validity.
        view.visibility = View.VISIBLE
    }
}


@BindingAdapter("setLectureImage")
fun setLectureImage(view: ImageView, item: BaseRow) {
    if (item.rowType == RowType.LectureRow) {
        val image =
            when ((item as LectureRow).lectureType) {
                LectureType.Lecture -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_class, null)
                }
                LectureType.Exam -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_test, null)
                }
                LectureType.Quiz -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_quiz, null)
                }
                LectureType.Homework -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_homework, null)
                }
                else -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_discussion, null)
                }
            }
        view.setImageDrawable(image)
    } else if (item.rowType == RowType.DetailRow) {
        val image =
            when {
                (item as DetailRow).status == LectureStatus.Progress -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_class_ing, null)
                }
                item.lectureType == LectureType.Lecture -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_class, null)
                }
                else -> {
                    view.context.resources.getDrawable(R.drawable.icon_main_test, null)
                }
            }
        view.setImageDrawable(image)
    }
}
