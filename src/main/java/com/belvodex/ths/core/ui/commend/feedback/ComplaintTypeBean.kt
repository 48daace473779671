package com.belvodex.ths.core.ui.commend.feedback

/**
 * 一种投诉类型；isSelected 只在本地记录用户的选择
 */
class ComplaintTypeBean(
    val typeId: String? = null,
    val typeName: String? = null,
    var isSelected: Boolean = false
)
