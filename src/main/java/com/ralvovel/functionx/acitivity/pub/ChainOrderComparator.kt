/*
 * Sorts models whose isClick is true first, since compareValues orders false before true; a null
 * model throws.
 */
package com.ralvovel.functionx.acitivity.pub

import com.ralvovel.functionx.model.SelectChainModel

class ChainOrderComparator : Comparator<SelectChainModel> {
    override fun compare(o1: SelectChainModel?, o2: SelectChainModel?): Int {
        return compareValues(o1!!.isClick.not(), o2!!.isClick.not())
    }

}
