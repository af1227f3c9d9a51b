/*
 * Shows a history screen with two tabs of saved codes, scanned and created, each with its own list
 * and recycler adapter, and only the active tab shown. updateList reloads the active tab's list
 * from DatabaseAccess, using the optional filter text, then refreshes the adapter count, the
 * empty-state layout, the selection bar and the filter or reset button. Item views report check
 * changes through updateCheckView, which swaps the page tabs for the select-all and delete
 * controls while anything is checked. Deletion removes every checked row of the active tab from
 * the database and reloads, and a filter arrives as an activity result under request code 1.
 */
package app.ui.fragment

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import app.R
import app.databinding.FragmentPageHistoryBinding
import app.old.DBHelper.DatabaseAccess
import app.old.Model.CodeDetails
import app.ui.activity.ActivityFilter
import app.ui.view.HistoryQrListItemView
import com.p.inemu.ui.onClick
import com.p.inemu.ui_lists.UniversalRecyclerAdapter

class FragmentPageHistory : Fragment() {

    lateinit var binding: FragmentPageHistoryBinding

    /**
     * Both lists start empty, so the adapters built in onCreateView begin with zero items;
     * updateList replaces only the active tab's list, so the other keeps whatever it last loaded.
     */
    var scannedList: List<CodeDetails> = emptyList()
    var createdList: List<CodeDetails> = emptyList()

    var scannedAdapter: UniversalRecyclerAdapter? = null
    var createdAdapter: UniversalRecyclerAdapter? = null

    /**
     * Selects which list, adapter, heading and recycler every method below works on.
     */
    var isScanned = true
    /**
     * Null means unfiltered loading; a value sends loading through getFilterData and shows the
     * reset button instead of the filter button.
     */
    var filterString: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageHistoryBinding.inflate(layoutInflater)

        // The count passed here is only the starting size; updateList corrects it with
        // setItemsCount before each notify, and each item view calls updateCheckView when its
        // check box changes.
        scannedAdapter = UniversalRecyclerAdapter(
            scannedList.size,
            hasStableIds = true,
            viewCreate = { _, parent, _ ->
                HistoryQrListItemView(parent.context).apply { onCheckChanged = { updateCheckView() } }
            },
            viewHolder = { _, holder, index ->
                if (context != null) (holder.itemView as HistoryQrListItemView).data = scannedList[index]
            },
        )

        createdAdapter = UniversalRecyclerAdapter(
            createdList.size,
            hasStableIds = true,
            viewCreate = { _, parent, _ ->
                HistoryQrListItemView(parent.context).apply { onCheckChanged = { updateCheckView() } }
            },
            viewHolder = { _, holder, index ->
                if (context != null) (holder.itemView as HistoryQrListItemView).data = createdList[index]
            },
        )

        binding.scannedRecyclerView.adapter = scannedAdapter
        binding.scannedRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.createdRecyclerView.adapter = createdAdapter
        binding.createdRecyclerView.itemAnimator = DefaultItemAnimator()

        binding.txtHeading.onClick {
            isScanned = true
            updateList()
        }

        binding.txtHeading1.onClick {
            isScanned = false
            updateList()
        }

        binding.btnDelete.onClick {
           deletePress()
        }

        binding.btnFilter.onClick {
            filterPress()
        }

        binding.reset.onClick {
            filterString = null
            updateList()
        }

        binding.allCheck.onClick {
            // Toggles the whole tab: with 2 of 3 items checked, isAllChecked is false, so check
            // becomes true and all three get checked; a second press unchecks all.
            val check = !isAllChecked()
            if (isScanned){
                scannedList.forEach {
                    it.isChecked = check
                }
                scannedAdapter?.notifyDataSetChanged()
            }else{
                createdList.forEach {
                    it.isChecked = check
                }
                createdAdapter?.notifyDataSetChanged()
            }
            updateCheckView()
        }

        updateList()

