package app.helper;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Each override calls the superclass and casts the result, so chained calls keep this type. The
 * casts hold only while the superclass returns this instance or an object of this class; otherwise
 * the call throws ClassCastException.
 */
public final class GlideRequestOptions  extends com.bumptech.glide.request.e_2 {

    @Override
    public GlideRequestOptions Q(int overrideWidth, int overrideHeight) {
            return (GlideRequestOptions)super.Q(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions S(int placeholderResourceId) {
            return (GlideRequestOptions)super.S(placeholderResourceId);
    }

    @Override
    public GlideRequestOptions U(Priority priority) {
            return (GlideRequestOptions)super.U(priority);
    }

    @Override
    public <Y> GlideRequestOptions Z(z3.d_2<Y> option, Y value) {
            return (GlideRequestOptions)super.Z(option, value);
    }

    @Override
    public GlideRequestOptions a0(z3.b_2 key) {
            return (GlideRequestOptions)super.a0(key);
    }

    @Override
    public GlideRequestOptions b0(float sizeMultiplier) {
            return (GlideRequestOptions)super.b0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions c0(boolean skipMemoryCache) {
            return (GlideRequestOptions)super.c0(skipMemoryCache);
    }

    @Override
    public GlideRequestOptions f0(z3.h_2<Bitmap> transformation) {
            return (GlideRequestOptions)super.f0(transformation);
    }

    @Override
    public GlideRequestOptions h0(boolean isLenient) {
            return (GlideRequestOptions)super.h0(isLenient);
    }

    @Override
    public GlideRequestOptions a(com.bumptech.glide.request.a_2<?> other) {
            return (GlideRequestOptions)super.a(other);
    }

    @Override
    public GlideRequestOptions c() {
            return (GlideRequestOptions)super.c();
    }

    @Override
    public GlideRequestOptions clone() {
            return (GlideRequestOptions)super.clone();
    }

    @Override
    public GlideRequestOptions e(Class<?> clazz) {
            return (GlideRequestOptions)super.e(clazz);
    }

    @Override
    public GlideRequestOptions f(com.bumptech.glide.load.engine.h_2 diskCacheStrategy) {
            return (GlideRequestOptions)super.f(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions g(DownsampleStrategy downsampleStrategy) {
            return (GlideRequestOptions)super.g(downsampleStrategy);
    }

    @Override
    public GlideRequestOptions h(int value) {
            return (GlideRequestOptions)super.h(value);
    }

    @Override
    public GlideRequestOptions K() {
            return (GlideRequestOptions)super.K();
    }

    @Override
    public GlideRequestOptions L() {
            return (GlideRequestOptions)super.L();
    }

    @Override
    public GlideRequestOptions M() {
            return (GlideRequestOptions)super.M();
    }

    @Override
    public GlideRequestOptions N() {
            return (GlideRequestOptions)super.N();
    }
}
