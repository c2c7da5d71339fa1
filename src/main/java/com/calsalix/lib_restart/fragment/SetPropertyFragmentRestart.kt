/*
 * Lets the player spread a point budget over four attributes before a run starts. initData sums
 * the talent points plus a base of 20 into both maxPoints and availablePoints, sets the four
 * pointMap slots to zero and redraws them. The plus and minus buttons wired in initView go through
 * onClick into adjustPoint, which moves one point between the budget and a slot and then redraws
 * every slot with refreshProperty. initView must run before initData, because refreshProperty
 * indexes the view lists that initView fills. The fragment registers with the controller and
 * finishes its activity when a ShowEvent arrives.
 */
package com.calsalix.lib_restart.fragment

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.util.common.ext.cancelAnimation
import app.util.common.ext.completeAnimation
import app.util.common.ext.toInt
import com.calsalix.lib_restart.R
import com.calsalix.lib_restart.base.RestartBaseFragment
import life.restart.core.RestartManager
import life.restart.core.ShowEvent
import life.restart.core.listener.RandomClickListener
import life.restart.core.listener.StartClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

class SetPropertyFragmentRestart : RestartBaseFragment(), View.OnClickListener {
    // Views
    lateinit var tvTalent1: TextView
    lateinit var tvTalent2: TextView
    lateinit var tvTalent3: TextView

    lateinit var layoutProperty1: View
    lateinit var layoutProperty2: View
    lateinit var layoutProperty3: View
    lateinit var layoutProperty4: View

    lateinit var tvAvailableValue: TextView


    lateinit var llPropertySet: LinearLayout
    /**
     * These three lists run in parallel and are indexed by child position in llPropertySet, which
     * is also the pointMap key, so refreshProperty(i) needs entry i in each of them.
     */
    val valueViews = arrayListOf<TextView>()
    val addViews = arrayListOf<View>()
    val minusViews = arrayListOf<View>()
    lateinit var tvStart:View
    lateinit var tvRandom:View

    /**
     * Both values are replaced in initData. adjustPoint only spends or refunds one point at a
     * time, so availablePoints stays within 0..maxPoints.
     */
    var maxPoints = 20 // total points
    var availablePoints = 20 // remaining points
    /**
     * Keys 0..3 are the four attributes in layout order. adjustPoint keeps each value within
     * 0..10.
     */
    val pointMap = HashMap<Int, Int>() // Map field index to current points
    companion object {
        const val DEFAULT_ZERO=0
    }
    override fun getLayoutId(): Int = R.layout.fragment_set_property

    override fun initView() {
         rootView.setBackgroundResource(R.mipmap.restart_window_bg)
         tvTalent1 = rootView.findViewById(R.id.tv_talent1)
         tvTalent2 = rootView.findViewById(R.id.tv_talent2)
         tvTalent3 = rootView.findViewById(R.id.tv_talent3)

         tvStart = rootView.findViewById(R.id.tv_start)
         tvRandom = rootView.findViewById(R.id.tv_random)


         layoutProperty1 = rootView.findViewById(R.id.layout_property1)
         layoutProperty2 = rootView.findViewById(R.id.layout_property2)
         layoutProperty3 = rootView.findViewById(R.id.layout_property3)
         layoutProperty4 = rootView.findViewById(R.id.layout_property4)
         llPropertySet = rootView.findViewById(R.id.ll_property_set)

         // Dynamically update talents
         val talents = RestartManager.getController().talentData.talents

         // The labels are filled only when there are exactly three talents; with any other count
         // they keep their layout text.
         if (talents.size == 3) {
             tvTalent1.text = talents[0].talent.name
             tvTalent2.text = talents[1].talent.name
             tvTalent3.text = talents[2].talent.name
         }
         tvAvailableValue = rootView.findViewById(R.id.tv_available_value)

         layoutProperty1.findViewById<TextView>(R.id.tv_property_desc).text = "颜值"
         layoutProperty2.findViewById<TextView>(R.id.tv_property_desc).text = "智力"
         layoutProperty3.findViewById<TextView>(R.id.tv_property_desc).text = "体质"
         layoutProperty4.findViewById<TextView>(R.id.tv_property_desc).text = "家境"

         val childCount = llPropertySet.childCount
         if (childCount > DEFAULT_ZERO) {
             // Each row's add and minus buttons carry the row index as a string tag, and onClick
             // turns it back into the pointMap key.
             for (index in DEFAULT_ZERO until childCount) {
                 val view = llPropertySet.getChildAt(index)
                 valueViews.add(view.findViewById(R.id.tv_property_value))

                 val iv_property_add = view.findViewById<View>(R.id.iv_property_add)
                 cancelAnimation(iv_property_add)
                 iv_property_add.setOnClickListener(this)
                 iv_property_add.tag = "$index"
                 addViews.add(iv_property_add)

                 val iv_property_minus = view.findViewById<View>(R.id.iv_property_minus)
                 cancelAnimation(iv_property_minus)
                 iv_property_minus.setOnClickListener(this)
                 iv_property_minus.tag = "$index"
                 minusViews.add(iv_property_minus)
             }
         }
         completeAnimation(tvStart)
         tvStart.setOnClickListener ( StartClickListener(this) )
         completeAnimation(tvRandom)
         tvRandom.setOnClickListener ( RandomClickListener(this) )

    }


