/*
 * A Glide RequestManager subclass that hands out GlideRequestBuilder instances and keeps its
 * default options as GlideRequestOptions. as() is the one place builders are created. The other
 * as* and load overrides call the superclass and cast its result.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class GlideRequestManager extends com.bumptech.glide.RequestManager {

    public GlideRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, com.bumptech.glide.manager.RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * A plain RequestOptions is copied into a new GlideRequestOptions through apply before it is
     * stored, so stored defaults are always the subclass. An instance that already is one is
     * stored as passed.
     */
    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions((com.bumptech.glide.request.RequestOptions)(new GlideRequestOptions()).apply(toSet));
        }
    }

    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder)super.asFile();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder)super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> asGif() {
        return (GlideRequestBuilder)super.asGif();
    }

    /**
     * Builds GlideRequestBuilder directly. The casts in asFile, asDrawable, asGif, asBitmap and load hold only while the
     * superclass creates its builders through as.
     */
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder)super.asBitmap();
    }

    /**
     * The superclass loads through asDrawable(), so both load overloads produce Drawable builders.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return (GlideRequestBuilder)super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder)super.load(string);
    }
}
