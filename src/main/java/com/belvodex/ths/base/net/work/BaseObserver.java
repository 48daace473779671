/*
 * Base RxJava observer for network calls. It shows the shared loading dialog on subscribe when
 * asked, dismisses it on every later event, and forwards results to the dealOnNext, dealCompleted
 * and dealOnError hooks. Errors go first to RxErrorHandler; only when it declines does the
 * subclass get a generic network-error string.
 */
package com.belvodex.ths.base.net.work;

import com.belvodex.ths.base.BaseApplication;
import com.belvodex.ths.base.R;
import com.belvodex.ths.base.utils.LogUtils;
import com.belvodex.ths.base.view.LoadingDialogManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {
    private Disposable mDisposable;

    /**
     * Only controls showing the dialog; dismissal is posted on every event regardless.
     */
    private boolean showDialog = false;

    protected BaseObserver() {
    }

    protected BaseObserver(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * Does nothing before subscription or after an earlier dispose.
     */
    public void disPose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    @Override
    public void onComplete() {
        LoadingDialogManager.getInstance().postDismiss();
        dealCompleted();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.printStackTrace(e);
        LoadingDialogManager.getInstance().postDismiss();
        // A true result means the handler consumed the error, and dealOnError is skipped.
        if (!RxErrorHandler.handleError(e, this)) {
            LogUtils.printDebug("error", "" + e.toString());
            dealOnError(BaseApplication.getApplication().getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void onNext(T t) {
        LoadingDialogManager.getInstance().postDismiss();
        dealOnNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.mDisposable = d;
        if (showDialog) {
            LoadingDialogManager.getInstance().show();
        }
    }

    protected abstract void dealOnNext(T t);

    protected void dealCompleted() {

    }

    protected void dealOnError(String s) {

    }
}
