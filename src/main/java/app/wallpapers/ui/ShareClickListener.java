package app.wallpapers.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shares the item's image through the system chooser. The image string is used as a local file
 * path.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final MyWallpaperAdapter adapter;
    public final int position;

    public ShareClickListener(MyWallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MyWallpaperAdapter adapter = this.adapter;
        int i = this.position;
        String path = adapter.items.get(i).url;
        Context context = adapter.activity;
        Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse(path));
        File file = new File(path);
        // setDataAndType replaces the data URI given to the constructor. The file goes out as a
        // content URI of the app's FileProvider, also put in EXTRA_STREAM, with read access granted.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share Image using"));
    }
}
