// Stand-in for FlycoDialog (com.flyco.dialog:FlycoDialog_Lib), which no registry serves.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
