/*
 * Orders chain models so clickable ones come first, since negated flags compare with false before
 * true.
 */
package com.ralvovel.functionx.acitivity.pub

import com.ralvovel.functionx.model.SelectChainModel
import java.util.Comparator

// Clickable chains first
class ChainClickComparator : Comparator<SelectChainModel> {
    override fun compare(o1: SelectChainModel, o2: SelectChainModel): Int {
        return compareValues(!o1.isClick, !o2.isClick)
    }
}
