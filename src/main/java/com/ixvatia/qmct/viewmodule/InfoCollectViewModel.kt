/*
 * Runs two backend calls on the IO dispatcher inside viewModelScope and posts their outcomes to
 * LiveData for the screen. Categories are posted only on a code 0 reply, while each submission
 * posts true or false.
 */
package com.ixvatia.qmct.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvatia.qmct.component.InfoCategory
import com.zm.base.Kue
import configs.okHttp
import configs.parse
import configs.resultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the interest categories from the backend and submits the user's gender and picks.
 */
class InfoCollectViewModel : ViewModel() {

    private val categories = MutableLiveData<List<InfoCategory>>()
    private val submitted = MutableLiveData<Boolean>()

    fun categoryList(): LiveData<List<InfoCategory>> = categories

    fun submitResult(): LiveData<Boolean> = submitted

    fun requestCategories() {
        // The request blocks because synch is set, so it runs on IO. postValue hands the value to
        // the main thread, and the scope cancels the work when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = Kue.getInstance().okHttp().request {
                url = "/category/list"
                synch = true
            }
            // A null result or a non-zero code posts nothing, so observers keep the earlier list.
            if (result?.resultCode() == 0) {
                categories.postValue(result.parse(Array<InfoCategory>::class.java)?.toList())
            }
        }
    }

    fun submitInfo(categoryIds: String, gender: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = Kue.getInstance().okHttp().request {
                url = "/user/info/submit"
                // categoryIds goes into the JSON body exactly as the caller built it, as one
                // string, together with gender.
                data = mapOf("category_ids" to categoryIds, "gender" to gender)
                synch = true
            }
            // A failed request gives a null result, which posts false.
            submitted.postValue(result?.resultCode() == 0)
        }
    }
}
