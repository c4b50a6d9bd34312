/*
 * Turns pages of messages from the repository into a flat list of time-header strings mixed with
 * message entities, and posts each page once through single-shot live events. loadFirst resets the
 * cursor, captures a reference time and clears the last header before building the first page.
 * loadMore waits for that first load, then fetches from the stored cursor and groups its messages
 * against the same reference time and last header. A header is added only when its text differs
 * from the previous one, so consecutive messages with the same label share one header, even across
 * pages.
 */
package com.dalrora.wallet.ui.message

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import cool.dingstock.imagepicker.utils.PDateUtil
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MsgVM: BaseViewModel() {
    private val apiRepository = ApiRepository()
    val firstList = SingleLiveEvent<ArrayList<Any>>()
    val moreList = SingleLiveEvent<ArrayList<Any>>()

    /**
     * Reference time for relative labels. Only loadFirst sets it, and loadMore reuses it, so every
     * page is labeled against the same moment.
     */
    private var currentTimeMillis = 0L
    /**
     * Text of the most recent header added. It is shared across pages so that a page starting with
     * the same label does not repeat the header.
     */
    private var lastHeader : String ?= null

    /**
     * Paging cursor from the last response. It is null before the first load finishes or when the
     * response has no further key, and a null cursor makes loadMore post an empty list.
     */
    var nextKey : Long ?= null
    private var firstJob : Job ?= null
    fun loadFirst(): Job {
        return viewModelScope.launch {
            // Records this coroutine's own Job so that loadMore can join it and read the cursor,
            // reference time and last header only after the first page is processed.
            firstJob = coroutineContext[Job]
            nextKey = null
            apiRepository.fetchMsgList(null).catch {
                // On error an empty list is posted and nextKey stays null from the reset above, so
                // a following loadMore also posts an empty list.
                firstList.postValue(ArrayList())
            }.collectLatest {
                val list = ArrayList<Any>()

                currentTimeMillis = System.currentTimeMillis()
                val currentCalendar = Calendar.getInstance()
                currentCalendar.timeInMillis = currentTimeMillis

                val itemCalendar = Calendar.getInstance()

                // Cleared so that a fresh first page always starts with a header.
                lastHeader = null
                // Insert a time header before each message whenever the header text changes
                it?.list?.forEach { msgEntity ->
                    itemCalendar.timeInMillis = msgEntity.createdAt ?: 0
                    // A different calendar year gets a full date, the same year on a different day
                    // gets month-day, and the same day gets a relative label. For example, with
                    // the reference time at 10:00, a message at 09:54:30 gives t=330 and m=5, so
                    // the header is "5分钟前". A message at 08:30 the same day gives m=90 and h=1, so
                    // the header is "08:30".
                    if (currentCalendar.get(Calendar.YEAR) != itemCalendar.get(Calendar.YEAR)) {
                        val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "yyyy-MM-dd HH:mm")
                        if (!lastHeader.equals(d)) {
                            list.add(d)
                            lastHeader = d
                        }
                        list.add(msgEntity)
                    } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) != itemCalendar.get(Calendar.DAY_OF_YEAR)) {
                        val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "MM-dd HH:mm")
                        if (!lastHeader.equals(d)) {
                            list.add(d)
                            lastHeader = d
                        }
                        list.add(msgEntity)
                    } else {
                        // Elapsed whole seconds since the reference time. A createdAt later than
                        // the reference time gives a negative t, which lands in the m<1 branch.
                        val t = ((currentTimeMillis - (msgEntity.createdAt ?: 0)) / 1000).toInt()
                        val m = t / 60
                        if (m < 1) {
                            if (!lastHeader.equals("刚刚")) {
                                list.add("刚刚")
                                lastHeader = "刚刚"
                            }
                            list.add(msgEntity)
                        } else if (m < 60) {
                            val d = "${m}分钟前"
                            if (!lastHeader.equals(d)) {
                                list.add(d)
                                lastHeader = d
                            }
                            list.add(msgEntity)
                        } else {
                            val h = t / 3600
                            // When h is 24 or more, neither a header nor the message is added.
                            if (h < 24) {
                                val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "HH:mm")
                                if (!lastHeader.equals(d)) {
                                    list.add(d)
                                    lastHeader = d
                                }
                                list.add(msgEntity)
                            }
                        }
                    }
                }

                firstList.postValue(list)
                // The cursor is saved after posting. A null response or a missing nextKey leaves
                // it null, which stops paging.
                nextKey = it?.nextKey
            }
        }
    }

    fun loadMore(): Job {
        return viewModelScope.launch {
            // Without a next cursor, or on failure, an empty page ends paging.
            firstJob?.join()
            // Checked only after the join, so a loadMore called while loadFirst is running sees
            // the cursor from the new first page rather than the value that was just reset.
            if (nextKey == null) {
                moreList.postValue(arrayListOf())
                return@launch
            }
            apiRepository.fetchMsgList(nextKey).catch {
                moreList.postValue(arrayListOf())
            }.collectLatest {

                val list = ArrayList<Any>()

                val currentCalendar = Calendar.getInstance()
                // Uses the stored reference time, not the current clock, so relative labels match
                // those on the first page.
                currentCalendar.timeInMillis = currentTimeMillis

                val itemCalendar = Calendar.getInstance()
                // Headers continue from the last one shown on the previous page
                it?.list?.forEach { msgEntity ->
                    itemCalendar.timeInMillis = msgEntity.createdAt ?: 0
                    if (currentCalendar.get(Calendar.YEAR) != itemCalendar.get(Calendar.YEAR)) {
                        val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "yyyy-MM-dd HH:mm")
                        if (!lastHeader.equals(d)) {
                            list.add(d)
                            lastHeader = d
                        }
                        list.add(msgEntity)
                    } else if (currentCalendar.get(Calendar.DAY_OF_YEAR) != itemCalendar.get(Calendar.DAY_OF_YEAR)) {
                        val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "MM-dd HH:mm")
                        if (!lastHeader.equals(d)) {
                            list.add(d)
                            lastHeader = d
                        }
                        list.add(msgEntity)
                    } else {
                        val t = ((currentTimeMillis - (msgEntity.createdAt ?: 0)) / 1000).toInt()
                        val m = t / 60
                        if (m < 1) {
                            if (!lastHeader.equals("刚刚")) {
                                list.add("刚刚")
                                lastHeader = "刚刚"
                            }
                            list.add(msgEntity)
                        } else if (m < 60) {
                            val d = "${m}分钟前"
                            if (!lastHeader.equals(d)) {
                                list.add(d)
                                lastHeader = d
                            }
                            list.add(msgEntity)
                        } else {
                            val h = t / 3600
                            if (h < 24) {
                                val d = PDateUtil.formatTimestamp(msgEntity.createdAt ?: 0 , "HH:mm")
                                if (!lastHeader.equals(d)) {
                                    list.add(d)
                                    lastHeader = d
                                }
                                list.add(msgEntity)
                            }
                        }
                    }
                }
                // Posts only this page's rows. They may begin with a message and no header when
                // its first label equals the last header of the previous page.
                moreList.postValue(list)
                nextKey = it?.nextKey
            }
        }
    }
}
