package com.belvodex.ths.core.ui.radarnew

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 监控详情：打开 jumpUrl 给出的雷达页面
 */
@Route(path = "/web/monitoring")
class RadarFocusDetailActivity : RadarWebActivity()
