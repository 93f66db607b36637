package service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Looked up by route through ARouter as an IProvider.
 */
interface IMineService : IProvider {

    /** Signs in as a guest at the backend and stores the token; true on success. */
    fun initGuestUser(): Boolean
}
