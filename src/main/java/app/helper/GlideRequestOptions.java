/*
 * A final subclass of Glide's RequestOptions whose overrides only narrow return types, so option
 * chains stay GlideRequestOptions. Each method calls the superclass and casts. The casts hold as
 * long as the superclass returns this object or a copy of the same class. GlideRequestManager
 * stores instances of this class as its default options.
 */
package app.helper;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class GlideRequestOptions  extends com.bumptech.glide.request.RequestOptions {

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
            return (GlideRequestOptions)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions placeholder(int placeholderResourceId) {
            return (GlideRequestOptions)super.placeholder(placeholderResourceId);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
            return (GlideRequestOptions)super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
            return (GlideRequestOptions)super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(com.bumptech.glide.load.Key key) {
            return (GlideRequestOptions)super.signature(key);
    }

    /**
     * Glide rejects values outside 0 to 1 with an exception.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
            return (GlideRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
            return (GlideRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
            return (GlideRequestOptions)super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
            return (GlideRequestOptions)super.useAnimationPool(flag);
    }

    /**
     * Copies the options set on other onto this object; GlideRequestManager uses this to convert a
     * plain RequestOptions.
     */
    @Override
    public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
            return (GlideRequestOptions)super.apply(other);
    }

    /**
     * centerCrop always applies, while the optional variants below skip the transformation for
     * resource types that do not support it.
     */
    @Override
    public GlideRequestOptions centerCrop() {
            return (GlideRequestOptions)super.centerCrop();
    }

    /**
     * Returns a separate, unlocked copy, which is how options are derived from a locked instance.
     */
    @Override
    public GlideRequestOptions clone() {
            return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> clazz) {
            return (GlideRequestOptions)super.decode(clazz);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
            return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
            return (GlideRequestOptions)super.downsample(downsampleStrategy);
    }

    /**
     * Takes a drawable resource id shown when the load fails; placeholder's id is shown while the
     * load runs.
     */
    @Override
    public GlideRequestOptions error(int value) {
            return (GlideRequestOptions)super.error(value);
    }

    /**
     * After lock, Glide throws on any further change to this object, so shared defaults must be
     * cloned before editing.
     */
    @Override
    public GlideRequestOptions lock() {
            return (GlideRequestOptions)super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
            return (GlideRequestOptions)super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
            return (GlideRequestOptions)super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
            return (GlideRequestOptions)super.optionalFitCenter();
    }
}
