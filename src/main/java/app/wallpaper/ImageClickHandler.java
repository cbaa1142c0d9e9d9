package app.wallpaper;

/**
 * Given to the carousel as its click listener. It holds only the load task.
 */
public final class ImageClickHandler implements o6.c_2 {
    public final WallpaperFragment.WallpaperLoadTask task;

    public ImageClickHandler(WallpaperFragment.WallpaperLoadTask task) {
        this.task = task;
    }
}
