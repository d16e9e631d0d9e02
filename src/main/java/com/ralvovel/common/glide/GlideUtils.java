package com.ralvovel.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.ralvovel.common.utils.DensityUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image loading into views through Glide.
 */
public class GlideUtils {

    /**
     * Validator logos are served by the wallet's CDN under the validator's address.
     */
    private static final String VALIDATOR_ICON_URL = "https://cdn.wallet.example/validator/%s.png";

    public static void dispCirclelayImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void dispCirclelayImageView(Context context, @DrawableRes int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Center-cropped, with corners rounded by radius dp.
     */
    public static void dispRoundedImageView(Context context, int radius, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(roundedOptions(context, radius)).into(imageView);
    }

    public static void dispRoundedImageView(Context context, int radius, @DrawableRes Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(roundedOptions(context, radius)).into(imageView);
    }

    /**
     * An NFT picture (URL or file path), center-cropped with corners rounded by radius dp.
     */
    public static void dispNftRoundedImageView(Context context, int radius, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(roundedOptions(context, radius)).into(imageView);
    }

    /**
     * An animated NFT, played as a GIF.
     */
    public static void dispNftRoundedGifView(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * An SVG NFT saved as a file, drawn at the picture's own size (512 px square when it names
     * none) and shown like dispNftRoundedImageView with 36 dp corners. An unreadable file leaves
     * the view empty.
     */
    public static void dispNftRoundedSvgView(Context context, String path, ImageView imageView) {
        try (InputStream in = new FileInputStream(path)) {
            Picture picture = SVG.getFromInputStream(in).renderToPicture();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, picture.getWidth()),
                    Math.max(1, picture.getHeight()), Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawPicture(picture);
            Glide.with(context).load(bitmap).apply(roundedOptions(context, 36)).into(imageView);
        } catch (IOException | SVGParseException e) {
            imageView.setImageDrawable(null);
        }
    }

    public static void loadValidatorICon(Context context, String validatorAddress, ImageView imageView) {
        dispCirclelayImageView(context, String.format(VALIDATOR_ICON_URL, validatorAddress), imageView);
    }

    private static RequestOptions roundedOptions(Context context, int radius) {
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, DensityUtils.dip2px(context, radius))));
    }
}
