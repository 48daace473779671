package com.belvodex.ths.core.ui.commend.feedback

/**
 * comment/query_complain_type 的 data
 */
class ComplaintTypeResponseData(val dataList: List<ComplaintTypeBean>? = null)
