package kr.co.selreren.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at a url off the main thread and sets it on the view.
 */
public class ImageLoader {
    public static void load(ImageView view, String url) {
        loadFitWidth(view, url, 0);
    }

    // width 0 keeps the image's own size; else it is scaled to that width
    public static void loadFitWidth(final ImageView view, final String url, final int width) {
        SdkInitializer.executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap shown = width <= 0 ? bitmap : Bitmap.createScaledBitmap(bitmap, width,
                        bitmap.getHeight() * width / bitmap.getWidth(), true);
                // Decoding happens on the worker thread, and the view is touched only on the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(shown);
                    }
                });
            }
        });
    }
}
