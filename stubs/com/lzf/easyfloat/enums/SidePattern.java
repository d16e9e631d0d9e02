/*
 * Stand-in for EasyFloat's side patterns (com.lzf.easyfloat, not served by any registry here):
 * which screen edge a floating window keeps to. The plain names keep to the edge while dragged,
 * the RESULT_ names only once the drag ends; AUTO_ and RESULT_ HORIZONTAL/VERTICAL take the
 * nearer of the two edges; DEFAULT stays where it is dropped.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, AUTO_HORIZONTAL, AUTO_VERTICAL,
    RESULT_LEFT, RESULT_RIGHT, RESULT_TOP, RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL
}
