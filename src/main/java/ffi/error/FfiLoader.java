package ffi.error;

import jnr.ffi.LibraryLoader;

/**
 * Makes the loaders of native libraries, all bound to one runtime.
 */
abstract class FfiLoader implements RuntimeSource {

    public abstract <T> LibraryLoader<T> loadLibrary(Class<T> interfaceClass);
}
