package app.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Typed builder returned by GlideRequestManager. Every override only casts super's result, so
 * chained calls keep this type and TranscodeType.
 */
public class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.f_2<TranscodeType> {
    /**
     * Package-private: builders are created through GlideRequestManager.b.
     */
    GlideRequestBuilder(com.bumptech.glide.c_2 glide, com.bumptech.glide.g_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(com.bumptech.glide.request.d_2<TranscodeType> requestListener) {
        // These casts are unchecked for TranscodeType; only the raw class is verified at run time,
        // and a superclass returning another class throws ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.j0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.request.a_2<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // clone must return an object of this class for the cast to succeed.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.e(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f(com.bumptech.glide.load.engine.h_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.f(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.g(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(int optionalInt) {
        return (GlideRequestBuilder<TranscodeType>) super.h(optionalInt);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(com.bumptech.glide.request.d_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> z0(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.z0(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> A0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.A0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> B0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.B0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> L() {
        return (GlideRequestBuilder<TranscodeType>) super.L();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> M() {
        return (GlideRequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> N() {
        return (GlideRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.Q(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S(int placeholderResourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.S(placeholderResourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.U(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> Z(z3.d_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.Z(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a0(z3.b_2 signature) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(skipMemoryCache);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(z3.h_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(transformation);
    }

    /**
     * transitionOptions may target any supertype of TranscodeType.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> G0(com.bumptech.glide.h_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(boolean isThumbnailBuilt) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(isThumbnailBuilt);
    }
}
