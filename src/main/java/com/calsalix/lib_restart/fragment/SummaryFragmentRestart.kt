/*
 * Shows the end-of-run summary and lets the player select one of three talents. initData reads
 * values from the controller's store, matches each one against a threshold table in addSummary,
 * and hands the collected summaryBeans to a SummaryAdapter in the RecyclerView. initView wires the
 * talent slots to TalentClickListener and the restart button to RestartNowClickListener, and
 * updateTalentSelection redraws the highlights from selectedTalent. On a ShowEvent the fragment
 * raises the shared view model's retryCount, writes the selected talent's id under EXT and
 * finishes the activity.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.common.ext.completeAnimation
import app.util.common.ext.toInt
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.SummaryAdapter
import com.calsalix.lib_restart.base.RestartBaseFragment
import life.restart.core.RestartManager
import life.restart.core.ShowEvent
import life.restart.core.SummaryBean
import life.restart.core.SummaryTable
import life.restart.core.TalentEntry
import life.restart.core.listener.RestartNowClickListener
import life.restart.core.listener.TalentClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SummaryFragmentRestart : RestartBaseFragment() {
    lateinit var clRestartNow:View
    lateinit var recyclerView: RecyclerView

    lateinit var tvTalent1: TextView
    lateinit var tvTalent2: TextView
    lateinit var tvTalent3: TextView
    lateinit var ivTalent1: ImageView
    lateinit var ivTalent2: ImageView
    lateinit var ivTalent3: ImageView
    lateinit var clTalent1: View
    lateinit var clTalent2: View
    lateinit var clTalent3: View
    var selectedTalent: TalentEntry? = null
    companion object {
        const val DEFAULT_ZERO=0
    }

    /**
     * Adds at most one row for type. The value is read from the store under an H-prefixed key, or
     * SUM, and then matched against SummaryTable.summaryData[type]. A type missing from either map
     * throws at the !!.
     */
    fun addSummary(desc: String, type: String) {
        RestartManager.getController().logger.log("SUMMARY", RestartManager.getController().store)
        val value = mapOf(
            "AGE" to toInt(RestartManager.getController().store.getInt("HAGE")),
            "CHR" to toInt(RestartManager.getController().store.getInt("HCHR")),
            "INT" to toInt(RestartManager.getController().store.getInt("HINT")),
            "STR" to toInt(RestartManager.getController().store.getInt("HSTR")),
            "MNY" to toInt(RestartManager.getController().store.getInt("HMNY")),
            "SPR" to toInt(RestartManager.getController().store.getInt("HSPR")),
            "SUM" to toInt(RestartManager.getController().store.getInt("SUM"))
        )[type]!!

        val list = SummaryTable.summaryData[type]!!

        Log.d("SummaryManager::", "type: $type, value: $value")
        // Last entry whose threshold is reached; a threshold of 0 always matches
        val bean = list.findLast { item: SummaryBean -> item.threshold == 0 || (value >= item.threshold) }
        Log.d("SummaryFragment::", "format:desc: $desc,  bean: $bean")
        // The matched table entry's text is set in place to the description, value and unit.
        bean?.text = "$desc: $value ${bean?.unit}"
        bean?.let { summaryBeans.add(it) }
    }
    /**
     * initData fills this list before the adapter gets it, and the item decoration uses its size
     * for spacing.
     */
    val summaryBeans =ArrayList<SummaryBean>()
    override fun getLayoutId(): Int = R.layout.fragment_summary

    override fun initView() {
         rootView.setBackgroundResource(R.mipmap.restart_window_bg)

         clRestartNow = rootView.findViewById(R.id.cl_restart_now)
         recyclerView = rootView.findViewById(R.id.recycler_view)

         tvTalent1 = rootView.findViewById(R.id.tv_talent1)
         tvTalent2 = rootView.findViewById(R.id.tv_talent2)

         tvTalent3 = rootView.findViewById(R.id.tv_talent3)
         ivTalent1 = rootView.findViewById(R.id.iv_talent1)
         ivTalent2 = rootView.findViewById(R.id.iv_talent2)
         ivTalent3 = rootView.findViewById(R.id.iv_talent3)
         clTalent1 = rootView.findViewById(R.id.cl_talent1)
         clTalent2 = rootView.findViewById(R.id.cl_talent2)
         clTalent3 = rootView.findViewById(R.id.cl_talent3)

        talentTexts.add(tvTalent1)
        talentTexts.add(tvTalent2)
        talentTexts.add(tvTalent3)

        talentIcons.add(ivTalent1)
        talentIcons.add(ivTalent2)
        talentIcons.add(ivTalent3)

        talentContainers.add(clTalent1)
        talentContainers.add(clTalent2)
        talentContainers.add(clTalent3)

         val talents = RestartManager.getController().talentData.talents
         // Labels and click listeners are set only when there are exactly three talents.
         if (talents.size == 3) {
             for ((index, entry) in talents.withIndex()) {
                 talentTexts[index].text = entry.talent.name
                 talentContainers[index].setOnClickListener(TalentClickListener(this))
             }
         }
        updateTalentSelection()
        completeAnimation(clRestartNow)
        clRestartNow.setOnClickListener(RestartNowClickListener.instance)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: android.view.View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val layoutParams: RecyclerView.LayoutParams =
                        view.layoutParams as RecyclerView.LayoutParams
                    // Every row except the last gets a bottom gap of 6 pixels. With 5 beans,
                    // positions 0 to 3 get the gap and position 4 does not.
                    outRect.set(0, 0, 0, if (layoutParams.viewLayoutPosition < summaryBeans.size -1) 6 else 0)
                }
            }
        )
    }

    /**
     * Highlights the container and shows the icon only for the entry equal to selectedTalent. With
     * nothing selected, every slot is drawn without a highlight. Slots are looked up by talent
     * position, so initView must have filled the three view lists first.
     */
    fun updateTalentSelection() {
        val talents = RestartManager.getController().talentData.talents
        talents.forEachIndexed { index, entry ->
            val container = talentContainers[index]
            val icon = talentIcons[index]
            val talentEntry = entry.talent
            RestartManager.highlightTalent(container, entry == selectedTalent, talentEntry.iconRes)
            icon.visibility = if (entry == selectedTalent) View.VISIBLE else View.GONE
        }
    }
    override fun initData() {
        // The order of these calls sets the order of rows in the list.
        addSummary("颜值","CHR")
        addSummary("智力","INT")
        addSummary("体质","STR")
        addSummary("家境","MNY")
        addSummary("快乐","SPR")
        addSummary("享年","AGE")
        addSummary("总评","SUM")
        val summaryAdapter = SummaryAdapter(requireActivity())
        recyclerView.adapter =summaryAdapter
        summaryAdapter.setResponse(summaryBeans)


        RestartManager.getController().register(this)
    }
    /**
     * Scoped to the activity, so retryCount lives with the activity rather than this fragment.
     */
    val viewModel: LifeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LifeViewModel::class.java)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: ShowEvent){
        Log.d("SummaryFragment::", "onRestartEvent: ")

        // Null checks
        if (viewModel != null && getActivity() != null) {
            // If the activity is already finishing, nothing is counted or stored.
            if (getActivity() != null && getActivity()!!.isFinishing) {
                return
            }
            viewModel.retryCount = viewModel.retryCount+ 1

            RestartManager.getController().logger.log("END", RestartManager.getController().store)

            // EXT is written on every handled event, and it is empty when no talent was selected.
            if (selectedTalent != null) {
                RestartManager.getController().store.putString("EXT", selectedTalent!!.talent.id.toString())
            } else {
                RestartManager.getController().store.putString("EXT","")
            }
            finishActivity()
        }
    }
    /**
     * initView fills these lists in slot order, and updateTalentSelection reads them by talent
     * position.
     */
    val talentTexts = ArrayList<TextView>()
    val talentIcons =ArrayList<View>()
    val talentContainers =ArrayList<View>()


    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
