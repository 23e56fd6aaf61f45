/*
 * Declares a nested interface that re-declares CallBack.CallBackLanguage's callback unchanged.
 */
package com.ellazo.clap.findphone.utils

import com.ellazo.clap.findphone.callback.CallBack

class CallBackAppntd {
    interface CallBackLanguage : CallBack.CallBackLanguage {
        override fun callBackLanguage(nameLang : String, pos: Int)
    }

}
