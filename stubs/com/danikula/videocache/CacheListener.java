package com.danikula.videocache;

import java.io.File;

/**
 * Stand-in for the video cache library's progress callback (com.danikula:videocache is not
 * served). Told how much of a url's cache file is written.
 */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
