/*
 * Serializable data holder for one selectable network: its type, drawable icon, name, and click
 * and selection flags.
 */
package com.ralvovel.functionx.model

import androidx.annotation.DrawableRes
import java.io.Serializable

data class SelectChainModel constructor(
        var chainType: Int,
        @DrawableRes var chainImg: Int,
        var name: String,
        var isClick: Boolean,
        var isSelect: Boolean  //是否选择这条网络
):Serializable {

}
