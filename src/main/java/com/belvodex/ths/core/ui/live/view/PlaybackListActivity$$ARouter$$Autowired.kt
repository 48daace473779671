/*
 * Copies the "moduleId" string extra of the launching intent into a PlaybackListActivity's
 * moduleId field. If there are no extras, or no string under that key, the field keeps its current
 * value.
 */
package com.belvodex.ths.core.ui.live.view

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `PlaybackListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PlaybackListActivity
        val extras = substitute.intent.extras
        substitute.moduleId =
            extras?.getString("moduleId", substitute.moduleId) ?: substitute.moduleId
    }

}
