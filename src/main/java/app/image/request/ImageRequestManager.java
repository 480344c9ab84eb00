/*
 * Narrows Glide's RequestManager so every request builder it returns is typed as ImageRequest,
 * letting callers chain ImageRequest methods without casting. as() creates the ImageRequest
 * directly; the other builder methods call the superclass and cast its result, which works because
 * the superclass builds its requests through as(). Options set on the manager are kept as
 * AdInfoOptions, and the default-options methods are synchronized on the manager and return it for
 * chaining.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * 返回类型化ImageRequest的请求管理器，请求选项统一包装为AdInfoOptions
 */
public class ImageRequestManager extends RequestManager {

    /**
     * Passes the Glide instance, lifecycle, tree node and context straight to RequestManager,
     * which keeps them for as().
     */
    public ImageRequestManager(
            @NonNull Glide adManager, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(adManager, lifecycle, treeNode, context);
    }

    /**
     * Builds an ImageRequest for any resource type, handing over this manager and the superclass
     * fields glide and context.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every typed request in this class starts here, so the casts in the other overrides hold
        // only while the superclass routes them through as().
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> asDrawable() {
        // Drawable is the default type that each load overload below starts from.
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>)super.load(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>)super.load(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@DrawableRes @Nullable @RawRes Integer id) {
        // Accepts either a drawable or a raw resource id; null is allowed and passed on to Glide
        // unchanged.
        return (ImageRequest<Drawable>)super.load(id);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable String str) {
        return (ImageRequest<Drawable>)super.load(str);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequest<Drawable> load(@Nullable URL url) {
        return (ImageRequest<Drawable>)super.load(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>)super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable File file) {
        return (ImageRequest<Drawable>)super.load(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable byte[] model) {
        return (ImageRequest<Drawable>)super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Object model) {
        // Catch-all for model types without a dedicated overload; the request is still typed as
        // Drawable.
        return (ImageRequest<Drawable>)super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<GifDrawable> asGif() {
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> asFile() {
        return (ImageRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> download(@Nullable Object model) {
        // Typed as File: the result is the cached source file for model, not a decoded image.
        return (ImageRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> downloadOnly() {
        // Same File typing as download, but with no model yet; the caller supplies it with load
        // afterwards.
        return (ImageRequest<File>) super.downloadOnly();
    }

    /**
     * 非AdInfoOptions类型的选项先包装为AdInfoOptions再设置
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // An AdInfoOptions is passed on unchanged, so it is never wrapped twice; any other options
        // type is applied to a new AdInfoOptions first.
        if (options instanceof AdInfoOptions) {
            super.setRequestOptions(options);
        } else {
            // apply merges the settings of options into the new AdInfoOptions, so nothing set on
            // the incoming options is lost.
            super.setRequestOptions(new AdInfoOptions().apply(options));
        }
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> logTag) {
        // The superclass adds the listener to this manager's defaults and returns this same
        // manager, so the cast cannot fail.
        return (ImageRequestManager) super.addDefaultRequestListener(logTag);
    }

    /**
     * Synchronized on this manager, so this call and setDefaultRequestOptions never run at the same time on one
     * instance.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions o) {
        // Merges o into the current options, where setDefaultRequestOptions replaces them instead.
        return (ImageRequestManager) super.applyDefaultRequestOptions(o);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions o) {
        // Replaces the current options; the superclass stores them through setRequestOptions, so a
        // plain RequestOptions is wrapped in AdInfoOptions on the way.
        return (ImageRequestManager) super.setDefaultRequestOptions(o);
    }

}
