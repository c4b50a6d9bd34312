/*
 * Loads authorized entries page by page from ApiRepository into two one-shot LiveData streams:
 * loadFirst posts to firstList, loadMore posts to moreList, and a successful delete calls
 * loadFirst again. Both loads share the nextKey cursor, so loadMore continues from whatever key
 * the last completed load stored.
 */
package com.dalrora.wallet.ui.authorized.manage

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.AuthorizeEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuthorizeManageVM : BaseViewModel() {
    private val apiRepository = ApiRepository()

    val firstList = SingleLiveEvent<ArrayList<AuthorizeEntity>>()
    var nextKey: Long? = null
    val moreList = SingleLiveEvent<ArrayList<AuthorizeEntity>>()

    fun loadFirst() = viewModelScope.launch {
        // Clearing the cursor makes the request start from the beginning, however far loadMore had
        // paged.
        nextKey = null
        apiRepository.authorizeManage(nextKey)
            .catch {
                firstList.postValue(arrayListOf())
            }.collectLatest {
                firstList.postValue(it?.list)
                // The cursor for the next loadMore comes from this response; a null response
                // leaves it null.
                nextKey = it?.nextKey
            }
    }

    fun loadMore() = viewModelScope.launch {
        apiRepository.authorizeManage(nextKey).catch {
            // On failure an empty list is posted, so observers still receive a next-page result.
            moreList.postValue(arrayListOf())
        }.collectLatest {
            moreList.postValue(it?.list)
            nextKey = it?.nextKey
        }
    }

    fun deleteAuthorize(id: String) = viewModelScope.launch {
        apiRepository.authorizeDelete(id)
            .catch {
                // a failed delete leaves the list unchanged
            }.collectLatest {
                // Refreshes from the first page rather than removing the entry locally.
                loadFirst()
            }
    }
}
