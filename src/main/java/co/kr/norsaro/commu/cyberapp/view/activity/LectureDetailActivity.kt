/*
 * Shows the detail list of one class, whose title, term and id arrive as intent extras, and turns
 * view-model events into navigation and dialogs. View clicks and menu selections both go through
 * the view model's viewClickEvent and come back to the when-block observer set up in onCreate. Row
 * taps come back through rowItem. The list is requested again in every onResume, so it reloads
 * each time the screen returns to the foreground.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.Observer

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLectureDetailBinding
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.detail.DetailRow
import co.kr.norsaro.commu.cyberapp.model.row.detail.LectureStatus
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import co.kr.norsaro.commu.cyberapp.view.dialog.AttendanceAlertDialog
import co.kr.norsaro.commu.cyberapp.view.dialog.MultiTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureDetailViewModel

import java.util.Objects

import org.koin.androidx.viewmodel.ext.android.viewModel

class LectureDetailActivity : BaseActivity<ActivityLectureDetailBinding, LectureDetailViewModel>() {

    override val viewModel: LectureDetailViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The action bar's own title is hidden so the class name from the "title" extra shows only
        // in the layout's titleTextView.
        setSupportActionBar(viewDataBinding.toolbar)
        Objects.requireNonNull(supportActionBar)?.setDisplayShowTitleEnabled(false)
        val titleTextView = viewDataBinding.titleTextView
        titleTextView.text = intent.getStringExtra("title")

        /*
         *
         * Observe ViewClickEvent
         *
         */
        viewModel.viewClickEvent.observe(this@LectureDetailActivity, Observer {
            // Ids from layout views and from the options menu both arrive here, so a menu item and
            // a view that share an id take the same branch; ids with no branch are ignored.
            when (it) {
                R.id.lightStandard_textView -> {
                    AttendanceAlertDialog.show(supportFragmentManager)
                }

                R.id.privacyPolicyButton -> {
                    // The returned LiveData is observed with this activity as owner; the dialog
                    // appears only once a non-null value arrives, and null values are skipped.
                    viewModel.getPrivacyPolicy().observe(this@LectureDetailActivity, Observer<String> { privacyPolicy ->
                        if (privacyPolicy != null) {
                            MultiTextAlertDialog.show(privacyPolicy, supportFragmentManager)
                        }
                    })
                }

                R.id.versionInfoButton -> {
                    viewModel.getVersionInfo().observe(this@LectureDetailActivity, Observer<String> { versionInfo ->
                        if (versionInfo != null) {
                            SingleTextAlertDialog.show(versionInfo, supportFragmentManager)
                        }
                    })
                }

                // Clearing the task and starting LoginActivity in a new one removes every screen
                // from the back stack, so Back after logout cannot return here; finish ends this
                // instance as well.
                R.id.logoutButton -> {
                    viewModel.logout()
                    val intent = Intent(this@LectureDetailActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }
            }
        })

        /*
         *
         * Observe Row Click Event
         *
         */
        viewModel.rowItem.observe(this@LectureDetailActivity, Observer { row ->
            if (row.rowType == RowType.DetailRow) {
                // The cast depends on rowType matching the row's class; a row marked DetailRow
                // that is some other class would throw ClassCastException.
                val detailRow = row as DetailRow
                if (detailRow.lectureType == LectureType.Lecture) {
                    // Only Lecture rows can play: status Will shows the not-open message, any
                    // other status plays, and every other lecture type gets the PC-only message
                    // below.
                    if (detailRow.status == LectureStatus.Will) {
                        SingleTextAlertDialog.show(getString(R.string.lecture_not_open), supportFragmentManager)
                    } else {
                        Toast.makeText(this@LectureDetailActivity, getString(R.string.apply_additional_charges), Toast.LENGTH_LONG).show()
                        val intent = Intent(this@LectureDetailActivity, LecturePlayActivity::class.java)
                        // SINGLE_TOP reuses a LecturePlayActivity already at the top of the stack
                        // instead of stacking a second one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.putExtra("contentUrl", detailRow.contentUrl)
                        startActivity(intent)
                    }
                } else {
                    SingleTextAlertDialog.show(getString(R.string.available_on_pc), supportFragmentManager)
                }
            }
        })
    }

    override fun getLayoutResourceId(): Int =
        R.layout.activity_lecture_detail

    /**
     * Inflates the main menu.
     *
     * @return boolean Return true to display the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Forwards the id of the selected menu item as a view click event.
     *
     * @param item - The menu item that was selected
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Setting the value runs the viewClickEvent observer registered in onCreate; as with any
        // LiveData setValue, this must happen on the main thread, which menu callbacks do.
        viewModel.viewClickEvent.value = item.itemId
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        val title = intent.getStringExtra("title")
        val term = intent.getStringExtra("term")
        // These extras are put by LectureListActivity when an open class row is tapped; id falls
        // back to 0 when absent.
        val id = intent.getIntExtra("id", 0)

        // The !! makes a missing title or term throw NullPointerException here rather than load
        // with null values.
        viewModel.getDetailList(title!!, term!!, id)
    }
}
