package com.brivobex.local.config

import a7.b_2
import a7.w_2

import com.brivobex.data.config.ConfigLocalSource

import io.paperdb.Paper

import javax.inject.Inject

class ConfigLocalSourceImpl @Inject constructor() : ConfigLocalSource {

    override fun toggleShowScanWalkthrough(isEnabled: Boolean): b_2 {
        return b_2.s {
            Paper.book().write(SCAN_WALKTHROUGH_FLAG, isEnabled)
        }
    }

    override fun shouldShowScanWalkthrough(): w_2<Boolean> {
        return w_2.t {
            // An absent flag counts as enabled, so the walkthrough shows until it is explicitly
            // turned off.
            Paper.book().read<Boolean>(SCAN_WALKTHROUGH_FLAG) ?: true
        }
    }

    companion object {
        const val SCAN_WALKTHROUGH_FLAG = "SCAN_WALKTHROUGH_FLAG"
    }

}
