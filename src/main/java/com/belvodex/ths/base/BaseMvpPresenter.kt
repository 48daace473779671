/*
 * Presenter base that stores the attached view as V; mView throws until attach runs.
 */
package com.belvodex.ths.base

/**
 * name: BaseMvpPresenter
 * desc: 建议使用Mvvm
 */
@Deprecated(message = "建议使用Mvvm")
abstract class BaseMvpPresenter<V : BaseView> : ViewAttacher {

    protected lateinit var mView: V

    override fun attach(view: BaseView) {
        mView = view as V
    }

}
