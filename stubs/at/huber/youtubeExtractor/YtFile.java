/*
 * Stand-in for the YouTube stream extractor library's stream file (not served here): the address
 * of one extracted stream.
 */
package at.huber.youtubeExtractor;

public class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