        return binding.root
    }

    fun filterPress() {
        if (context != null)
        // Request code 1 is the value onActivityResult matches to read the filter.
        startActivityForResult(Intent(requireContext(), ActivityFilter::class.java), 1)
    }

    fun deletePress() {
        if (context != null)
        AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            .setTitle(getString(R.string.delete_confirm))
            .setMessage(getString(R.string.want_to_delete))
            .setIcon(R.drawable.ic_confirmation)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete){_, _ -> delete()}
            .show()
    }

    /**
     * Deletes only the checked items of the active tab by dbDataId, closes the database, then
     * reloads so the list and count match the stored rows.
     */
    fun delete(){
        if (context != null){
            val databaseAccess = DatabaseAccess.getInstance(requireContext())
            databaseAccess.open()
            if (isScanned){
                scannedList.forEach {
                    if (it.isChecked){
                        databaseAccess.deleteCode(it.dbDataId)
                    }
                }
            }else{
                createdList.forEach {
                    if (it.isChecked){
                        databaseAccess.deleteCode(it.dbDataId)
                    }
                }
            }
            databaseAccess.close()
            updateList()
        }
    }

    /**
     * Returns true for an empty list, since no unchecked item is found.
     */
    fun isAllChecked(): Boolean{
        if (isScanned){
            scannedList.forEach {
                if (!it.isChecked){
                    return false
                }
            }
        }else{
            createdList.forEach {
                if (!it.isChecked){
                    return false
                }
            }
        }
        return true
    }

    fun updateList() {
        if (context != null) {
            // Both recyclers are hidden and both headings dimmed first, then only the active ones
            // are restored, so exactly one list shows at full heading opacity.
            binding.scannedRecyclerView.visibility = View.GONE
            binding.createdRecyclerView.visibility = View.GONE

            binding.txtHeading.alpha = 0.5f
            binding.txtHeading1.alpha = 0.5f

            val databaseAccess = DatabaseAccess.getInstance(requireContext())
            databaseAccess.open()

            // A local copy lets the compiler treat the filter as non-null inside the branches.
            val filterString = this.filterString
            var list: List<CodeDetails>
            if (isScanned) {
                // The boolean given to getFilterData matches the tab: true here, false in the
                // created branch.
                scannedList = if (filterString == null) databaseAccess.scannedList else databaseAccess.getFilterData(filterString, true)
                list = scannedList
                Log.e("FragmentPageHistory", "scannedList.size: " + scannedList.size)
                binding.scannedRecyclerView.visibility = View.VISIBLE
                binding.txtHeading.alpha = 1f
                // The count must be set before notifying, otherwise binding could index past the
                // end of the new list.
                scannedAdapter?.setItemsCount(scannedList.size)
                scannedAdapter?.notifyDataSetChanged()
            } else {
                createdList = if (filterString == null) databaseAccess.createdList else databaseAccess.getFilterData(filterString, false)
                list = createdList
                Log.e("FragmentPageHistory", "createdList.size: " + createdList.size)
                binding.createdRecyclerView.visibility = View.VISIBLE
                binding.txtHeading1.alpha = 1f
                createdAdapter?.setItemsCount(createdList.size)
                createdAdapter?.notifyDataSetChanged()
            }

            databaseAccess.close()

            // The empty-state layout reflects only the list just loaded.
            binding.noItemLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE

            updateCheckView()
            updateFilterView()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloading on each start picks up database changes made while the fragment was not
        // visible.
        updateList()
    }

    fun updateFilterView(){
        if (filterString != null){
            binding.reset.visibility = View.VISIBLE
            binding.btnFilter.visibility = View.GONE
        }else{
            binding.reset.visibility = View.GONE
            binding.btnFilter.visibility = View.VISIBLE
        }

    }

    fun updateCheckView() {
        // On an empty list all() returns true, so the delete and select-all controls stay hidden.
        val isAllUnchecked = if (isScanned) scannedList.all { !it.isChecked } else createdList.all { !it.isChecked }
        if (isAllUnchecked){
            binding.allCheck.visibility = View.GONE
            binding.pages.visibility = View.VISIBLE
            binding.btnDelete.visibility = View.GONE
        }else{
            binding.allCheck.visibility = View.VISIBLE
            // The header check box shows whether every item in the active tab is selected.
            binding.allChecked.setChecked(isAllChecked())
            binding.pages.visibility = View.GONE
            binding.btnDelete.visibility = View.VISIBLE
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (context != null && requestCode == 1){
            val filter = data?.getStringExtra("filterValue")
            // A missing extra or the value "back" leaves the current filter and list unchanged;
            // resultCode is not consulted.
            if (filter != null && filter != "back") {
                filterString = filter
                updateList()
            }
        }
    }


}
