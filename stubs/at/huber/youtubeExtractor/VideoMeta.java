/*
 * Stand-in for the YouTube stream extractor library's video details (not served here); the app
 * reads none of them.
 */
package at.huber.youtubeExtractor;

public class VideoMeta {
}
