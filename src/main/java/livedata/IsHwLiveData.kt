package livedata

import androidx.lifecycle.MutableLiveData

/** Whether the app runs in HW mode. */
object IsHwLiveData : MutableLiveData<Boolean>()
