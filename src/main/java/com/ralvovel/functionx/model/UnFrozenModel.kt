/*
 * Serializable data holder that carries only an address string.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class  UnFrozenModel constructor(
    var address: String

):Serializable {

}
