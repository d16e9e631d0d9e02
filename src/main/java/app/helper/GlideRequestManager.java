package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class GlideRequestManager extends com.bumptech.glide.g_2 {

    public GlideRequestManager(com.bumptech.glide.c_2 glide, n4.e_2 lifecycle, n4.h_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Stored options are always GlideRequestOptions; other kinds are first applied onto a fresh
     * instance.
     */
    @Override
    protected void A(com.bumptech.glide.request.e_2 toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.A(toSet);
        } else {
            super.A((com.bumptech.glide.request.e_2)(new GlideRequestOptions()).a(toSet));
        }
    }

    @Override
    public GlideRequestBuilder<File> q() {
        return (GlideRequestBuilder)super.q();
    }

    @Override
    public GlideRequestBuilder<Drawable> n() {
        return (GlideRequestBuilder)super.n();
    }

    @Override
    public GlideRequestBuilder<l4.c_2> o() {
        return (GlideRequestBuilder)super.o();
    }

    /**
     * Builds GlideRequestBuilder directly. The casts in q, n, o, d, u and v hold only while the
     * superclass creates its builders through b.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> b(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder(this.a, this, resourceClass, this.b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> d() {
        return (GlideRequestBuilder)super.d();
    }

    @Override
    public GlideRequestBuilder<Drawable> u(Integer resourceId) {
        return (GlideRequestBuilder)super.u(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> v(String string) {
        return (GlideRequestBuilder)super.v(string);
    }
}
