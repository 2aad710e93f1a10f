package com.garvavel.elearning.uipckg.ui.wall.pojo;

/**
 * A file of a post, for GridAdapter: the path Glide loads.
 */
public class PostPojo {
    private final String filePath;

    public PostPojo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
