/*
 * Shows the restart statistics screen: four summary cards and a two-column grid of achievements.
 * Figures come from the persisted retry count in the activity-scoped LifeViewModel and from the
 * controller's dataStore, where the achievement, talent and event tallies live. initData registers
 * the fragment with the controller. initView binds the views, sets up the grid and fills each
 * card's text and level through LifeUtils. It then turns the stored achievement entries into an
 * id-to-value map and sorts the loaded achievements with it before handing them to the adapter.
 */
package com.calsalix.lib_restart.fragment

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsalix.lib_restart.AchievementAdapter
import com.calsalix.lib_restart.LifeViewModel
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment

import app.util.toInt
import app.util.completeAnimation

import life.restart.core.Achievement
import life.restart.core.AchievementComparator
import life.restart.core.LifeUtils
import life.restart.core.RestartManager
import life.restart.core.listener.RankClickListener

class AchievementFragmentRestart : RestartBaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var rankTitle: TextView
    private lateinit var card1: View
    private lateinit var card2: View
    private lateinit var card3: View
    private lateinit var card4: View
    private lateinit var title1: TextView
    private lateinit var title2: TextView
    private lateinit var content1: TextView
    private lateinit var content2: TextView
    private lateinit var content3: TextView
    private lateinit var content4: TextView
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity; it is created on
     * first use in initView.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LifeViewModel::class.java)
    }
    private lateinit var adapter: AchievementAdapter

    companion object {
        const val DEFAULT_INT = 0
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.fragment_achievement
    }

    override fun initData() {
        RestartManager.getController().register(this)
    }

    override fun initView() {
        rootView.setBackgroundResource(R.mipmap.restart_window_bg)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        rankTitle = rootView.findViewById(R.id.tv_rank_title)
        card1 = rootView.findViewById(R.id.cl1)
        card2 = rootView.findViewById(R.id.cl2)
        card3 = rootView.findViewById(R.id.cl3)
        card4 = rootView.findViewById(R.id.cl4)
        title1 = rootView.findViewById(R.id.tv_title1)
        title2 = rootView.findViewById(R.id.tv_title2)
        content1 = rootView.findViewById(R.id.tv_content1)
        content2 = rootView.findViewById(R.id.tv_content2)
        content3 = rootView.findViewById(R.id.tv_content3)
        content4 = rootView.findViewById(R.id.tv_content4)
        adapter = AchievementAdapter(requireActivity())
        // GridLayoutManager 是一个布局管理器，它将列表项排列成网格状的布局
        val layoutManager = GridLayoutManager(requireActivity(), 2)

        recyclerView.layoutManager = layoutManager//调用方法设置LayoutManager
        recyclerView.adapter = adapter//调用方法设置适配器
        // Splits one gap between the two columns and spaces every row after the first.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            @Override
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 在 Fragment 中，requireActivity() 方法将返回Fragment 关联的 Activity。
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val position = layoutParams.viewLayoutPosition
                // Even positions fall in column 1, odd positions in column 2.
                val column = position % 2 + 1  //当前索引列，从1开始
                val spaceHeight = requireActivity().resources.getDimensionPixelOffset(
                    R.dimen.achievement_item_margin_start
                )

                val spaceWidth =
                    requireActivity().resources.getDimensionPixelOffset(R.dimen.achievement_item_margin_end)
                val marginLeft = requireActivity().resources.getDimensionPixelOffset(R.dimen.restart_content_margin)
                // With spaceWidth 20, column 1 gets left 0 and right 10, and column 2 gets left 10
                // and right 0, leaving a 20 px gap between cards and none at the outer edges.
                outRect.left =
                    (column - 1) * spaceWidth / 2
                outRect.right = (2 - column) * spaceWidth / 2
                // Positions 0 and 1 form the first row, so only later rows get top spacing.
                if (position > 1) {
                    outRect.top = marginLeft
                }


            }
        })
        // The retry count drives card 1: its title, description and level all derive from this one
        // value.
        val retryCount = viewModel.retryCount
        val timesLevel = LifeUtils.getCountValue("TIMES", retryCount)
        LifeUtils.applyLevel(card1, timesLevel)
        title1.text = "已重开${retryCount}次"
        content1.text = LifeUtils.getDescription("TIMES", retryCount)
        val dataStore = RestartManager.getController().dataStore
        val achievementCount = dataStore["CACHV"].toInt()
        val reachedTalents = dataStore["RTLT"].toInt()
        val reachedEvents = dataStore["REVT"].toInt()
        val totalTalents = RestartManager.getController().getTalentData().map.keys.size
        val totalEvents = RestartManager.getController().getEventMap().map.keys.size
        // Floors the share of reached items; for example, 7 of 30 talents gives 23.33 and shows
        // 23%.
        val talentPercent = Math.floor(reachedTalents * 100.0 / totalTalents).toInt()
        val eventPercent = Math.floor(reachedEvents * 100.0 / totalEvents).toInt()
        title2.text = "成就达成${achievementCount}个"
        content2.text = LifeUtils.getDescription("achievement", achievementCount)
        LifeUtils.applyLevel(card2, LifeUtils.getCountValue("achievement", achievementCount))
        content3.text = "$eventPercent%"
        LifeUtils.applyLevel(card3, LifeUtils.getCountValue("event", eventPercent))
        content4.text = "$talentPercent%"
        LifeUtils.applyLevel(card4, LifeUtils.getCountValue("talent", talentPercent))
        // Maps each achievement id to the number stored after its comma; the map is handed to the
        // comparator below.
        val dataMap = HashMap<Int, Long>()
        // ACHV must hold an ArrayList of "id,value" strings; the cast throws otherwise.
        val reachedAchievements = dataStore["ACHV"] as ArrayList<*>
        reachedAchievements.forEach {
            val k = (it as String).split(",")[0]
            val v = it.split(",")[1]
            // The entry "3,42" stores 42 under id 3. An empty or unparsable value stores 0, and a
            // repeated id keeps the last entry.
            dataMap[k.toInt()] = if (v.isEmpty()) 0 else try {
                v.toLong()
            } catch (e: Exception) {
                0
            }
        }
        Log.d("LifeManager::", "getAchievements: $dataMap")
        // The loader reads from the same dataStore, and the comparator then orders those
        // achievements using dataMap.
        val achievements: List<Achievement> = RestartManager.getController().getAchievementLoader().load(dataStore)
        val sorted = achievements.sortedWith(AchievementComparator(RestartManager.getController(), dataMap))
        Log.d("AchievementFragment::", "initTotalView: size: ${sorted.size}")
        // The whole list is replaced, so a full refresh redraws every cell.
        adapter.items = sorted
        adapter.notifyDataSetChanged()
        // The rank title gets the shared completion animation and is wired to a RankClickListener
        // that receives this fragment.
        rankTitle.completeAnimation()
        rankTitle.setOnClickListener(RankClickListener(this))
    }
}
