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

import oooOoooo.oO000OO0.oooO000.O00O0oO_2;
import oooOoooo.oO000OO0.oooO000.oooOoooo_2;
import oooOoooo.oO000OO0.oooO000.o0OOoO0O.oOOo0O0O;
import oooOoooo.oO000OO0.oooO000.o0OOoO0O.ooOooO0o_2;
import oooOoooo.oO000OO0.oooO000.o000O0oo.o000O0oo.oOOo0O0O.o000OOo0_2;
import oooOoooo.oO000OO0.oooO000.oOOo0Oo.o0O0oO0O_2;
import oooOoooo.oO000OO0.oooO000.oOOo0Oo.o0o00O0o_2;

/**
 * 返回类型化ImageRequest的请求管理器，请求选项统一包装为AdInfoOptions
 */
public class ImageRequestManager extends O00O0oO_2 {

    /**
     * All four arguments go straight to the superclass; this class keeps no state of its own.
     */
    public ImageRequestManager(
            @NonNull oooOoooo_2 adManager, @NonNull o0O0oO0O_2 lifecycle,
            @NonNull o0o00O0o_2 treeNode, @NonNull Context context) {
        super(adManager, lifecycle, treeNode, context);
    }

    /**
     * Builds an ImageRequest for any resource type, handing over this manager and the superclass
     * fields oO00O0O0 and o000OOo0.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequest<ResourceType> oOoOOOoo(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequest<>(oO00O0O0, this, resourceClass, o000OOo0);
    }

    /**
     * Each cast in this and the overrides below checks only the ImageRequest class, so a result
     * not built as ImageRequest throws ClassCastException here.
     */
    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Drawable> o0OOoO0O() {
        return (ImageRequest<Drawable>) super.o0OOoO0O();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> o00O0o00(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>)super.o00O0o00(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> O00O0oO(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>)super.O00O0oO(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> o000Ooo(@DrawableRes @Nullable @RawRes Integer id) {
        return (ImageRequest<Drawable>)super.o000Ooo(id);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> o0o00O0o(@Nullable String str) {
        return (ImageRequest<Drawable>)super.o0o00O0o(str);
    }

    @Override
    @Deprecated
    @CheckResult
    public ImageRequest<Drawable> o00o000(@Nullable URL url) {
        return (ImageRequest<Drawable>)super.o00o000(url);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> oOooo(@Nullable Uri uri) {
        return (ImageRequest<Drawable>)super.oOooo(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> o0O0oO0O(@Nullable File file) {
        return (ImageRequest<Drawable>)super.o0O0oO0O(file);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> oO000OO0(@Nullable byte[] model) {
        return (ImageRequest<Drawable>)super.oO000OO0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> oO0Ooo(@Nullable Object model) {
        return (ImageRequest<Drawable>)super.oO0Ooo(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<Bitmap> O000O00() {
        return (ImageRequest<Bitmap>) super.O000O00();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<o000OOo0_2> ooOo0000() {
        return (ImageRequest<o000OOo0_2>) super.ooOo0000();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> o00o0oo() {
        return (ImageRequest<File>) super.o00o0oo();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> ooOoo00(@Nullable Object model) {
        return (ImageRequest<File>) super.ooOoo00(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequest<File> oOoooo() {
        return (ImageRequest<File>) super.oOoooo();
    }

    /**
     * 非AdInfoOptions类型的选项先包装为AdInfoOptions再设置
     */
    @Override
    public void o0oOO0Oo(@NonNull oOOo0O0O options) {
        // An AdInfoOptions is passed on unchanged, so it is never wrapped twice; any other options
        // type goes through oO00O0O0 on a new AdInfoOptions first.
        if (options instanceof AdInfoOptions) {
            super.o0oOO0Oo(options);
        } else {
            super.o0oOO0Oo(new AdInfoOptions().oO00O0O0(options));
        }
    }

    /**
     * Unlike the two methods below, this one is not synchronized; the cast needs the superclass to
     * return an ImageRequestManager.
     */
    @NonNull
    @Override
    public ImageRequestManager o000O0oo(ooOooO0o_2<Object> logTag) {
        return (ImageRequestManager) super.o000O0oo(logTag);
    }

    /**
     * Synchronized on this manager, so this call and o0oo0OO never run at the same time on one
     * instance.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager oOOo0Oo(@NonNull oOOo0O0O o) {
        return (ImageRequestManager) super.oOOo0Oo(o);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager o0oo0OO(@NonNull oOOo0O0O o) {
        return (ImageRequestManager) super.o0oo0OO(o);
    }

}
