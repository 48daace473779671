/*
 * Maps the constructor's data-named arguments one to one onto the view-named right-side
 * properties, so a caller names only the parts its row shows. Every part left out stays null or
 * false.
 */
package com.belvodex.ths.core.bean

/**
 * One row of the data-setting screen: a label, and on the right a value, a head image, a status
 * note, an arrow when the row opens an editor, or a switch when switchOpen is not null.
 */
class UserDataSettingItemBean(
    val leftLabelText: String,
    value: String? = null,
    headUrl: String? = null,
    needJumpEdit: Boolean = false,
    itemStatusIcon: String? = null,
    switchOpen: Boolean? = null
) {
    val rightLabelText: String? = value
    val rightImageUrl: String? = headUrl
    val rightMoreVisible: Boolean = needJumpEdit
    val rightLabel2Text: String? = itemStatusIcon
    val rightToggleButtonCheck: Boolean? = switchOpen
}
