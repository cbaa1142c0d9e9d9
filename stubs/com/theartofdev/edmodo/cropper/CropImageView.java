// Stand-in for the image cropper library's CropImageView (not served): shows the picture; its crop
// window, cropRect, covers the whole picture unless set, and getCroppedImage() cuts it out.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

public class CropImageView extends AppCompatImageView {
    public Bitmap bitmap;
    public Rect cropRect;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Decodes the picture off the main thread; one that can't be read leaves the view as it is. */
    public void setImageUriAsync(Uri uri) {
        // Failures are silent in this stub, while the library reports them to its set-image-uri
        // listener.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                if (result != null) {
                    setImageBitmap(result);
                }
            }
        }.execute();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        // The crop window covers the whole picture in this stub, while the library's default
        // window starts inset from the edges.
        this.cropRect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }
}
