package app.wallpapers.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.Constants;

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
        String folder = Constants.SAVE_FOLDER;
        Intent createChooser;
        Intent intent = new Intent("android.intent.action.SEND", Uri.parse(String.valueOf(path)));
        File file = new File(path);
        // setDataAndType replaces the data URI given to the constructor. The file URI is also put
        // in EXTRA_STREAM.
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
        createChooser = Intent.createChooser(intent, "Share Image using");
        context.startActivity(createChooser);
    }
}
