/*
 * Plain data holder for one listed video, with public mutable fields and getters that return them
 * unchanged. Because it is Serializable, a whole instance can travel through Java serialization,
 * for example as an intent extra.
 */
package unnamed;

import java.io.Serializable;

/**
 * An online video as the backend lists it.
 */
public class VideoModel implements Serializable {
    public String id;
    public String title;
    public String videoUrl;
    public String thumbnailUrl;
    public String categoryId;
    public String categoryCode;
    /**
     * The counts are kept as strings, exactly as supplied.
     */
    public String viewCount;
    public String downloadCount;
    /**
     * The constructor does not set this, so it starts false.
     */
    public boolean fullScreen;

    public VideoModel(String id, String title, String videoUrl, String thumbnailUrl, String categoryId,
                      String categoryCode, String viewCount, String downloadCount) {
        this.id = id;
        this.title = title;
        this.videoUrl = videoUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.categoryId = categoryId;
        this.categoryCode = categoryCode;
        this.viewCount = viewCount;
        this.downloadCount = downloadCount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getDownloadCount() {
        return downloadCount;
    }
}
