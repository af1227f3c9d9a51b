/*
 * Collects an event's name, location, description and start and end times, then turns them into a
 * VEVENT text block that is stored as an "event" barcode before the QR display screen opens.
 * onCreate wires error-clearing text watchers, the date and time pickers and the generate button,
 * which calls validate, then runs generate through an ad callback. The two millisecond fields are
 * the shared state: the pickers write them, updateViews shows them in the date fields, and
 * generate formats them. Intent extras can prefill the form, and a "dbDataId" extra turns the
 * screen into an edit of that record.
 */
package app.ui.activity

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateFormat
import android.widget.Toast
import app.App
import app.QRUtils
import app.R
import app.databinding.ActivityEventQrBinding
import app.old.Global.GlobalMethods
import com.p.inemu.ui.onClick
import com.p.inemu.ui.setNavBarLightFGAuto
import com.p.inemu.ui.setStatusBarLightFGAuto
import com.p.inemu.ui_edgetoedge.ActivityEdgeToEdge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import shared.ads.Ads

class ActivityGenQRFromEvent :
    ActivityEdgeToEdge() {

    lateinit var binding : ActivityEventQrBinding
    /**
     * Zero means no time chosen yet, because showDateTimePicker treats any value of zero or less
     * as unset.
     */
    var startTimeMillis = 0L
    var endTimeMillis = 0L
    /**
     * Null for a new record; otherwise taken from the intent extra, then replaced by whatever
     * QRUtils.barcodeToDB returns.
     */
    var dbDataId: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with App.session here and removed again in onDestroy, so the two calls must
        // stay paired.
        App.session.addHolder(this)

        binding = ActivityEventQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setNavBarLightFGAuto()
        setStatusBarLightFGAuto()


        binding.btnBack.onClick {
            finish()
        }
        binding.btnInfo.onClick {
            GlobalMethods.QrInfo(this, getString(R.string.helpEvent))
        }

        // This watcher and the four after it clear their field's error once its text changes, so
        // an error set by validate disappears as soon as the user edits that field.
        binding.eventName.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if(binding.eventNameInputLayout.isErrorEnabled){
                    binding.eventNameInputLayout.setError(null)
                }
            }
        })

        binding.eventLocation.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if(binding.eventLocationInputLayout.isErrorEnabled){
                    binding.eventLocationInputLayout.setError(null)
                }
            }
        })
        binding.description.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if(binding.eventDescriptionInputLayout.isErrorEnabled){
                    binding.eventDescriptionInputLayout.setError(null)
                }
            }
        })

        binding.startDate.addTextChangedListener(object: TextWatcher{
            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override
            fun afterTextChanged(s: Editable?) {
                if(binding.eventStartDateInputLayout.isErrorEnabled){
                    binding.eventStartDateInputLayout.setError(null)
                }
            }
        })
        binding.endDate.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                if(binding.eventEndDateInputLayout.isErrorEnabled){
                    binding.eventEndDateInputLayout.setError(null)
                }
            }
        })

        binding.startDate.onClick { showDateTimePicker(true) }
        binding.endDate.onClick { showDateTimePicker(false) }

        // generate is not called directly; it runs only as the callback handed to
        // Ads.tryShowRepeatable, and only after validate passes.
        binding.btnGenerateQRCode.onClick {
            if(validate()){
                Ads.tryShowRepeatable(this@ActivityGenQRFromEvent){
                    generate()
                }
            }
        }


        intent.extras?.let { extras ->
            binding.eventName.setText(extras.getString("summary") ?: "")
            binding.description.setText(extras.getString("description") ?: "")
            binding.eventLocation.setText(extras.getString("location") ?: "")

            // Times arrive as strings of epoch milliseconds, and text that is not a number keeps
            // the current value, which is zero unless set before.
            extras.getString("start")?.let { startTimeMillis = it.toLongOrNull() ?: startTimeMillis }
            extras.getString("end")?.let { endTimeMillis = it.toLongOrNull() ?: endTimeMillis }

            // This runs whenever any extras exist, so both date fields are always filled with
            // formatted text here, even when no times were passed.
            updateViews()

            // The containsKey check is needed because getLong returns 0 for a missing key, which
            // would otherwise look like a real id and switch the button to edit mode.
            if (extras.containsKey("dbDataId")) {
                dbDataId = extras.getLong("dbDataId")
                binding.btnGenerateQRCode.text = getString(R.string.edit)
            }
        }
    }

    /**
     * Checks name, location, description, start and end in that order and stops at the first empty
     * field, so at most one error shows at a time while the fields before it are cleared.
     */
    fun validate():Boolean{

        if(binding.eventName.text.isNullOrEmpty()){
            binding.eventNameInputLayout.setError(getString(R.string.Entereventname))
            return false
        } else{
            binding.eventNameInputLayout.setError(null)
        }
        if(binding.eventLocation.text.isNullOrEmpty()){
            binding.eventLocationInputLayout.setError(getString(R.string.enter_text))
            return false
        } else{
            binding.eventLocationInputLayout.setError(null)
        }
        if(binding.description.text.isNullOrEmpty()){
            binding.eventDescriptionInputLayout.setError(getString(R.string.enter_text))
            return false
        } else{
            binding.eventDescriptionInputLayout.setError(null)
        }

        if(binding.startDate.text.isNullOrEmpty()){
            binding.eventStartDateInputLayout.setError(getString(R.string.enter_text))
            return false
        } else{
            binding.eventStartDateInputLayout.setError(null)
        }
        if(binding.endDate.text.isNullOrEmpty()){
            binding.eventEndDateInputLayout.setError(getString(R.string.enter_text))
            return false
        } else{
            binding.eventEndDateInputLayout.setError(null)
        }

        return true
    }
    fun generate(){

            val ename = binding.eventName.text.toString()
            val elocation = binding.eventLocation.text.toString()
            val edesc = binding.description.text.toString()

            // Start and end are written as UTC calendar date-times, e.g. 20250101T100000Z
            val utc = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // Lines are joined with "\n". For example, a startTimeMillis of 1735725600000 is 10:00
            // UTC on 1 January 2025, so the DTSTART line reads DTSTART:20250101T100000Z.
            var eventbody = "BEGIN:VEVENT\n" +
                    "SUMMARY:" + ename + "\n" +
                    "DTSTART:" + utc.format(Date(startTimeMillis)) + "\n" +
                    "DTEND:" + utc.format(Date(endTimeMillis)) + "\n" +
                    "LOCATION:" + elocation + "\n" +
                    "DESCRIPTION:" + edesc + "\n" +
                    "END:VEVENT"

            // The returned id is written back and passed to ActivityQRCode; finish then removes
            // this form from the back stack.
            dbDataId = QRUtils.barcodeToDB(this, eventbody,"event", false, dbDataId)
            ActivityQRCode.show(this, dbDataId)
            finish()
    }

    fun showDateTimePicker(isStart: Boolean) {
        // The end picker stays closed until a start time exists, because its minimum date is
        // derived from startTimeMillis.
        if (!isStart && startTimeMillis <= 0) {
            Toast.makeText(applicationContext, R.string.first_select_start_date, Toast.LENGTH_LONG).show()
            return
        }
        // The calendar starts at the current time in the default time zone, then jumps to the
        // stored start or end time if one has been chosen.
        val calendar = Calendar.getInstance()
        if (isStart && startTimeMillis > 0) {
            calendar.timeInMillis = startTimeMillis
        }
        if (!isStart && endTimeMillis > 0) {
            calendar.timeInMillis = endTimeMillis
        }
        val datePicker = DatePickerDialog(
            this, R.style.DateTimePickerDialog,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // Storing the value right after the date is picked keeps the new date even if the
                // time dialog is dismissed; the time callback then stores it again with the hour
                // and minute set.
                if (isStart) updateStart(calendar) else updateEnd(calendar)

                TimePickerDialog(this, R.style.DateTimePickerDialog,
                    { _, hourOfDay, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                        calendar.set(Calendar.MINUTE, minute)
                        if (isStart) updateStart(calendar) else updateEnd(calendar)
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    DateFormat.is24HourFormat(this)
                ).show()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Start dates cannot fall before now and end dates cannot fall before the start;
        // subtracting 1000 ms places the floor just before that moment, so the day it falls on
        // stays selectable.
        if (isStart) {
            datePicker.datePicker.minDate = System.currentTimeMillis() - 1000
        } else {
            datePicker.datePicker.minDate = startTimeMillis - 1000
        }
        datePicker.show()
    }

    fun updateStart(calendar: Calendar) {
        startTimeMillis = calendar.timeInMillis
        // Keeps end at or after start: with end still 0, picking a start of 10:00 moves end to
        // 10:00 as well.
        if (startTimeMillis > endTimeMillis) endTimeMillis = startTimeMillis
        updateViews()
    }

    fun updateEnd(calendar: Calendar) {
        endTimeMillis = calendar.timeInMillis
        // The mirror rule: an end earlier than the start pulls the start back to the same moment.
        if (startTimeMillis > endTimeMillis) startTimeMillis = endTimeMillis
        updateViews()
    }

    fun updateViews() {
        // Repeats the ordering guard for values that come straight from intent extras, which
        // bypass updateStart and updateEnd.
        if (startTimeMillis > endTimeMillis) endTimeMillis = startTimeMillis
        val startCal = Calendar.getInstance().apply { timeInMillis = startTimeMillis }
        val endCal = Calendar.getInstance().apply { timeInMillis = endTimeMillis }

        // SHORT date and SHORT time in the default locale, so the text shown depends on the device
        // settings.
        val format = java.text.DateFormat.getDateTimeInstance(
            java.text.DateFormat.SHORT,
            java.text.DateFormat.SHORT
        )

        binding.startDate.setText(format.format(startCal.time))
        binding.endDate.setText(format.format(endCal.time))
    }

    override fun onDestroy() {
        super.onDestroy()
        App.session.removeHolder(this)
    }
}
