/*
 * Shows the user's class and lecture list and reacts to events coming back from
 * LectureListViewModel. View and menu clicks flow into viewClickEvent and return to the when-block
 * observer registered in onCreate. Row taps return through rowItem and open either
 * LectureDetailActivity or LecturePlayActivity. getLectureList runs in every onResume, so the list
 * reloads whenever the screen comes back to the foreground.
 */
package co.kr.norsaro.commu.cyberapp.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.Observer

import co.kr.norsaro.commu.cyberapp.R
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLectureListBinding
import co.kr.norsaro.commu.cyberapp.model.row.RowType
import co.kr.norsaro.commu.cyberapp.model.row.lecture.ClassRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureRow
import co.kr.norsaro.commu.cyberapp.model.row.lecture.LectureType
import co.kr.norsaro.commu.cyberapp.view.dialog.MultiTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.dialog.SingleTextAlertDialog
import co.kr.norsaro.commu.cyberapp.view.viewmodel.LectureListViewModel

import java.util.Objects

import org.koin.androidx.viewmodel.ext.android.viewModel

class LectureListActivity : BaseActivity<ActivityLectureListBinding, LectureListViewModel>() {

    override val viewModel: LectureListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(viewDataBinding.toolbar)
        Objects.requireNonNull(supportActionBar)?.setDisplayShowTitleEnabled(false)

        /*
         *
         * Observe ViewClickEvent
         *
         */
        viewModel.viewClickEvent.observe(this@LectureListActivity, Observer {
            when (it) {
                R.id.call_textView -> {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is needed.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:0000-0000")))
                }

                R.id.privacyPolicyButton -> {
                    // Each click registers an observer on the returned LiveData; the multi-line
                    // dialog opens only for a non-null value.
                    viewModel.getPrivacyPolicy().observe(this@LectureListActivity, Observer<String> { privacyPolicy ->
                        if (privacyPolicy != null) {
                            MultiTextAlertDialog.show(privacyPolicy, supportFragmentManager)
                        }
                    })
                }

                R.id.versionInfoButton -> {
                    viewModel.getVersionInfo().observe(this@LectureListActivity, Observer<String> { versionInfo ->
                        if (versionInfo != null) {
                            SingleTextAlertDialog.show(versionInfo, supportFragmentManager)
                        }
                    })
                }

                // Clearing the task and starting a new one leaves LoginActivity as the only
                // screen, so Back after logout cannot reopen this list.
                R.id.logoutButton -> {
                    viewModel.logout()
                    val intent = Intent(this@LectureListActivity, LoginActivity::class.java)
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
        viewModel.rowItem.observe(this@LectureListActivity, Observer { row ->
            if (row.rowType == RowType.ClassRow) {
                // The cast relies on rowType agreeing with the row's class; a mismatch throws
                // ClassCastException.
                val classRow = row as ClassRow
                // Rows that are not open are ignored without any message. LectureDetailActivity
                // reads these three extras in onResume and dereferences title and term with !!, so
                // name and term must not be null there.
                if (classRow.isOpen) {
                    val intent = Intent(this@LectureListActivity, LectureDetailActivity::class.java)
                    // SINGLE_TOP keeps a second copy from being stacked when LectureDetailActivity
                    // is already on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("title", classRow.name)
                    intent.putExtra("term", classRow.term)
                    intent.putExtra("id", classRow.id)
                    startActivity(intent)
                }
            } else if (row.rowType == RowType.LectureRow){
                val lectureRow = row as LectureRow
                // Unlike the detail screen, a lecture here plays without a status check: only the
                // lecture type decides between playback and the PC-only message.
                if (lectureRow.lectureType == LectureType.Lecture){
                    Toast.makeText(this@LectureListActivity, getString(R.string.apply_additional_charges), Toast.LENGTH_LONG).show()
                    val intent = Intent(this@LectureListActivity, LecturePlayActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.putExtra("contentUrl", lectureRow.contentUrl)
                    startActivity(intent)
                } else {
                    SingleTextAlertDialog.show(getString(R.string.available_on_pc), supportFragmentManager)
                }
            }
        })
    }

    override fun getLayoutResourceId(): Int =
        R.layout.activity_lecture_list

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
        // Menu items share the click path, so logout, privacy policy and version info run the same
        // branches as their view counterparts.
        viewModel.viewClickEvent.value = item.itemId
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, rather than only in onCreate, refreshes the list after returning from
        // the detail or play screens.
        viewModel.getLectureList()
    }
}
