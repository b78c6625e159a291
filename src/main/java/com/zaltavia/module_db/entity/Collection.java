/*
 * One saved recipe as greenDAO stores it: an auto-increment id, the owning user's row id that
 * User's to-many relation joins on, and the fields a list card shows (image, counts, author header
 * and name, title and image height). It holds no logic: the constructors and accessors only copy
 * values in and out of the fields.
 */
package com.zaltavia.module_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A recipe a user saved, with what its card in a list shows. */
@Entity
public class Collection {
    /**
     * A null id on insert lets the database assign one.
     */
    @Id(autoincrement = true)
    private Long id;
    /** The owning {@link User}'s row id. */
    private Long userId;
    /**
     * A primitive long, so an unset value reads as 0, not null as with id and userId.
     */
    private long contentId;
    private boolean isVideo;
    private String imageUrl;
    /**
     * favoriteCount and likeCount are kept as text, returned exactly as stored with no numeric
     * check.
     */
    private String favoriteCount;
    private boolean isCollection;
    private String likeCount;
    private String header;
    private String userName;
    private String title;
    /**
     * A plain int, so a card never given a height reads 0.
     */
    private int imgHeight;

    public Collection() {
    }

    /**
     * Parameter order follows the field order; positional callers must keep it.
     */
    public Collection(Long id, Long userId, long contentId, boolean isVideo, String imageUrl, String favoriteCount,
            boolean isCollection, String likeCount, String header, String userName, String title, int imgHeight) {
        this.id = id;
        this.userId = userId;
        this.contentId = contentId;
        this.isVideo = isVideo;
        this.imageUrl = imageUrl;
        this.favoriteCount = favoriteCount;
        this.isCollection = isCollection;
        this.likeCount = likeCount;
        this.header = header;
        this.userName = userName;
        this.title = title;
        this.imgHeight = imgHeight;
    }

    /**
     * The accessors read and write the fields directly, with no checks or conversion.
     */
    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public long getContentId() { return contentId; }
    public void setContentId(long contentId) { this.contentId = contentId; }
    public boolean getIsVideo() { return isVideo; }
    public void setIsVideo(boolean isVideo) { this.isVideo = isVideo; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getFavoriteCount() { return favoriteCount; }
    public void setFavoriteCount(String favoriteCount) { this.favoriteCount = favoriteCount; }
    public boolean getIsCollection() { return isCollection; }
    public void setIsCollection(boolean isCollection) { this.isCollection = isCollection; }
    public String getLikeCount() { return likeCount; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getImgHeight() { return imgHeight; }
    public void setImgHeight(int imgHeight) { this.imgHeight = imgHeight; }
}