    override fun initData() {
        // Sum the points granted by the chosen talents, then add the base points
        var totalPoints = DEFAULT_ZERO
        for ( entry in RestartManager.getController().talentData.talents){
             totalPoints += entry.talent.points
        }
        // For example, talents granting 1, 0 and 2 points give 3 + 20 = 23.
        totalPoints += 20

        // The total is both the upper limit and the initially available points
        availablePoints = totalPoints
        maxPoints = totalPoints

         // Initial attribute values
         val CHR =DEFAULT_ZERO
         val INT =DEFAULT_ZERO
         val STR =DEFAULT_ZERO
         val MNY =DEFAULT_ZERO

        pointMap.put(DEFAULT_ZERO,CHR)
        pointMap.put(1,INT)
        pointMap.put(2,STR)
        pointMap.put(3,MNY)

        // Every slot is redrawn so that each counter and button state matches the new budget.
        pointMap.iterator().forEach {
            refreshProperty(it.key)
        }
        RestartManager.getController().register(this)
    }

    /**
     * Returns true only when a point actually moved.
     */
    fun adjustPoint(isAdd: Boolean, index: Int) : Boolean{
        var res =false
        if (isAdd) {
            // Once the budget is spent, a toast is shown and nothing changes.
            if (availablePoints <= DEFAULT_ZERO) {
                Toast.makeText(requireActivity(), "没有可分配的点数!", Toast.LENGTH_SHORT).show()
                return false
            }
            val currentPoints = pointMap[index]!!
            // A slot already at 10 is left alone, and the call returns false without a toast.
            if (currentPoints < 10) {
                res = true
                pointMap[index] = currentPoints + 1
                availablePoints-- // consume a remaining point

                pointMap.iterator().forEach {
                    refreshProperty(it.key)
                }
            }

        } else {
            // When no points have been spent, there is nothing to refund.
            if(availablePoints >= maxPoints){
                return res
            }
            val currentPoints = pointMap[index]!!
            if (currentPoints > DEFAULT_ZERO) {
                res = true
                pointMap[index] = currentPoints - 1
                availablePoints++ // give the point back

                pointMap.iterator().forEach {
                    refreshProperty(it.key)
                }
            }
        }

        return res
    }

    /**
     * The first three attributes each draw 0..10, capped at what remains of the budget. Whatever
     * is left goes to the fourth, and if that is over 10 the whole draw starts again.
     */
    fun randomizePoints() {
        Log.d("SetPropertyFragment::", "onRandomClick: ")

        var remainingPoints = maxPoints // initial total points
        for (i in DEFAULT_ZERO until 4) { // first 3 attributes
            if (i < 3) {
                // nextInt(n + 1) yields 0..n, so with 4 points remaining the draw is 0..4. With
                // maxPoints 23, draws of 7, 10 and 2 leave 4 for the fourth attribute. Draws of 2,
                // 3 and 1 leave 17, which is over 10, so a fresh draw starts.
                val points = Random().nextInt(minOf(10, remainingPoints) + 1) // random 0 to 10 points, at most what remains
                // A draw never takes more than remains.
                if (points <= remainingPoints) {
                    pointMap[i] = points
                    remainingPoints -= points
                }
            } else {
                pointMap[i] = remainingPoints // the rest goes to the last attribute
                if(pointMap[i]!! > 10){
                    // over the limit, randomize again
                    randomizePoints()
                }
            }
        }
    }
    /**
     * Writes this slot's value and the shared remaining count. The add button is enabled only
     * while budget remains and the slot is below 10. The minus button is enabled only while some
     * points are spent and the slot is above 0.
     */
    fun refreshProperty(field: Int) {
        val currentPoints = pointMap[field]!!
        valueViews[field].text = currentPoints.toString()

        tvAvailableValue.text = "$availablePoints"

        val add = addViews[field]
        val minus = minusViews[field]
        add.isEnabled = (availablePoints > 0 && currentPoints < 10)
        minus.isEnabled = (availablePoints < maxPoints && currentPoints > 0)
    }


    override fun onClick(v: View?) {
        if (v != null) {
            val tag = v.tag
            // The two buttons are told apart by view id, and the tag gives the row.
            if (v.id == R.id.iv_property_add) {
            Log.d("SetPropertyFragment::", "onClick: add " + tag)
            adjustPoint(true, toInt(tag))
            } else if (v.id == R.id.iv_property_minus) {
            Log.d("SetPropertyFragment::", "onClick: minus " + tag)
            adjustPoint(false, toInt(tag))
        }
        }
    }

    /**
     * The event is delivered on the main thread, so finishActivity can act on the activity
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRestartEvent(event: ShowEvent){
        finishActivity()
    }

    override fun isEventBusEnabled(): Boolean = true
}
