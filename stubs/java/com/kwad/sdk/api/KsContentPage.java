package com.kwad.sdk.api;

/**
 * Plain stand-in for the ad SDK's content page.
 */
public interface KsContentPage {
    class ContentItem {
        public String id;
        public int materialType;
        public int position;
        public long videoDuration;
    }
}
