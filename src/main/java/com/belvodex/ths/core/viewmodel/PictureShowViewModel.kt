package com.belvodex.ths.core.viewmodel

import com.belvodex.ths.commonui.core.BaseViewModel

/**
 * 图片查看页的 ViewModel；页面只显示传入的图片，没有其它状态
 */
class PictureShowViewModel : BaseViewModel()
