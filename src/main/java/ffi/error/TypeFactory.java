/*
 * Declares lookups that return a NumericType for a given size and kind.
 */
package ffi.error;

import ffi.runtime.NumericType;

public interface TypeFactory {

    NumericType getIntType(int size);

    NumericType getSizedIntType(int size, boolean fixed);

    NumericType getPointerType(int size);
}
