/*
 * Decodes the picture at PicCartoonActivity.picCartoonPath and shows it in the activity's
 * handStyleView. RxUtil.create drives it: doBackground reads the EXIF rotation, picks a sample
 * size from the image bounds, then decodes, rotates and scales the picture to fit the size cached
 * in defWidth and defHeight, and emits it. accept resizes handStyleView to the bitmap, hands it a
 * copy and schedules a RefreshRunnable. If decoding fails, nothing is emitted; the activity's
 * dialog is closed and a failure toast is shown instead.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.cartoonutil.lib.utils.ImgUtil;

import java.io.InputStream;

import stark.common.basic.utils.RxUtil;

import androidx.exifinterface.media.ExifInterface;

import io.reactivex.ObservableEmitter;

import wczh.jhxd.cysdm.R;

public class LoadPicCallback implements RxUtil.Callback<Bitmap> {

    public final PicCartoonActivity activity;

    public LoadPicCallback(PicCartoonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Bitmap bitmap) {

        // The view is sized to the bitmap exactly, so a picture fitted into 1000x800 as 1000x750
        // leaves the view at 1000x750.
        ViewGroup.LayoutParams lp = activity.mDataBinding.handStyleView.getLayoutParams();
        lp.width = bitmap.getWidth();
        lp.height = bitmap.getHeight();
        activity.mDataBinding.handStyleView.setLayoutParams(lp);
        // A copy with the same config and mutability is passed, so the view does not hold the
        // Bitmap instance that was emitted.
        activity.mDataBinding.handStyleView.setImageSrc(bitmap.copy(bitmap.getConfig(), /*mutable=*/bitmap.isMutable()), true);
        // new Handler() binds to the calling thread's Looper, so accept must run on a thread that
        // has one; the runnable fires 500 ms later.
        new Handler().postDelayed(new RefreshRunnable(this), 500);
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        // The size is cached only on the first load, because accept later shrinks the view's
        // layout params to the bitmap; reading getWidth again would fit later loads to that
        // smaller size.
        if (activity.defWidth < 0) {
            activity.defWidth = activity.mDataBinding.handStyleView.getWidth();
            activity.defHeight = activity.mDataBinding.handStyleView.getHeight();
        }
        String path = PicCartoonActivity.picCartoonPath;
        int width = activity.defWidth;
        int height = activity.defHeight;
        Bitmap bitmap = null;
        try {
            // read the EXIF orientation to know how far the picture must be rotated
            InputStream exifStream = ImgUtil.Companion.openInputStream(path, true);
            int degree;
            if (exifStream != null) {
                int orientation = new ExifInterface(exifStream).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degree = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degree = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degree = 270;
                } else {
                    degree = 0;
                }
            } else {
                degree = 0;
            }
            if (exifStream != null) {
                exifStream.close();
            }
            // decode only the bounds first to pick a sample size
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            InputStream boundsStream = ImgUtil.Companion.openInputStream(path, true);
            // With inJustDecodeBounds set, no bitmap is returned and only outWidth and outHeight
            // are filled. Each decode opens a fresh stream because the previous one has already
            // been consumed.
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            if (boundsStream != null) {
                boundsStream.close();
            }
            int outWidth = boundsOptions.outWidth;
            int outHeight = boundsOptions.outHeight;
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // Example: a 4000x3000 picture and a 1000x800 view give max(4, 3) = 4, so about
            // 1000x750 is decoded. A picture smaller than the view gives 0, which BitmapFactory
            // treats as 1.
            decodeOptions.inSampleSize = Math.max(outWidth / width, outHeight / height);
            InputStream bitmapStream = ImgUtil.Companion.openInputStream(path, true);
            Bitmap decoded = BitmapFactory.decodeStream(bitmapStream, null, decodeOptions);
            if (bitmapStream != null) {
                bitmapStream.close();
            }
            if (degree != 0) {
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.postRotate(degree);
                // A rotation of 90 or 270 swaps width and height, which is why the fit scale is
                // worked out afterwards from the rotated size.
                Bitmap rotatedBitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(),
                        rotateMatrix, true);
                // createBitmap can return the source itself, and recycling it in that case would
                // destroy the result.
                if (decoded != rotatedBitmap) {
                    decoded.recycle();
                }
                decoded = rotatedBitmap;
            }
            // scale to fit inside the view while keeping the aspect ratio
            Matrix scaleMatrix = new Matrix();
            // CENTER uses one uniform scale so the whole picture fits. A 750x1000 bitmap in a
            // 1000x800 box scales by min(1000/750, 800/1000) = 0.8 and becomes 600x800; values[0]
            // and values[4] are the x and y scales.
            scaleMatrix.setRectToRect(new RectF(0.0F, 0.0F, decoded.getWidth(), decoded.getHeight()),
                    new RectF(0.0F, 0.0F, width, height), Matrix.ScaleToFit.CENTER);
            float[] values = new float[9];
            scaleMatrix.getValues(values);
            bitmap = Bitmap.createScaledBitmap(decoded, (int) (decoded.getWidth() * values[0]),
                    (int) (decoded.getHeight() * values[4]), true);
            if (bitmap != decoded) {
                decoded.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            // Nothing could be decoded: the loading dialog closes and the user is told.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissDialog();
                    ToastUtils.showShort(R.string.pic_load_failure);
                }
            });
            // Returning without onNext keeps null out of the stream, since RxJava 2 rejects null
            // items; accept therefore never runs for a failed load.
            return;
        }
        emitter.onNext(bitmap);
    }
}
